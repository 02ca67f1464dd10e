/*
 * Shows the top-level hybrid menu as a numbered list and opens the chosen screen. The order of
 * menuItems fixes both row ids and shortcut digits. Row ids are 0-based indexes and the shown key
 * marks and digit keys are 1-based. Selecting a row parses its id back to the index.
 */
package com.minotia;

import android.content.Intent;
import android.view.KeyEvent;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CollectionCapacity;
import unnamed.HybridListActivity;
import unnamed.HybridRow;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.MenuEntry;
import unnamed.NumberParser;

/**
 * Main menu for the hybrid UI. Holds the list of top-level hybrid screens (channels, scan, calls,
 * replay, settings) and navigates to the selected one.
 */
public final class HybridMenuActivity extends HybridListActivity {
  /** Target activities with their menu labels. */
  public final List<MenuEntry> menuItems;

  public HybridMenuActivity() {
    // The order here is the on-screen order; e.g. the third entry, calls, has row id "2" and digit
    // key 3.
    this.menuItems = ListFactory.listOf(new MenuEntry[]{
            new MenuEntry(HybridChannelsActivity.class, R.string.hybrid_channels),
            new MenuEntry(HybridScanActivity.class, R.string.hybrid_scan),
            new MenuEntry(HybridCallsActivity.class, R.string.hybrid_calls),
            new MenuEntry(HybridReplayActivity.class, R.string.hybrid_replay),
            new MenuEntry(SettingsActivity.class, R.string.hybrid_settings)
    });
  }

  @Override
  public final List loadItems() {
    Iterable entries = this.menuItems;
    ArrayList rows = new ArrayList(CollectionCapacity.collectionSizeOrDefault(entries));
    int index = 0;

    for (Object item : entries) {
      int i = index++;
      if (i < 0) {
        // Guards against the counter wrapping past Integer.MAX_VALUE into a negative index.
        throw new ArithmeticException("Index overflow has happened.");
      }

      String id = String.valueOf(i);
      int labelRes = ((MenuEntry) item).labelRes;
      String main = this.getString(labelRes);
      // Read after the increment, so the mark is the 1-based digit, e.g. row id "0" shows "1".
      String keyMark = String.valueOf(index);

      rows.add(new HybridRow(id, Objects.requireNonNull(main), null, keyMark, null, null, 116));
    }

    return rows;
  }

  @Override
  public final boolean onDigitKey(int digit, KeyEvent event) {
    // Digits from 1 to the entry count are consumed, including repeats. Only the first press opens
    // a screen, so holding the key opens it once.
    if (1 <= digit && digit <= this.menuItems.size()) {
      if (event.getRepeatCount() == 0) {
        MenuEntry target = (MenuEntry) ListUtils.getOrNull(this.menuItems, digit - 1);
        if (target != null) {
          this.startActivity(new Intent(this, target.activityClass));
        }
      }

      return true;
    } else {
      return false;
    }
  }

  @Override
  public final String getScreenTitle() {
    return getString(R.string.hybrid_menu);
  }

  @Override
  public final void onItemSelected(HybridRow item) {
    // Row ids are the 0-based indexes written by loadItems.
    Number val = NumberParser.parseInt(item.id);
    if (val != null) {
      int index = val.intValue();
      MenuEntry target = (MenuEntry) ListUtils.getOrNull(this.menuItems, index);
      if (target != null) {
        this.startActivity(new Intent(this, target.activityClass));
      }
    }

  }
}
