/*
 * Fixed list of four OptionalUInt presets, in the order 15, 30, 60, then 0.
 */
package unnamed;

import java.util.List;

public abstract class TimeoutPresets {
    public static final List PRESET_MINUTES = ArrayUtils.asList(new OptionalUInt[]{new OptionalUInt(15), new OptionalUInt(30), new OptionalUInt(60), new OptionalUInt(0)});
}
