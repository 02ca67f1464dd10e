package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The 1D readers of the multi-format reader (kind 0, the only kind built), chosen from the hints'
 * possible formats, or all of them without: EAN-13 (or UPC-A), EAN-8 and UPC-E, Code 39, Code 128
 * and RSS-14. Each row is offered to each reader in turn.
 */
public final class AztecOrLinearReader extends OneDReader {
    public final byte kind;
    public final Collection possibleFormats;
    public final OneDReader[] readers;

    public AztecOrLinearReader(Map hints, byte kind) {
        this.kind = kind;
        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        this.possibleFormats = formats;
        boolean useCode39CheckDigit = hints != null && hints.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) != null;
        ArrayList readers = new ArrayList();
        if (formats != null) {
            // EAN-13 covers UPC-A as well: an EAN-13 code starting with 0 is a UPC-A one.
            if (formats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new UpcEanVariantReader((byte) 0));
            } else if (formats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcEanVariantReader((byte) 3));
            }
            if (formats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new UpcEanVariantReader((byte) 2));
            }
            if (formats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEanVariantReader((byte) 1));
            }
            if (formats.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(useCode39CheckDigit));
            }
            if (formats.contains(BarcodeFormat.CODE_128)) {
                readers.add(newCode128Reader());
            }
            if (formats.contains(BarcodeFormat.RSS_14)) {
                readers.add(new Rss14Reader());
            }
        }
        if (readers.isEmpty()) {
            readers.add(new UpcEanVariantReader((byte) 0));
            readers.add(new UpcEanVariantReader((byte) 2));
            readers.add(new UpcEanVariantReader((byte) 1));
            readers.add(new Code39Reader(useCode39CheckDigit));
            readers.add(newCode128Reader());
            readers.add(new Rss14Reader());
        }
        this.readers = (OneDReader[]) readers.toArray(new OneDReader[0]);
    }

    /** OneDReader's own row decoder reads Code 128. */
    public static OneDReader newCode128Reader() {
        return new OneDReader() {
        };
    }

    @Override
    public Envelope decodeRow(int rowNumber, BitArray row, Map hints) throws DetectionFailedException {
        for (OneDReader reader : this.readers) {
            try {
                Envelope result = reader.decodeRow(rowNumber, row, hints);
                // An EAN-13 result starting with 0 is reported as UPC-A when UPC-A may be read.
                if (result.sender == BarcodeFormat.EAN_13 && result.key.charAt(0) == '0'
                        && (this.possibleFormats == null || this.possibleFormats.contains(BarcodeFormat.UPC_A))) {
                    return UpcEanVariantReader.convertToUpcA(result);
                }
                return result;
            } catch (AttemptFailedException e) {
                // the next reader may read it
            }
        }
        throw DetectionFailedException.INSTANCE;
    }

    @Override
    public void reset() {
        for (OneDReader reader : this.readers) {
            reader.reset();
        }
    }
}
