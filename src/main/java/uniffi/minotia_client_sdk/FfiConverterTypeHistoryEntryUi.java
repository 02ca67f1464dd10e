package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes HistoryEntryUi as its 17 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeHistoryEntryUi implements FfiConverterRustBuffer<HistoryEntryUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHistoryEntryUi INSTANCE = new FfiConverterTypeHistoryEntryUi();

    private FfiConverterTypeHistoryEntryUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(HistoryEntryUi value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterTypeHistoryKindUi.INSTANCE.allocationSize_I7RO_PI(value.getKind())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCallId())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPeerId())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkerUserId_s_VKNKU())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTalkerAlias())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitNumber_0hXNFcg())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getUnitAgency_0hXNFcg())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getStartedAtMs_s_VKNKU())
                + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDurationMs_pVg5ArA())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSent())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getLate())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getMissed())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEmergency())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAtMs_6VbMDqA())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTalkerId());
    }

    @Override
    public void write(HistoryEntryUi value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterTypeHistoryKindUi.INSTANCE.write(value.getKind(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCallId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPeerId(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkerUserId_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getTalkerAlias(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitNumber_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getUnitAgency_0hXNFcg(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getStartedAtMs_s_VKNKU(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDurationMs_pVg5ArA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSent(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getLate(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getMissed(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEmergency(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getExpiresAtMs_6VbMDqA(), buf);
        FfiConverterString.INSTANCE.write(value.getTalkerId(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public HistoryEntryUi read(ByteBuffer buf) {
        return new HistoryEntryUi(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeHistoryKindUi.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null);
    }
}
