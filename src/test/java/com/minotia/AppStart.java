package com.minotia;

import android.content.Intent;
import android.view.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app's start (README): Robolectric starts the app as Android does, {@link Device} plays the
 * device's part, and the steps given on the command line run in order; after each one the screen's
 * activity and its visible texts are printed.
 *
 * <p>Properties: start.model (manufacturer/model), start.keypad (true: a handset with a 12-key
 * keypad), start.imei, start.cfg (a file to place as minotia.cfg; by default one that points the
 * servers at 127.0.0.1), start.steps separated by ';':
 * key:CODE, longkey:CODE, keydown:CODE and keyup:CODE (a key held between them, as PTT),
 * tap:ID_NAME, broadcast:ACTION[,name=value…], grant, deny, scan:TEXT (the camera scanner sees a
 * QR code of TEXT), event:NAME ARGS (the stand-in server sends an event), wait:MS, png:FILE, log
 * (the stand-in's call log). The device has a camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Device.Camera.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {

    @Test
    public void run() throws Exception {
        callLogStart = callLogLength();
        // The app reads the model and the keypad once, some as its Application starts: both are
        // set before new Device() makes the Application.
        String model = System.getProperty("start.model", "");
        if (model.contains("/")) {
            ShadowBuild.setManufacturer(model.substring(0, model.indexOf('/')));
            ShadowBuild.setModel(model.substring(model.indexOf('/') + 1));
        }
        if (Boolean.getBoolean("start.keypad")) {
            RuntimeEnvironment.setQualifiers("+12key");
        }
        Device device = new Device().camera();
        String imei = System.getProperty("start.imei", "");
        if (!imei.isEmpty()) {
            device.imei(imei);
        }
        String cfg = System.getProperty("start.cfg", "");
        device.storageFile("minotia.cfg", cfg.isEmpty() ? Device.LOOPBACK_CFG : Files.readString(Path.of(cfg)));
        device.launch().idle(500);
        System.out.println("start: " + device.describe());
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.strip();
            if (step.isEmpty()) {
                continue;
            }
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            switch (verb) {
                case "key" -> device.key(keyCode(arg));
                case "longkey" -> device.key(keyCode(arg), true);
                case "keydown" -> device.keyDown(keyCode(arg));
                case "keyup" -> device.keyUp(keyCode(arg));
                case "tap" -> device.tap(arg);
                case "broadcast" -> device.broadcast(broadcast(arg));
                case "grant" -> device.answerPermissions(true);
                case "deny" -> device.answerPermissions(false);
                case "scan" -> device.scan(arg);
                case "event" -> device.serverEvent(arg.split(" ", 2)[0], arg.contains(" ") ? arg.split(" ", 2)[1] : "");
                case "wait" -> device.idle(Long.parseLong(arg));
                case "png" -> device.screenshot(new File(arg));
                case "log" -> printCallLog();
                default -> throw new IllegalArgumentException("unknown step " + step);
            }
            System.out.println(step + ": " + device.describe());
        }
        // The run ends as the app's process does, so no core keeps running into later tests.
        device.close();
    }

    private static int keyCode(String arg) {
        return arg.matches("\\d+") ? Integer.parseInt(arg) : KeyEvent.keyCodeFromString("KEYCODE_" + arg);
    }

    /** ACTION[,name=value…]: values true/false go as booleans, whole numbers as ints, the rest as strings. */
    private static Intent broadcast(String arg) {
        String[] parts = arg.split(",");
        Intent intent = new Intent(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String name = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(parts[i].indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(name, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(name, Integer.parseInt(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        return intent;
    }

    private long callLogStart;

    private static long callLogLength() {
        return Device.callLog().length();
    }

    /** The calls the stand-in received during this run. */
    private void printCallLog() throws Exception {
        if (Device.callLog().exists()) {
            System.out.println(Device.callsSince(callLogStart));
        }
    }
}
