/*
 * Stand-in for the device's serial port: the UART node /dev/ttyMT1 that an LMR radio's cable hangs
 * on, and the hidden android.hardware.SerialPort that drives it. Robolectric has that class, but its
 * natives do nothing, and the host has no such node (opening it read-write would make a file in the
 * host's /dev). A test names these two shadows in @Config(shadows = ...): opening the node opens an
 * empty file of the run's temporary directory instead, and the port keeps the speed it was opened
 * at and every byte written to it, in order, for the test to read.
 */
package stubs.androidserialport;

import android.os.ParcelFileDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

public final class SerialPortStandIn {
    /** The device's serial node. */
    public static final String NODE = "/dev/ttyMT1";

    private static final ByteArrayOutputStream WRITTEN = new ByteArrayOutputStream();
    private static int speed;
    private static File node;

    private SerialPortStandIn() {
    }

    /** What was written to the port so far, as text. */
    public static String written() {
        synchronized (WRITTEN) {
            return WRITTEN.toString(StandardCharsets.UTF_8);
        }
    }

    /** The speed the port was last opened at, 0 before. */
    public static int speed() {
        synchronized (WRITTEN) {
            return speed;
        }
    }

    /** The hidden android.hardware.SerialPort: open and write reach these natives. */
    @Implements(className = "android.hardware.SerialPort", isInAndroidSdk = false)
    public static class Port {
        @Implementation
        protected void native_open(FileDescriptor fd, int speed) {
            synchronized (WRITTEN) {
                SerialPortStandIn.speed = speed;
            }
        }

        /** Writes length bytes from the start of a direct buffer, whatever its position. */
        @Implementation
        protected void native_write_direct(ByteBuffer buffer, int length) {
            synchronized (WRITTEN) {
                for (int i = 0; i < length; i++) {
                    WRITTEN.write(buffer.get(i));
                }
            }
        }

        @Resetter
        public static void reset() {
            synchronized (WRITTEN) {
                WRITTEN.reset();
                speed = 0;
            }
        }
    }

    /** ParcelFileDescriptor.open: the serial node opens a stand-in file; any other file as Robolectric opens it. */
    @Implements(ParcelFileDescriptor.class)
    public static class Node extends ShadowParcelFileDescriptor {
        @Implementation
        protected static ParcelFileDescriptor open(File file, int mode) throws FileNotFoundException {
            if (!file.getPath().equals(NODE)) {
                return ShadowParcelFileDescriptor.open(file, mode);
            }
            synchronized (WRITTEN) {
                if (node == null) {
                    try {
                        node = Files.createTempFile("ttyMT1", null).toFile();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    node.deleteOnExit();
                }
            }
            return ShadowParcelFileDescriptor.open(node, mode);
        }
    }
}
