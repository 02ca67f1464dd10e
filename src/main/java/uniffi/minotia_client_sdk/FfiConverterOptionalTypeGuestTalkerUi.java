package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable GuestTalkerUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeGuestTalkerUi writes it.
 */
public final class FfiConverterOptionalTypeGuestTalkerUi implements FfiConverterRustBuffer<GuestTalkerUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeGuestTalkerUi INSTANCE = new FfiConverterOptionalTypeGuestTalkerUi();

    private FfiConverterOptionalTypeGuestTalkerUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(GuestTalkerUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeGuestTalkerUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public GuestTalkerUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeGuestTalkerUi.INSTANCE.read(buf);
    }

    @Override
    public void write(GuestTalkerUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeGuestTalkerUi.INSTANCE.write(value, buf);
        }
    }
}
