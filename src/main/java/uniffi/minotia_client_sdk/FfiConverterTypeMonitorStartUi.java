package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MonitorStartUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMonitorStartUi implements FfiConverterRustBuffer<MonitorStartUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMonitorStartUi INSTANCE = new FfiConverterTypeMonitorStartUi();

    private FfiConverterTypeMonitorStartUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MonitorStartUi value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAudio())
                + FfiConverterTypeMonitorCameraUi.INSTANCE.allocationSize_I7RO_PI(value.getCamera())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getCovert())
                + FfiConverterOptionalTypeMonitorVideoUi.INSTANCE.allocationSize_I7RO_PI(value.getVideo());
    }

    @Override
    public void write(MonitorStartUi value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getAudio(), buf);
        FfiConverterTypeMonitorCameraUi.INSTANCE.write(value.getCamera(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCovert(), buf);
        FfiConverterOptionalTypeMonitorVideoUi.INSTANCE.write(value.getVideo(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public MonitorStartUi read(ByteBuffer buf) {
        return new MonitorStartUi(
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypeMonitorCameraUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalTypeMonitorVideoUi.INSTANCE.read(buf));
    }
}
