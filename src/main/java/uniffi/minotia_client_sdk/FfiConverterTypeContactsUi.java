package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes ContactsUi as its 3 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeContactsUi implements FfiConverterRustBuffer<ContactsUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeContactsUi INSTANCE = new FfiConverterTypeContactsUi();

    private FfiConverterTypeContactsUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(ContactsUi value) {
        return FfiConverterSequenceTypeContactUi.INSTANCE.allocationSize_I7RO_PI(value.getFavourites())
                + FfiConverterSequenceTypeContactUi.INSTANCE.allocationSize_I7RO_PI(value.getPinned())
                + FfiConverterSequenceTypeContactUi.INSTANCE.allocationSize_I7RO_PI(value.getAgency());
    }

    @Override
    public void write(ContactsUi value, ByteBuffer buf) {
        FfiConverterSequenceTypeContactUi.INSTANCE.write(value.getFavourites(), buf);
        FfiConverterSequenceTypeContactUi.INSTANCE.write(value.getPinned(), buf);
        FfiConverterSequenceTypeContactUi.INSTANCE.write(value.getAgency(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field in the order write
     * produced them.
     */
    @Override
    public ContactsUi read(ByteBuffer buf) {
        return new ContactsUi(
                FfiConverterSequenceTypeContactUi.INSTANCE.read(buf),
                FfiConverterSequenceTypeContactUi.INSTANCE.read(buf),
                FfiConverterSequenceTypeContactUi.INSTANCE.read(buf));
    }
}
