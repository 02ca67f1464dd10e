package com.minotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.os.SystemClock;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.androidserialport.SerialPortStandIn;
import unnamed.LmrCable;
import unnamed.RadioActions;

/**
 * The LMR bridge and repeater and location reporting, from the app's
 * start. The LMR radio hangs on the device's serial port (the stand-in in stubs/android-serialport
 * records what is written to it) and on the SD7's COR receiver; the location providers are
 * Robolectric's. Each test names a package of its own to instrument, for a sandbox of its own: the
 * app reads the device model into statics once per class loader.
 */
@RunWith(RobolectricTestRunner.class)
public class LmrLocationTest {
    /** What the microphone hears while the LMR radio has a carrier: a square wave at about -12 dBFS. */
    private static final short[] CARRIER = {8000, 8000, 8000, 8000, -8000, -8000, -8000, -8000};
    private static final short[] SILENCE = {0};
    /** The IRC100's side key F1: a short press is LMR_MODE, a long one REPEATER. */
    private static final String F1_SHORT = "com.android.extKey.one.shortpress";
    private static final String F1_LONG = "com.android.extKey.one.longpress";
    private static final ComponentName COR_RECEIVER = new ComponentName("com.br.smallcd", "com.br.smallcd.GenernalBroadcastReceiver");
    private static final String ACTIVE = "com.siyata.intent.action.ACTIVE_COR_LOW";
    private static final String INACTIVE = "com.siyata.intent.action.INACTIVE_COR_HIGH";
    /** 52.5 N 13.25 E as pushLocation's latitude and longitude (big-endian doubles). */
    private static final String HERE_HEX = "404a400000000000402a800000000000";

    private final long logStart = Device.callLog().length();
    private Device device;

    @After
    public void close() {
        if (device != null) {
            device.close();
        }
    }

    private Device start(String model) throws Exception {
        device = new Device();
        if (model != null) {
            device.model("IRC", model);
        }
        return device.imei("356938035643809").storageFile("minotia.cfg", Device.LOOPBACK_CFG);
    }


    /** The calls of this RadioCore method the stand-in received since this test began. */
    private List<String> calls(String method) throws Exception {
        String since = Device.callsSince(logStart);
        return since.lines().filter(l -> l.startsWith("uniffi_minotia_client_sdk_fn_method_radiocore_" + method + " ")).toList();
    }

    /** Lets time pass until the condition holds, for at most ms. */
    private void until(Callable<Boolean> condition, long ms) throws Exception {
        long end = SystemClock.uptimeMillis() + ms;
        while (!condition.call() && SystemClock.uptimeMillis() < end) {
            device.idle(100);
        }
        assertTrue("not within " + ms + " ms", condition.call());
    }

