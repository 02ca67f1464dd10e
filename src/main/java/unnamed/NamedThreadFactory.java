/*
 * Builds named threads, picking the name from the kind byte given at construction. Kinds 0, 2 and
 * 3 return at once as non-daemon threads. Kinds 1 and 4, and any other value, produce daemon
 * threads.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;

    public NamedThreadFactory(byte b) {
        this.kind = b;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        // Kinds 0, 2 and 3 return before setDaemon, so their threads keep their default daemon
        // status.
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "minotia-msg-files");
            case 1:
                thread = new Thread(runnable, "minotia-pictures-ui");
                break;
            case 2:
                return new Thread(runnable, "minotia-keystore");
            case 3:
                Thread thread2 = new Thread(runnable, "minotia-control");
                ArrayList arrayList = RadioService.sosActions;
                return thread2;
            case 4:
                thread = new Thread(runnable, "minotia-storage");
                // Priority 1 equals Thread.MIN_PRIORITY, so storage work yields to other threads.
                thread.setPriority(1);
                break;
            case 5:
            // Any kind other than 0 to 4 falls through to a daemon thread named terminal.
            default:
                thread = new Thread(runnable, "terminal");
                break;
        }
        thread.setDaemon(true);
        return thread;
    }
}
