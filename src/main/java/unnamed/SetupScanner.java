package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Starts the library's camera scanner (its CaptureActivity, with the library's default options)
 * for the setup screen. The result comes back to the screen's onActivityResult under
 * REQUEST_CODE, and the screen reads the SCAN_RESULT extras itself.
 */
public final class SetupScanner {
    /** The library's request code for scans (IntentIntegrator.REQUEST_CODE, 0xc0de). */
    public static final int REQUEST_CODE = 49374;

    public final Activity activity;

    public SetupScanner(Activity activity) {
        this.activity = activity;
    }

    public void initiateScan() {
        Intent intent = new ScanOptions().createScanIntent(this.activity);
        this.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
