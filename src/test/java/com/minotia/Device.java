package com.minotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.sun.jna.NativeLibrary;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextToSpeech;
import stubs.androidkeystore.AndroidKeyStoreProvider;
import uniffi.minotia_client_sdk.UniffiLib;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceAgencyUnitsListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceCallListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceCaptionListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceCertificateSigner;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceDeviceKey;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceDutyListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceEmergencyListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceHistoryListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceMessagingListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceMonitorListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceOwnDevicesListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfacePictureListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceProfileListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceRadioListener;
import uniffi.minotia_client_sdk.uniffiCallbackInterfaceSocketBinder;

/**
 * Plays the device's part around the app under Robolectric, as Android would: services the app
 * starts are created and get their start command, activities it starts come up and become the
 * screen, and the keys, taps, broadcasts and permission answers of a user reach it. The radio core
 * is the stand-in in stubs/, whose server side is driven through {@link #serverEvent}.
 */
public final class Device {
    /** A minotia.cfg that points the servers at 127.0.0.1; the blank second server drops the built-in one. */
    public static final String LOOPBACK_CFG = "MinotiaServer=127.0.0.1\nMinotiaServerB=\n";

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private TextToSpeech ttsStarted;
    /** What the microphone hears, over and over ({@link #microphone}); silence while null. */
    private volatile short[] voice;
    private int voiceAt;
    /** What the speaker played, as 16-bit little-endian PCM. */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private long heldKeyAt;
    /** What the camera scanner (the scanner library's CaptureActivity) was started with: its result goes back to the screen under it. */
    private Intent scannerRequest;

