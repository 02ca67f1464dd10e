package uniffi.minotia_client_sdk;

import com.sun.jna.internal.Cleaner;

/**
 * UniffiCleaner backed by JNA's own cleaner, for runtimes without java.lang.ref.Cleaner.
 */
public final class UniffiJnaCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.getCleaner();

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        Cleaner.Cleanable cleanable = cleaner.register(value, cleanUpTask);
        return cleanable::clean;
    }
}
