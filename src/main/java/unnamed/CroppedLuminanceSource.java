/*
 * Exposes the top-left cropWidth by cropHeight region of a row-major byte image, one byte per
 * pixel, as a whole matrix or one row at a time; both reads step through the backing array using
 * the full source width as the row stride.
 */
package unnamed;

public final class CroppedLuminanceSource extends ImageSource {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;

    public CroppedLuminanceSource(byte[] source, int sourceWidth, int sourceHeight, int cropWidth, int cropHeight) {
        super(cropWidth, cropHeight);
        // The crop always starts at offset 0, so only its size is checked against the source.
        if (cropWidth > sourceWidth || cropHeight > sourceHeight) {
            Assertions.l("Crop rectangle does not fit within image data.");
            throw null;
        }
        this.data = source;
        this.dataWidth = sourceWidth;
        this.dataHeight = sourceHeight;
    }

    @Override
    public final byte[] getMatrix() {
        byte[] sourceMatrix = this.data;
        int width = this.width;
        int height = this.height;
        int sourceRowBytes = this.dataWidth;
        // With no crop, the backing array itself is returned, so writes to the result change this
        // source.
        if (width == sourceRowBytes && height == this.dataHeight) {
            return sourceMatrix;
        }
        int dstSize = width * height;
        byte[] dst = new byte[dstSize];
        if (width == sourceRowBytes) {
            System.arraycopy(sourceMatrix, 0, dst, 0, dstSize);
            return dst;
        }
        // Row i is read from i * dataWidth and written to i * width: for a 640-wide source and a
        // 320-wide crop, row 2 copies source bytes 1280 to 1599.
        int i = 0;
        int dstOffset = 0;
        while (i < height) {
            System.arraycopy(sourceMatrix, dstOffset, dst, i * width, width);
            dstOffset += sourceRowBytes;
            i++;
        }
        return dst;
    }

    @Override
    public final byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.height) {
            Assertions.l("Requested row is outside the image: ".concat(String.valueOf(y)));
            return null;
        }
        int rowWidth = this.width;
        // A caller's buffer is reused when it is long enough; bytes past the width keep their old
        // values.
        if (row == null || row.length < rowWidth) {
            row = new byte[rowWidth];
        }
        int sourceOffset = y * this.dataWidth;
        System.arraycopy(this.data, sourceOffset, row, 0, rowWidth);
        return row;
    }
}
