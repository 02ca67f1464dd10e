package unnamed;

public final class WrappingFactory extends Broadcaster {
    public WrappingFactory(MultiFormatReader reader) {
        super(reader);
    }

    /**
     * Wraps the given source in a new bitmap
     */
    @Override
    public final BinaryBitmap createWrapper(CroppedLuminanceSource source) {
        // Each call builds a new wrapper chain around source; nothing is cached.
        return new BinaryBitmap(new KnobVolumeWatcher(new InvertedImageData(source)), (byte)3);
    }
}
