package unnamed;

import com.minotia.radio.R;

import java.util.Locale;

/**
 * Work handed to the main thread; kind picks it and the types first and second must have. 2 runs
 * a call listener's block (CallListenerAdapter, Supplier) only while the listener's sign-in is
 * still current, so events of an earlier core are dropped. 17 shows the device key's description
 * (SettingsScreen, RadioStatusNotifier) on the settings screen.
 */
public final class PostedTask implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PostedTask(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                CallListenerAdapter adapter = (CallListenerAdapter) this.first;
                if ((Boolean) adapter.sink.get()) {
                    ((Supplier) this.second).get();
                }
                return;
            }
            case 17: {
                // The settings screen's line for the keystore key "minotia-device": its security
                // level, whether a chain attests it, and the SHA-256 of its public key; null means no
                // key, or one that could not be read.
                SettingsScreen screen = (SettingsScreen) this.first;
                RadioStatusNotifier key = (RadioStatusNotifier) this.second;
                if (screen.activity.isDestroyed()) {
                    return;
                }
                if (key == null) {
                    screen.keyInfoView.setText(R.string.key_missing);
                    return;
                }
                String level = ((KeySecurityLevel) key.context).name().toLowerCase(Locale.ROOT);
                screen.keyInfoView.setText("Device key: " + level + (key.active ? ", attested" : ", not attested")
                        + "\nSHA-256 " + key.lastStatus);
                return;
            }
            default:
                return;
        }
    }
}
