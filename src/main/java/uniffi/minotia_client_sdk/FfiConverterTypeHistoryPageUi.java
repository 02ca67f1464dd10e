package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes HistoryPageUi as its 2 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeHistoryPageUi implements FfiConverterRustBuffer<HistoryPageUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHistoryPageUi INSTANCE = new FfiConverterTypeHistoryPageUi();

    private FfiConverterTypeHistoryPageUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryPageUi value) {
        return FfiConverterSequenceTypeHistoryEntryUi.INSTANCE.allocationSize_I7RO_PI(value.getEntries())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNext());
    }

    @Override
    public void write(HistoryPageUi value, ByteBuffer buf) {
        FfiConverterSequenceTypeHistoryEntryUi.INSTANCE.write(value.getEntries(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNext(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public HistoryPageUi read(ByteBuffer buf) {
        return new HistoryPageUi(
                FfiConverterSequenceTypeHistoryEntryUi.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }
}
