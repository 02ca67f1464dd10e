package unnamed;

import uniffi.minotia_client_sdk.UniffiLib;

/**
 * Lazy initializers, chosen by index.
 */
public final class IndexedFunction implements Supplier {
    private final int index;

    public IndexedFunction(byte index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 26:
                // UniffiLib's shared cleaner
                return UniffiLib.createCleaner();
            default:
                Assertions.noWhenBranchMatched();
                return null;
        }
    }
}
