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
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.sun.jna.NativeLibrary;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import stubs.androidkeystore.AndroidKeyStoreProvider;

/**
 * Plays the device's part around the app under Robolectric, as Android would: services the app
 * starts are created and get their start command, activities it starts come up and become the
 * screen, and the keys, taps, broadcasts and permission answers of a user reach it. The radio core
 * is the stand-in in stubs/, whose server side is driven through {@link #serverEvent}.
 */
public final class Device {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    public Device() {
        AndroidKeyStoreProvider.install();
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

    /** Has the stand-in server send an event (stand_in_event in stubs/minotia_client_sdk). */
    public Device serverEvent(String name, String args) {
        int result = NativeLibrary.getInstance("minotia_client_sdk").getFunction("stand_in_event")
                .invokeInt(new Object[] {name, args});
        if (result != 0) {
            throw new IllegalStateException("stand-in event " + name + " " + args + " answered " + result);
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
                    screens.peek().restart().start().resume();
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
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

    public String describe() {
        Activity activity = screen();
        return (activity == null ? "(no screen)" : activity.getClass().getSimpleName()) + " " + visibleTexts();
    }
}
