/*
 * Wraps a pixel byte array with its width, height and two strides. It rejects arrays holding fewer
 * than width times height bytes, and leaves crop and cropped for callers to set.
 */
package unnamed;

import android.graphics.Rect;

public final class ImageFrame {
    public Rect crop;
    public boolean cropped;
    public final RawFrame pixels;
    public final int strideX;
    public final int strideY;

    /**
     * The strides are stored as given and are not checked against width or height.
     */
    public ImageFrame(byte[] pixels, int width, int height, int strideX, int strideY) {
        this.pixels = new RawFrame(pixels, width, height);
        this.strideX = strideX;
        this.strideY = strideY;
        // Runs after RawFrame is built; 640x480 needs at least 307200 bytes.
        if (width * height > pixels.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + width + "x" + height + " > " + pixels.length);
        }
    }
}
