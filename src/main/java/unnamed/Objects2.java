package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Locale;

import javax.crypto.SecretKey;

import uniffi.minotia_client_sdk.EmergencyProfileUi;

/**
 * Kotlin's checks (from Intrinsics), and small helpers that many classes share: receivers, playout
 * timing, the server settings of minotia.cfg, the keystore keys, the emergency profile. Also the
 * base of the compare-and-set helpers of a State: the defaults here lock the State,
 * ReferenceFieldUpdaters does the same with field updaters. Subclasses such as EqualityUtils and
 * NullSafe add nothing and reach the static helpers by their own name.
 */
public class Objects2 extends Intrinsics {
    /** Keystore alias of the AES key that seals the enrollment token in the prefs. */
    private static final String TOKEN_KEY_ALIAS = "minotia-token";
    /** Keystore alias of the device key that signs for the core (DeviceCredential). */
    private static final String DEVICE_KEY_ALIAS = "minotia-device";

    protected Objects2() {
    }

    /**
     * Registers with the exported flag that Android 13 and later require for receivers of
     * broadcasts from other apps; before Android 13 every registration is exported.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * When a playout frame leaves the speaker, in elapsedRealtime ms. With a usable timestamp
     * (see crossesBoundary) the frame is placed from the stamped frame at 16 frames per ms.
     * Otherwise the time is estimated as clockMs, when the frame is written, plus fallbackMs: 0
     * gives the earliest it can play, the track buffer length the latest.
     */
    public static long interpolate(long frame, long clockMs, long stampFrame, long stampMs, long fallbackMs) {
        if (!crossesBoundary(frame, clockMs, stampFrame, stampMs)) {
            return clockMs + fallbackMs;
        }
        return stampMs + (frame - stampFrame) * 1000L / 16000L;
    }

    /**
     * Whether the playback timestamp places the frame: one was taken (stampMs is not
     * Long.MIN_VALUE), and the frame it gives plays no earlier than clockMs, when it is written.
     * A frame placed before its own write means the stamp is stale.
     */
    public static boolean crossesBoundary(long frame, long clockMs, long stampFrame, long stampMs) {
        if (stampMs == Long.MIN_VALUE) {
            return false;
        }
        return stampMs + (frame - stampFrame) * 1000L / 16000L >= clockMs;
    }

    /**
     * A server entry of minotia.cfg and its pin, as TaskRunner2 may use them: first the server,
     * second the pin (each null when not given or refused), third the names of the refused keys.
     * While the endpoint settings are shown, the file may set both. While they are hidden, the
     * file may not move the radio to a server that another pin vouches for: a pin other than
     * builtInPin is refused together with the server it came with.
     */
    public static Triple resolveServer(String serverKey, String server, String pinKey, String pin, String builtInPin, boolean endpointsVisible) {
        ArrayList refused = new ArrayList();
        if (!endpointsVisible && pin != null && !StringUtils.trim(pin).toString().equalsIgnoreCase(builtInPin)) {
            if (server != null) {
                refused.add(serverKey);
                server = null;
            }
            refused.add(pinKey);
            pin = null;
        }
        return new Triple(server, pin, refused);
    }

    /**
     * The URL when it is https on one of the hosts of the comma-joined server list (any port),
     * else null; hosts compare without case.
     */
    public static URL httpsUrl(String server, String endpoint) {
        if (server == null || endpoint == null) {
            return null;
        }
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            return null;
        }
        if (!"https".equalsIgnoreCase(url.getProtocol())) {
            return null;
        }
        String host = url.getHost().toLowerCase(Locale.ROOT);
        return EndpointUtils.hostsOf(server).contains(host) ? url : null;
    }

    /**
     * Whether the phone permission is granted. Without a sign-in that means the IMEI can't be had
     * anyway and the radio needs a setup code; without it the user is asked to grant it.
     */
    public static boolean isConfigured(Context context) {
        return context.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0;
    }

    /**
     * The AES-GCM key that seals the enrollment token (pref enroll_token_sealed), made on first
     * use. Keystore failures are thrown as they come.
     */
    public static SecretKey tokenKey() throws GeneralSecurityException, IOException {
        return MessagingStore.getOrCreateKey(TOKEN_KEY_ALIAS);
    }

    /**
     * Makes the device key: an EC P-256 signing key with SHA-256, attested by the keystore so
     * that its certificate chain goes with it. The key is made before any server contact, so the
     * challenge is random. A keystore that cannot attest gets the same key without attestation.
     */
    public static void createDeviceKey() throws GeneralSecurityException {
        byte[] challenge = new byte[32];
        new SecureRandom().nextBytes(challenge);
        try {
            generateDeviceKey(challenge);
        } catch (ProviderException e) {
            logKeyFailure("attest", e);
            generateDeviceKey(null);
        }
    }

    private static void generateDeviceKey(byte[] challenge) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
        generator.initialize(new KeyGenParameterSpec.Builder(DEVICE_KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setAttestationChallenge(challenge)
                .build());
        generator.generateKeyPair();
    }

    /** Logs only the exception's class name, never its message, as a warning tagged DeviceKey. */
    public static void logKeyFailure(String op, Exception e) {
        String message = MiscUtils.logConcat("device key ", op, " failed: ", e.getClass().getSimpleName(), "DeviceKey");
        LogUploader.log('W', "DeviceKey", message);
    }

    /**
     * Sealing or opening the enrollment token failed. Logs only the exception's class name, never
     * its message, as a warning tagged Provisioning.
     */
    public static void logSealFailure(String op, Exception e) {
        String message = MiscUtils.logConcat("enroll token ", op, " failed: ", e.getClass().getSimpleName(), "Provisioning");
        LogUploader.log('W', "Provisioning", message);
    }

    /** No emergency profile, or a mark-only one: none was had from the core, or it has no id. */
    public static boolean isEmptyProfile(EmergencyProfileUi profile) {
        return profile == null || StringUtils.isBlank(profile.getProfileId());
    }

    // The compare-and-set steps on a State and its waiting Nodes, done under the State's lock.
    // ReferenceFieldUpdaters overrides them without a lock.

    public void lazySetNext(Node node, Node value) {
        node.next = value;
    }

    public void lazySetThread(Node node, Thread value) {
        node.thread = value;
    }

    /** Replaces the listener marker by Marker.SENTINEL if it is still expectedMarker. */
    public boolean casStateToFree(State state, Marker expectedMarker) {
        synchronized (state) {
            if (state.state != expectedMarker) {
                return false;
            }
            state.state = Marker.SENTINEL;
            return true;
        }
    }

    /** Identity comparison, as the field updaters do. */
    public boolean casValue(State state, Object expected, Object update) {
        synchronized (state) {
            if (state.value != expected) {
                return false;
            }
            state.value = update;
            return true;
        }
    }

    public boolean casFirst(State state, Node expected, Node update) {
        synchronized (state) {
            if (state.first != expected) {
                return false;
            }
            state.first = update;
            return true;
        }
    }
}
