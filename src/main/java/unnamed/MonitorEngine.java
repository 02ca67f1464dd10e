package unnamed;

import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.minotia.RadioService;

import java.util.concurrent.locks.ReentrantLock;

import uniffi.minotia_client_sdk.MonitorCameraUi;
import uniffi.minotia_client_sdk.MonitorCauseUi;
import uniffi.minotia_client_sdk.MonitorListener;
import uniffi.minotia_client_sdk.MonitorStartUi;
import uniffi.minotia_client_sdk.MonitorVideoUi;
import uniffi.minotia_client_sdk.RadioCore;

/**
 * Remote monitoring: the core asks for the microphone and, where requested, the camera of this
 * radio. The microphone runs on its own thread behind a MonitorGate (IdleTimeout kind 8) and
 * pushes 20 ms frames to the core; the camera runs in a MonitorVideoEngine. Unless the monitor is
 * covert, the user sees a notice first. The first medium that flows confirms the monitor; when
 * nothing requested can be had, it is refused.
 *
 * The core calls the listener methods on its own thread; all of the work runs on handler, one
 * step at a time, and the session fields are only touched there.
 */
public final class MonitorEngine implements MonitorListener {
    /** Text of the user-visible notice (notification 42) of a monitor that is not covert. */
    public static final String NOTICE = "This radio is being monitored remotely";

    public final RadioService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PowerManager powerManager;
    /** The microphone thread's onStart and onStop. */
    public final HostCallbackAdapter callbacks;
    /** Keeps the CPU awake while a session lasts (PeriodicTask renews the lock). */
    public final PeriodicTask wakeTask;
    /** Core of the current sign-in; set before the core gets this listener. */
    public volatile RadioCore core;
    public volatile boolean sessionActive;
    /** The monitor was confirmed to the core in this session. */
    public boolean confirmed;
    /** The microphone could not be opened in this session. */
    public boolean audioRefused;
    /** The camera cannot be used in this session. */
    public boolean cameraRefused;
    /** The session's request, null between sessions. */
    public MonitorStartUi request;
    /** The video wanted now: the request's, until the core changes it. */
    public MonitorVideoUi videoRequest;
    public PowerManager.WakeLock wakeLock;
    /** Gate of the microphone thread while one runs, else null. */
    public volatile MonitorGate gate;
    public MonitorVideoEngine video;

    public MonitorEngine(RadioService service) {
        this.service = service;
        this.powerManager = service.getSystemService(PowerManager.class);
        this.callbacks = new HostCallbackAdapter(this);
        this.wakeTask = new PeriodicTask(this, (byte) 2);
    }

    @Override
    public void onMonitorStart(MonitorStartUi start) {
        this.handler.post(() -> begin(start, "start"));
    }

    @Override
    public void onMonitorRestart(MonitorStartUi start) {
        this.handler.post(() -> begin(start, "restart"));
    }

    @Override
    public void onMonitorStop(String reason) {
        this.handler.post(() -> {
            if (this.sessionActive) {
                String message = "monitor: stopped by the server: " + reason;
                Log.i("MonitorEngine", message);
                LogUploader.log('I', "MonitorEngine", message);
            }
            end();
        });
    }

    /**
     * The core grants or withdraws sending the monitor audio, e.g. while the user talks. While
     * withdrawn the microphone thread gives the microphone up and waits.
     */
    @Override
    public void onMonitorTransmit(boolean granted) {
        this.handler.post(() -> {
            MonitorGate gate = this.gate;
            if (gate == null) {
                return;
            }
            ReentrantLock lock = gate.lock;
            lock.lock();
            try {
                gate.released = !granted;
                gate.signal.signalAll();
            } finally {
                lock.unlock();
            }
        });
    }

    /** New video settings, or null for no video; the camera is reopened to match. */
    @Override
    public void onMonitorVideo(MonitorVideoUi videoUi) {
        this.handler.post(() -> {
            if (!this.sessionActive) {
                return;
            }
            this.videoRequest = videoUi;
            MonitorVideoEngine video = this.video;
            if (video != null) {
                video.handler.post(new VideoUiUpdateTask(video, videoUi, (byte) 1));
            } else if (videoUi != null && this.request.getCamera() != MonitorCameraUi.NONE && !this.cameraRefused) {
                startVideo(this.core, videoUi);
            }
        });
    }

