/*
 * Maps each DownloadKindUi constant to a 4-byte int equal to its ordinal plus one, and maps such
 * ints back to constants. The wire number comes from declaration order. Reordering constants in
 * DownloadKindUi, or inserting one before existing constants, changes what each number means.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

import unnamed.Assertions;

public final class FfiConverterTypeDownloadKindUi implements FfiConverterRustBuffer<DownloadKindUi> {
    public static final int $stable = 0;
    /**
     * The single shared converter; no other instance can be built.
     */
    public static final FfiConverterTypeDownloadKindUi INSTANCE = new FfiConverterTypeDownloadKindUi();

    private FfiConverterTypeDownloadKindUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadKindUi downloadKindUi) {
        downloadKindUi.getClass();
        // Every constant is a single int on the wire, so the size is 4 whatever the value.
        return 4L;
    }

    @Override
    public DownloadKindUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DownloadKindUi read(ByteBuffer byteBuffer) {
        byteBuffer.getClass();
        try {
            // Tag 1 selects values()[0], tag 2 selects values()[1], and so on. Tag 0 gives index
            // -1, and a tag above the constant count overruns the array. Both raise
            // ArrayIndexOutOfBoundsException, which this catch handles as an
            // IndexOutOfBoundsException.
            return DownloadKindUi.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            Assertions.fail("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(DownloadKindUi downloadKindUi, ByteBuffer byteBuffer) {
        downloadKindUi.getClass();
        byteBuffer.getClass();
        // Inverse of read: the first declared constant is written as 1, never 0.
        byteBuffer.putInt(downloadKindUi.ordinal() + 1);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DownloadKindUi downloadKindUi) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(downloadKindUi);
    }

    @Override
    public DownloadKindUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DownloadKindUi downloadKindUi) {
        return FfiConverterRustBuffer.super.lower(downloadKindUi);
    }
}
