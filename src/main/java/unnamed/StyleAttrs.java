/*
 * Holds three static int arrays, named for their lengths of four, five and one, whose elements are
 * used in the order declared here.
 */
package unnamed;

public abstract class StyleAttrs {
    public static final int[] fourAttrs = {
            2130771986,
            2130771987,
            2130771989,
            2130771992
    };
    public static final int[] fiveAttrs = {
            2130771988,
            2130771990,
            2130771993,
            2130771994,
            2130771995
    };
    public static final int[] singleAttr = {2130771991};
}
