package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.maxicode.MaxiCodeReader;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

/**
 * The 2D matrix readers of the multi-format reader, by kind: 0 Data Matrix, 1 MaxiCode, 2 QR
 * Code. They are the zxing core library's readers; this class hands them the frame and brings
 * their result and failures back in the app's types.
 */
public final class MatrixReader implements StreamProcessor {
    public final byte kind;
    public final Reader reader;

    public MatrixReader(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.reader = new DataMatrixReader();
                break;
            case 1:
                this.reader = new MaxiCodeReader();
                break;
            default:
                this.reader = new QRCodeReader();
                break;
        }
    }

    @Override
    public Envelope process(BinaryBitmap bitmap, Map hints) throws PooledException, DetectionFailedException, CachedException {
        return decodeWith(this.reader, bitmap, hints);
    }

    @Override
    public void reset() {
        this.reader.reset();
    }

    /**
     * Decodes the frame behind bitmap with a library reader. The library binarizes the frame
     * itself, with its local-block binarizer that 2D symbols need; the point callback of the hints
     * is wrapped so that it gets the app's points.
     */
    public static Envelope decodeWith(Reader reader, BinaryBitmap bitmap, Map hints) throws PooledException, DetectionFailedException, CachedException {
        ImageSource source = (ImageSource) bitmap.binarizer.telephony;
        com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(new HybridBinarizer(new SourceLuminance(source)));
        Map<DecodeHintType, Object> libraryHints = null;
        if (hints != null) {
            libraryHints = new EnumMap<>(DecodeHintType.class);
            libraryHints.putAll((Map<DecodeHintType, Object>) hints);
            Object callback = libraryHints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (callback instanceof PatternCallback) {
                PatternCallback pointCallback = (PatternCallback) callback;
                libraryHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                        (ResultPointCallback) point -> pointCallback.add(new Point2D(point.getX(), point.getY())));
            }
        }
        Result result;
        try {
            result = reader.decode(image, libraryHints);
        } catch (NotFoundException e) {
            throw DetectionFailedException.INSTANCE;
        } catch (ChecksumException e) {
            throw CachedException.getInstance();
        } catch (FormatException e) {
            throw PooledException.getInstance();
        }
        ResultPoint[] resultPoints = result.getResultPoints();
        Point2D[] points = null;
        if (resultPoints != null) {
            points = new Point2D[resultPoints.length];
            for (int i = 0; i < resultPoints.length; i++) {
                ResultPoint point = resultPoints[i];
                points[i] = point == null ? null : new Point2D(point.getX(), point.getY());
            }
        }
        Envelope envelope = new Envelope(result.getText(), result.getRawBytes(), points, result.getBarcodeFormat());
        Map<com.google.zxing.ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata != null) {
            for (Map.Entry<com.google.zxing.ResultMetadataType, Object> entry : metadata.entrySet()) {
                // The app's metadata kinds carry the library's names.
                envelope.putExtra(ResultMetadataType.valueOf(entry.getKey().name()), entry.getValue());
            }
        }
        return envelope;
    }

    /** The app's luminance source as the library reads one. */
    public static final class SourceLuminance extends LuminanceSource {
        public final ImageSource source;

        public SourceLuminance(ImageSource source) {
            super(source.width, source.height);
            this.source = source;
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            return source.getRow(y, row);
        }

        @Override
        public byte[] getMatrix() {
            return source.getMatrix();
        }
    }
}