    /** The COR broadcasts sent so far, each checked to go to the COR receiver only. */
    private List<String> corBroadcasts() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        List<Intent> cor = sent.stream().filter(i -> i.getAction().contains("_COR_")).toList();
        for (Intent intent : cor) {
            assertEquals(COR_RECEIVER, intent.getComponent());
        }
        return cor.stream().map(Intent::getAction).toList();
    }

    // ----- 55. LMR bridge and repeater

    @Test
    @Config(instrumentedPackages = "sandbox.lmr", shadows = {SerialPortStandIn.Port.class, SerialPortStandIn.Node.class})
    public void lmrButtonsSwitchTheBridgeTrafficKeysTheLmrRadioAndItsCarrierIsRelayed() throws Exception {
        start("IRC100").installed("com.br.smallcd").launch().idle(1000).microphone(CARRIER);
        // LMR_MODE: MINOTIA in front. Its traffic keys the LMR radio only through the COR receiver.
        device.broadcast(new Intent(F1_SHORT));
        device.serverEvent("talker", "1001 42 600 Alice").idle(1500);
        assertEquals("", SerialPortStandIn.written());
        assertEquals(List.of(ACTIVE, INACTIVE), corBroadcasts());
        assertEquals(0, calls("ptt_down").size());

        // REPEATER: the LMR carrier is relayed as a PTT for as long as it lasts.
        device.broadcast(new Intent(F1_LONG)).idle(2000);
        assertEquals(1, calls("ptt_down").size());
        assertEquals(0, calls("ptt_up").size());
        device.microphone(SILENCE);
        until(() -> calls("ptt_up").size() == 1, 2000);

        // MINOTIA traffic keys the LMR radio on the cable too, and unkeys it once over.
        device.serverEvent("talker", "1001 42 1000 Alice");
        until(() -> SerialPortStandIn.written().endsWith("AT+PTTOFF\r\n".repeat(3)), 4000);
        assertTrue(SerialPortStandIn.written(), SerialPortStandIn.written()
                .matches("AT\\+IDOFF\r\nAT\\+IDON\r\n(AT\\+PTTON\r\n)+(AT\\+PTTOFF\r\n){3}"));
        assertEquals(115200, SerialPortStandIn.speed());
        assertEquals(List.of(ACTIVE, INACTIVE, ACTIVE, INACTIVE), corBroadcasts());
        // then the repeater listens for the LMR radio's answer again
        until(() -> calls("ptt_down").size() == 2, 2000);

        // Signed out, the service ends: the cable's open port is unkeyed once more and closed.
        LmrCable cable = device.service(RadioService.class).lmrBridge.lmrKey;
        assertTrue(RadioActions.signOut(RuntimeEnvironment.getApplication(), false));
        until(() -> cable.port == null, 2000);
        assertTrue(SerialPortStandIn.written(), SerialPortStandIn.written().endsWith("AT+PTTOFF\r\n".repeat(6)));
    }

    @Test
    @Config(instrumentedPackages = "sandbox.lmr2", shadows = {SerialPortStandIn.Port.class, SerialPortStandIn.Node.class})
    public void leavingTheRepeaterLetsTheRelayGoAtOnceAndKeysNothingMore() throws Exception {
        start("IRC100").launch().idle(1000).microphone(CARRIER);
        device.broadcast(new Intent(F1_LONG));
        until(() -> calls("ptt_down").size() == 1, 1000);
        // LMR_MODE from REPEATER: APX, with the carrier still there
        device.broadcast(new Intent(F1_SHORT));
        until(() -> calls("ptt_up").size() == 1, 1000);
        device.serverEvent("talker", "1001 42 600 Alice").idle(2500);
        assertEquals("", SerialPortStandIn.written());
        assertEquals(1, calls("ptt_down").size());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.cor")
    public void theCorReceiverIsUnkeyedAfterTwoMinutesOfTraffic() throws Exception {
        start(null).installed("com.br.smallcd").launch().idle(1000);
        device.serverEvent("talker", "1001 42 8000 Alice");
        until(() -> corBroadcasts().equals(List.of(ACTIVE)), 1000);
        device.elapse(119000);
        assertEquals(List.of(ACTIVE), corBroadcasts());
        device.elapse(1000);
        assertEquals(List.of(ACTIVE, INACTIVE), corBroadcasts());
    }

    // ----- 56. Location reporting

    private LocationManager locationManager() {
        return device.service(RadioService.class).getSystemService(LocationManager.class);
    }

    private LocationRequest request(String provider) {
        List<LocationRequest> requests = shadowOf(locationManager()).getLocationRequests(provider);
        assertEquals(provider + " " + requests, 1, requests.size());
        return requests.get(0);
    }

    /** A fix of this provider taken now. */
    private static Location fix(String provider, double latitude, double longitude, float accuracy) {
        Location fix = new Location(provider);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        fix.setTime(1_750_000_000_000L + SystemClock.elapsedRealtime());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    @Config(instrumentedPackages = "sandbox.location")
    public void fixesReachTheCoreAtMotionBasedIntervalsAndOnRequest() throws Exception {
        // The person allows location once the radio has signed in.
        start(null).launch().idle(1500).answerPermissions(true);
        until(() -> !shadowOf(locationManager()).getLocationRequests("gps").isEmpty(), 1000);
        assertEquals(60000, request("gps").getIntervalMillis());
        assertEquals(60000, request("network").getIntervalMillis());
        assertEquals(50.0f, request("network").getMinUpdateDistanceMeters(), 0.0f);

        device.location(fix("gps", 52.5, 13.25, 10));
        until(() -> calls("push_location").size() == 1, 1000);
        assertTrue(calls("push_location").get(0), calls("push_location").get(0).contains(HERE_HEX));
        // three fixes in the same place: stationary, asked every five minutes
        device.elapse(60000).location(fix("gps", 52.5, 13.25, 10));
        device.elapse(60000).location(fix("gps", 52.5, 13.25, 10));
        assertEquals(300000, request("gps").getIntervalMillis());
        assertEquals(3, calls("push_location").size());

        // The server asks where the device is: a single fix answers.
        device.serverEvent("location_wanted", "30000");
        until(() -> calls("push_location").size() == 4, 1000);

        // moving again, but in slow (satellite) mode: still asked every five minutes
        device.elapse(60000).location(fix("gps", 52.509, 13.25, 10));
        assertEquals(60000, request("gps").getIntervalMillis());
        device.serverEvent("sat", "auto locked on slow_link");
        until(() -> request("gps").getIntervalMillis() == 300000, 1000);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.location2")
    public void withoutGnssFixesGpsIsAskedLessOftenUntilTheDeviceIsSeenToMove() throws Exception {
        start(null).launch().idle(1500).answerPermissions(true);
        until(() -> !shadowOf(locationManager()).getLocationRequests("gps").isEmpty(), 1000);
        // three retries of 75 s without a GNSS fix
        device.elapse(224000);
        assertEquals(60000, request("gps").getIntervalMillis());
        device.elapse(1000);
        assertEquals(300000, request("gps").getIntervalMillis());
        // a network fix that jumps a kilometre: the device moves, GNSS is asked every minute again
        device.location(fix("network", 52.5, 13.25, 30));
        device.elapse(60000).location(fix("network", 52.509, 13.25, 30));
        assertEquals(60000, request("gps").getIntervalMillis());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.location3")
    public void aWorseNetworkFixWaitsAndAnUnansweredRequestTakesACachedFixYoungEnough() throws Exception {
        start(null).launch().idle(1500).answerPermissions(true);
        until(() -> !shadowOf(locationManager()).getLocationRequests("gps").isEmpty(), 1000);
        device.location(fix("gps", 52.5, 13.25, 10));
        until(() -> calls("push_location").size() == 1, 1000);
        device.location(fix("network", 52.509, 13.25, 100));

        // No provider answers within 10 s: a fix the device holds answers, if young enough.
        device.elapse(20000).serverEvent("location_wanted", "20000");
        device.elapse(10000);
        assertEquals(1, calls("push_location").size());
        device.serverEvent("location_wanted", "60000");
        device.elapse(10000);
        assertEquals(2, calls("push_location").size());

        // two minutes after the GNSS fix a network fix is good enough
        device.elapse(90000).location(fix("network", 52.518, 13.25, 100));
        assertEquals(3, calls("push_location").size());
        assertTrue(calls("push_location").get(2).contains("404a424dd2f1a9fc"));
    }
}
