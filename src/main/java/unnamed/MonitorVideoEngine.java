package unnamed;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

import uniffi.minotia_client_sdk.MonitorCameraUi;
import uniffi.minotia_client_sdk.MonitorVideoStepUi;
import uniffi.minotia_client_sdk.MonitorVideoUi;

/**
 * The camera side of a monitor session, on its own thread. The camera feeds an H.264 encoder
 * (MediaCodec, surface input); each encoded frame goes to the core, key frames with the codec
 * configuration in front so the far end can start decoding at any of them. In stills mode (the
 * STILLS step, or when no encoder can be had) the camera takes a JPEG still every key-frame
 * interval instead, and each still goes to the core as a key frame.
 *
 * Everything but the flags runs on thread. A camera that cannot be used is reported through
 * health as refused; a camera taken away is reported and reopened after two seconds.
 */
public final class MonitorVideoEngine {
    public final Context context;
    public final MonitorCameraUi camera;
    public final CameraHealth health;
    public final HandlerThread thread;
    public final Handler handler;
    /** The video settings wanted, or null for no video. */
    public volatile MonitorVideoUi video;
    /** Set once for good when the session's video ends. */
    public volatile boolean stopped;
    public volatile boolean stillsMode;
    public MediaCodec encoder;
    public Surface encoderSurface;
    public ImageReader stillsReader;
    public CameraDevice device;
    public CameraCaptureSession session;
    /** SPS and PPS of the encoder, put in front of each key frame. */
    public byte[] codecConfig;
    /** Frame number sent with each frame; it keeps counting across camera reopens. */
    public long seq;
    public int width;
    public int height;
    /** Bumped on every stop, so callbacks of an earlier camera or encoder are ignored. */
    public int generation;
    public boolean firstFramePushed;
    public Runnable stillTask;

    public MonitorVideoEngine(Context context, MonitorCameraUi camera, CameraHealth health) {
        this.context = context;
        this.camera = camera;
        this.health = health;
        HandlerThread thread = new HandlerThread("minotia-monitor-video");
        thread.setUncaughtExceptionHandler(new CameraCrashHandler(thread, this));
        thread.start();
        this.thread = thread;
        this.handler = new Handler(thread.getLooper());
    }

