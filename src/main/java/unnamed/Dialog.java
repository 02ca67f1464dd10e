/*
 * Value type describing a dialog by kind, key, two text lines and an option list. equals, hashCode
 * and toString cover all five fields, and a name is derived from the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class Dialog {
    public final DialogKind kind;
    public final String key;
    public final String line1;
    public final String line2;
    public final ArrayList options;

    public Dialog(DialogKind kind, String key, String line1, String line2, ArrayList options) {
        // Throws NullPointerException at construction when line2 is null; the other arguments are
        // stored unchecked.
        line2.getClass();
        this.kind = kind;
        this.key = key;
        this.line1 = line1;
        this.line2 = line2;
        this.options = options;
    }

    /**
     * Builds the name from the lowercased kind, so a kind ALERT gives "minotia_alert". Locale.ROOT
     * keeps the result independent of the device locale.
     */
    public final String getMinotiaName() {
        String lowerCase = this.kind.name().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return "minotia_".concat(lowerCase);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Dialog) {
                Dialog dialog = (Dialog) obj;
                // kind is compared by identity and line2 through Objects2.areEqual, while key,
                // line1 and options call equals and so must be non-null on this side.
                if (this.kind == dialog.kind && this.key.equals(dialog.key) && this.line1.equals(dialog.line1) && Objects2.areEqual(this.line2, dialog.line2) && this.options.equals(dialog.options)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds kind, key, line1 and line2 with multiplier 31 through MiscUtils.hashStringCombine
        // and adds the options hash, so it uses the same fields equals compares and equal dialogs
        // hash alike.
        int hash = MiscUtils.hashStringCombine(MiscUtils.hashStringCombine(MiscUtils.hashStringCombine(this.kind.hashCode() * 31, 31, this.key), 31, this.line1), 31, this.line2);
        return this.options.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dialog(kind=");
        sb.append(this.kind);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(", line1=");
        MiscUtils.appendFour(sb, this.line1, ", line2=", this.line2, ", options=");
        return sb.append(this.options).append(")").toString();
    }
}
