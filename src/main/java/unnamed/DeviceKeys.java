/*
 * Works out once, when the class loads, whether the device model is one of two listed models, and
 * builds the broadcast action strings for the numbered press keys and the knob. Both results are
 * kept in static final fields. Any failure during this setup is rethrown unchanged, so the class
 * fails to initialize.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public abstract class DeviceKeys {
    public static final boolean isSpecialModel;
    public static final ArrayList pressActions;
    public static final ArrayList keyActions;

    static {
        try {
            String str = Build.MODEL;
            Collection models = ArrayUtils.toSet(new String[]{"TM7PLUS", "IC35"});
            // model name reduced to upper-case letters and digits
            String normalized;
            if (str != null) {
                StringBuilder builder = new StringBuilder();
                int length = str.length();
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    if (Character.isLetterOrDigit(charAt)) {
                        ((Appendable) builder).append(charAt);
                    }
                }
                normalized = builder.toString().toUpperCase(Locale.ROOT);
                normalized.getClass();
            } else {
                // A null model leaves this null, and it is passed to contains as is.
                normalized = null;
            }
            isSpecialModel = models.contains(normalized);
            IntRange range = new IntRange(1, 4, 1);
            ArrayList list = new ArrayList();
            Iterator iterator = range.iterator();
            while (true) {
                IntRangeIterator stepIterator = (IntRangeIterator) iterator;
                if (!stepIterator.hasMore) {
                    break;
                }
                // Each number n yields a down action and then an up action. For n = 2 that is
                // "android.intent.action.P2.down" followed by "android.intent.action.P2.up", so
                // the list holds these pairs in the order the range yields them.
                String[] actions = new String[2];
                int nextInt = stepIterator.nextInt();
                actions[0] = "android.intent.action.P" + nextInt + ".down";
                actions[1] = "android.intent.action.P" + nextInt + ".up";
                ListUtils.addAll(list, ArrayUtils.asList(actions));
            }
            pressActions = list;
            // The two knob actions come first, followed by all press actions.
            keyActions = ListUtils.plus(ArrayUtils.asList(new String[]{"android.intent.action.knob.left", "android.intent.action.knob.right"}), pressActions);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
