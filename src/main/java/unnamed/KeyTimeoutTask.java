/*
 * Runnable that unkeys an Sd7Bridge radio when it runs. Kind 0 unkeys silently, while any other
 * kind first logs a keyed-too-long warning to logcat and through LogUploader.
 */
package unnamed;

import android.util.Log;

public final class KeyTimeoutTask implements Runnable {
    public final byte kind;
    public final Sd7Bridge radio;

    public KeyTimeoutTask(Sd7Bridge radio, byte kind) {
        this.kind = kind;
        this.radio = radio;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Sd7Bridge radio = this.radio;
        switch(kind) {
            case 0: {
                radio.setKeyed(false);
                return;
            }
            default: {
                // Keyed too long: log the timeout, then unkey
                Log.w("Sd7Bridge", "LMR radio keyed for 120 s: unkeyed");
                // The same warning also goes to LogUploader with level 'W', so it is not limited
                // to the device log.
                LogUploader.log('W', "Sd7Bridge", "LMR radio keyed for 120 s: unkeyed");
                radio.setKeyed(false);
            }
        }
    }
}
