package unnamed;

import android.content.DialogInterface;

/** OK on the scanner's camera error dialog closes the scanner. */
public final class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    public final ScannerController controller;

    public ErrorDialogOkListener(ScannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.controller.activity.finish();
    }
}
