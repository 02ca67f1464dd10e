/*
 * Click handler for SetupScanActivity whose kind byte chooses the action. Kind 0 asks the scan
 * controller to start another scan and leaves the activity open. Any other kind closes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.minotia.SetupScanActivity;

public final class SetupScanClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final SetupScanActivity activity;

    public SetupScanClickListener2(SetupScanActivity setupScanActivity, byte b) {
        this.kind = b;
        this.activity = setupScanActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        SetupScanActivity setupScanActivity = this.activity;
        // kind 0 starts another scan. Any other value finishes the activity.
        switch (b) {
            case 0:
                setupScanActivity.scanController.initiateScan();
                break;
            default:
                Boolean supported = SetupScanActivity.scannerSupported;
                setupScanActivity.finish();
                break;
        }
    }
}
