/*
 * Maps each HistoryKindUi ordinal to a switch case number: TALKGROUP 1, PRIVATE_CALL 2,
 * VOICE_MESSAGE 3, and any other kind 0. Each entry is guarded, so a constant missing at runtime
 * leaves its slot at 0 and does not stop the class from initializing.
 */
package unnamed;

import uniffi.minotia_client_sdk.HistoryKindUi;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$lh;

    static {
        int[] map = new int[HistoryKindUi.values().length];
        try {
            map[HistoryKindUi.TALKGROUP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[HistoryKindUi.PRIVATE_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            map[HistoryKindUi.VOICE_MESSAGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$unnamed$lh = map;
    }
}
