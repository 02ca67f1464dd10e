package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes CallAlertUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeCallAlertUi implements FfiConverterRustBuffer<CallAlertUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCallAlertUi INSTANCE = new FfiConverterTypeCallAlertUi();

    private FfiConverterTypeCallAlertUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(CallAlertUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAlertId())
                + FfiConverterTypeCallPartyUi.INSTANCE.allocationSize_I7RO_PI(value.getFrom())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSentAtMs_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getText());
    }

    @Override
    public void write(CallAlertUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAlertId(), buf);
        FfiConverterTypeCallPartyUi.INSTANCE.write(value.getFrom(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSentAtMs_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getText(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public CallAlertUi read(ByteBuffer buf) {
        return new CallAlertUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeCallPartyUi.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
