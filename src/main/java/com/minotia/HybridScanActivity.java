/*
 * Shows the Scan submenu as rows. The global switch row ("scan:switch") carries no status, and
 * every other row shows on or off from its item's checked flag. loadItems rebuilds itemsByKey from
 * the same menu items, and getSelectLabel and onItemSelected look rows up in it, so both act on
 * the latest load. Selecting a row runs its item's action and refreshes the list.
 */
package com.minotia;

import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlertKey;
import unnamed.ArrayUtils2;
import unnamed.CollectionCapacity;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.HybridListActivity;
import unnamed.HybridMenus;
import unnamed.HybridRow;
import unnamed.MapHelpers;
import unnamed.MenuItem;
import unnamed.MenuKey;
import unnamed.Objects2;
/**
 * Screen Scan degli headset Hybrid: l'interruttore globale e, per ogni membro,
 * lo stato acceso o spento.
 */
public final class HybridScanActivity extends HybridListActivity {

    /**
     * Items by id from the latest loadItems, empty until the first load.
     */
    public Map itemsByKey = EmptyMap.INSTANCE;

    @Override
    public final String getSelectLabel(HybridRow row) {
        if (row != null) {
            MenuItem item = (MenuItem) itemsByKey.get(row.id);
            if (item != null) {
                // Only a checked value of TRUE counts as on; false or null offers turning on.
                return getString(Objects2.areEqual(item.checked, Boolean.TRUE) ? R.string.soft_turn_off : R.string.soft_turn_on);
            }
        }
        return "";
    }

    @Override
    public final void onItemSelected(HybridRow row) {
        MenuItem item = (MenuItem) itemsByKey.get(row.id);
        // An unknown id, or an item without an action, does nothing and skips the refresh. The
        // performAction result is not checked.
        if (item == null) return;
        AlertKey action = item.action;
        if (action != null) {
            HybridMenus.performAction(this, action, null);
            // Refreshes so the on/off statuses reread checked after the action.
            refresh();
        }
    }

    @Override
    public final List<HybridRow> loadItems() {
        MenuKey scanKey = MenuKey.SCAN;
        MenuItem scanMenu = HybridMenus.buildMenu(this, ArrayUtils2.singletonSet(scanKey), 2).find(scanKey);
        Iterable children = scanMenu != null ? scanMenu.children : null;
        if (children == null) children = EmptyList.INSTANCE;
        int capacity = MapHelpers.mapCapacity(CollectionCapacity.collectionSizeOrDefault(children));
        // LinkedHashMap keeps menu order with capacity at least 16; a duplicate id keeps the later
        // item.
        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object element : children) {
            map.put(((MenuItem) element).id, element);
        }
        itemsByKey = map;

        List<HybridRow> rows = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(children));
        for (Object element : children) {
            MenuItem item = (MenuItem) element;
            String status = null;
            if (!item.id.equals("scan:switch")) {
                status = Objects2.areEqual(item.checked, Boolean.TRUE) ? getString(R.string.hybrid_member_on) : getString(R.string.hybrid_member_off);
            }
            rows.add(new HybridRow(item.id, item.label, null, null, status, null, 108));
        }
        return rows;
    }

    @Override
    public final String getScreenTitle() {
        return getString(R.string.hybrid_scan);
    }
}
