/*
 * Drives a serial cable on one fixed device node by writing CRLF-terminated text lines to it. The
 * port is opened lazily through reflection on a hidden platform SerialPort class. A dedicated
 * HandlerThread and its Handler take work off the caller's thread: setKeyed only records the new
 * state and posts a TaskRunner4 for it to that handler. The open port and its write Method are
 * cached in fields. close drops the port so the next writeLine reopens it, while a failed open
 * sets failed, after which writeLine returns at once whenever no port is open.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class LmrCable {
    public final HandlerThread thread;
    public final Handler handler;
    /**
     * One direct buffer is reused for every write, so an encoded line plus CRLF must fit in 64
     * bytes.
     */
    public final ByteBuffer buffer;
    public final PeriodicTask closeTask;
    public Object port;
    public Method writeMethod;
    public volatile boolean failed;
    /** The LMR radio is keyed through the cable; main thread. */
    public boolean keyed;

    public LmrCable() {
        HandlerThread handlerThread = new HandlerThread("minotia-lmr-cable");
        handlerThread.start();
        thread = handlerThread;
        handler = new Handler(thread.getLooper());
        buffer = ByteBuffer.allocateDirect(64);
        closeTask = new PeriodicTask(this, (byte) 1);
    }

    public final void close() {
        Object current = port;
        if (current == null) {
            return;
        }
        // The field is cleared before the reflective close so that even a failing close leaves the
        // port detached, and the next writeLine opens a fresh one.
        port = null;
        try {
            Method declaredMethod = current.getClass().getDeclaredMethod("close", new Class[0]);
            declaredMethod.invoke(current, new Object[0]);
        } catch (ReflectiveOperationException e) {
            String str = "cable close failed: " + e.getClass().getSimpleName();
            Log.w("LmrCable", str);
            LogUploader.log('W', "LmrCable", str);
        }
    }

    public final void onOpenFailure(Exception e) {
        failed = true;
        // For a failure raised inside a reflective call, the logged class is that of the wrapped
        // cause rather than InvocationTargetException.
        Throwable aCause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : null;
        if (aCause == null) {
            aCause = e;
        }
        Throwable cause = aCause;
        String aSuffix = "cable port unavailable: " + cause.getClass().getSimpleName();
        Log.w("LmrCable", aSuffix);
        LogUploader.log('W', "LmrCable", aSuffix);
    }

    /** Keys or unkeys the LMR radio; repeating the current state sends nothing. */
    public final void setKeyed(boolean keyed) {
        if (keyed == this.keyed) {
            return;
        }
        this.keyed = keyed;
        scheduleOpen(keyed);
    }

    public final void scheduleOpen(boolean enabled) {
        handler.post(new TaskRunner4((byte) 4, this, enabled));
    }

    // Opens the serial port through the hidden SerialPort class on first use, then writes one line.
    public final void writeLine(String payload) {
        Object current = port;
        if (current == null) {
            if (failed) {
                return;
            }
            // Kept so the descriptor can be closed if any later step fails; on success it stays
            // open alongside the port.
            ParcelFileDescriptor open = null;
            try {
                open = ParcelFileDescriptor.open(new File("/dev/ttyMT1"), ParcelFileDescriptor.MODE_READ_WRITE);
                Class<?> serialPortClass = Class.forName("android.hardware.SerialPort");
                Constructor<?> declaredConstructor = serialPortClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
                Object instance = declaredConstructor.newInstance("/dev/ttyMT1");
                Method openMethod = serialPortClass.getDeclaredMethod("open", ParcelFileDescriptor.class, Integer.TYPE);
                openMethod.setAccessible(true);
                openMethod.invoke(instance, open, 115200);
                Method declaredMethod = serialPortClass.getDeclaredMethod("write", ByteBuffer.class, Integer.TYPE);
                declaredMethod.setAccessible(true);
                writeMethod = declaredMethod;
                port = instance;
                current = instance;
                String aSuffix = "cable port open";
                Log.i("LmrCable", aSuffix);
                LogUploader.log('I', "LmrCable", aSuffix);
                // These nested calls find port already set and go straight to the write below, so
                // the cable receives these two lines before the caller's payload.
                writeLine("AT+IDOFF");
                writeLine("AT+IDON");
            } catch (IOException e) {
                onOpenFailure(e);
                current = null;
            } catch (ReflectiveOperationException e2) {
                onOpenFailure(e2);
                current = null;
            } catch (SecurityException e3) {
                onOpenFailure(e3);
                current = null;
            }
            // current is null here only after a caught failure; the descriptor is then closed and
            // the payload dropped.
            if (current == null) {
                if (open != null) {
                    try {
                        open.close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
        }
        // The encoded length, not the string length, is what write receives, so a multi-byte UTF-8
        // character counts as several bytes.
        byte[] bytes = payload.concat("\r\n").getBytes(Charsets.UTF_8);
        ByteBuffer byteBuffer = buffer;
        ((Buffer) byteBuffer).clear();
        byteBuffer.put(bytes);
        try {
            Method method = writeMethod;
            if (method != null) {
                method.invoke(current, buffer, Integer.valueOf(bytes.length));
            }
        } catch (InvocationTargetException e4) {
            String str = "cable write failed: " + e4.getTargetException().getClass().getSimpleName();
            Log.w("LmrCable", str);
            LogUploader.log('W', "LmrCable", str);
            // Unlike an open failure, this does not set failed, so the next writeLine tries to
            // open the port again.
            close();
        } catch (ReflectiveOperationException e5) {
            String str2 = "cable write failed: " + e5.getClass().getSimpleName();
            Log.w("LmrCable", str2);
            LogUploader.log('W', "LmrCable", str2);
            close();
        }
    }
}
