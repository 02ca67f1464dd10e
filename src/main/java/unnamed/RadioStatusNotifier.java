/*
 * Holds one of two setups. Mode 2 keeps the service and sends light on/off broadcasts through
 * setStatus. Other modes keep the AlarmManager in context and a broadcast PendingIntent for
 * KeepaliveReceiver in lastStatus. setStatus casts context to RadioService, so it needs the mode 2
 * setup.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.minotia.KeepaliveReceiver;
import com.minotia.RadioService;

public final class RadioStatusNotifier {
    public final Object context;
    public Object lastStatus;
    public boolean active;

    public RadioStatusNotifier(RadioService service, byte mode) {
        switch (mode) {
            case 2:
                // Status light mode: switch the light off, then show the initial state.
                context = service;
                if (DeviceKeys.isSpecialModel) {
                    service.sendBroadcast(new Intent("com.android.breath.light.off"));
                }
                // With nothing shown yet, this broadcasts LedColor.RED.offAction and marks the
                // notifier active.
                setStatus(null);
                return;
            default:
                context = (AlarmManager) service.getSystemService(AlarmManager.class);
                lastStatus = PendingIntent.getBroadcast(
                    service,
                    0,
                    new Intent(service, KeepaliveReceiver.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
                return;
        }
    }

    public RadioStatusNotifier(KeySecurityLevel context, boolean initializing, String lastStatus) {
        this.context = context;
        active = initializing;
        this.lastStatus = lastStatus;
    }

    public void setStatus(LedColor color) {
        // Once a first broadcast has gone out, repeating the current colour sends nothing.
        if (active && lastStatus == color) {
            return;
        }

        // A null colour switches off whichever colour was last shown, or red when there was none.
        String action =
            color != null ?
                color.onAction :
                lastStatus == null ? LedColor.RED.offAction : ((LedColor) lastStatus).offAction;

        ((RadioService)this.context).sendBroadcast(new Intent(action));
        lastStatus = color;
        active = true;
    }
}
