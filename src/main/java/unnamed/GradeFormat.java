/*
 * Formats numbers and grades as short display strings.
 */
package unnamed;

import uniffi.minotia_client_sdk.GradeUi;

public abstract class GradeFormat {
    public static final String formatCapped(int value) {
        // Compares as unsigned, so any negative int counts as huge: -1 reads as 4294967295 and
        // prints as 9999, while 42 prints as 42.
        return Integer.toUnsignedString(Integer.compareUnsigned(value, 9999) > 0 ? 9999 : value);
    }

    public static final String gradeLabel(GradeUi gradeUi) {
        if (gradeUi == null) {
            return "-";
        }
        // Maps the GradeUi ordinal through GradeSwitchMap to the labels A+, A, B, C and F; any
        // other slot calls Assertions.noWhenBranchMatched and, if that returns, yields null.
        int i = GradeSwitchMap.$SwitchMap$uniffi$minotia_client_sdk$GradeUi[gradeUi.ordinal()];
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            Assertions.noWhenBranchMatched();
                            return null;
                        }
                        return "F";
                    }
                    return "C";
                }
                return "B";
            }
            return "A";
        }
        return "A+";
    }
}
