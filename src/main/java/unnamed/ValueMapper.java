/*
 * Holds many small functions behind one Transform, with kind picking which one apply2 runs. Kinds
 * 0 to 7 pick a sample array from a ToneLibrary, 8 to 10 are iterator, identity and null test, 11
 * and 12 read and write a tab-separated unsigned-id line, 13 maps a NavigationCommand to
 * UnitValue.INSTANCE, and any other kind formats a map entry as key=value.
 */
package unnamed;

import com.minotia.RadioService;

import java.util.ArrayList;
import java.util.Map;

import uniffi.minotia_client_sdk.RadioTone;

/** Small value transforms, chosen by kind. */
public final class ValueMapper implements Transform {
    public final byte kind;

    public ValueMapper(byte b10) {
        this.kind = b10;
    }

    @Override
    public final Object apply2(Object obj) {
        // The input is cast to the type each kind expects, so a mismatched argument throws
        // ClassCastException; the getClass() calls throw NullPointerException on null input.
        switch (this.kind) {
            case 0: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                ArrayList arrayList = RadioService.sosActions;
                toneLibrary.getClass();
                short[] toneFor = toneLibrary.toneFor(RadioTone.BUSY);
                // Falls back to the generic nack samples when the library has no BUSY tone.
                return toneFor == null ? toneLibrary.nackSamples : toneFor;
            }
            case 1: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                ArrayList arrayList = RadioService.sosActions;
                toneLibrary.getClass();
                return toneLibrary.nackSamples;
            }
            case 2: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                ArrayList arrayList = RadioService.sosActions;
                toneLibrary.getClass();
                return toneLibrary.chirpOne;
            }
            case 3: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                ArrayList arrayList = RadioService.sosActions;
                toneLibrary.getClass();
                return toneLibrary.chirpOne;
            }
            case 4: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                ArrayList arrayList = RadioService.sosActions;
                toneLibrary.getClass();
                return toneLibrary.nackSamples;
            }
            case 5: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                toneLibrary.getClass();
                return toneLibrary.nackSamples;
            }
            case 6: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                toneLibrary.getClass();
                return toneLibrary.doubleBeep;
            }
            case 7: {
                ToneLibrary toneLibrary = (ToneLibrary) obj;
                toneLibrary.getClass();
                return toneLibrary.sweepSamples;
            }
            case 8: {
                Sequence collector = (Sequence) obj;
                collector.getClass();
                return collector.iterator();
            }
            case 9:
                return obj;
            case 10:
                // Returns a boxed Boolean, true only for a null input.
                return obj == null;
            case 11: {
                String str = (String) obj;
                str.getClass();
                // Example: 42, a tab, then Alpha gives Pair(42, Alpha); a non-numeric id before
                // the tab or a blank remainder yields null.
                UnsignedLong unsignedLongOrNull = StringUtils.toULongOrNull(StringUtils.substringBefore(str, '\t'));
                if (unsignedLongOrNull != null) {
                    String rest = StringUtils.substringAfter('\t', str, "");
                    if (!StringUtils.isBlank(rest)) {
                        return new Pair(unsignedLongOrNull, rest);
                    }
                }
                return null;
            }
            case 12: {
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                // Writes the key through toUnsignedString in base 10, then a tab, then the value;
                // entry (42, Alpha) becomes 42, a tab, Alpha, the same form kind 11 parses back.
                String R = MathUtils.toUnsignedString(((UnsignedLong) entry2.getKey()).value, 10);
                Object value2 = entry2.getValue();
                StringBuilder sb = new StringBuilder(R);
                sb.append("\t");
                sb.append(value2);
                return sb.toString();
            }
            case 13: {
                ((NavigationCommand) obj).getClass();
                // The cast alone rejects other types; the command itself is discarded.
                return UnitValue.INSTANCE;
            }
            default: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Example: an entry from mode to scan renders as mode=scan; null keys or values
                // print as null through string concatenation.
                return key + "=" + value;
            }
        }
    }
}
