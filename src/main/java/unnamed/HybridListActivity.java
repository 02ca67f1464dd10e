/*
 * Base screen for a key-driven list of HybridRow items, where the selection is tracked by row id
 * (selectedKey) rather than by position. Subclasses supply rows through loadItems and react
 * through onItemSelected and optional hooks for long press, digit keys, other keys and soft-key
 * labels. reload runs on each resume and refresh: it re-reads the rows, keeps or resets the
 * selection, and then redraws, scrolls and relabels the nav bar. moveSelection follows the same
 * steps. dispatchKeyEvent restarts a 30-second idle timer on key-downs, sends the list keys to
 * onKeyDown and blocks all input while AppState.muted is set.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minotia.HybridMenuActivity;
import com.minotia.MainActivity;
import com.minotia.radio.R;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class HybridListActivity extends BaseRadioActivity {

    /**
     * Key codes for the four D-pad directions, D-pad center and Enter; dispatchKeyEvent consumes
     * these so the ListView never moves focus on its own, and their key-downs go straight to
     * onKeyDown.
     */
    public static final Set SELECT_KEYS =
        ArrayUtils.toSet(new Integer[]{19, 20, 21, 22, 23, 66});
    public final HybridListAdapter adapter = new HybridListAdapter(this);
    /**
     * The last left, center and right labels sent; updateNavBar skips the broadcast when the new
     * triple equals this one.
     */
    public Triple navState;
    public TextView titleView;
    public ListView listView;
    /**
     * Id of the selected row rather than its index, so the selection survives reloads that reorder
     * or insert rows; null when the list is empty.
     */
    public String selectedKey;
    public List items = EmptyList.INSTANCE;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 30 s after each key-down or resume and removed on pause, so it runs only after 30 s
     * without input while the screen is in front.
     */
    public final IdleTimeout idleRunnable = new IdleTimeout(this, (byte) 4);

    public abstract List loadItems();

    public String getScreenTitle() {
        String string = getString(R.string.hybrid_channels);
        return string;
    }

    public String getRightLabel(HybridRow hybridRow) {
        return "";
    }

    /** The left soft key goes back; a screen may leave it unlabelled for some rows. */
    public String getLeftLabel(HybridRow hybridRow) {
        return getString(R.string.soft_back);
    }

    public String getDefaultKey() {
        return null;
    }

    public String getSelectLabel(HybridRow hybridRow) {
        if (hybridRow == null) {
            return "";
        }
        String string = getString(R.string.soft_select);
        return string;
    }

    public boolean isSelectable() {
        return true;
    }

    public abstract void onItemSelected(HybridRow hybridRow);

    public void onItemLongPress(HybridRow hybridRow) {
    }

    /**
     * Back closes the list; a screen with layers of its own (the number-key editor) steps back one
     * layer instead.
     */
    public void onBack() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.onBack();
    }

    public boolean onDigitKey(int digit, KeyEvent keyEvent) {
        return false;
    }

    public boolean onOtherKey(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.hybrid_list);
        View tempView = this.findViewById(R.id.hybrid_title);
        this.titleView = (TextView) tempView;
        View currentView = this.findViewById(R.id.hybrid_list);
        this.listView = (ListView) currentView;
        this.listView.setAdapter(this.adapter);
        this.listView.setSelector(new ColorDrawable(0));
        // The default key is applied only at creation. Later reloads keep whatever key is current
        // if a row still has that id.
        this.selectedKey = this.getDefaultKey();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the cache makes the reload below send the labels again, even if they match
        // those shown before the pause.
        this.navState = null;
        this.reload();
        this.resetIdleTimer();
    }

    @Override
    public void onPause() {
        this.handler.removeCallbacks(this.idleRunnable);
        super.onPause();
    }

    @Override
    public final void refresh() {
        boolean enabled = AppState.enabled;
        if (AppState.muted) {
            this.finish();
        } else {
            this.reload();
        }
    }

    /**
     * Keeps the selected id if some row still has it; otherwise the key of a deleted row becomes
     * the first row's id, and an empty list leaves null. Redraw, scroll and relabel come after
     * that choice because both the scroll and the labels look the row up by selectedKey.
     */
    public final void reload() {
        // Returns when called before onCreate has found the views.
        if (this.listView == null) {
            return;
        }
        this.titleView.setText(this.getScreenTitle());
        this.items = this.loadItems();
        boolean found = false;
        if (!this.items.isEmpty()) {
            for (Object item : this.items) {
                HybridRow hybridRow = (HybridRow) item;
                if (!Intrinsics.areEqual(hybridRow.id, this.selectedKey)) continue;
                found = true;
                break;
            }
            if (found) {
                this.adapter.notifyDataSetChanged();
                this.scrollToSelection();
                this.updateNavBar();
                return;
            }
        }
        // The previous selection is gone: fall back to the first row.
        HybridRow first = (HybridRow) ListUtils.firstOrNull(this.items);
        this.selectedKey = first != null ? first.id : null;
        this.adapter.notifyDataSetChanged();
        this.scrollToSelection();
        this.updateNavBar();
    }

    public final void resetIdleTimer() {
        this.handler.removeCallbacks(this.idleRunnable);
        // Re-posting moves the deadline, so each call restarts the full 30 000 ms wait.
        this.handler.postDelayed(this.idleRunnable, 30000L);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // While muted, every key event is consumed here, so neither the list nor the idle timer
        // reacts.
        if (AppState.muted) {
            return true;
        }
        // Action 0 is a key-down, auto-repeats included; key-ups do not restart the timer.
        if (keyEvent.getAction() == 0) {
            this.resetIdleTimer();
        }
        // Other keys take the normal Activity path, which still delivers their key-downs to
        // onKeyDown.
        if (!SELECT_KEYS.contains(keyEvent.getKeyCode())) {
            return super.dispatchKeyEvent(keyEvent);
        }
        if (keyEvent.getAction() == 0) {
            this.onKeyDown(keyEvent.getKeyCode(), keyEvent);
        }
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // A held key keeps moving the selection through its repeats, but select, menu, long press
        // and close act only on the first press.
        boolean firstPress = keyEvent.getRepeatCount() == 0;
        if (keyCode == 19) {
            this.moveSelection(-1);
            return true;
        }
        if (keyCode == 20) {
            this.moveSelection(1);
            return true;
        }
        // Center, Enter and key 294 all select the current row, which is skipped when no row is
        // selected.
        if (keyCode != 23 && keyCode != 66 && keyCode != 294) {
            if (keyCode == 82) {
                if (firstPress) {
                    this.getSelectedItem();
                    this.openMenu();
                    return true;
                }
            } else if (keyCode == 295) {
                if (firstPress) {
                    this.onItemLongPress(this.getSelectedItem());
                    return true;
                }
            } else if (keyCode == 6) {
                if (firstPress) {
                    this.finish();
                    return true;
                }
            } else if (7 <= keyCode && keyCode < 17 ? !this.onDigitKey(keyCode - 7, keyEvent) && !super.onKeyDown(keyCode, keyEvent) : !this.onOtherKey(keyCode, keyEvent) && !super.onKeyDown(keyCode, keyEvent)) {
                return false;
            }
        } else if (firstPress) {
            HybridRow hybridRow = this.getSelectedItem();
            if (hybridRow != null) {
                this.onItemSelected(hybridRow);
            }
        }
        // Repeats of the menu, long-press and close keys also end here and are consumed without
        // effect.
        return true;
    }

    public final void moveSelection(int step) {
        if (this.items.isEmpty()) {
            return;
        }
        Iterator iterator = this.items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((HybridRow) iterator.next()).id, this.selectedKey)) {
                break;
            }
            index++;
        }
        // If no row has selectedKey, the move counts from index 0, so down lands on the second row and
        // up on the last.
        int current = index >= 0 ? index : 0;
        List items = this.items;
        // floorMod wraps in both directions: with 5 rows, step 1 from index 4 gives 0 and step -1
        // from index 0 gives 4; with a single row both stay on it.
        this.selectedKey = ((HybridRow) items.get(Math.floorMod(current + step, items.size()))).id;
        this.adapter.notifyDataSetChanged();
        this.scrollToSelection();
        this.updateNavBar();
    }

    public final void scrollToSelection() {
        Iterator iterator = this.items.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((HybridRow) iterator.next()).id, this.selectedKey)) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return;
        }
        int firstVisible = this.listView.getFirstVisiblePosition();
        int lastVisible = this.listView.getLastVisiblePosition();
        // A row at or above the first visible one, or a list not yet laid out (last visible
        // position -1), is scrolled to the top edge.
        if (index <= firstVisible || lastVisible < 0) {
            this.listView.setSelection(index);
            return;
        }
        if (index >= lastVisible) {
            // Keep the selected row at the bottom edge of the list.
            View child = this.listView.getChildAt(0);
            int childHeight = child != null ? child.getHeight() : 0;
            // The first child's height stands in for every row's height: a 400 px list with 80 px
            // rows puts the row's top at 320 and its bottom at 400; a negative result is clamped
            // to 0.
            int offset = this.listView.getHeight() - childHeight;
            this.listView.setSelectionFromTop(index, offset >= 0 ? offset : 0);
        }
    }

    /**
     * Returns null when no row has selectedKey as its id.
     */
    public final HybridRow getSelectedItem() {
        for (Object item : this.items) {
            if (Intrinsics.areEqual(((HybridRow) item).id, this.selectedKey)) {
                return (HybridRow) item;
            }
        }
        return null;
    }

    public final void updateNavBar() {
        HybridRow hybridRow = this.getSelectedItem();
        String left = this.getLeftLabel(hybridRow);
        String center = this.getSelectLabel(hybridRow);
        String right = this.getRightLabel(hybridRow);
        Triple state = new Triple(left, center, right);
        if (state.equals(this.navState)) {
            return;
        }
        this.navState = state;
        // The broadcast is sent only when Flags.debug is set, but navState is updated
        // either way.
        if (!Flags.debug) {
            return;
        }
        Intent intent = new Intent("android.intent.action.CHANGE_NAV_BAR");
        String string = this.getPackageName();
        this.sendBroadcast(intent.putExtra("from_package", string).putExtra("left", left).putExtra("center", center).putExtra("right", right));
    }

    public final void returnToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // These two numbers are the clear-top and single-top flags that openMenu uses, so an
        // existing MainActivity is brought to the front and the screens above it are dropped.
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * The MENU key opens the hybrid main menu. An open menu is brought back rather than stacked
     * again: CLEAR_TOP drops the screens above it and SINGLE_TOP reuses it.
     */
    public final void openMenu() {
        Intent intent = new Intent(this, HybridMenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.startActivity(intent);
    }
}
