package unnamed;

import uniffi.minotia_client_sdk.SatReason;

/**
 * Case numbers of the SatReason switches in RadioActionTask (1..8, in the enum's order): 1-3
 * (startup, user, policy) never announce a change, 4-5 (link lost, slow link) always do, 6-8 (weak
 * signal, no signal, recovered) only with sat tones on. 0 means no case.
 */
public abstract class SatReasonSwitchMap {
    public static final int[] satReasonMap;

    static {
        int[] map = new int[SatReason.values().length];
        map[SatReason.STARTUP.ordinal()] = 1;
        map[SatReason.USER.ordinal()] = 2;
        map[SatReason.POLICY.ordinal()] = 3;
        map[SatReason.LINK_LOST.ordinal()] = 4;
        map[SatReason.SLOW_LINK.ordinal()] = 5;
        map[SatReason.WEAK_SIGNAL.ordinal()] = 6;
        map[SatReason.NO_SIGNAL.ordinal()] = 7;
        map[SatReason.RECOVERED.ordinal()] = 8;
        satReasonMap = map;
    }
}
