package unnamed;

import uniffi.minotia_client_sdk.GradeUi;

/**
 * Maps each GradeUi ordinal to the case GradeFormat.gradeLabel switches on: A_PLUS 1, A 2, B 3,
 * C 4, F 5.
 */
public abstract class GradeSwitchMap {
    public static final int[] $SwitchMap$uniffi$minotia_client_sdk$GradeUi;

    static {
        int[] map = new int[GradeUi.values().length];
        map[GradeUi.A_PLUS.ordinal()] = 1;
        map[GradeUi.A.ordinal()] = 2;
        map[GradeUi.B.ordinal()] = 3;
        map[GradeUi.C.ordinal()] = 4;
        map[GradeUi.F.ordinal()] = 5;
        $SwitchMap$uniffi$minotia_client_sdk$GradeUi = map;
    }
}
