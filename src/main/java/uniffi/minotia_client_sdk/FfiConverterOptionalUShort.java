package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

/**
 * Converts a nullable UnsignedShort: one flag byte, 0 for null and 1 for a value, then the value as
 * its raw 2-byte form.
 */
public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UnsignedShort> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

    private FfiConverterOptionalUShort() {
    }

    @Override
    public long allocationSize_I7RO_PI(UnsignedShort value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.value);
    }

    @Override
    public UnsignedShort read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return new UnsignedShort(FfiConverterUShort.INSTANCE.read_BwKQO78(buf));
    }

    @Override
    public void write(UnsignedShort value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterUShort.INSTANCE.write_vckuEUM(value.value, buf);
        }
    }
}
