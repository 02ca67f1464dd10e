package uniffi.minotia_client_sdk;

import java.lang.ref.Cleaner;

/**
 * UniffiCleaner backed by java.lang.ref.Cleaner, where the runtime has it.
 */
public final class JavaLangRefCleaner implements UniffiCleaner {
    private final Cleaner cleaner = Cleaner.create();

    @Override
    public UniffiCleaner.Cleanable register(Object value, Runnable cleanUpTask) {
        Cleaner.Cleanable cleanable = cleaner.register(value, cleanUpTask);
        return cleanable::clean;
    }
}
