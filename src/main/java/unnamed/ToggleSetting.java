/*
 * Identifies a toggle by the single setting it controls, so two instances for the same setting are
 * equal and hash alike.
 */
package unnamed;

/** A toggle for a single setting. */
public final class ToggleSetting implements AlertKey {

    public final SettingKey setting;

    public ToggleSetting(SettingKey setting) {
        this.setting = setting;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ToggleSetting) {
                ToggleSetting toggleSetting = (ToggleSetting) obj;
                // Settings are compared by reference, matching hashCode, which uses only the
                // setting.
                if (this.setting == toggleSetting.setting) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.setting.hashCode();
    }

    @Override
    public final String toString() {
        return "ToggleSetting(setting=" + this.setting + ')';
    }
}
