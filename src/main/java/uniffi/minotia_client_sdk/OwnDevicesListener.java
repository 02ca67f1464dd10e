package uniffi.minotia_client_sdk;

import java.util.List;

/**
 * The user's other devices.
 * Methods are in vtable order.
 */
public interface OwnDevicesListener {
    void onOwnDevices(List<OwnDeviceUi> devices);
}
