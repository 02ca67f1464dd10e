package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.minotia.OemKeyReceiver;
import com.minotia.RadioService;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Number helpers: rounding, clamping, unsigned text, int ranges, and stream copying.
 */
public abstract class MathUtils {
    /** Profile-format version written on API 31 to 33: "015" and a NUL. */
    public static final byte[] API_31_BYTES = {'0', '1', '5', 0};
    /** Profile-format version written on API 28 to 30: "010" and a NUL. */
    public static final byte[] API_30_BYTES = {'0', '1', '0', 0};

    /** Nearest int, halves rounding up; NaN throws. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** Nearest int, halves rounding up and values past the int range pinned to its ends; NaN throws. */
    public static int round(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    /** value kept within [min, max]; min above max throws. */
    public static int coerceIn(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }

    /** The 64 bits of value read as unsigned, in the given radix; e.g. -1 in radix 10 is 18446744073709551615. */
    public static String toUnsignedString(long value, int radix) {
        return Long.toUnsignedString(value, radix);
    }

    /** from up to but not including to; to at Integer.MIN_VALUE gives an empty range. */
    public static IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IntRange(1, 0, 1);
        }
        return new IntRange(from, to - 1, 1);
    }

    /** The same bounds and direction as range, stepping by step, which must be positive. */
    public static IntRange step(IntRange range, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new IntRange(range.first, range.last, range.step > 0 ? step : -step);
    }

    /**
     * Closes closeable after a use block. A close failure is added to cause as suppressed, so
     * cause stays the exception the caller rethrows; without a cause it propagates.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }

    /** Battery charge in percent from the last battery broadcast, or null when none is known. */
    public static Integer batteryLevel(Context context) {
        // A null receiver only reads the sticky broadcast; nothing stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return null;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level >= 0 && scale > 0 ? coerceIn(level * 100 / scale, 0, 100) : null;
    }

    /** Copies in to out until the end of in, leaving both open; returns the bytes copied. */
    public static long copyTo(InputStream in, OutputStream out) throws IOException {
        long copied = 0;
        byte[] buffer = new byte[8192];
        int n = in.read(buffer);
        while (n >= 0) {
            out.write(buffer, 0, n);
            copied += n;
            n = in.read(buffer);
        }
        return copied;
    }

    /** Everything left in the stream, which stays open. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, in.available()));
        copyTo(in, buffer);
        return buffer.toByteArray();
    }

    /**
     * Turns Bluetooth back on, asking again every second until it is on or attempts run out (the
     * adapter refuses enable() while it is still shutting down).
     */
    public static void scheduleEnable(BluetoothAdapter adapter, Handler handler, int attempts) {
        handler.post(new TaskRunner2(adapter, handler, attempts, (byte) 1));
    }

    /** One enable attempt of scheduleEnable; attempts is how many may still follow. */
    public static void retry(BluetoothAdapter adapter, Handler handler, int attempts) {
        if (adapter.isEnabled()) {
            return;
        }
        try {
            adapter.enable();
        } catch (SecurityException e) {
            String message = "Bluetooth enable refused: " + e.getClass().getSimpleName();
            Log.w("Accessories", message);
            LogUploader.log('W', "Accessories", message);
            return;
        }
        if (attempts > 0) {
            handler.postDelayed(new TaskRunner2(adapter, handler, attempts, (byte) 1), 1000L);
        }
    }

    /**
     * An OEM PTT or emergency key broadcast (OemKeyReceiver.pttActions), handed to the service's
     * key receiver as the generic PTT or SOS key broadcast, so it is treated exactly like those
     * (inhibit, the emergency hold). The Motorola actions name the edge; the others carry the key
     * event, whose repeats are dropped. Without a running service the key is lost.
     */
    public static void dispatchOemKey(BroadcastReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !OemKeyReceiver.pttActions.contains(action)) {
            return;
        }
        Boolean down;
        if (action.equals("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN")) {
            down = Boolean.TRUE;
        } else if (action.equals("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP")) {
            down = Boolean.FALSE;
        } else {
            KeyEvent event = Build.VERSION.SDK_INT >= 33
                    ? (KeyEvent) IntentExtras.getKeyEvent(intent)
                    : (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            if (event == null || (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0)) {
                down = null;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                down = Boolean.TRUE;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                down = Boolean.FALSE;
            } else {
                down = null;
            }
        }
        if (down == null) {
            String message = "oem key " + action + " without a press";
            Log.i("RadioService", message);
            LogUploader.log('I', "RadioService", message);
            return;
        }
        RadioService service = RadioService.instance;
        if (service == null) {
            return;
        }
        if (down) {
            OemKeyReceiver.keyFilter.pttActions.add(action);
        } else {
            OemKeyReceiver.keyFilter.pttActions.remove(action);
        }
        String key = action.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY")
                ? "android.intent.action.SOS." : "android.intent.action.PTT.";
        new RadioEventReceiver(service, (byte) 1).onReceive(context, new Intent(key + (down ? "down" : "up")));
    }
}
