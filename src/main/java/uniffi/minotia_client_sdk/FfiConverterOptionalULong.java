package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedLong;

/**
 * Converts a nullable UnsignedLong: one flag byte, 0 for null and 1 for a value, then the value as
 * its raw 8-byte form.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<UnsignedLong> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(UnsignedLong value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.value);
    }

    @Override
    public UnsignedLong read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return new UnsignedLong(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
    }

    @Override
    public void write(UnsignedLong value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.value, buf);
        }
    }
}
