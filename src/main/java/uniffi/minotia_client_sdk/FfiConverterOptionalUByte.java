package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedByte;

/**
 * Converts a nullable UnsignedByte: one flag byte, 0 for null and 1 for a value, then the value as
 * its raw 1-byte form.
 */
public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<UnsignedByte> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();

    private FfiConverterOptionalUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(UnsignedByte value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.value);
    }

    @Override
    public UnsignedByte read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return new UnsignedByte(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf));
    }

    @Override
    public void write(UnsignedByte value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.value, buf);
        }
    }
}
