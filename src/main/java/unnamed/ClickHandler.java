/*
 * One click listener that serves two screens, selected by kind. Kind 0 treats the target as
 * MainActivity and opens the setup scan screen only when AppUtils allows it. Any other kind treats
 * the target as SatListActivity and dismisses what is playing. The target must match its kind, or
 * the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.minotia.MainActivity;
import com.minotia.SatListActivity;
import com.minotia.SetupScanActivity;

public final class ClickHandler implements View.OnClickListener {
    public final byte kind;
    public final BaseRadioActivity target;

    public ClickHandler(BaseRadioActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        byte kind = this.kind;
        BaseRadioActivity target = this.target;
        if (kind == 0) {
            Activity activity = (MainActivity) target;
            if (AppUtils.canStartSetupScan(activity)) {
                activity.startActivity(new Intent(activity, SetupScanActivity.class));
            }
        } else {
            SatListActivity activity = (SatListActivity) target;
            activity.dismissPlaying();
        }
    }
}
