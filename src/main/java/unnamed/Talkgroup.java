/*
 * Immutable value describing a talkgroup by id, names, talk flag, listening number and picture,
 * with field-by-field equality and a display name that falls back step by step.
 */
package unnamed;

public final class Talkgroup {
    public final long id;
    public final String name;
    public final boolean talk;
    public final String shown;
    public final OptionalUInt listening;
    public final String picture;

    public Talkgroup(long id, String name, boolean talk, String shown, OptionalUInt listening, String picture) {
        this.id = id;
        this.name = name;
        this.talk = talk;
        this.shown = shown;
        this.listening = listening;
        this.picture = picture;
    }

    /**
     * Shorthand constructor: talk is fixed true, listening and picture are null, and bit 8 of i
     * drops shown; e.g. i = 8 gives shown null, while i = 0 keeps it.
     */
    public Talkgroup(long id, String name, String shown, int i) {
        this(id, name, true, (i & 8) != 0 ? null : shown, null, null);
    }

    /**
     * Prefers shown, then name, treating null or blank as missing; e.g. shown "  " with name "Ops"
     * gives "Ops", and both blank or null gives "Other channel".
     */
    public final String displayName() {
        String str = this.shown;
        String shownName = str == null || StringUtils.isBlank(str)
                ? null
                : str;
        if (shownName != null) {
            return shownName;
        }
        String str2 = this.name;
        String plainName = str2 == null || StringUtils.isBlank(str2)
                ? null
                : str2;
        return plainName == null ? "Other channel" : plainName;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Talkgroup)) {
            return false;
        }
        Talkgroup talkgroup = (Talkgroup) other;
        // All six fields must match; name, shown, listening and picture compare null-safely
        // through Objects2.areEqual.
        return this.id == talkgroup.id
                && Objects2.areEqual(this.name, talkgroup.name)
                && this.talk == talkgroup.talk
                && Objects2.areEqual(this.shown, talkgroup.shown)
                && Objects2.areEqual(this.listening, talkgroup.listening)
                && Objects2.areEqual(this.picture, talkgroup.picture);
    }

    public final int hashCode() {
        // 31-multiplier chain over the same six fields equals uses, with each null field adding 0,
        // so equal talkgroups get equal hashes.
        int idHash = Long.hashCode(this.id) * 31;
        String str = this.name;
        int withTalk = MiscUtils.hashBoolCombine((idHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.talk);
        String str2 = this.shown;
        int withShown = (withTalk + (str2 == null ? 0 : str2.hashCode())) * 31;
        OptionalUInt optionalUInt = this.listening;
        // Integer.hashCode of an int is the int itself, so listening adds its raw value.
        int withListening = (withShown + (optionalUInt == null ? 0 : Integer.hashCode(optionalUInt.value))) * 31;
        String str3 = this.picture;
        return withListening + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Talkgroup(id=");
        // The id is printed through MathUtils.toUnsignedString in radix 10 rather than appended as
        // a signed long.
        sb.append(MathUtils.toUnsignedString(this.id, 10));
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", talk=");
        sb.append(this.talk);
        sb.append(", shown=");
        sb.append(this.shown);
        sb.append(", listening=");
        sb.append(this.listening);
        sb.append(", picture=");
        sb.append(this.picture);
        sb.append(")");
        return sb.toString();
    }
}
