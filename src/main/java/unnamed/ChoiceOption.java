/*
 * Holds one selectable option as an immutable value: an id, a display label and the CallAction it
 * answers with. Equality compares id and label by value and the action by identity, and hashCode
 * mixes the same three fields.
 */
package unnamed;

public final class ChoiceOption {
    public final String id;
    public final String label;
    public final CallAction answer;

    public ChoiceOption(String str, String str2, CallAction callAction) {
        // Throws NullPointerException for a null label. id and answer are not checked, but equals
        // and hashCode dereference id, and hashCode dereferences answer, so both must be non-null.
        str2.getClass();
        this.id = str;
        this.label = str2;
        this.answer = callAction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChoiceOption) {
                ChoiceOption choiceOption = (ChoiceOption) obj;
                return this.id.equals(choiceOption.id) && Objects2.areEqual(this.label, choiceOption.label) && this.answer == choiceOption.answer;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = MiscUtils.hashStringCombine(this.id.hashCode() * 31, 31, this.label);
        return this.answer.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The result has the form "Option(id=a, label=Yes, answer=…)", where answer is printed
        // through its own toString.
        StringBuilder m = MiscUtils.concatFive("Option(id=", this.id, ", label=", this.label, ", answer=");
        m.append(this.answer);
        m.append(")");
        return m.toString();
    }
}
