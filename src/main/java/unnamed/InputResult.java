/*
 * Immutable value for one display dialog event, which BroadcastDispatcher builds from intent
 * extras. DISMISSED events carry keyInfo, MENU events carry key and keyInfo, and INPUT events
 * carry only text. equals, hashCode and toString cover all five fields.
 */
package unnamed;

/** Result of a display dialog: its kind, id, key, key info and typed text. */
public final class InputResult {
    public final DialogResult kind;
    public final String id;
    public final String key;
    public final String keyInfo;
    public final String text;

    public InputResult(DialogResult kind, String id, String key, String keyInfo, String text) {
        this.kind = kind;
        this.id = id;
        this.key = key;
        this.keyInfo = keyInfo;
        this.text = text;
    }

    /** Structural equality over all fields. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputResult)) {
            return false;
        }
        if (kind != ((InputResult) other).kind) {
            return false;
        }
        // id must be non-null here; key, keyInfo and text may be null and use the null-tolerant
        // areEqual.
        if (!id.equals(((InputResult) other).id)) {
            return false;
        }
        if (!Objects2.areEqual(key, ((InputResult) other).key)) {
            return false;
        }
        if (!Objects2.areEqual(keyInfo, ((InputResult) other).keyInfo)) {
            return false;
        }
        return Objects2.areEqual(text, ((InputResult) other).text);
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash: kind's hash times 31 is combined with id by MiscUtils, then key,
        // keyInfo and text each add their hash, with null adding 0, and a multiply by 31 between
        // them.
        int r = MiscUtils.hashStringCombine(kind.hashCode() * 31, 31, id);
        int r2 = r + (key == null ? 0 : key.hashCode());
        r2 *= 31;
        r2 += keyInfo == null ? 0 : keyInfo.hashCode();
        r2 *= 31;
        r2 += text == null ? 0 : text.hashCode();
        return r2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Result(kind=");
        builder.append(kind);
        builder.append(", id=");
        builder.append(id);
        builder.append(", key=");
        // Output has the form Result(kind=..., id=..., key=..., keyInfo=..., text=...).
        MiscUtils.appendFour(builder, key, ", keyInfo=", keyInfo, ", text=");
        return MiscUtils.appendBoth(builder, text, ")");
    }
}
