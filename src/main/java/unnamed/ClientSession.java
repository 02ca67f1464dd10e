package unnamed;

import android.bluetooth.BluetoothGatt;

import java.util.HashSet;

/**
 * One accessory's GATT link, the value of AccessoryManager.gattByAddress. A new link gets a new
 * session, so a callback from an older link is told apart by its gatt.
 */
public final class ClientSession {
    /** The link. */
    public final BluetoothGatt gatt;
    /** An MSI headset or PTT pod (keys in the FD8E service) rather than an AINA button. */
    public final boolean msi;
    /**
     * The link belongs to a headset whose relink retries are running, so a failed service discovery
     * is left to them instead of dropping the link.
     */
    public final boolean retryOnFailure;
    /** The device was found on its LE advertisement during an MSI hunt. */
    public boolean fromAdvertiser;
    /** A notification enable (descriptor write) or a read is outstanding. */
    public boolean enableRequested;
    public boolean readPending;
    /** The keys are linked: notifications are being enabled or are on. */
    public boolean ready;
    public boolean ainaReady;
    /** Dropped on purpose; its retries stop. */
    public boolean skip;
    /** Bonding is under way on this link, so the relink retry leaves it be. */
    public boolean bonded;
    /** Connecting: the first relink tick leaves it one more period. */
    public boolean wanted;
    /** Balanced connection intervals were asked for once the set-up was done. */
    public boolean balanced;
    public final DeviceQueue queue = new DeviceQueue();
    /** Characteristics with a read queued or outstanding, so a poll does not queue one twice. */
    public final HashSet pendingRequests = new HashSet();

    public ClientSession(BluetoothGatt gatt, boolean msi, boolean retryOnFailure) {
        this.gatt = gatt;
        this.msi = msi;
        this.retryOnFailure = retryOnFailure;
        this.wanted = true;
    }
}
