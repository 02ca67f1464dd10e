package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Passes AgencyUnitsListener across as a handle. A Java implementation is kept in the handle map under an
 * odd handle, so that the native side can call back into it; an even handle belongs to a native
 * object, which is wrapped in AgencyUnitsListenerImpl.
 */
public final class FfiConverterTypeAgencyUnitsListener implements FfiConverter<AgencyUnitsListener, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAgencyUnitsListener INSTANCE = new FfiConverterTypeAgencyUnitsListener();

    private final UniffiHandleMap<AgencyUnitsListener> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeAgencyUnitsListener() {
    }

    public final UniffiHandleMap<AgencyUnitsListener> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public AgencyUnitsListener lift(Long value) {
        long handle = value;
        // Odd handles come from our handle map; native handles are even and never 0.
        if ((handle & 1L) == 1L) {
            return handleMap.get(handle);
        }
        return new AgencyUnitsListenerImpl(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(AgencyUnitsListener value) {
        // A native-backed object passes a fresh clone of its own handle instead of being mapped.
        if (value instanceof AgencyUnitsListenerImpl) {
            return ((AgencyUnitsListenerImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public AgencyUnitsListener read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(AgencyUnitsListener value) {
        return 8L;
    }

    @Override
    public void write(AgencyUnitsListener value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
