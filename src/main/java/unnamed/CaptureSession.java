package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

import uniffi.minotia_client_sdk.RadioCore;

/**
 * The microphone of one session. start() runs the capture thread (IdleTimeout kind 2), which
 * pushes 20 ms frames to the core while talk is held and for up to a second after release while
 * the core still captures. The thread reads the flags below without the lock; it takes the lock
 * only to decide its exit together with clearing worker.
 */
public final class CaptureSession {
    public final RadioCore radio;
    public final AudioManager audioManager;
    /** What the playout is playing, so frames recorded over our own tones are muted. */
    public final AtomicReference statusRef;
    /** Capture gave up after repeated open failures. */
    public final Supplier onStop;
    /** The capture thread ended. */
    public final Supplier onFinish;
    /** Runs before each open of the microphone: waits for the mic and for Bluetooth SCO. */
    public final Supplier prepare;
    public final Object lock = new Object();
    /** The running capture thread, cleared by that thread as it exits. */
    public Thread worker;
    /** The last thread started, kept so that teardown can join it. */
    public Thread thread;
    /** Talk is held: capture goes on. */
    public volatile boolean stopping;
    /** The session is being torn down: capture ends at the next frame. */
    public volatile boolean closing;
    /** elapsedRealtime of the last press or release; capture tails off 1 s after it. */
    public volatile long lastFrameMs;
    /** Last metered level in dBFS; -91 until a frame was metered. */
    public volatile int level = -91;
    /** Talk requested on this session, with the time it last changed. */
    public boolean token;
    public long timestamp;

    public CaptureSession(RadioCore radio, AudioManager audioManager, AtomicReference statusRef, Supplier onStop, Supplier onFinish, Supplier prepare) {
        this.radio = radio;
        this.audioManager = audioManager;
        this.statusRef = statusRef;
        this.onStop = onStop;
        this.onFinish = onFinish;
        this.prepare = prepare;
    }

    /** Talk pressed: capture is wanted and the thread starts unless it already runs. */
    public final void start() {
        synchronized (this.lock) {
            if (this.closing) {
                return;
            }
            this.stopping = true;
            this.lastFrameMs = SystemClock.elapsedRealtime();
            if (this.worker == null) {
                Thread capture = new Thread(new IdleTimeout(this, (byte) 2), "minotia-capture");
                this.worker = capture;
                this.thread = capture;
                capture.start();
            }
        }
    }

    /** Talk released: the thread finishes once the core stops capturing. */
    public final void release() {
        synchronized (this.lock) {
            this.stopping = false;
            this.lastFrameMs = SystemClock.elapsedRealtime();
        }
    }

    /** Session teardown: the thread stops at its next frame. */
    public final void close() {
        synchronized (this.lock) {
            this.closing = true;
            this.stopping = false;
        }
    }

    /** Short name of the input the recording is routed to, for the log. */
    public static String routeName(AudioRecord record) {
        AudioDeviceInfo device = record.getRoutedDevice();
        if (device == null) {
            return "default";
        }
        switch (device.getType()) {
            case AudioDeviceInfo.TYPE_BUILTIN_MIC:
                return "builtin";
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                return "wired headset";
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                return "bluetooth";
            case AudioDeviceInfo.TYPE_USB_HEADSET:
            case AudioDeviceInfo.TYPE_USB_DEVICE:
                return "usb";
            default:
                return "type " + device.getType();
        }
    }
}
