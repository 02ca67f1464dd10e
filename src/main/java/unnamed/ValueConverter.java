/*
 * Provides a family of small conversions selected by kind and applied to one object through
 * apply2. These conversions format accessory status text, parse and write button bindings as
 * KEY:PRESS:ACTION strings, and print bytes as two hex digits. Others report a file's modification
 * time and size, write and read a number and a second value as tab-separated text, and pick tone
 * sample arrays from a ToneLibrary. Case 1 reads the text case 2 writes, and case 8 reads the text
 * case 7 writes.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import uniffi.minotia_client_sdk.AccessoryKind;
import uniffi.minotia_client_sdk.AccessoryStatus;
import uniffi.minotia_client_sdk.ButtonActionUi;
import uniffi.minotia_client_sdk.ButtonBindingUi;
import uniffi.minotia_client_sdk.ButtonKeyUi;
import uniffi.minotia_client_sdk.ButtonPressUi;
import uniffi.minotia_client_sdk.RadioTone;

public final class ValueConverter implements Transform {
    /**
     * Selects the conversion in apply2, and any value not listed there falls to the default case.
     */
    public final byte kind;

    public ValueConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply2(Object obj) {
        switch (this.kind) {
            case 0:
                // Case 0 builds one line of status text, and a missing battery value prints as a
                // dash.
                AccessoryStatus accessoryStatus = (AccessoryStatus) obj;
                AccessoryKind kind = accessoryStatus.getKind();
                String model = accessoryStatus.getModel();
                Object batteryPct_7PGSa80 = accessoryStatus.getBatteryPct_7PGSa80();
                if (batteryPct_7PGSa80 == null) {
                    batteryPct_7PGSa80 = "-";
                }
                return kind + " " + model + " battery " + batteryPct_7PGSa80 + " ptt " + accessoryStatus.getPtt();
            case 1:
                String str = (String) obj;

                // Case 1 input must split into exactly three colon-separated parts, so A:B or
                // A:B:C:D returns null.
                List splitAny = StringUtils.split(str, new char[]{':'});
                if (splitAny.size() != 3) {
                    return null;
                }
                ButtonKeyUi buttonKeyUi = null;
                // Each part is compared with the entry names of its enum, and any part with no
                // match makes the result null.
                for (Object entry : ButtonKeyUi.getEntries()) {
                    if (Objects2.areEqual(((ButtonKeyUi) entry).name(), splitAny.get(0))) {
                        buttonKeyUi = (ButtonKeyUi) entry;
                        break;
                    }
                }
                if (buttonKeyUi == null) {
                    return null;
                }
                ButtonPressUi buttonPressUi = null;
                for (Object entry : ButtonPressUi.getEntries()) {
                    if (Objects2.areEqual(((ButtonPressUi) entry).name(), splitAny.get(1))) {
                        buttonPressUi = (ButtonPressUi) entry;
                        break;
                    }
                }
                if (buttonPressUi == null) {
                    return null;
                }
                ButtonActionUi buttonActionUi = null;
                for (Object entry : ButtonActionUi.getEntries()) {
                    if (Objects2.areEqual(((ButtonActionUi) entry).name(), splitAny.get(2))) {
                        buttonActionUi = (ButtonActionUi) entry;
                        break;
                    }
                }
                if (buttonActionUi != null) {
                    return new ButtonBindingUi(buttonKeyUi, buttonPressUi, buttonActionUi);
                }
                return null;
            case 2:
                ButtonBindingUi buttonBindingUi = (ButtonBindingUi) obj;
                // Case 2 writes the same KEY:PRESS:ACTION form that case 1 reads.
                return buttonBindingUi.getKey().name() + ":" + buttonBindingUi.getPress().name() + ":" + buttonBindingUi.getAction().name();
            case 3:
                // Masking with 255 maps a negative byte into 0 to 255, so -1 gives ff, and the
                // output is always two hex digits.
                return String.format(Locale.US, "%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 4:
                // Formats the Byte itself with the default locale; for %x the formatter treats a
                // negative Byte as unsigned, so -1 also gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 5:
                // Case 5 and every case from 9 on return a sample array from the ToneLibrary:
                // chirpOne, outOfRangeSamples, nackSamples or the BUSY tone.
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                return toneLibrary.nackSamples;
            case 6:
                String str2 = (String) obj;

                // The name is resolved under the external storage root, and a missing file reports
                // 0:0 since File returns 0 for both the time and the length.
                File file = new File(Objects.requireNonNull(Environment.getExternalStorageDirectory()), str2);
                return file.lastModified() + ":" + file.length();
            case 7:
                Pair pair = (Pair) obj;

                // Case 7 prints the first value as unsigned base-10 text, then a tab, then the
                // second part.
                return MathUtils.toUnsignedString(((UnsignedLong) pair.first).value, 10) + "\t" + pair.second;
            case 8:
                // The text before the first tab must parse as the unsigned number, otherwise null
                // is returned.
                UnsignedLong parseTalkgroup = StringUtils.toULongOrNull(StringUtils.substringBefore((String) obj, '\t'));
                if (parseTalkgroup == null) {
                    return null;
                }
                return new Pair(parseTalkgroup, StringUtils.substringAfter('\t', (String) obj, (String) obj));
            case 9:
                ToneLibrary toneLibrary2 = (ToneLibrary) obj;
                return toneLibrary2.chirpOne;
            case 10:
                ToneLibrary toneLibrary3 = (ToneLibrary) obj;
                // Cases 10, 12 and 16 prefer the BUSY tone and fall back to the nack samples when
                // the library has none.
                short[] toneFor = toneLibrary3.toneFor(RadioTone.BUSY);
                return toneFor == null ? toneLibrary3.nackSamples : toneFor;
            case 11:
                ToneLibrary toneLibrary4 = (ToneLibrary) obj;
                return toneLibrary4.nackSamples;
            case 12:
                ToneLibrary toneLibrary5 = (ToneLibrary) obj;
                short[] toneFor2 = toneLibrary5.toneFor(RadioTone.BUSY);
                return toneFor2 == null ? toneLibrary5.nackSamples : toneFor2;
            case 13:
                ToneLibrary toneLibrary6 = (ToneLibrary) obj;
                return toneLibrary6.nackSamples;
            case 14:
                ToneLibrary toneLibrary7 = (ToneLibrary) obj;
                return toneLibrary7.nackSamples;
            case 15:
                ToneLibrary toneLibrary8 = (ToneLibrary) obj;
                return toneLibrary8.nackSamples;
            case 16:
                ToneLibrary toneLibrary9 = (ToneLibrary) obj;
                short[] toneFor3 = toneLibrary9.toneFor(RadioTone.BUSY);
                return toneFor3 == null ? toneLibrary9.nackSamples : toneFor3;
            case 17:
                ToneLibrary toneLibrary10 = (ToneLibrary) obj;
                return toneLibrary10.chirpOne;
            case 18:
                ToneLibrary toneLibrary11 = (ToneLibrary) obj;
                // Case 18 is the only case that returns the out-of-range samples.
                return toneLibrary11.outOfRangeSamples;
            case 19:
                ToneLibrary toneLibrary12 = (ToneLibrary) obj;
                return toneLibrary12.chirpOne;
            case 20:
                ToneLibrary toneLibrary13 = (ToneLibrary) obj;
                return toneLibrary13.nackSamples;
            case 21:
                ToneLibrary toneLibrary14 = (ToneLibrary) obj;
                return toneLibrary14.nackSamples;
            case 22:
                ToneLibrary toneLibrary15 = (ToneLibrary) obj;
                return toneLibrary15.chirpOne;
            case 23:
                ToneLibrary toneLibrary16 = (ToneLibrary) obj;
                return toneLibrary16.chirpOne;
            case 24:
                ToneLibrary toneLibrary17 = (ToneLibrary) obj;
                return toneLibrary17.nackSamples;
            case 25:
                ToneLibrary toneLibrary18 = (ToneLibrary) obj;
                return toneLibrary18.nackSamples;
            case 26:
                ToneLibrary toneLibrary19 = (ToneLibrary) obj;
                return toneLibrary19.nackSamples;
            case 27:
                ToneLibrary toneLibrary20 = (ToneLibrary) obj;
                return toneLibrary20.nackSamples;
            case 28:
                ToneLibrary toneLibrary21 = (ToneLibrary) obj;
                return toneLibrary21.nackSamples;
            default:
                // Any other kind, including negative bytes and values above 28, returns the nack
                // samples.
                ToneLibrary toneLibrary22 = (ToneLibrary) obj;
                return toneLibrary22.nackSamples;
        }
    }
}
