/*
 * Shows the channel list and lets the user select a channel or toggle its scan-list membership.
 * loadItems builds a menu holding the channel and scan sections and keeps it in store. Later
 * lookups by row id, and the pairing of each channel with its "scan:<id>" entry, resolve against
 * that stored menu. Until the first load, long-press, right labels, selection and scan lookups
 * find nothing. scanListener is registered with ChannelPictures only between onStart and onStop.
 */
package com.minotia;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import uniffi.minotia_client_sdk.RadioCore;

import unnamed.ActivityCallback;
import unnamed.AlertKey;
import unnamed.AppState;
import unnamed.ArrayUtils;
import unnamed.ChannelPictures;
import unnamed.CollectionCapacity;
import unnamed.EmptyList;
import unnamed.HybridListActivity;
import unnamed.HybridMenus;
import unnamed.HybridRow;
import unnamed.MathUtils;
import unnamed.Menu;
import unnamed.MenuItem;
import unnamed.MenuKey;
import unnamed.NumberEntryResult;
import unnamed.Objects2;
import unnamed.SelectChannel;
import unnamed.UnsignedLong;
/** Full-screen channel list. Selecting one runs its action and returns to main when done. */
public final class HybridChannelsActivity extends HybridListActivity {

  /**
   * Menu from the last loadItems call; row ids and scan entries are looked up here, and it stays
   * null until the first load.
   */
  public Menu store;
  /**
   * Added to ChannelPictures.listeners in onStart and removed in onStop, so it is registered only
   * while the screen is started.
   */
  public final ActivityCallback scanListener =
      new ActivityCallback(this, (byte) 0);

  @Override
  public final void onStart() {
    super.onStart();
    RadioCore core = ChannelPictures.core;
    // Must be paired with the removal in onStop on the same instance, or the listener stays in the
    // shared list after the screen stops.
    ChannelPictures.listeners.add(this.scanListener);
  }

  @Override
  public final void onStop() {
    RadioCore core = ChannelPictures.core;
    ChannelPictures.listeners.remove(this.scanListener);
    super.onStop();
  }

  /** Long-press a channel: add it to the scan list (or remove it if already added). */
  @Override
  public final void onItemLongPress(HybridRow item) {
    if (item == null) {
      return;
    }
    Menu menu = this.store;
    MenuItem ch;
    if (menu != null) {
      String str = item.id;
      ch = Menu.findByName(menu.sections, str);
    } else {
      ch = null;
    }
    if (ch == null) {
      return;
    }
    // A channel whose action is not a SelectChannel has no scan entry, so the long press does
    // nothing for it.
    MenuItem softScan = this.findScanEntry(ch);
    if (softScan != null) {
      AlertKey key = softScan.action;
      if (key != null) {
        HybridMenus.performAction(this, key, null);
        // Reloads so the scan mark and the right label show the toggled state.
        this.reload();
      }
    }
  }

  @Override
  public final String getDefaultKey() {
    boolean enabled = AppState.enabled;
    UnsignedLong sessionId = AppState.sessionId;
    if (sessionId != null) {
      // Formats the session id as an unsigned decimal behind "ch:", e.g. value 42 gives "ch:42";
      // with no session there is no default row.
      return "ch:" + MathUtils.toUnsignedString(sessionId.value, 10);
    }
    return null;
  }

  @Override
  public final String getRightLabel(HybridRow item) {
    if (item == null) {
      return "";
    }
    Menu menu = this.store;
    MenuItem channel;
    if (menu != null) {
      String str = item.id;
      channel = Menu.findByName(menu.sections, str);
    } else {
      channel = null;
    }
    if (channel == null) {
      return "";
    }
    MenuItem softScan = this.findScanEntry(channel);
    if (softScan != null) {
      // Only a checked value equal to true counts as already in the scan list; any other value
      // offers the add label.
      boolean checked = Objects2.areEqual(softScan.checked, (Object) true);
      int res;
      if (checked) {
        res = R.string.soft_scan_remove;
      } else {
        res = R.string.soft_scan_add;
      }
      String str = this.getString(res);
      return str;
    }
    return "";
  }

  @Override
  public final List loadItems() {
    // The scan section is built along with the channels so findScanEntry can find each channel's
    // scan entry in the stored menu.
    Set sel = ArrayUtils.toSet(new MenuKey[]{MenuKey.CHANNELS, MenuKey.SCAN});
    byte row = 2;
    Menu store = HybridMenus.buildMenu(this, sel, row);
    // Stored before building rows, because findScanEntry below reads this.store.
    this.store = store;
    Iterable children;
    MenuItem findByKey = store.find(MenuKey.CHANNELS);
    if (findByKey != null) {
      children = findByKey.children;
    } else {
      children = null;
    }
    if (children == null) {
      // A menu without a channels section, or without children, yields an empty list instead of
      // failing.
      children = EmptyList.INSTANCE;
    }
    ArrayList rows = new ArrayList(CollectionCapacity.collectionSizeOrDefault(children));

    for (MenuItem ch : (Iterable<MenuItem>) children) {
      String id = ch.id;
      String label = ch.label;
      String cur = this.getString(R.string.hybrid_selected_mark);
      String currentMark;
      if (ch.current) {
        currentMark = cur;
      } else {
        currentMark = null;
      }
      String scan = this.getString(R.string.scan_mark);
      MenuItem softScan = this.findScanEntry(ch);
      boolean inScan = false;
      if (softScan != null) {
        inScan = Objects2.areEqual(softScan.checked, (Object) true);
      }
      String scanMark;
      if (inScan) {
        scanMark = scan;
      } else {
        scanMark = null;
      }

      // The current channel gets the selected mark, and a channel whose scan entry is checked gets
      // the scan mark; each mark is null otherwise.
      rows.add(new HybridRow(id, label, null, currentMark, scanMark, ch.picture, 4));
    }

    return rows;
  }

  /** Finds the scan-list entry that belongs to the given channel entry. */
  public final MenuItem findScanEntry(MenuItem channel) {
    AlertKey action = channel.action;
    SelectChannel select = null;
    if (action instanceof SelectChannel) {
      select = (SelectChannel) action;
    }
    if (select != null) {
      // The scan entry is named from the channel's talkgroup id, e.g. id 7 is looked up as
      // "scan:7".
      long channelId = select.talkgroupId;
      Menu menu = this.store;
      if (menu != null) {
        String str = "scan:" + MathUtils.toUnsignedString(channelId, 10);
        return Menu.findByName(menu.sections, str);
      }
    }
    return null;
  }

  @Override
  public final void onItemSelected(HybridRow item) {
    Menu menu = this.store;
    if (menu != null) {
      String str = item.id;
      MenuItem entry = Menu.findByName(menu.sections, str);
      if (entry != null) {
        AlertKey action = entry.action;
        if (action != null
            && HybridMenus.performAction(this, action, null) == NumberEntryResult.DONE) {
          this.returnToMain();
        }
      }
    }
  }

}
