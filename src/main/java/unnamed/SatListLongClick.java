/*
 * Long-pressing a list row dismisses the entry at that position. A position with no entry does
 * nothing, and the press is always consumed by returning true.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.minotia.SatListActivity;

public final class SatListLongClick implements AdapterView.OnItemLongClickListener {
    public final SatListActivity activity;

    public SatListLongClick(SatListActivity satListActivity) {
        this.activity = satListActivity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        ListEntry satEntry = (ListEntry) ListUtils.getOrNull(this.activity.items, i);
        if (satEntry != null) {
            SatListActivity.dismissEntry(satEntry);
        }
        return true;
    }
}
