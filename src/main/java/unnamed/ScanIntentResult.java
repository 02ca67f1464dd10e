package unnamed;

import android.content.Intent;

/** Result of the barcode scanner activity, read from its result intent's SCAN_RESULT extras. */
public final class ScanIntentResult {
    public final String contents;
    public final String formatName;
    public final byte[] rawBytes;
    public final Integer orientation;
    public final String errorCorrectionLevel;
    public final String imagePath;
    public final Intent intent;

    public ScanIntentResult(String contents, String formatName, byte[] rawBytes, Integer orientation, String errorCorrectionLevel, String imagePath, Intent intent) {
        this.contents = contents;
        this.formatName = formatName;
        this.rawBytes = rawBytes;
        this.orientation = orientation;
        this.errorCorrectionLevel = errorCorrectionLevel;
        this.imagePath = imagePath;
        this.intent = intent;
    }
}
