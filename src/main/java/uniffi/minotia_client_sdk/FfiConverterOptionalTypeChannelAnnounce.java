package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable ChannelAnnounce: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeChannelAnnounce writes it.
 */
public final class FfiConverterOptionalTypeChannelAnnounce implements FfiConverterRustBuffer<ChannelAnnounce> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeChannelAnnounce INSTANCE = new FfiConverterOptionalTypeChannelAnnounce();

    private FfiConverterOptionalTypeChannelAnnounce() {
    }

    @Override
    public long allocationSize_I7RO_PI(ChannelAnnounce value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeChannelAnnounce.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public ChannelAnnounce read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeChannelAnnounce.INSTANCE.read(buf);
    }

    @Override
    public void write(ChannelAnnounce value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeChannelAnnounce.INSTANCE.write(value, buf);
        }
    }
}
