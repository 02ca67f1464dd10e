package unnamed;

import java.util.Arrays;

/**
 * An image as the decoders see it: black and white rows binarized from a luminance source. The
 * binarizer (a KnobVolumeWatcher built on an ImageSource) keeps the source and its scratch
 * arrays; this class does the binarization of one row with a global histogram.
 */
public final class BinaryBitmap {
    /** 3 is the one kind the app builds: a camera frame binarized as it is read. */
    public final byte kind;
    public final KnobVolumeWatcher binarizer;

    public BinaryBitmap(KnobVolumeWatcher binarizer, byte kind) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.kind = kind;
        this.binarizer = binarizer;
    }

    /**
     * Row y as black and white pixels, in row when it is wide enough (cleared first). The black
     * point is the valley between the dark and the light peak of the row's histogram; a row
     * without two clear peaks throws DetectionFailedException. Each pixel is compared after a
     * small sharpening filter (-1 4 -1, halved) against it.
     */
    public BitArray getBlackRow(BitArray row, int y) throws DetectionFailedException {
        KnobVolumeWatcher binarizer = this.binarizer;
        ImageSource source = (ImageSource) binarizer.telephony;
        int width = source.width;
        if (row == null || row.size < width) {
            row = new BitArray(width);
        } else {
            row.reset();
        }
        byte[] luminances = (byte[]) binarizer.audio;
        if (luminances.length < width) {
            luminances = new byte[width];
            binarizer.audio = luminances;
        }
        int[] buckets = (int[]) binarizer.listeners;
        Arrays.fill(buckets, 0);
        byte[] localLuminances = source.getRow(y, luminances);
        // 32 buckets of 8 luminance levels each.
        for (int x = 0; x < width; x++) {
            buckets[(localLuminances[x] & 0xff) >> 3]++;
        }
        int blackPoint = KnobVolumeWatcher.findValleyIndex(buckets);
        if (width < 3) {
            // Too narrow for the filter.
            for (int x = 0; x < width; x++) {
                if ((localLuminances[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = localLuminances[0] & 0xff;
            int center = localLuminances[1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                int right = localLuminances[x + 1] & 0xff;
                if (((center * 4) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }
}