    /** Opens the camera for the wanted video, closing whatever was open first. */
    public final void openCamera() {
        stop();
        MonitorVideoUi ui = this.video;
        if (this.stopped || ui == null) {
            return;
        }
        int gen = this.generation;
        CameraManager manager = this.context.getSystemService(CameraManager.class);
        String id;
        StreamConfigurationMap map;
        try {
            id = findCamera(manager);
            map = id != null ? manager.getCameraCharacteristics(id).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) : null;
        } catch (CameraAccessException e) {
            this.health.report("camera list " + e.getClass().getSimpleName(), true);
            return;
        }
        if (id == null || map == null) {
            this.health.report("no " + this.camera + " camera", true);
            return;
        }
        boolean stills = this.stillsMode || ui.getStep() == MonitorVideoStepUi.STILLS;
        Size size = closestSize(stills ? map.getOutputSizes(ImageFormat.JPEG) : map.getOutputSizes(MediaCodec.class),
                ui.getWidth_Mh2AYeg() & 0xffff, ui.getHeight_Mh2AYeg() & 0xffff);
        if (size == null) {
            this.health.report("camera has no output size", true);
            return;
        }
        this.width = size.getWidth();
        this.height = size.getHeight();
        Surface target;
        if (stills) {
            ImageReader reader = ImageReader.newInstance(this.width, this.height, ImageFormat.JPEG, 2);
            reader.setOnImageAvailableListener(r -> pushStill(r, gen), this.handler);
            this.stillsReader = reader;
            target = reader.getSurface();
        } else {
            try {
                startEncoder(ui, gen);
            } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                String message = "monitor: no video encoder (" + e.getClass().getSimpleName() + "), stills instead";
                Log.w("MonitorEngine", message);
                LogUploader.log('W', "MonitorEngine", message);
                stop();
                this.handler.post(new MonitorCommand(this, (byte) 3));
                this.handler.post(new MonitorCommand(this, (byte) 2));
                return;
            }
            target = this.encoderSurface;
        }
        try {
            manager.openCamera(id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice cameraDevice) {
                    if (gen != generation || stopped) {
                        cameraDevice.close();
                        return;
                    }
                    device = cameraDevice;
                    startSession(cameraDevice, target, stills, gen);
                }

                @Override
                public void onDisconnected(CameraDevice cameraDevice) {
                    cameraDevice.close();
                    if (gen != generation) {
                        return;
                    }
                    device = null;
                    health.report("camera taken away", false);
                    handler.postDelayed(new MonitorCommand(MonitorVideoEngine.this, (byte) 2), 2000L);
                }

                @Override
                public void onError(CameraDevice cameraDevice, int error) {
                    cameraDevice.close();
                    if (gen != generation) {
                        return;
                    }
                    device = null;
                    health.report("camera error " + error, true);
                }
            }, this.handler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            stop();
            this.health.report("camera open " + e.getClass().getSimpleName(), true);
        }
    }

    /** Closes camera, encoder and stills reader; the thread and the wanted video stay. */
    public final void stop() {
        this.generation++;
        if (this.stillTask != null) {
            this.handler.removeCallbacks(this.stillTask);
            this.stillTask = null;
        }
        if (this.session != null) {
            this.session.close();
            this.session = null;
        }
        if (this.device != null) {
            this.device.close();
            this.device = null;
        }
        MediaCodec encoder = this.encoder;
        if (encoder != null) {
            this.encoder = null;
            try {
                encoder.stop();
            } catch (IllegalStateException e) {
                // Not started, or already failed; released below either way.
            }
            encoder.release();
        }
        if (this.encoderSurface != null) {
            this.encoderSurface.release();
            this.encoderSurface = null;
        }
        if (this.stillsReader != null) {
            this.stillsReader.close();
            this.stillsReader = null;
        }
        this.codecConfig = null;
    }

    /** The first camera facing the requested way. */
    public final String findCamera(CameraManager manager) throws CameraAccessException {
        int facing = this.camera == MonitorCameraUi.FRONT ? CameraCharacteristics.LENS_FACING_FRONT
                : CameraCharacteristics.LENS_FACING_BACK;
        for (String id : manager.getCameraIdList()) {
            Integer lensFacing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == facing) {
                return id;
            }
        }
        return null;
    }

    /** The size whose pixel count is nearest to the requested one. */
    public static Size closestSize(Size[] sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        long wanted = (long) width * height;
        Size best = null;
        for (Size size : sizes) {
            if (best == null || Math.abs((long) size.getWidth() * size.getHeight() - wanted)
                    < Math.abs((long) best.getWidth() * best.getHeight() - wanted)) {
                best = size;
            }
        }
        return best;
    }

    public final void startEncoder(MonitorVideoUi ui, int gen) throws IOException {
        int fps = Math.max(1, ui.getFps_w2LRezQ() & 0xff);
        int keyframeMs = ui.getKeyframeIntervalMs_pVg5ArA();
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, this.width, this.height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The unsigned bit rate is capped at Integer.MAX_VALUE.
        int bitrate = ui.getBitrateBps_pVg5ArA();
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate < 0 ? Integer.MAX_VALUE : Math.max(1, bitrate));
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        // No interval given means one key frame a second.
        format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, keyframeMs > 0 ? Integer.toUnsignedLong(keyframeMs) / 1000f : 1f);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        this.encoder = codec;
        codec.setCallback(new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                // Input comes through the surface.
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo info) {
                if (gen != generation) {
                    return;
                }
                ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                byte[] bytes = new byte[info.size];
                if (buffer != null) {
                    buffer.position(info.offset);
                    buffer.get(bytes, 0, info.size);
                }
                mediaCodec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    codecConfig = bytes;
                    return;
                }
                if (info.size == 0) {
                    return;
                }
                boolean keyFrame = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
                byte[] config = codecConfig;
                if (keyFrame && config != null) {
                    byte[] joined = new byte[config.length + bytes.length];
                    System.arraycopy(config, 0, joined, 0, config.length);
                    System.arraycopy(bytes, 0, joined, config.length, bytes.length);
                    bytes = joined;
                }
                push(keyFrame, bytes);
            }

            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                if (gen != generation) {
                    return;
                }
                // The encoder is given up for this session; stills take over.
                health.report("encoder " + e.getClass().getSimpleName(), false);
                stop();
                handler.post(new MonitorCommand(MonitorVideoEngine.this, (byte) 3));
                handler.post(new MonitorCommand(MonitorVideoEngine.this, (byte) 2));
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
            }
        }, this.handler);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.encoderSurface = codec.createInputSurface();
        codec.start();
    }

    public final void startSession(CameraDevice cameraDevice, Surface target, boolean stills, int gen) {
        CameraCaptureSession.StateCallback callback = new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession captureSession) {
                if (gen != generation) {
                    captureSession.close();
                    return;
                }
                session = captureSession;
                try {
                    if (stills) {
                        startStills(cameraDevice, captureSession, target, gen);
                    } else {
                        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                        builder.addTarget(target);
                        captureSession.setRepeatingRequest(builder.build(), null, handler);
                    }
                } catch (CameraAccessException | IllegalStateException e) {
                    stop();
                    health.report("camera capture " + e.getClass().getSimpleName(), false);
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession captureSession) {
                if (gen != generation) {
                    return;
                }
                stop();
                health.report("camera session refused", true);
            }
        };
        try {
            cameraDevice.createCaptureSession(new SessionConfiguration(SessionConfiguration.SESSION_REGULAR,
                    Collections.singletonList(new OutputConfiguration(target)), this.handler::post, callback));
        } catch (CameraAccessException | IllegalArgumentException | IllegalStateException e) {
            stop();
            this.health.report("camera session " + e.getClass().getSimpleName(), true);
        }
    }

    /** Takes one still now and one every key-frame interval (one a second when none is given). */
    public final void startStills(CameraDevice cameraDevice, CameraCaptureSession captureSession, Surface target, int gen)
            throws CameraAccessException {
        MonitorVideoUi ui = this.video;
        int keyframeMs = ui != null ? ui.getKeyframeIntervalMs_pVg5ArA() : 0;
        long intervalMs = keyframeMs > 0 ? Integer.toUnsignedLong(keyframeMs) : 1000L;
        CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
        builder.addTarget(target);
        CaptureRequest request = builder.build();
        this.stillTask = new Runnable() {
            @Override
            public void run() {
                if (gen != generation) {
                    return;
                }
                try {
                    captureSession.capture(request, null, handler);
                } catch (CameraAccessException | IllegalStateException e) {
                    stop();
                    health.report("still " + e.getClass().getSimpleName(), false);
                    return;
                }
                handler.postDelayed(this, intervalMs);
            }
        };
        this.stillTask.run();
    }

    public final void pushStill(ImageReader reader, int gen) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        byte[] bytes;
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
        } finally {
            image.close();
        }
        if (gen == this.generation) {
            push(true, bytes);
        }
    }

    /** One frame to the core; the first one confirms the monitor. */
    public final void push(boolean keyFrame, byte[] frame) {
        long number = this.seq;
        this.seq = number + 1;
        this.health.core.pushMonitorVideo_YX5UCqc(number, keyFrame, (short) this.width, (short) this.height, frame);
        if (!this.firstFramePushed) {
            this.firstFramePushed = true;
            MonitorEngine engine = this.health.engine;
            engine.handler.post(new MonitorRunnable(engine, (byte) 2));
        }
    }
}
