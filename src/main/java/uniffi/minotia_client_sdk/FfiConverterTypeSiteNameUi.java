package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes SiteNameUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeSiteNameUi implements FfiConverterRustBuffer<SiteNameUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSiteNameUi INSTANCE = new FfiConverterTypeSiteNameUi();

    private FfiConverterTypeSiteNameUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(SiteNameUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSiteId_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName());
    }

    @Override
    public void write(SiteNameUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSiteId_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public SiteNameUi read(ByteBuffer buf) {
        return new SiteNameUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
