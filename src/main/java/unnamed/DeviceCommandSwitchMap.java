package unnamed;

import uniffi.minotia_client_sdk.DeviceCommandKindUi;

/**
 * The branch of the device-command switch in RadioEventTask, by DeviceCommandKindUi ordinal:
 * 1 log upload, 2 app update, 3 endpoints, 4 settings, 5 inhibit, 6 uninhibit.
 */
public abstract class DeviceCommandSwitchMap {
    public static final int[] kindIndex;

    static {
        DeviceCommandKindUi[] kinds = DeviceCommandKindUi.values();
        int[] map = new int[kinds.length];
        for (DeviceCommandKindUi kind : kinds) {
            int index;
            switch (kind) {
                case LOG_UPLOAD:
                    index = 1;
                    break;
                case APP_UPDATE:
                    index = 2;
                    break;
                case ENDPOINTS:
                    index = 3;
                    break;
                case SETTINGS:
                    index = 4;
                    break;
                case INHIBIT:
                    index = 5;
                    break;
                default:
                    index = 6;
                    break;
            }
            map[kind.ordinal()] = index;
        }
        kindIndex = map;
    }
}
