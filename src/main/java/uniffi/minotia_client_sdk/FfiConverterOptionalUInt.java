package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.OptionalUInt;

/**
 * Converts a nullable OptionalUInt: one flag byte, 0 for null and 1 for a value, then the value as
 * its raw 4-byte form.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<OptionalUInt> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(OptionalUInt value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.value);
    }

    @Override
    public OptionalUInt read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return new OptionalUInt(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf));
    }

    @Override
    public void write(OptionalUInt value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(value.value, buf);
        }
    }
}
