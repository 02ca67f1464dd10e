package unnamed;

/**
 * The luminance bytes of a camera frame with its size, one byte per pixel, row by row.
 */
public final class RawFrame {
    public final byte[] bytes;
    public final int width;
    public final int height;

    public RawFrame(byte[] bytes, int width, int height) {
        this.bytes = bytes;
        this.width = width;
        this.height = height;
    }
}
