package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Converts a nullable TalkTargetUi: one flag byte, 0 for null and 1 for a value, then the value as
 * FfiConverterTypeTalkTargetUi writes it.
 */
public final class FfiConverterOptionalTypeTalkTargetUi implements FfiConverterRustBuffer<TalkTargetUi> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeTalkTargetUi INSTANCE = new FfiConverterOptionalTypeTalkTargetUi();

    private FfiConverterOptionalTypeTalkTargetUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(TalkTargetUi value) {
        if (value == null) {
            return 1L;
        }
        return 1L + FfiConverterTypeTalkTargetUi.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public TalkTargetUi read(ByteBuffer buf) {
        if (buf.get() == (byte) 0) {
            return null;
        }
        return FfiConverterTypeTalkTargetUi.INSTANCE.read(buf);
    }

    @Override
    public void write(TalkTargetUi value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeTalkTargetUi.INSTANCE.write(value, buf);
        }
    }
}
