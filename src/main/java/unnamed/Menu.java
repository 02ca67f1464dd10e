package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The hybrid menu as HybridMenus built it: one section per shown {@link MenuKey}. */
public final class Menu {
    public final ArrayList sections;

    public Menu(ArrayList sections) {
        this.sections = sections;
    }

    /** The section of the given group, or null when the menu was built without it. */
    public final MenuItem find(MenuKey key) {
        for (Object section : this.sections) {
            MenuItem item = (MenuItem) section;
            if (item.id.equals(key.key)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The item with this id anywhere in the tree, searched depth first in menu order, or null.
     * Item ids are unique across the menu, so the first hit is the only one.
     */
    public static MenuItem findByName(List items, String id) {
        for (Object element : items) {
            MenuItem item = (MenuItem) element;
            if (item.id.equals(id)) {
                return item;
            }
            MenuItem found = findByName(item.children, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
