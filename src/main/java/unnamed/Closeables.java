package unnamed;

import java.util.ArrayList;
import java.util.Locale;

/** Builders shared by the Siyata display code. */
public abstract class Closeables {
    /**
     * A display dialog with one option per (label, answer) pair, in the order given. The dialog key
     * is the kind and the caller's key joined by a colon, so keys of different kinds never clash;
     * the answer handler takes the caller's key back from after the first colon. Each option's id
     * is its answer's name, unique within the dialog.
     */
    public static Dialog createDialog(DialogKind kind, String key, String line1, String line2, Pair[] actions) {
        ArrayList options = new ArrayList(actions.length);
        for (Pair action : actions) {
            CallAction answer = (CallAction) action.second;
            options.add(new ChoiceOption(answer.name().toLowerCase(Locale.ROOT), (String) action.first, answer));
        }
        return new Dialog(kind, kind.name().toLowerCase(Locale.ROOT) + ":" + key, line1, line2, options);
    }
}
