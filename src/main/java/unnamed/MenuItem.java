package unnamed;

import java.util.List;

/**
 * One node of the hybrid menu: a group with children, or a leaf whose action runs when picked.
 * The same tree feeds the hybrid list screens and the Siyata display menu.
 */
public final class MenuItem {
    public final String id;
    public final String label;
    /** Second line under the label, or null. */
    public final String detail;
    /** Short text at the end of the row (a duration, a "missed" tag), or null. */
    public final String badge;
    /** On/off state of a toggle; null for items that are not toggles. */
    public final Boolean checked;
    /** Marks the item in use now: the session's channel, the entry playing. */
    public final boolean current;
    /** What picking the item does; null for groups and for items that do nothing. */
    public final AlertKey action;
    /** Never null; empty for a leaf. */
    public final List children;
    /** Picture reference shown next to the item, or null. */
    public final String picture;

    /**
     * Bits in defaults mark the arguments that take their default value: 4 detail, 8 badge, 16
     * checked, 32 current, 64 action, 128 children and 256 picture. id and label are always taken
     * as passed. The defaults are null, false for current and an empty list for children.
     */
    public MenuItem(String id, String label, String detail, String badge, Boolean checked, boolean current,
            AlertKey action, List children, String picture, int defaults) {
        this.id = id;
        this.label = label;
        this.detail = (defaults & 4) != 0 ? null : detail;
        this.badge = (defaults & 8) != 0 ? null : badge;
        this.checked = (defaults & 16) != 0 ? null : checked;
        this.current = (defaults & 32) == 0 && current;
        this.action = (defaults & 64) != 0 ? null : action;
        this.children = (defaults & 128) != 0 ? EmptyList.INSTANCE : children;
        this.picture = (defaults & 256) != 0 ? null : picture;
    }
}
