package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;
import com.journeyapps.barcodescanner.CaptureActivity;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppState;

/** Enrollment by a setup QR code, from the main screen through the camera scanner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Camera.class)
public class EnrollmentTest {
    /** The built-in pin of the primary servers; the code's pin must be it. */
    private static final String PIN = "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6";
    /** The enrollment token: 32 bytes, base64url without padding. */
    private static final String TOKEN = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(32));
    /** A good code for a server on this machine; tenant 2^64 - 2 needs all 64 bits. */
    private static final String CODE = "minotia://enroll?v=1&s=127.0.0.1:443&c=" + PIN + "&s2=&c2=&t=18446744073709551614&k=" + TOKEN;

    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    /** Launches the app on a phone with a camera and no IMEI, so it has no credentials yet. */
    private Device start() throws IOException {
        device = new Device().camera().storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500);
        return device;
    }

    @Test
    public void scannedCodeIsConfirmedSealedSavedAndSignsIn() throws Exception {
        start().key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The setup screen opens the scanner library's own screen at once, which asks for the camera.
        assertEquals(device.describe(), CaptureActivity.class, device.screen().getClass());
        device.answerPermissions(true);
        // The pin in upper case and the key padded: both are normalised.
        device.scan(CODE.replace(PIN, PIN.toUpperCase()).replace(TOKEN, TOKEN + "="));
        String message = dialogMessage();
        assertEquals("Server: 127.0.0.1:443\nTalkgroup: 18446744073709551614", message);
        confirm();
        assertEquals(device.describe(), MainActivity.class, device.screen().getClass());
        SharedPreferences prefs = prefs();
        assertEquals("127.0.0.1:443", prefs.getString("server", null));
        assertEquals("18446744073709551614", prefs.getString("tenant", null));
        assertEquals(PIN, prefs.getString("cert_pin", null));
        assertEquals("", prefs.getString("server_b", null));
        assertEquals("", prefs.getString("cert_pin_b", null));
        // The radio reloads and signs in with the code's tenant and token: the main screen shows
        // the first channel of the server's list.
        for (int i = 0; i < 30 && !device.visibleTexts().equals(List.of("Dispatch")); i++) {
            device.idle(100);
        }
        assertEquals(device.describe(), List.of("Dispatch"), device.visibleTexts());
        String calls = calls();
        assertTrue(calls, calls.contains("fffffffffffffffe"));
        // once: the main screen's start while the sign-in is under way starts no other
        assertEquals(calls, 1, calls.split(hex(TOKEN), -1).length - 1);
        // The sign-in's token was kept sealed.
        assertFalse(AppState.message, AppState.message.contains(TOKEN));
        assertEquals(TOKEN, unseal(AppState.message));
        // Online, the token has linked the device key: it is dropped, and the next start signs in
        // with the key alone.
        for (int i = 0; i < 30 && prefs.contains("enroll_token_sealed"); i++) {
            device.idle(100);
        }
        assertFalse(prefs.contains("enroll_token_sealed"));
        assertTrue(prefs.getBoolean("key_linked", false));
        device.close();
        long restart = Device.callLog().length();
        start();
        assertTrue(Device.callsSince(restart), Device.callsSince(restart).contains("constructor_radiocore_new"));
        assertFalse(Device.callsSince(restart).contains(hex(TOKEN)));
    }

    @Test
    public void codesThatBreakTheRulesAreRefusedWithTheReason() throws Exception {
        start();
        // A tap on the main screen opens the scan as the OK key does.
        device.screen().findViewById(android.R.id.content).performClick();
        device.settle();
        device.answerPermissions(true);
        String invalid = "Not a valid setup code";
        String[][] cases = {
            {CODE.replace("minotia://", "https://"), invalid},
            {CODE.replace("v=1", "v=2"), invalid},
            {CODE.replace("k=" + TOKEN, "k=" + Base64.getUrlEncoder().encodeToString(bytes(31))), invalid},
            {CODE.replace("t=18446744073709551614", "t=18446744073709551616"), invalid}, // 2^64
            {CODE.replace("s2=", "s2=10.0.0.2:443"), invalid}, // a second server needs its pin
            {CODE.replace(PIN, PIN.replace('c', 'd')), "Setup code is for an unknown server"},
        };
        for (String[] scanned : cases) {
            device.scan(scanned[0]);
            assertEquals(scanned[0], scanned[1], ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(device.describe(), SetupScanActivity.class, device.screen().getClass());
            device.tap("setup_scan");
        }
    }

    @Test
    public void codeForABracketedIpv6ServerIsConfirmed() throws Exception {
        start().key(KeyEvent.KEYCODE_DPAD_CENTER).answerPermissions(true);
        device.scan(CODE.replace("s=127.0.0.1:443", "s=[::1]:443"));
        assertEquals("Server: [::1]:443\nTalkgroup: 18446744073709551614", dialogMessage());
    }

    @Test
    public void confirmWarnsOfTheSetupItReplacesAndDropsTheAccount() throws Exception {
        prefs().edit().putString("server", "radio.old.example:443").putString("account_user", "alice")
                .putString("account_password_sealed", "c2VhbGVk").commit();
        start().key(KeyEvent.KEYCODE_DPAD_CENTER).answerPermissions(true).scan(CODE);
        String message = dialogMessage();
        assertTrue(message, message.endsWith("\nReplaces the current setup (radio.old.example:443)"));
        confirm();
        assertFalse(prefs().contains("account_user"));
        assertFalse(prefs().contains("account_password_sealed"));
        assertEquals("127.0.0.1:443", prefs().getString("server", null));
    }

    @Test
    public void noScanWhileTheRadioHasCredentials() throws Exception {
        device = new Device().camera().imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
        device.launch().idle(1500).key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(device.describe(), MainActivity.class, device.screen().getClass());
    }

    /** Taps the confirm dialog's OK; the code is saved on the app's executor. */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        device.idle(1000);
    }

    private String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no confirm dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the sealed token with the app's token key: the 12-byte GCM nonce, then the ciphertext. */
    private static String unseal(String sealed) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        byte[] blob = android.util.Base64.decode(sealed, android.util.Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, (SecretKey) keyStore.getKey("minotia-token", null), new GCMParameterSpec(128, blob, 0, 12));
        return new String(cipher.doFinal(blob, 12, blob.length - 12), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (i * 7 + 1);
        }
        return bytes;
    }

    /** How the stand-in logs a string argument: its length, then its UTF-8 bytes, in hex. */
    private static String hex(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        return String.format("%08x", utf8.length) + HexFormat.of().formatHex(utf8);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("radio", Context.MODE_PRIVATE);
    }


    /** What the stand-in received since this test began, one call a line. */
    private String calls() throws IOException {
        return Device.callsSince(logStart);
    }
}
