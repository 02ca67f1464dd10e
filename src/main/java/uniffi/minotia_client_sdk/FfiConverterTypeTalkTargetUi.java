package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

/**
 * Writes TalkTargetUi as its 4 fields back to back in declaration order, with no tag or length.
 * allocationSize_I7RO_PI, write and read must list them in the same order.
 */
public final class FfiConverterTypeTalkTargetUi implements FfiConverterRustBuffer<TalkTargetUi> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTalkTargetUi INSTANCE = new FfiConverterTypeTalkTargetUi();

    private FfiConverterTypeTalkTargetUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(TalkTargetUi value) {
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTalkgroupId_s_VKNKU())
                + FfiConverterTypeTalkReason.INSTANCE.allocationSize_I7RO_PI(value.getReason())
                + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSettingTalkgroupId_s_VKNKU())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getHoldEndsAtMs_6VbMDqA());
    }

    @Override
    public void write(TalkTargetUi value, ByteBuffer buf) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTalkgroupId_s_VKNKU(), buf);
        FfiConverterTypeTalkReason.INSTANCE.write(value.getReason(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSettingTalkgroupId_s_VKNKU(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getHoldEndsAtMs_6VbMDqA(), buf);
    }

    /**
     * Arguments are evaluated left to right, so each read takes the next field. The trailing null
     * selects the constructor that takes the unsigned fields as raw Java values.
     */
    @Override
    public TalkTargetUi read(ByteBuffer buf) {
        return new TalkTargetUi(
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterTypeTalkReason.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }
}
