package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes DirectoryResultUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeDirectoryResultUi implements FfiConverterRustBuffer<DirectoryResultUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDirectoryResultUi INSTANCE = new FfiConverterTypeDirectoryResultUi();

    private FfiConverterTypeDirectoryResultUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DirectoryResultUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getQueryId_s_VKNKU())
                + FfiConverterSequenceTypeContactUi.INSTANCE.allocationSize_I7RO_PI(value.getEntries())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMore())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getHeld());
    }

    @Override
    public void write(DirectoryResultUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getQueryId_s_VKNKU(), buf);
        FfiConverterSequenceTypeContactUi.INSTANCE.write(value.getEntries(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMore(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getHeld(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public DirectoryResultUi read(ByteBuffer buf) {
        return new DirectoryResultUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterSequenceTypeContactUi.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null);
    }
}
