package unnamed;

/**
 * Another source with every luminance inverted, so that light-on-dark codes read like the usual
 * dark-on-light ones.
 */
public final class InvertedImageData extends ImageSource {
    public final ImageSource delegate;

    public InvertedImageData(ImageSource delegate) {
        super(delegate.width, delegate.height);
        this.delegate = delegate;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        row = delegate.getRow(y, row);
        int width = this.width;
        for (int i = 0; i < width; i++) {
            row[i] = (byte) (255 - (row[i] & 0xFF));
        }
        return row;
    }

    @Override
    public byte[] getMatrix() {
        byte[] matrix = delegate.getMatrix();
        int length = width * height;
        // A copy, since the delegate may hand out its backing array.
        byte[] invertedMatrix = new byte[length];
        for (int i = 0; i < length; i++) {
            invertedMatrix[i] = (byte) (255 - (matrix[i] & 0xFF));
        }
        return invertedMatrix;
    }

    @Override
    public boolean canRotate() {
        return delegate.canRotate();
    }

    @Override
    public ImageSource rotated() {
        return new InvertedImageData(delegate.rotated());
    }
}
