package unnamed;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * Base of the app's screens: a Home key press closes the screen, so the radio always comes back
 * to its main screen rather than to a menu left open.
 */
public abstract class ScreenActivity extends Activity {
    public final BroadcastDispatcher homeKeyReceiver = new BroadcastDispatcher(this, (byte) 4);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects2.registerReceiver(this, this.homeKeyReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), false);
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(this.homeKeyReceiver);
        } catch (IllegalArgumentException e) {
            // Registration failed in onCreate; nothing to undo.
        }
        super.onDestroy();
    }
}
