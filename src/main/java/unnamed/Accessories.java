package unnamed;

import android.content.Context;

import com.minotia.RadioService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The process-wide side of the accessory manager: the application context it was started with,
 * its background executor, and the sign-out wipe of what it remembers.
 */
public final class Accessories {
    /** Set by the first AccessoryManager; null while none has run in this process. */
    public static Context appContext;
    public static final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "minotia-accessories");
        thread.setDaemon(true);
        return thread;
    });

    private Accessories() {
    }

    /**
     * Forgets the accessories of the signed-out user: the restart bookkeeping and, on a manager
     * still running, the addresses learnt so far, so the cleared "accessories" prefs are not written
     * back by it. Main thread.
     */
    public static void forget() {
        AccessoryManager.retryCount = 0;
        AccessoryManager.restartAttempt = 0;
        AccessoryManager.restartRequestedAt = 0L;
        AccessoryManager.debugEnabled = false;
        RadioService service = RadioService.instance;
        AccessoryManager manager = service != null ? service.accessories : null;
        if (manager != null) {
            manager.ainaButtonAddresses.clear();
            manager.notAinaAddresses.clear();
            manager.ainaAddresses.clear();
            manager.skippedAddresses.clear();
            manager.batteryLevels.clear();
            manager.clearMsiLink();
        }
        LogUploader.log('I', "Accessories", "accessories forgotten");
    }
}
