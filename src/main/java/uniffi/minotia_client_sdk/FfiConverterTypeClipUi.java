package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ClipUi as its 7 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeClipUi implements FfiConverterRustBuffer<ClipUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeClipUi INSTANCE = new FfiConverterTypeClipUi();

    private FfiConverterTypeClipUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClipUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTransmissionId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getCapturedAtMs_s_VKNKU())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getDurationMs_s_VKNKU())
                + FfiConverterTypeClipStatusUi.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getUploadFirst())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEmergency());
    }

    @Override
    public void write(ClipUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTransmissionId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getCapturedAtMs_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getDurationMs_s_VKNKU(), buf);
        FfiConverterTypeClipStatusUi.INSTANCE.write(value.getStatus(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getUploadFirst(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEmergency(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public ClipUi read(ByteBuffer buf) {
        return new ClipUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterTypeClipStatusUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null);
    }
}
