package unnamed;

import android.content.DialogInterface;

/** Dismissing the scanner's camera error dialog closes the scanner too. */
public final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    public final ScannerController controller;

    public ErrorDialogCancelListener(ScannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.controller.activity.finish();
    }
}
