package unnamed;

/**
 * The luminance of a camera frame or image, one byte per pixel (0 black, 255 white), row by
 * row. The decoders read it through a binarizer.
 */
public abstract class ImageSource {
    public final int width;
    public final int height;

    protected ImageSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Row y, in row when that array is long enough, else in a new one. Only the first width
     * bytes are meaningful.
     */
    public abstract byte[] getRow(int y, byte[] row);

    /** All rows, width bytes each; may be the backing array itself, so callers must not change it. */
    public abstract byte[] getMatrix();

    /** Whether rotated() can turn this source; the 1D readers try a turned image only then. */
    public boolean canRotate() {
        return false;
    }

    /**
     * This source turned 90 degrees counterclockwise. Only sources that can rotate override it,
     * and callers ask canRotate() first.
     */
    public ImageSource rotated() {
        throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
    }
}
