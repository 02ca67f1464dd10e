package unnamed;

import uniffi.minotia_client_sdk.ReachStateUi;

/**
 * The reach text of a not-reached member, by ReachStateUi ordinal: 1 unreachable, 2 lagging,
 * 3 satellite, 4 none. Matched by constant name, so states the binding does not have are skipped
 * and any other state gets no text.
 */
public abstract class ReachStateSwitchMap {
    public static final int[] reachStateIndex;

    static {
        ReachStateUi[] states = ReachStateUi.values();
        int[] map = new int[states.length];
        for (ReachStateUi state : states) {
            int index;
            switch (state.name()) {
                case "UNREACHABLE":
                case "OFFLINE":
                    index = 1;
                    break;
                case "LAGGING":
                    index = 2;
                    break;
                case "SAT":
                case "SATELLITE":
                    index = 3;
                    break;
                default:
                    index = 4;
                    break;
            }
            map[state.ordinal()] = index;
        }
        reachStateIndex = map;
    }
}
