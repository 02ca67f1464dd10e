/*
 * Builds a lookup table once, when the class initialises. The table turns a RadioTone ordinal into
 * a case number from 1 to 9 so a switch can branch on fixed values. A constant that is not listed,
 * or is absent from RadioTone at run time, keeps slot value 0.
 */
package unnamed;

import uniffi.minotia_client_sdk.RadioTone;

public abstract class RadioToneSwitchMap {

    /**
     * Indexed by RadioTone.ordinal(): BUSY's slot holds 2, whatever BUSY's ordinal is.
     */
    public static final int[] $SwitchMap$uniffi$minotia_client_sdk$RadioTone;

    static {
        int[] mapping = new int[RadioTone.values().length];

        // Each lookup is guarded on its own, so a missing constant (NoSuchFieldError) skips only
        // its own slot.
        try {
            mapping[RadioTone.TALK_PERMIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.BUSY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.QUEUED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.RX_START.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.RX_END.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.REVOKE_WARNING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.RECORD_START.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.LATE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[RadioTone.NACK.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$uniffi$minotia_client_sdk$RadioTone = mapping;
    }
}
