/*
 * Decodes a barcode image by trying a list of readers in turn until one succeeds. setHints
 * rebuilds that list from the hint map, choosing readers by the requested formats and placing the
 * 1D reader first or last depending on TRY_HARDER. process calls setHints before every decode, so
 * decodeInternal on its own relies on an earlier setHints. reset passes through to each current
 * reader.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatReader implements StreamProcessor {
    public static final StreamProcessor[] EMPTY_READERS = new StreamProcessor[0];
    public Map hints;
    public StreamProcessor[] readers;

    @Override
    public final Envelope process(BinaryBitmap image, Map hints) throws DetectionFailedException {
        setHints(hints);
        return decodeInternal(image);
    }

    public final Envelope decodeInternal(BinaryBitmap image) throws DetectionFailedException {
        StreamProcessor[] readers = this.readers;
        if (readers != null) {
            for (StreamProcessor reader : readers) {
                try {
                    // The first reader that returns wins; only AttemptFailedException moves on to
                    // the next reader, and any other exception from a reader escapes at once.
                    return reader.process(image, this.hints);
                } catch (AttemptFailedException ignored) {
                    // try the next reader
                }
            }
        }
        // Reached when no readers are set or every reader failed; one shared exception instance is
        // thrown.
        throw DetectionFailedException.INSTANCE;
    }

    public final void setHints(Map hints) {
        this.hints = hints;
        // Only the presence of the key counts, so TRY_HARDER mapped to false still enables it.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);

        Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);

        ArrayList readers2 = new ArrayList();
        if (formats != null) {
            // Example: formats QR_CODE and EAN_13 without try-harder give the 1D reader, then the
            // QR_CODE reader; with try-harder the order is reversed.
            boolean addOneDReader = formats.contains(BarcodeFormat.UPC_A) || formats.contains(BarcodeFormat.UPC_E)
                    || formats.contains(BarcodeFormat.EAN_13) || formats.contains(BarcodeFormat.EAN_8)
                    || formats.contains(BarcodeFormat.CODABAR) || formats.contains(BarcodeFormat.CODE_39)
                    || formats.contains(BarcodeFormat.CODE_93) || formats.contains(BarcodeFormat.CODE_128)
                    || formats.contains(BarcodeFormat.ITF) || formats.contains(BarcodeFormat.RSS_14)
                    || formats.contains(BarcodeFormat.RSS_EXPANDED);
            // Without try-harder the 1D reader goes first, otherwise last.
            if (addOneDReader && !tryHarder) {
                readers2.add(new AztecOrLinearReader(hints, (byte) 0));
            }
            if (formats.contains(BarcodeFormat.QR_CODE)) {
                readers2.add(new MatrixReader((byte) 2));
            }
            if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
                readers2.add(new MatrixReader((byte) 0));
            }
            if (formats.contains(BarcodeFormat.AZTEC)) {
                readers2.add(new PdfReader((byte) 1));
            }
            if (formats.contains(BarcodeFormat.PDF_417)) {
                readers2.add(new PdfReader((byte) 0));
            }
            if (formats.contains(BarcodeFormat.MAXICODE)) {
                readers2.add(new MatrixReader((byte) 1));
            }
            if (addOneDReader && tryHarder) {
                readers2.add(new AztecOrLinearReader(hints, (byte) 0));
            }
        }
        // The list is also empty when formats is absent, empty or names none of the checked
        // formats; then every reader is added, with the same first-or-last rule for the 1D reader.
        if (readers2.isEmpty()) {
            if (!tryHarder) {
                readers2.add(new AztecOrLinearReader(hints, (byte) 0));
            }
            readers2.add(new MatrixReader((byte) 2));
            readers2.add(new MatrixReader((byte) 0));
            readers2.add(new PdfReader((byte) 1));
            readers2.add(new PdfReader((byte) 0));
            readers2.add(new MatrixReader((byte) 1));
            if (tryHarder) {
                readers2.add(new AztecOrLinearReader(hints, (byte) 0));
            }
        }
        this.readers = (StreamProcessor[]) readers2.toArray(EMPTY_READERS);
    }

    @Override
    public final void reset() {
        StreamProcessor[] streamProcessorArr = this.readers;
        if (streamProcessorArr != null) {
            for (StreamProcessor reader : streamProcessorArr) {
                reader.reset();
            }
        }
    }
}
