package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable OffDutyPolicyUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeOffDutyPolicyUi writes it.
 */
public final class FfiConverterOptionalTypeOffDutyPolicyUi implements FfiConverterRustBuffer<OffDutyPolicyUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeOffDutyPolicyUi INSTANCE = new FfiConverterOptionalTypeOffDutyPolicyUi();

    private FfiConverterOptionalTypeOffDutyPolicyUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(OffDutyPolicyUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeOffDutyPolicyUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public OffDutyPolicyUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeOffDutyPolicyUi.INSTANCE.read(buf);
    }

    @Override
    public void write(OffDutyPolicyUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeOffDutyPolicyUi.INSTANCE.write(value, buf);
        }
    }
}
