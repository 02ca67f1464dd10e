package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes PresenceUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypePresenceUi implements FfiConverterRustBuffer<PresenceUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypePresenceUi INSTANCE = new FfiConverterTypePresenceUi();

    private FfiConverterTypePresenceUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(PresenceUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getQueryId_s_VKNKU())
                + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getOnline())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAtMs_s_VKNKU());
    }

    @Override
    public void write(PresenceUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getQueryId_s_VKNKU(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getOnline(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAtMs_s_VKNKU(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public PresenceUi read(ByteBuffer buf) {
        return new PresenceUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterSequenceString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                null);
    }
}
