/*
 * Handles a dialog click by queuing a RadioActionTask on RadioPrefs.executor with the stored
 * EnrollCode and SetupScanner, whichever button was pressed. The holder's activity must be a
 * SetupScanActivity, and only its application context is handed to the background task.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.minotia.SetupScanActivity;

public final class SetupScanClickListener implements DialogInterface.OnClickListener {
    public final SetupScanner scanHolder;
    public final EnrollCode scanTask;

    public SetupScanClickListener(SetupScanner scanHolder, EnrollCode scanTask) {
        this.scanHolder = scanHolder;
        this.scanTask = scanTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        SetupScanner holder = this.scanHolder;
        Context applicationContext = ((SetupScanActivity) holder.activity).getApplicationContext();
        RadioPrefs.executor.execute(new RadioActionTask(applicationContext, this.scanTask, null, holder));
    }
}
