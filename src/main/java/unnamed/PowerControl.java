package unnamed;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

/**
 * Timed partial wake locks of the radio service, one per {@link PowerLock} kind. A hold keeps the
 * CPU awake for the given time; holding the same kind again restarts its timeout. Switching the
 * power mode to LINK drops the holds.
 */
public final class PowerControl {
    /** The PowerManager; callers also read it to open a screen wake lock. */
    public final Object powerManager;
    public final EnumMap<PowerLock, PowerManager.WakeLock> locks = new EnumMap<>(PowerLock.class);
    public PowerLock mode;

    public PowerControl(Context context) {
        PowerManager manager = context.getSystemService(PowerManager.class);
        this.powerManager = manager;
    }

    /** Keeps the CPU awake for ms; a held lock of the same kind gets the new timeout. */
    public final synchronized void hold(PowerLock kind, long ms) {
        PowerManager.WakeLock lock = lockFor(kind);
        if (lock == null) {
            return;
        }
        // Acquiring a non-counted lock again only moves its release time.
        lock.acquire(Math.max(ms, 1L));
        // A hold leaves LINK mode, so the next switch to LINK drops it again.
        if (this.mode == PowerLock.LINK) {
            this.mode = null;
        }
    }

    /**
     * Switches the power mode. LINK, the mode without a talking or receiving floor, drops every
     * timed hold at once: nothing is left that needs the CPU. Any other mode is held untimed until
     * the next switch.
     */
    public final synchronized void setPowerMode(PowerLock newMode) {
        if (newMode == this.mode) {
            return;
        }
        this.mode = newMode;
        String message = "power mode " + (newMode != null ? newMode.name() : "none");
        Log.i("RadioService", message);
        LogUploader.log('I', "RadioService", message);
        for (Map.Entry<PowerLock, PowerManager.WakeLock> entry : this.locks.entrySet()) {
            if (entry.getKey() != newMode && entry.getValue().isHeld()) {
                entry.getValue().release();
            }
        }
        if (newMode != null && newMode != PowerLock.LINK) {
            PowerManager.WakeLock lock = lockFor(newMode);
            if (lock != null) {
                lock.acquire();
            }
        }
    }

    /** Releases every hold, for the service's teardown. */
    public final synchronized void releaseAll() {
        for (PowerManager.WakeLock lock : this.locks.values()) {
            if (lock.isHeld()) {
                lock.release();
            }
        }
        this.mode = null;
    }

    private PowerManager.WakeLock lockFor(PowerLock kind) {
        PowerManager.WakeLock lock = this.locks.get(kind);
        if (lock == null) {
            PowerManager manager = (PowerManager) this.powerManager;
            if (manager == null) {
                return null;
            }
            // 1 is PARTIAL_WAKE_LOCK: the CPU stays on, the screen may go off.
            lock = manager.newWakeLock(1, kind.tag);
            lock.setReferenceCounted(false);
            this.locks.put(kind, lock);
        }
        return lock;
    }
}
