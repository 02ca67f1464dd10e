package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes MonitorVideoUi as its 6 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeMonitorVideoUi implements FfiConverterRustBuffer<MonitorVideoUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMonitorVideoUi INSTANCE = new FfiConverterTypeMonitorVideoUi();

    private FfiConverterTypeMonitorVideoUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(MonitorVideoUi value) {
        return FfiConverterTypeMonitorVideoStepUi.INSTANCE.allocationSize_I7RO_PI(value.getStep())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getWidth_Mh2AYeg())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getHeight_Mh2AYeg())
                + FfiConverterUByte.INSTANCE.allocationSize_qRK8ubM(value.getFps_w2LRezQ())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getBitrateBps_pVg5ArA())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getKeyframeIntervalMs_pVg5ArA());
    }

    @Override
    public void write(MonitorVideoUi value, ByteBuffer buf) {
        FfiConverterTypeMonitorVideoStepUi.INSTANCE.write(value.getStep(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getWidth_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getHeight_Mh2AYeg(), buf);
        FfiConverterUByte.INSTANCE.write_0ky7B_Q(value.getFps_w2LRezQ(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getBitrateBps_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getKeyframeIntervalMs_pVg5ArA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public MonitorVideoUi read(ByteBuffer buf) {
        return new MonitorVideoUi(
                FfiConverterTypeMonitorVideoStepUi.INSTANCE.read(buf),
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                null);
    }
}
