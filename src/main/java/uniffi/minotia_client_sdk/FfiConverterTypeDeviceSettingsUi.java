/*
 * Encodes and decodes DeviceSettingsUi as 23 optional fields written back to back, with no tag or
 * length prefix. Each field is delegated to the matching optional converter: booleans, unsigned
 * integers, enums, sequences and a string-to-string map. Only a field's position identifies it.
 * For that reason allocationSize_I7RO_PI, read and write list the same fields in exactly the same
 * order. Adding, removing or moving a field in just one of the three shifts every later field and
 * corrupts decoding.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDeviceSettingsUi implements FfiConverterRustBuffer<DeviceSettingsUi> {
    public static final int $stable = 0;
    /**
     * The single shared converter; the private constructor leaves this field as the only instance.
     */
    public static final FfiConverterTypeDeviceSettingsUi INSTANCE = new FfiConverterTypeDeviceSettingsUi();

    private FfiConverterTypeDeviceSettingsUi() {
    }

    @Override
    public long allocationSize_I7RO_PI(DeviceSettingsUi settings) {
        settings.getClass();
        // Local alias for the converter shared by the thirteen optional boolean fields (eleven at
        // the start, two near the end).
        FfiConverterOptionalBoolean fcob = FfiConverterOptionalBoolean.INSTANCE;
        // Each term is whatever that field's converter reports for its current value. The total
        // therefore varies with which fields are set and with the lengths of the scan member list,
        // button map and terminal map; there is no fixed record size.
        return fcob.allocationSize_I7RO_PI(settings.getPermitTone())
                + fcob.allocationSize_I7RO_PI(settings.getRxStartBeep())
                + fcob.allocationSize_I7RO_PI(settings.getRxEndBeep())
                + fcob.allocationSize_I7RO_PI(settings.getOutOfRangeTone())
                + fcob.allocationSize_I7RO_PI(settings.getTrunkingTone())
                + fcob.allocationSize_I7RO_PI(settings.getAnyHeadset())
                + fcob.allocationSize_I7RO_PI(settings.getOtherAppKeys())
                + fcob.allocationSize_I7RO_PI(settings.getAccessoryButtons())
                + fcob.allocationSize_I7RO_PI(settings.getActionButton())
                + fcob.allocationSize_I7RO_PI(settings.getLinkSplit())
                + fcob.allocationSize_I7RO_PI(settings.getScanEnabled())
                + FfiConverterOptionalTypeScanTalkback.INSTANCE.allocationSize_I7RO_PI(settings.getScanTalkback())
                + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(settings.getScanPriorityTalkgroup_6VbMDqA())
                + FfiConverterOptionalSequenceULong.INSTANCE.allocationSize_I7RO_PI(settings.getScanMembers())
                + FfiConverterOptionalTypeChannelAnnounce.INSTANCE.allocationSize_I7RO_PI(settings.getChannelAnnounce())
                + FfiConverterOptionalTypeScanOverlap.INSTANCE.allocationSize_I7RO_PI(settings.getScanOverlap())
                + FfiConverterOptionalSequenceTypeButtonBindingUi.INSTANCE.allocationSize_I7RO_PI(settings.getButtonMap())
                + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(settings.getScanHoldS_0hXNFcg())
                + fcob.allocationSize_I7RO_PI(settings.getShowStats())
                + fcob.allocationSize_I7RO_PI(settings.getCallMode())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(settings.getVoiceBoost_7PGSa80())
                + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(settings.getPlayoutLeveling_7PGSa80())
                + FfiConverterOptionalMapStringString.INSTANCE.allocationSize_I7RO_PI(settings.getTerminal());
    }

    @Override
    public DeviceSettingsUi liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // Forwards to the interface default; no extra behaviour.
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DeviceSettingsUi read(ByteBuffer byteBuffer) {
        // Only a null guard: a null buffer throws here before any field is read.
        byteBuffer.getClass();
        FfiConverterOptionalBoolean fcob = FfiConverterOptionalBoolean.INSTANCE;
        // Java evaluates arguments left to right, so these reads consume the buffer in the same
        // order write fills it. The argument order must also match the DeviceSettingsUi
        // constructor's parameters. The 23 decoded values are followed by a null final argument
        // that takes nothing from the buffer.
        return new DeviceSettingsUi(
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                FfiConverterOptionalTypeScanTalkback.INSTANCE.read(byteBuffer),
                FfiConverterOptionalULong.INSTANCE.read(byteBuffer),
                FfiConverterOptionalSequenceULong.INSTANCE.read(byteBuffer),
                FfiConverterOptionalTypeChannelAnnounce.INSTANCE.read(byteBuffer),
                FfiConverterOptionalTypeScanOverlap.INSTANCE.read(byteBuffer),
                FfiConverterOptionalSequenceTypeButtonBindingUi.INSTANCE.read(byteBuffer),
                FfiConverterOptionalUInt.INSTANCE.read(byteBuffer),
                fcob.read(byteBuffer),
                fcob.read(byteBuffer),
                FfiConverterOptionalUByte.INSTANCE.read(byteBuffer),
                FfiConverterOptionalUByte.INSTANCE.read(byteBuffer),
                FfiConverterOptionalMapStringString.INSTANCE.read(byteBuffer),
                null
        );
    }

    @Override
    public void write(DeviceSettingsUi settings, ByteBuffer byteBuffer) {
        // Both arguments are dereferenced up front, so a null settings or buffer throws before
        // anything is written.
        settings.getClass();
        byteBuffer.getClass();
        FfiConverterOptionalBoolean fcob = FfiConverterOptionalBoolean.INSTANCE;
        // The first eleven writes are the boolean flags, in the same order as the first eleven
        // terms of allocationSize_I7RO_PI and the first eleven reads.
        fcob.write(settings.getPermitTone(), byteBuffer);
        fcob.write(settings.getRxStartBeep(), byteBuffer);
        fcob.write(settings.getRxEndBeep(), byteBuffer);
        fcob.write(settings.getOutOfRangeTone(), byteBuffer);
        fcob.write(settings.getTrunkingTone(), byteBuffer);
        fcob.write(settings.getAnyHeadset(), byteBuffer);
        fcob.write(settings.getOtherAppKeys(), byteBuffer);
        fcob.write(settings.getAccessoryButtons(), byteBuffer);
        fcob.write(settings.getActionButton(), byteBuffer);
        fcob.write(settings.getLinkSplit(), byteBuffer);
        fcob.write(settings.getScanEnabled(), byteBuffer);
        // After the booleans come the scan options: talkback, priority talkgroup, member list,
        // then channel announce and overlap.
        FfiConverterOptionalTypeScanTalkback.INSTANCE.write(settings.getScanTalkback(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(settings.getScanPriorityTalkgroup_6VbMDqA(), byteBuffer);
        FfiConverterOptionalSequenceULong.INSTANCE.write(settings.getScanMembers(), byteBuffer);
        FfiConverterOptionalTypeChannelAnnounce.INSTANCE.write(settings.getChannelAnnounce(), byteBuffer);
        FfiConverterOptionalTypeScanOverlap.INSTANCE.write(settings.getScanOverlap(), byteBuffer);
        // The optional button binding sequence sits between the scan options and the scan hold
        // value; its position must match read.
        FfiConverterOptionalSequenceTypeButtonBindingUi.INSTANCE.write(settings.getButtonMap(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(settings.getScanHoldS_0hXNFcg(), byteBuffer);
        // Two more boolean flags follow the scan hold value, then two unsigned bytes, and the
        // terminal map is the last field written.
        fcob.write(settings.getShowStats(), byteBuffer);
        fcob.write(settings.getCallMode(), byteBuffer);
        FfiConverterOptionalUByte.INSTANCE.write(settings.getVoiceBoost_7PGSa80(), byteBuffer);
        FfiConverterOptionalUByte.INSTANCE.write(settings.getPlayoutLeveling_7PGSa80(), byteBuffer);
        FfiConverterOptionalMapStringString.INSTANCE.write(settings.getTerminal(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DeviceSettingsUi deviceSettingsUi) {
        // Forwards to the interface default; this converter only supplies the field layout.
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(deviceSettingsUi);
    }

    @Override
    public DeviceSettingsUi lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(DeviceSettingsUi deviceSettingsUi) {
        return FfiConverterRustBuffer.super.lower(deviceSettingsUi);
    }
}