    public Device() {
        AndroidKeyStoreProvider.install();
        bindCoreCallbacks();
        // The microphone and the speaker run in real time, as a device's do: reading or writing
        // 20 ms of audio takes 20 ms, so the app's capture and playout threads keep the pace of
        // the audio instead of spinning.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
                short[] heard = voice;
                for (int i = 0; i + 1 < length; i += 2) {
                    short sample = heard == null ? 0 : heard[voiceAt++ % heard.length];
                    buffer[offset + i] = (byte) sample;
                    buffer[offset + i + 1] = (byte) (sample >> 8);
                }
                lastFor(length * 1000L / (2L * record.getSampleRate()));
                return length;
            }
        });
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (played) {
                played.write(data, 0, data.length);
            }
            lastFor(data.length * 1000L / (2L * format.getChannelCount() * format.getSampleRate()));
        });
        // The text-to-speech engine has a voice for the device's language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // The media player plays the sounds it is given (the scanner's beep), each for 200 ms.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * The app's process loads the radio core's library afresh: its callback tables point at this
     * process's classes. The stand-in keeps one table per interface, the last one bound, and a
     * test of another Robolectric sandbox (another device model) may have bound its own since
     * this sandbox's classes bound theirs once.
     */
    private static void bindCoreCallbacks() {
        UniffiLib lib = UniffiLib.INSTANCE;
        uniffiCallbackInterfaceAgencyUnitsListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceCallListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceCaptionListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceCertificateSigner.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceDeviceKey.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceDutyListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceEmergencyListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceHistoryListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceMessagingListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceMonitorListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceOwnDevicesListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfacePictureListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceProfileListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceRadioListener.INSTANCE.register$app(lib);
        uniffiCallbackInterfaceSocketBinder.INSTANCE.register$app(lib);
    }

    /** Device facts that jobs depend on; call before {@link #launch}. */
    public Device model(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        return this;
    }

    public Device imei(String imei) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(imei);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei(0, imei);
        return this;
    }

    /** Another app is installed on the phone (one the app talks to); call before {@link #launch}. */
    public Device installed(String packageName) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

    /** A location provider of the phone reports this fix; the app's location requests hear of it. */
    public Device location(android.location.Location fix) {
        java.util.Set<android.location.LocationManager> managers = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        managers.add(app.getSystemService(android.location.LocationManager.class));
        for (ServiceController<? extends Service> service : services.values()) {
            managers.add(service.get().getSystemService(android.location.LocationManager.class));
        }
        for (android.location.LocationManager manager : managers) {
            shadowOf(manager).simulateLocation(fix);
        }
        settle();
        return this;
    }

    /** The phone has a camera, a back one that the scanner opens; call before {@link #launch}. */
    public Device camera() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        return this;
    }

    /**
     * The camera scanner on the screen (the scanner library's CaptureActivity, with the camera
     * permission) is held over a QR code of this text: its preview gets its surface, and each frame
     * the scanner asks for shows the code, until the scanner has answered the screen that started it.
     */
    public Device scan(String text) throws com.google.zxing.WriterException {
        Activity scanner = screen();
        if (!(scanner instanceof CaptureActivity)) {
            throw new IllegalStateException("no scanner on the screen");
        }
        for (int i = 0; i < 250 && screen() == scanner; i++) {
            // The window gives the preview its surface once it is laid out, as the window manager does.
            android.view.SurfaceView preview = surfaceView(scanner.getWindow().getDecorView());
            if (preview != null && preview.getWidth() > 0) {
                shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(android.graphics.PixelFormat.OPAQUE,
                        preview.getWidth(), preview.getHeight());
            }
            android.hardware.Camera camera = Camera.opened;
            if (camera != null && shadowOf(camera).isPreviewing()) {
                android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(frameShowing(text, size.width, size.height));
            }
            idle(20);
        }
        return this;
    }

    private static android.view.SurfaceView surfaceView(View view) {
        if (view instanceof android.view.SurfaceView) {
            return (android.view.SurfaceView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.view.SurfaceView found = surfaceView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A preview frame (NV21: the brightness plane, then grey colour) with the QR code of text in its middle. */
    private static byte[] frameShowing(String text, int width, int height) throws com.google.zxing.WriterException {
        int side = Math.min(width, height) * 3 / 4;
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int codeX = x - (width - code.getWidth()) / 2;
                int codeY = y - (height - code.getHeight()) / 2;
                boolean dark = codeX >= 0 && codeY >= 0 && codeX < code.getWidth() && codeY < code.getHeight() && code.get(codeX, codeY);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /**
     * The phone's camera for a test that scans (@Config(shadows = Device.Camera.class)):
     * Robolectric's, which also keeps the one opened last, so that {@link #scan} can show it a code.
     */
    @Implements(android.hardware.Camera.class)
    public static class Camera extends ShadowCamera {
        static volatile android.hardware.Camera opened;

        @Implementation
        protected static android.hardware.Camera open(int cameraId) {
            return opened = ShadowCamera.open(cameraId);
        }
    }

    /** Puts a file where the code reads it on the device's shared storage (e.g. minotia.cfg). */
    public Device storageFile(String name, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
        return this;
    }

    /** The launcher activity from the manifest, as a tap on the app's icon starts it. */
    public Device launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        settle();
        return this;
    }

    public Activity screen() {
        return screens.isEmpty() ? null : screens.peek().get();
    }

    @SuppressWarnings("unchecked")
    public <S extends Service> S service(Class<S> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (S) controller.get();
    }

    public Device key(int keyCode) {
        return key(keyCode, false);
    }

    /** Puts a key down on the current screen and holds it, as a held PTT key, until {@link #keyUp}. */
    public Device keyDown(int keyCode) {
        heldKeyAt = SystemClock.uptimeMillis();
        screen().dispatchKeyEvent(new KeyEvent(heldKeyAt, heldKeyAt, KeyEvent.ACTION_DOWN, keyCode, 0));
        settle();
        return this;
    }

    public Device keyUp(int keyCode) {
        screen().dispatchKeyEvent(new KeyEvent(heldKeyAt, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
        settle();
        return this;
    }

    /** What the microphone hears from now on: these 16-bit samples, over and over. */
    public Device microphone(short[] samples) {
        voice = samples;
        return this;
    }

    /** What the speaker played so far, as 16-bit samples. */
    public short[] speakerPlayed() {
        byte[] bytes;
        synchronized (played) {
            bytes = played.toByteArray();
        }
        short[] samples = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    private static void lastFor(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The speaker for a test that listens to tones (@Config(shadows = Device.Speaker.class)):
     * Robolectric's AudioTrack drops samples written as shorts, as the app writes its tones; this
     * one plays them as it plays bytes.
     */
    @Implements(AudioTrack.class)
    public static class Speaker extends ShadowAudioTrack {
        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            byte[] bytes = new byte[size * 2];
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(data, offset, size);
            return native_write_byte(bytes, 0, bytes.length, format, blocking) / 2;
        }
    }

    /** Presses a key on the current screen: down and up, or held past the long-press time. */
    public Device key(int keyCode, boolean longPress) {
        Activity activity = screen();
        long down = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
        if (longPress) {
            idle(700);
            activity.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, keyCode, 1,
                    0, -1, 0, KeyEvent.FLAG_LONG_PRESS));
        }
        activity.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
        settle();
        return this;
    }

    /** Taps the view with this id name (R.id.name) on the current screen. */
    public Device tap(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = screen().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + screen().getClass().getSimpleName());
        }
        view.performClick();
        settle();
        return this;
    }

    public Device broadcast(Intent intent) {
        app.sendBroadcast(intent);
        settle();
        return this;
    }

    /**
     * A broadcast from another app, as Android delivers it from API 34 on: each receiver the app
     * registered for the action learns the sender's package and uid.
     */
    public Device broadcastFrom(Intent intent, String senderPackage, int senderUid) {
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction(intent.getAction())) {
                android.content.BroadcastReceiver receiver = wrapper.broadcastReceiver;
                receiver.setPendingResult(new android.content.BroadcastReceiver.PendingResult(0, null, null, 0,
                        false, false, false, null, 0, 0, senderUid, senderPackage));
                receiver.onReceive(wrapper.context, intent);
            }
        }
        settle();
        return this;
    }

    /** The screen goes off or comes on (the power key): the power state says so and the broadcast goes out. */
    public Device screenOn(boolean on) {
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIsInteractive(on);
        return broadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
    }

    /** Another app comes in front of the app's screen (home key, another app opened), or goes again. */
    public Device otherAppInFront(boolean inFront) {
        if (inFront) {
            screens.peek().pause().stop();
        } else {
            screens.peek().restart().resume();
        }
        inBackground = inFront;
        settle();
        return this;
    }

    private boolean inBackground;

    /** The phone's battery is at this level (percent). */
    public Device battery(int percent) {
        shadowOf(app.getSystemService(android.os.BatteryManager.class))
                .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
        return this;
    }

    /**
     * The device's wall clock reads the real time, as a phone's does (Robolectric's starts in
     * 1970 and is its uptime); call before the app starts, as it moves the clock forward at once.
     */
    public static void realTimeClock() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(
                java.time.Instant.now().toEpochMilli() - SystemClock.uptimeMillis()));
    }

    /**
     * The default network becomes one of this transport (NetworkCapabilities.TRANSPORT_WIFI or
     * TRANSPORT_CELLULAR), validated and with internet; the app's network callbacks that match it
     * hear of it.
     */
    public Device network(int transport) {
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCallbacksEnabled(true);
        int type = transport == android.net.NetworkCapabilities.TRANSPORT_WIFI
                ? android.net.ConnectivityManager.TYPE_WIFI : android.net.ConnectivityManager.TYPE_MOBILE;
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // as every ordinary network has, and NetworkRequest.Builder asks for by default
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        shadowOf(capabilities).addCapability(org.robolectric.shadows.ShadowNetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        settle();
        return this;
    }

    /**
     * The phone is registered on an LTE cell with this RSRP in dBm (-90 gives three bars); the
     * app's telephony callbacks hear of it.
     */
    public Device lteCell(int rsrp) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setServiceState(org.robolectric.shadows.ServiceStateBuilder.newBuilder()
                .setVoiceRegState(android.telephony.ServiceState.STATE_IN_SERVICE)
                .setDataRegState(android.telephony.ServiceState.STATE_IN_SERVICE).build());
        shadowOf(telephony).setSignalStrength(org.robolectric.shadows.SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(org.robolectric.shadows.CellSignalStrengthLteBuilder.newBuilder()
                        .setRsrp(rsrp).build())).build());
        settle();
        return this;
    }

    /**
     * Lets this much time pass at once on the device's clock: the app's timers that fall due run
     * in order. (idle lets real time pass for the app's threads.)
     */
    public Device elapse(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        settle();
        return this;
    }

    /** The next alarm the app set goes off, as AlarmManager fires it when it is due. */
    public Device fireNextAlarm() {
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(app.getSystemService(android.app.AlarmManager.class));
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        if (next == null) {
            throw new IllegalStateException("no alarm set");
        }
        alarms.fireAlarm(next);
        settle();
        return this;
    }

    /** Taps the posted notification with this id: its content intent is sent. */
    public Device tapNotification(int id) throws android.app.PendingIntent.CanceledException {
        android.app.Notification notification = shadowOf((android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        if (notification == null) {
            throw new IllegalStateException("no notification " + id);
        }
        notification.contentIntent.send();
        settle();
        return this;
    }

    /** Answers the permission dialog the current screen opened last. */
    public Device answerPermissions(boolean grant) {
        Activity activity = screen();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return this;
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return this;
    }

    // ===== Bluetooth: the adapter, the headset profile, the accessories' LE side, SCO =====

    private android.bluetooth.BluetoothHeadset headsetProfile;
    /** The adapter state last broadcast; -1 until {@link #bluetooth} turns Bluetooth on. */
    private int bluetoothState = -1;
    /** The headset's SCO link as an audio device ({@link #scoDevice}). */
    private android.media.AudioDeviceInfo sco;

    /** Bluetooth is on with its headset profile, and the app may use nearby devices (call before {@link #launch}). */
    public Device bluetooth() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        bluetoothState = adapter.getState();
        headsetProfile = org.robolectric.shadow.api.Shadow.newInstanceOf(android.bluetooth.BluetoothHeadset.class);
        shadowOf(adapter).setProfileProxy(android.bluetooth.BluetoothProfile.HEADSET, headsetProfile);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        return this;
    }

    /** The Bluetooth device at address, as the adapter gives it (one object per address). */
    public static android.bluetooth.BluetoothDevice bluetoothDevice(String address) {
        return android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    /** A headset connects on the headset profile, or goes: the profile lists it and its state broadcast goes out. */
    public Device headset(String address, String name, boolean connected) {
        android.bluetooth.BluetoothDevice headset = bluetoothDevice(address);
        shadowOf(headset).setName(name);
        if (connected) {
            shadowOf(headsetProfile).addConnectedDevice(headset);
        } else {
            shadowOf(headsetProfile).removeDevice(headset);
        }
        return broadcast(new Intent(android.bluetooth.BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, headset)
                .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, connected
                        ? android.bluetooth.BluetoothProfile.STATE_CONNECTED : android.bluetooth.BluetoothProfile.STATE_DISCONNECTED));
    }

    /** An LE accessory is paired with the phone, or unpaired: it is listed as bonded or not, and the bond broadcast goes out. */
    public Device paired(String address, String name, boolean paired) {
        android.bluetooth.BluetoothDevice accessory = bluetoothDevice(address);
        shadowOf(accessory).setName(name);
        shadowOf(accessory).setType(android.bluetooth.BluetoothDevice.DEVICE_TYPE_LE);
        int state = paired ? android.bluetooth.BluetoothDevice.BOND_BONDED : android.bluetooth.BluetoothDevice.BOND_NONE;
        shadowOf(accessory).setBondState(state);
        java.util.Set<android.bluetooth.BluetoothDevice> bonded = new java.util.HashSet<>(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        if (paired) {
            bonded.add(accessory);
        } else {
            bonded.remove(accessory);
        }
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setBondedDevices(bonded);
        return broadcast(new Intent(android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, accessory)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_BOND_STATE, state));
    }

    /**
     * The accessory at address is in LE range with these GATT services: each link the app opens to
     * it comes up and finds them. With none it goes out of LE range: its links drop, and new ones
     * stay pending.
     */
    public Device gattServer(String address, android.bluetooth.BluetoothGattService... services) {
        android.bluetooth.BluetoothDevice accessory = bluetoothDevice(address);
        shadowOf(accessory).setGattConnectionInterceptor(gatt -> {
            for (android.bluetooth.BluetoothGattService service : services) {
                shadowOf(gatt).addDiscoverableService(service);
                for (android.bluetooth.BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    shadowOf(gatt).allowCharacteristicNotification(characteristic);
                }
            }
            if (services.length > 0) {
                shadowOf(gatt).notifyConnection(address);
            }
        });
        if (services.length == 0) {
            for (android.bluetooth.BluetoothGatt gatt : shadowOf(accessory).getBluetoothGatts()) {
                shadowOf(gatt).notifyDisconnection(address);
            }
        }
        settle();
        return this;
    }

    /** The accessory at address advertises this 16-bit service on LE: the scans looking for it see it, now and when they start. */
    public Device advertise(String address, int service16) {
        android.bluetooth.le.ScanResult advert = new android.bluetooth.le.ScanResult(bluetoothDevice(address),
                android.bluetooth.le.ScanRecord.parseFromBytes(new byte[] {2, 1, 6, 3, 3, (byte) service16, (byte) (service16 >> 8)}),
                -60, SystemClock.elapsedRealtimeNanos());
        org.robolectric.shadows.ShadowBluetoothLeScanner scanner =
                shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(advert);
        for (org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            if (scan.scanCallback() != null && scan.scanFilters().stream().anyMatch(filter -> filter.matches(advert))) {
                scan.scanCallback().onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert);
            }
        }
        settle();
        return this;
    }

    /** The accessory at address notifies this value of a characteristic on each link whose client enabled it. */
    public Device gattNotify(String address, java.util.UUID characteristic, int value) {
        for (android.bluetooth.BluetoothGatt gatt : shadowOf(bluetoothDevice(address)).getBluetoothGatts()) {
            for (android.bluetooth.BluetoothGattService service : shadowOf(gatt).isConnected() ? gatt.getServices() : List.<android.bluetooth.BluetoothGattService>of()) {
                android.bluetooth.BluetoothGattCharacteristic found = service.getCharacteristic(characteristic);
                android.bluetooth.BluetoothGattDescriptor config = found == null ? null
                        : found.getDescriptor(java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                if (config != null && config.getValue() != null && config.getValue()[0] != 0) {
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, found, new byte[] {(byte) value});
                }
            }
        }
        settle();
        return this;
    }

    /**
     * The running services' audio offers a Bluetooth SCO device for calls, or withdraws it; their
     * audio device callbacks hear of it (call once they run: each context has its own audio state here).
     */
    public Device scoDevice(boolean offered) {
        if (sco == null) {
            sco = org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build();
        }
        for (ServiceController<? extends Service> service : services.values()) {
            android.media.AudioManager audio = service.get().getSystemService(android.media.AudioManager.class);
            if (offered) {
                shadowOf(audio).addAvailableCommunicationDevice(sco, true);
            } else {
                shadowOf(audio).removeAvailableCommunicationDevice(sco, true);
            }
        }
        settle();
        return this;
    }

    /** A wired headset is plugged in or pulled: the audio says so and HEADSET_PLUG goes out. */
    public Device wiredHeadset(boolean plugged) {
        app.getSystemService(android.media.AudioManager.class).setWiredHeadsetOn(plugged);
        return broadcast(new Intent(android.media.AudioManager.ACTION_HEADSET_PLUG).putExtra("state", plugged ? 1 : 0)
                .putExtra("name", "Headset").putExtra("microphone", 1));
    }

    /**
     * Has the stand-in server send an event (stand_in_event in stubs/minotia_client_sdk), and
     * waits until its listener calls are made (at most 5 s), however busy the machine.
     */
    public Device serverEvent(String name, String args) {
        NativeLibrary core = NativeLibrary.getInstance("minotia_client_sdk");
        int result = core.getFunction("stand_in_event").invokeInt(new Object[] {name, args});
        if (result != 0) {
            throw new IllegalStateException("stand-in event " + name + " " + args + " answered " + result);
        }
        com.sun.jna.Function pending = core.getFunction("stand_in_pending");
        for (int i = 0; i < 250 && pending.invokeInt(new Object[0]) > 0; i++) {
            idle(20);
        }
        return idle(300);
    }

    /**
     * Lets time pass: the main looper runs its due messages while the core's and the app's
     * threads work in real time.
     */
    public Device idle(long ms) {
        long until = SystemClock.uptimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            settle();
        } while (SystemClock.uptimeMillis() < until);
        return this;
    }

    /** Starts what the app asked for: services, then activities; closes finished screens. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent intent;
            // A service that called stopSelf() is destroyed, as Android does after the call returns.
            for (var it = services.values().iterator(); it.hasNext(); ) {
                ServiceController<? extends Service> controller = it.next();
                if (shadowOf(controller.get()).isStoppedBySelf()) {
                    it.remove();
                    controller.destroy();
                    changed = true;
                }
            }
            // The Bluetooth stack broadcasts each change of the adapter's state (the app turning it off and on).
            int adapterState = bluetoothState == -1 ? -1 : android.bluetooth.BluetoothAdapter.getDefaultAdapter().getState();
            if (adapterState != bluetoothState) {
                app.sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                        .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, adapterState)
                        .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_PREVIOUS_STATE, bluetoothState));
                bluetoothState = adapterState;
                changed = true;
            }
            // The text-to-speech engine the app bound last comes up, as the system's engine answers.
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null && tts != ttsStarted) {
                ttsStarted = tts;
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                startService(intent);
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> controller = services.remove(className(intent));
                if (controller != null) {
                    controller.destroy();
                }
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                showActivity(intent);
                changed = true;
            }
            while (!screens.isEmpty() && (screens.peek().get().isFinishing() || screens.peek().get().isDestroyed())) {
                ActivityController<? extends Activity> finished = screens.pop();
                if (!finished.get().isDestroyed()) {
                    finished.pause().stop().destroy();
                }
                if (!screens.isEmpty()) {
                    screens.peek().restart(); // restart() runs onStart too
                    // The scanner's result reaches the screen that started it before that one resumes.
                    if (finished.get() instanceof CaptureActivity) {
                        shadowOf(screens.peek().get()).receiveResult(scannerRequest, shadowOf(finished.get()).getResultCode(),
                                shadowOf(finished.get()).getResultIntent());
                    }
                    screens.peek().resume();
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    /**
     * Ends the app as Android ends its process's components: every screen and service is
     * destroyed, so a test leaves no service or core running into the next one.
     */
    public void close() {
        // Only the top screen is resumed (unless another app is in front); those under it are already stopped.
        for (boolean top = !inBackground; !screens.isEmpty(); top = false) {
            ActivityController<? extends Activity> screen = screens.pop();
            if (top && !screen.get().isDestroyed()) {
                screen.pause().stop();
            }
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startService(Intent intent) {
        String name = className(intent);
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService(serviceClass(name), intent).create();
            services.put(name, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void showActivity(Intent intent) {
        ComponentName component = intent.resolveActivity(app.getPackageManager());
        if (component == null) {
            return;
        }
        if (component.getClassName().equals(CaptureActivity.class.getName())) {
            scannerRequest = intent;
        }
        Class<? extends Activity> type;
        try {
            String name = component.getClassName();
            // an activity-alias resolves to its target
            name = app.getPackageManager().getActivityInfo(component, 0).targetActivity != null
                    ? app.getPackageManager().getActivityInfo(component, 0).targetActivity : name;
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // CLEAR_TOP with SINGLE_TOP, as Android does: the screens above a running instance close
        // and that instance gets the intent (the main screen brought back to show a call).
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        boolean running = false;
        for (ActivityController<? extends Activity> screen : screens) {
            running |= screen.get().getClass() == type;
        }
        if ((intent.getFlags() & reuse) == reuse && running) {
            boolean top = true;
            for (; screens.peek().get().getClass() != type; top = false) {
                ActivityController<? extends Activity> above = screens.pop();
                if (top && !above.get().isDestroyed()) {
                    above.pause().stop();
                }
                if (!above.get().isDestroyed()) {
                    above.destroy();
                }
            }
            (top ? screens.peek().pause() : screens.peek().restart()).newIntent(intent).resume();
            return;
        }
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private String className(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
    }

    /** The texts a person sees on the current screen, in layout order. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        if (screen() != null) {
            collectTexts(screen().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the current screen into a PNG (needs GraphicsMode NATIVE). */
    public Device screenshot(File png) throws IOException {
        View root = screen().getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return this;
    }

    /** The screen's activity and its visible texts, then those of a dialog open over it. */
    public String describe() {
        Activity activity = screen();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> dialogTexts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
        }
        return (activity == null ? "(no screen)" : activity.getClass().getSimpleName()) + " " + visibleTexts()
                + (dialogTexts.isEmpty() ? "" : " dialog " + dialogTexts);
    }

    /** The stand-in's call log, which surefire names in MINOTIA_STAND_IN_LOG. */
    public static File callLog() {
        String log = System.getenv("MINOTIA_STAND_IN_LOG");
        return new File(log != null ? log : "/dev/null");
    }

    /** What the stand-in received since its log had this length, one call a line. */
    public static String callsSince(long start) throws IOException {
        byte[] all = Files.readAllBytes(callLog().toPath());
        return new String(all, (int) start, all.length - (int) start, java.nio.charset.StandardCharsets.UTF_8);
    }
}
