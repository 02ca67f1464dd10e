package unnamed;

import java.util.List;

/**
 * Preset labels for the group menu of the Siyata display. The display controller reads them before
 * it numbers the groups, but none are preset: the group names always come from the talkgroups.
 */
public abstract class GroupLabels {
    public static final List defaults = EmptyList.INSTANCE;
}
