package unnamed;

import com.google.zxing.Reader;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.pdf417.PDF417Reader;

import java.util.Map;

/**
 * The stacked and compact readers of the multi-format reader, by kind: 0 PDF417, 1 Aztec. Like
 * MatrixReader, they are the zxing core library's readers.
 */
public final class PdfReader implements StreamProcessor {
    public final byte kind;
    public final Reader reader;

    public PdfReader(byte kind) {
        this.kind = kind;
        this.reader = kind == 0 ? new PDF417Reader() : new AztecReader();
    }

    @Override
    public Envelope process(BinaryBitmap bitmap, Map hints) throws PooledException, DetectionFailedException, CachedException {
        return MatrixReader.decodeWith(this.reader, bitmap, hints);
    }

    @Override
    public void reset() {
        this.reader.reset();
    }
}