    @Override
    public void onMonitorKeyframe() {
        this.handler.post(() -> {
            MonitorVideoEngine video = this.video;
            if (video != null) {
                video.handler.post(new MonitorCommand(video, (byte) 0));
            }
        });
    }

    /** Starts a session; a running one is ended first, so a restart takes the new request. */
    public final void begin(MonitorStartUi start, String what) {
        end();
        RadioCore current = this.core;
        if (current == null) {
            return;
        }
        this.request = start;
        this.videoRequest = start.getVideo();
        this.sessionActive = true;
        this.confirmed = false;
        this.audioRefused = false;
        this.cameraRefused = false;
        String message = "monitor: " + what + ", audio " + start.getAudio() + ", camera " + start.getCamera()
                + (start.getCovert() ? ", covert" : "") + (this.videoRequest != null ? ", video " + this.videoRequest.getStep() : "");
        Log.i("MonitorEngine", message);
        LogUploader.log('I', "MonitorEngine", message);
        // The user is told before any microphone or camera opens.
        if (!start.getCovert()) {
            new AlertNotifier(this.service).showMonitorNotice(NOTICE);
        }
        this.wakeTask.run();
        if (start.getAudio()) {
            MonitorGate gate = new MonitorGate(current, this.callbacks, this.callbacks);
            gate.running = true;
            this.gate = gate;
            new Thread(new IdleTimeout(gate, (byte) 8), "minotia-monitor-audio").start();
        }
        if (this.videoRequest != null && start.getCamera() != MonitorCameraUi.NONE) {
            startVideo(current, this.videoRequest);
        }
        // Nothing requested that this radio could give.
        refuseIfUnavailable(current);
    }

    public final void startVideo(RadioCore current, MonitorVideoUi videoUi) {
        MonitorVideoEngine video = new MonitorVideoEngine(this.service, this.request.getCamera(), new CameraHealth(this, current));
        this.video = video;
        video.handler.post(new VideoUiUpdateTask(video, videoUi, (byte) 0));
    }

    /**
     * After a failure: a medium that can no longer be had is stopped, and when no requested
     * medium is left the session ends, refused with its cause, or stopped when it was already
     * confirmed.
     */
    public final void refuseIfUnavailable(RadioCore radio) {
        if (!this.sessionActive) {
            return;
        }
        MonitorStartUi request = this.request;
        if (this.audioRefused) {
            stopAudio();
        }
        if (this.cameraRefused) {
            stopVideo();
        }
        boolean audioLeft = request.getAudio() && !this.audioRefused;
        boolean videoLeft = this.videoRequest != null && request.getCamera() != MonitorCameraUi.NONE && !this.cameraRefused;
        if (audioLeft || videoLeft) {
            return;
        }
        boolean wasConfirmed = this.confirmed;
        MonitorCauseUi cause = request.getAudio() && this.audioRefused ? MonitorCauseUi.MICROPHONE_UNAVAILABLE
                : this.cameraRefused ? MonitorCauseUi.CAMERA_UNAVAILABLE : MonitorCauseUi.NOT_SUPPORTED;
        end();
        String message = wasConfirmed ? "monitor: nothing left to send, stopped" : "monitor: refused, " + cause;
        Log.w("MonitorEngine", message);
        LogUploader.log('W', "MonitorEngine", message);
        if (wasConfirmed) {
            radio.stopMonitor();
        } else {
            radio.refuseMonitor(cause);
        }
    }

    /** Ends the session here: microphone, camera and wake lock are let go. The core is not told. */
    public final void end() {
        stopAudio();
        stopVideo();
        this.handler.removeCallbacks(this.wakeTask);
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // A session the user was told of takes its notice and the status line with it.
        if (this.request != null && !this.request.getCovert()) {
            this.service.getSystemService(NotificationManager.class).cancel(42);
            this.service.refreshSites();
        }
        this.sessionActive = false;
        this.confirmed = false;
        this.request = null;
        this.videoRequest = null;
    }

    public final void stopAudio() {
        MonitorGate gate = this.gate;
        if (gate == null) {
            return;
        }
        this.gate = null;
        gate.running = false;
        // Wakes the thread wherever it waits; it releases the microphone and ends.
        ReentrantLock lock = gate.lock;
        lock.lock();
        try {
            gate.signal.signalAll();
        } finally {
            lock.unlock();
        }
    }

    public final void stopVideo() {
        MonitorVideoEngine video = this.video;
        if (video == null) {
            return;
        }
        this.video = null;
        video.handler.post(new MonitorCommand(video, (byte) 1));
    }
}
