package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ButtonBindingUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeButtonBindingUi implements FfiConverterRustBuffer<ButtonBindingUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeButtonBindingUi INSTANCE = new FfiConverterTypeButtonBindingUi();

    private FfiConverterTypeButtonBindingUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ButtonBindingUi value) {
        return FfiConverterTypeButtonKeyUi.INSTANCE.allocationSize_I7RO_PI(value.getKey())
                + FfiConverterTypeButtonPressUi.INSTANCE.allocationSize_I7RO_PI(value.getPress())
                + FfiConverterTypeButtonActionUi.INSTANCE.allocationSize_I7RO_PI(value.getAction());
    }

    @Override
    public void write(ButtonBindingUi value, ByteBuffer buf) {
        FfiConverterTypeButtonKeyUi.INSTANCE.write(value.getKey(), buf);
        FfiConverterTypeButtonPressUi.INSTANCE.write(value.getPress(), buf);
        FfiConverterTypeButtonActionUi.INSTANCE.write(value.getAction(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public ButtonBindingUi read(ByteBuffer buf) {
        return new ButtonBindingUi(
                FfiConverterTypeButtonKeyUi.INSTANCE.read(buf),
                FfiConverterTypeButtonPressUi.INSTANCE.read(buf),
                FfiConverterTypeButtonActionUi.INSTANCE.read(buf));
    }
}
