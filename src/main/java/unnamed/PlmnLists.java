/*
 * Groups integer codes as two fixed sets, PRIMARY_PLMNS and SECONDARY_PLMNS, and a range from
 * 313100 to 313140 with step 1.
 */
package unnamed;

import java.util.Set;

public abstract class PlmnLists {
    public static final Set PRIMARY_PLMNS = ArrayUtils.toSet(new Integer[]{ 311480, 310004, 310010, 310012, 310013});

    public static final Set SECONDARY_PLMNS = ArrayUtils.toSet(new Integer[]{ 310120, 310160, 310200, 310210, 310220, 310230, 310240, 310250, 310260, 310270, 310310, 310490, 310580, 310660, 310800, 311490, 312250, 312530});

    public static final IntRange PLMN_RANGE = new IntRange(313100, 313140, 1);

}
