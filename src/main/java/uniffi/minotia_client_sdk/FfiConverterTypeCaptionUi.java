package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes CaptionUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeCaptionUi implements FfiConverterRustBuffer<CaptionUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCaptionUi INSTANCE = new FfiConverterTypeCaptionUi();

    private FfiConverterTypeCaptionUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(CaptionUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTransmissionId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getText())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getFinal());
    }

    @Override
    public void write(CaptionUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTransmissionId(), buf);
        FfiConverterString.INSTANCE.write(value.getText(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getFinal(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public CaptionUi read(ByteBuffer buf) {
        return new CaptionUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf));
    }
}
