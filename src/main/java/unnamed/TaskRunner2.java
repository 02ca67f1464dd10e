/*
 * Runs one of five jobs, chosen by the mode byte, on whatever thread executes it. The two Object
 * fields are cast to the types that job expects, and number carries that job's integer: an attempt
 * count, a countdown, an error code, a session id or a check generation. Mode 0 relinks a
 * Bluetooth accessory by address and reschedules itself. Mode 1 hands a decremented count to
 * MathUtils.retry, and mode 2 reschedules a hunt scan. Mode 3 builds the whole radio sign-in,
 * blocking on several executor futures, and posts its results to the service's event handler. Any
 * other mode reloads provisioning when the stored stamp has changed.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.minotia.RadioService;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import uniffi.minotia_client_sdk.ContactsUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.HistoryDeviceUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;
import uniffi.minotia_client_sdk.RadioSettings;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.SatPolicyMode;

public final class TaskRunner2 implements Runnable {
    /**
     * Selects the branch in run: 0 to 3 pick their own case, and any other value, including the 4
     * set by the three-argument constructor, takes the default branch.
     */
    public final byte mode;
    /**
     * Meaning depends on mode: retry attempts so far (0), a count that is decremented before use
     * (1), an error code for the log text (2), the session id given to every listener and task
     * (3), or the generation compared with provisioningCheck (default).
     */
    public final int number;
    /**
     * Cast in run according to mode, so a constructor call that pairs a mode with the wrong object
     * types fails with ClassCastException only when the task runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the provisioning-change check; generation must still equal service.provisioningCheck
     * when the task runs, otherwise the check does nothing.
     */
    public TaskRunner2(int generation, RadioService service, String signature) {
        this.mode = 4;
        this.number = generation;
        this.first = service;
        this.second = signature;
    }


    /**
     * General form for modes 0 to 3; the caller is responsible for passing first and second in the
     * order that mode casts them.
     */
    public TaskRunner2(Object first, Object second, int number, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final void run() {
        // Copied into locals so mode 1 can decrement number without touching the final field.
        int number = this.number;
        Object first = this.first;
        Object second = this.second;
        switch (this.mode) {
            case 0: {
                AccessoryManager manager = (AccessoryManager) first;
                String address = (String) second;
                HashMap hashMap = manager.retryTasks;
                HashSet refused = manager.refusedAddresses;
                // Drops this address's entry from retryTasks before any branch below can schedule
                // a new retry for it.
                hashMap.remove(address);
                ClientSession gattSession = (ClientSession) manager.gattByAddress.get(address);
                // The retry chain ends, with nothing rescheduled, once the manager is disabled,
                // the address has left connectedAddresses, it is skipped, or its session is
                // flagged skip.
                if (manager.enabled && manager.connectedAddresses.containsKey(address) && !manager.skippedAddresses.contains(address) && (gattSession == null || !gattSession.skip)) {
                    // A bonded session is left as it is: the link is not touched and the check is
                    // only scheduled again.
                    if (gattSession != null && gattSession.bonded) {
                        // In the branch below, refused.add is true only when the address was not
                        // yet marked, so a wanted session gets a single deferred round; the next
                        // run finds the mark and falls through to a real reconnect.
                        manager.scheduleConnectRetry(address);
                    } else if (gattSession != null && gattSession.wanted && refused.add(address)) {
                        manager.scheduleConnectRetry(address);
                    } else {
                        // Clears the deferral mark so that a later wanted session again gets its
                        // one deferred round.
                        refused.remove(address);
                        HashMap retryCounts = manager.retryCounts;
                        // The attempt count is one more than this task's number; for example a
                        // task built with 2 stores 3 under the address and logs retry 3.
                        int attempt = number + 1;
                        retryCounts.put(address, attempt);
                        String message = "MSI LE link retry " + attempt;
                        Log.i("Accessories", message);
                        LogUploader.INSTANCE.log('I', "Accessories", message);
                        // Without connect permission no relink is tried, but the retry is still
                        // rescheduled below.
                        if (manager.hasConnectPermission()) {
                            try {
                                BluetoothAdapter adapter = manager.bluetoothAdapter;
                                if (adapter != null) {
                                    BluetoothDevice device = adapter.getRemoteDevice(address);
                                    if (device != null) {
                                        // Tears down any existing GATT link for the address before
                                        // opening a new one, so two links to the same device are
                                        // not attempted at once.
                                        manager.disconnectGatt(address);
                                        manager.connectGatt(address, device);
                                    }
                                }
                            } catch (SecurityException se) {
                                // Only the exception's class name is logged; control then
                                // continues to the reschedule below as if the relink had been
                                // tried.
                                String refusal = "msi relink refused: " + se.getClass().getSimpleName();
                                Log.w("Accessories", refusal);
                                LogUploader.INSTANCE.log('W', "Accessories", refusal);
                            }
                        }

                        // Rescheduled whether or not a reconnect was actually started.
                        manager.scheduleConnectRetry(address);
                    }
                }
                return;
            }
            case 1: {
                BluetoothAdapter adapter = (BluetoothAdapter) first;
                Handler handler = (Handler) second;
                // The count passed on is one less than stored; a task built with 3 calls retry
                // with 2.
                number--;
                MathUtils.retry(adapter, handler, number);
                return;
            }
            case 2: {
                AccessoryManager manager = (AccessoryManager) first;
                AdvertScanCallback scanCallback = (AdvertScanCallback) second;
                // Reference comparison: a callback from a scan that has since been replaced is
                // ignored, so an old error cannot restart the current hunt.
                if (manager.huntScan == scanCallback) {
                    manager.scheduleHuntRetry("error " + number);
                }

                return;
            }
            case 3: {
                Context context = (Context) first;
                RadioService service = (RadioService) second;
                Handler eventHandler = service.getEventHandler;
                LazyValue lazyProbe = service.lazyProbe;
                // Joins the two provisioning file names with a bar; the result travels unchanged
                // into every LoginRequest built below.
                String configFiles = ListUtils.joinToString(ListFactory.listOf(new String[]{"wfinit.cfg", "minotia.cfg"}), "|", new ValueConverter((byte) 6), 30);
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                // properties is null when minotia.cfg cannot be loaded; every lookup below checks
                // for that.
                Properties properties = Provisioning.loadProperties(new File(Objects.requireNonNull(externalStorageDirectory), "minotia.cfg"));
                // Slot 0 is given the stored primary server and pin and slot 1 the secondary pair;
                // both calls run before any server value is resolved below.
                Provisioning.applyHomeMove(context, 0, RadioPrefs.getServer(context), RadioPrefs.getCertPin(context));
                Provisioning.applyHomeMove(context, 1, RadioPrefs.getServerB(context), RadioPrefs.getCertPinB(context));
                // The same visibility flag is passed to both resolveServer calls.
                boolean value = RadioPrefs.isEndpointsVisible(context);
                // resolveServer returns hosts in first, pin in second and a list of refused config
                // keys in third, which is how the code below reads the Triple.
                Triple primary = Objects2.resolveServer("MinotiaServer", properties != null ? properties.getProperty("MinotiaServer") : null,
                        "McpttCertSha256", properties != null ? properties.getProperty("McpttCertSha256") : null,
                        "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6", value);
                Triple secondary = Objects2.resolveServer("MinotiaServerB", properties != null ? properties.getProperty("MinotiaServerB") : null,
                        "McpttCertSha256B", properties != null ? properties.getProperty("McpttCertSha256B") : null,
                        "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba", value);
                // Refused keys from both servers are merged and each is logged as one event line.
                ArrayList refusedKeys = ListUtils.plus((List) primary.third, (List) secondary.third);
                int size = refusedKeys.size();
                int index = 0;
                while (index < size) {
                    Object refusedKey = refusedKeys.get(index);
                    index++;
                    String line = "event=cfg_refused key=" + (String) refusedKey;
                    Log.i("Provisioning", line);
                    LogUploader.INSTANCE.log('I', "Provisioning", line);
                }

                // configured server, else the stored one, else the built-in list
                String configuredServer = (String) primary.first;
                String server = null;
                if (configuredServer != null) {
                    // A value that trims to nothing is treated as absent, so a blank MinotiaServer
                    // line falls back to the stored server.
                    server = StringUtils.trim(configuredServer).toString();
                    if (server.length() == 0) {
                        server = null;
                    }
                }
                if (server == null) {
                    server = RadioPrefs.getServer(context);
                    if (server == null) {
                        // Built-in comma-separated host list, used when neither the config file
                        // nor prefs supply a server.
                        server = "loc1.server.radio.example:443,loc1.county.example:443,203.0.113.10:443";
                    }
                }

                String configuredPin = (String) primary.second;
                String pin = null;
                if (configuredPin != null) {
                    // Lowercased before matching, so a pin written in upper-case hex is still
                    // accepted; a pin that fails the pattern is dropped with a warning and the
                    // stored or built-in pin is used instead.
                    pin = StringUtils.trim(configuredPin).toString().toLowerCase(Locale.ROOT);
                    if (!Provisioning.sha256Pattern.matches(pin)) {
                        Log.w("Provisioning", "MinotiaCertSha256 ignored: not 64 hex digits");
                        LogUploader.INSTANCE.log('W', "Provisioning", "MinotiaCertSha256 ignored: not 64 hex digits");
                        pin = null;
                    }
                }
                if (pin == null) {
                    pin = RadioPrefs.getCertPin(context);
                    if (pin == null) {
                        pin = "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6";
                    }
                }

                Pair primaryPin;
                // When the chosen server is retired and the built-in list is not, both hosts and
                // pin are replaced by the built-in pair, so a custom pin is never paired with the
                // built-in hosts.
                if (RetiredServers.isRetired(server)
                        && !RetiredServers.isRetired("loc1.server.radio.example:443,loc1.county.example:443,203.0.113.10:443")) {
                    primaryPin = new Pair("loc1.server.radio.example:443,loc1.county.example:443,203.0.113.10:443",
                            "cdfb88eeb3f4d2b0795c466e5cdc4539d3dffbe0b25bec0c59ea4a59e71e4ff6");
                } else {
                    primaryPin = new Pair(server, pin);
                }

                String serverHosts = (String) primaryPin.first;
                String serverPin = (String) primaryPin.second;
                // A substitution is detected by the hosts no longer matching the chosen server; a
                // warning is then logged.
                if (!Objects2.areEqual(serverHosts, server)) {
                    String message = MiscUtils.logConcat("MinotiaServer ", server, " is a retired lab server: using ", serverHosts, "Provisioning");
                    LogUploader.INSTANCE.log('W', "Provisioning", message);
                }

                // Candidate order is config file, then stored prefs, then the built-in secondary
                // pair; pickBearer chooses one of them or returns null.
                Pair[] candidates = new Pair[3];
                candidates[0] = new Pair((String) secondary.first, (String) secondary.second);
                candidates[1] = new Pair(RadioPrefs.getServerB(context), RadioPrefs.getCertPinB(context));
                candidates[2] = new Pair("loc2.server.radio.example:443,loc2.county.example:443,203.0.113.11:443",
                        "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba");
                Pair bearer = EndpointUtils.pickBearer(candidates);
                Pair secondPin;
                if (bearer != null) {
                    String bearerHosts = (String) bearer.first;
                    String bearerPin = (String) bearer.second;
                    // Same retired-server swap as for the primary, replacing hosts and pin
                    // together.
                    if (RetiredServers.isRetired(bearerHosts)
                            && !RetiredServers.isRetired("loc2.server.radio.example:443,loc2.county.example:443,203.0.113.11:443")) {
                        secondPin = new Pair("loc2.server.radio.example:443,loc2.county.example:443,203.0.113.11:443",
                                "842c2d5cf473b96de8f44a1678a9e3ab7b3544e1893ae84021154687d32a9bba");
                    } else {
                        secondPin = new Pair(bearerHosts, bearerPin);
                    }

                    Object secondHosts = secondPin.first;
                    if (!Objects2.areEqual(secondHosts, bearerHosts)) {
                        CharSequence sequence = (CharSequence) secondHosts;
                        String message = "MinotiaServerB " + bearerHosts + " is a retired lab server: using "
                                + String.valueOf(sequence.length() == 0 ? "none" : sequence);
                        Log.w("Provisioning", message);
                        LogUploader.INSTANCE.log('W', "Provisioning", message);
                    }

                    // Blank hosts after the swap mean there is no second server at all.
                    if (StringUtils.isBlank((CharSequence) secondHosts)) {
                        secondPin = null;
                    }
                } else {
                    secondPin = null;
                }

                Pair secondServer;
                if (secondPin != null) {
                    // validateEntry receives the primary hosts, so a second entry naming the same
                    // host can be rejected.
                    secondServer = EndpointUtils.validateEntry(serverHosts, (String) secondPin.first, (String) secondPin.second);
                } else {
                    secondServer = null;
                }

                // Warns only when a candidate existed but validateEntry returned null.
                if (secondPin != null && secondServer == null) {
                    String message = "second server " + secondPin.first
                            + " ignored: needs host:port of another host and a 64-hex pin";
                    Log.w("Provisioning", message);
                    LogUploader.INSTANCE.log('W', "Provisioning", message);
                }

                String tenantProperty;
                UnsignedLong parsedTenant;
                long tenant;
                // Tenant from minotia.cfg is used only when present and parseTalkgroup accepts it.
                // An unparsable value falls back to the stored tenant without a warning.
                if (properties != null && (tenantProperty = properties.getProperty("MinotiaTenant")) != null
                        && (parsedTenant = StringUtils.toULongOrNull(StringUtils.trim(tenantProperty).toString())) != null) {
                    // Only the unsigned value is kept; the raw text is not used again.
                    tenant = parsedTenant.value;
                } else {
                    tenant = RadioPrefs.getTenant(context);
                }

                // Joins the primary hosts and, when a second server passed validation, its hosts
                // with a comma; with no second server the list is only the primary hosts.
                String serverList = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{serverHosts, secondServer != null ? (String) secondServer.first : null}), ",", null, 62);
                // Settings' update check and install ask the servers this sign-in uses.
                AppState.lastMessage = serverList;
                // When telephony gives no IMEI, the LoginName from wfinit.cfg is used instead, but
                // only when it matches digitsPattern; otherwise imei stays null and the token and
                // key paths below are tried.
                String imei = DeviceIdentity.getImei(context);
                if (imei == null) {
                    File externalStorageDirectory1 = Environment.getExternalStorageDirectory();
                    Properties wfinit = Provisioning.loadProperties(new File(Objects.requireNonNull(externalStorageDirectory1), "wfinit.cfg"));
                    String loginName;
                    if (wfinit != null && (loginName = wfinit.getProperty("LoginName")) != null) {
                        imei = StringUtils.trim(loginName).toString();
                    } else {
                        imei = null;
                    }

                    if (imei == null || !Provisioning.digitsPattern.matches(imei)) {
                        imei = null;
                    }
                }

                LoginRequest identity;
                if (imei != null) {
                    // Only the tail of the IMEI, prefixed by an ellipsis, is logged.
                    String message = "terminal login, imei ".concat("\u2026".concat(StringUtils.tail(imei)));
                    Log.i("Provisioning", message);
                    LogUploader.INSTANCE.log('I', "Provisioning", message);
                    CoreLogin login = Provisioning.buildSettings(serverHosts, serverPin, tenant, context, secondServer, imei, null, 4032);
                    String imeiTail = StringUtils.tail(imei);
                    // The request carries only the IMEI tail, not the full IMEI that went into the
                    // settings.
                    identity = new LoginRequest(login, AuthMode.TERMINAL, imeiTail, configFiles, null, serverList);
                } else {
                    String enrollToken = null;
                    Log.i("Provisioning", "no IMEI from telephony or wfinit.cfg");
                    LogUploader.INSTANCE.log('I', "Provisioning", "no IMEI from telephony or wfinit.cfg");
                    SharedPreferences prefs = context.getSharedPreferences("radio", 0);
                    // The same key is read twice; sealedToken is kept only so that a TOKEN request
                    // can carry the sealed form.
                    String sealedToken = prefs.getString("enroll_token_sealed", null);
                    SharedPreferences prefs1 = context.getSharedPreferences("radio", 0);
                    String sealed = prefs1.getString("enroll_token_sealed", null);
                    if (sealed != null) {
                        // sealed layout: 12-byte GCM nonce followed by ciphertext and tag
                        try {
                            // With a 12-byte nonce and a 128-bit tag, a 60-byte blob yields 32
                            // bytes of plaintext: 60 minus 12 is 48 bytes of ciphertext, of which
                            // 16 are the tag.
                            byte[] bytes = Base64.decode(sealed, Base64.NO_WRAP);
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            SecretKey key = Objects2.tokenKey();
                            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, 12));
                            byte[] plain = cipher.doFinal(bytes, 12, bytes.length - 12);
                            enrollToken = new String(plain, Charsets.UTF_8);
                        } catch (GeneralSecurityException | ProviderException | IllegalStateException
                                | IllegalArgumentException | IOException e) {
                            // Any decode, key or authentication failure is logged and leaves
                            // enrollToken null.
                            Objects2.logSealFailure("open", e);
                            enrollToken = null;
                        }

                        if (enrollToken == null) {
                            // A sealed token that fails to open is deleted with a synchronous
                            // commit, so it is not tried again on the next sign-in.
                            RadioPrefs.editPrefs(prefs1).remove("enroll_token_sealed").commit();
                        }
                    }

                    SharedPreferences prefs2 = context.getSharedPreferences("radio", 0);
                    boolean keyLinked = prefs2.getBoolean("key_linked", false);
                    // Precedence is an opened enrollment token, then a linked key, then no login.
                    AuthMode authMode = enrollToken != null ? AuthMode.TOKEN : keyLinked ? AuthMode.KEY_ONLY : AuthMode.NONE;
                    switch (authMode) {
                        case KEY_ONLY: {
                            Log.i("Provisioning", "key-only login");
                            LogUploader.INSTANCE.log('I', "Provisioning", "key-only login");
                            // Key-only sign-in passes neither an IMEI nor a token to
                            // buildSettings.
                            CoreLogin login = Provisioning.buildSettings(serverHosts, serverPin, tenant, context, secondServer, null, null, 4064);
                            identity = new LoginRequest(login, AuthMode.KEY_ONLY, null, configFiles, null, serverList);
                            break;
                        }
                        case TOKEN: {
                            Log.i("Provisioning", "enrollment-code sign-in");
                            LogUploader.INSTANCE.log('I', "Provisioning", "enrollment-code sign-in");
                            CoreLogin login = Provisioning.buildSettings(serverHosts, serverPin, tenant, context, secondServer, null, enrollToken == null ? "" : enrollToken, 3040);
                            identity = new LoginRequest(login, AuthMode.TOKEN, null, configFiles, sealedToken, serverList);
                            break;
                        }
                        default:
                            // With no login, credential and core below stay null and only the
                            // request is posted.
                            identity = new LoginRequest(null, AuthMode.NONE, null, configFiles, null, serverList);
                    }
                }

                CoreLogin login = identity.login;
                DeviceCredential credential;
                if (login != null) {
                    try {
                        // The Android key store needs load(null) before use; the device key is
                        // created on the first run, when its alias is missing.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        if (!keyStore.containsAlias("minotia-device")) {
                            Objects2.createDeviceKey();
                        }

                        Key key = keyStore.getKey("minotia-device", null);
                        PrivateKey privateKey;
                        // A key under the alias that is not a private key yields no credential,
                        // just as a missing certificate does.
                        if (key instanceof PrivateKey) {
                            privateKey = (PrivateKey) key;
                        } else {
                            privateKey = null;
                        }

                        Certificate certificate;
                        byte[] encoded;
                        if (privateKey != null && (certificate = keyStore.getCertificate("minotia-device")) != null
                                && (encoded = certificate.getEncoded()) != null) {
                            // Each certificate in the chain is stored in encoded form; when the
                            // store returns no chain, the leaf alone is used.
                            Certificate[] certificateChain = keyStore.getCertificateChain("minotia-device");
                            List chain;
                            if (certificateChain != null) {
                                ArrayList encodedChain = new ArrayList<>(certificateChain.length);
                                chain = encodedChain;
                                for (Certificate link : certificateChain) {
                                    encodedChain.add(link.getEncoded());
                                }
                            } else {
                                chain = ArrayUtils2.singletonList(encoded);
                            }

                            credential = new DeviceCredential(privateKey, encoded, chain);
                        } else {
                            credential = null;
                        }
                    } catch (GeneralSecurityException | ProviderException | IllegalStateException | IOException e) {
                        Objects2.logKeyFailure("obtain", e);
                        credential = null;
                    }
                } else {
                    credential = null;
                }

                // Holds the rejection reason; pattern is set only when RadioCore rejects the
                // settings, and the holder is passed on to RadioStateApplier.
                RegexFilter coreError = new RegexFilter();
                int sessionId = this.number;
                RadioCore core;
                // A core is created only when there is both a login and a device credential.
                if (login != null && credential != null) {
                    try {
                        // makes the catch below legal for javac
                        if (false) {
                            throw (RadioException) null;
                        }
                        // The forwarder is tagged with this sign-in's session id, so its events
                        // can be matched to this session.
                        RadioEventForwarder forwarder = new RadioEventForwarder(sessionId, service);
                        RadioSettings settings = login.settings;
                        core = new RadioCore(settings, forwarder, credential);
                    } catch (RadioException e) {
                        String message = "core rejected settings: ".concat(e.getClass().getSimpleName());
                        Log.w("RadioService", message);
                        LogUploader.INSTANCE.log('W', "RadioService", message);
                        String reason = e.getMessage();
                        // Falls back to a fixed text when the exception has no message.
                        coreError.pattern = reason == null ? "settings rejected" : reason;
                        core = null;
                    }
                } else {
                    core = null;
                }

                if (core != null) {
                    // The monitor and the core are linked both ways: the monitor keeps the core,
                    // and the core reports to the monitor.
                    MonitorEngine monitor = (MonitorEngine) lazyProbe.get();
                    monitor.core = core;
                    core.setMonitorListener((MonitorEngine) lazyProbe.get());
                    core.setMonitorSupported(true);
                }

                RegexFilter channels = new RegexFilter();
                // Starts as the empty list and is replaced only after a core exists and the
                // channel restore below runs.
                channels.pattern = ChannelList.EMPTY;
                ContactsUi contacts;
                if (core != null) {
                    RadioCore contactsCore;
                    // Contacts are restored only when history is enabled.
                    if (Flags.historyEnabled) {
                        contactsCore = core;
                    } else {
                        contactsCore = null;
                    }

                    if (contactsCore != null) {
                        Context applicationContext = context.getApplicationContext();
                        try {
                            // Blocks this thread until the loader finishes on RadioPrefs.executor.
                            contacts = (ContactsUi) RadioPrefs.executor.submit(new StoredStateLoader(applicationContext, contactsCore, (byte) 2)).get();
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            String message = "contacts restore failed: "
                                    + (cause != null ? cause.getClass().getSimpleName() : null);
                            Log.w("ContactStore", message);
                            LogUploader.INSTANCE.log('W', "ContactStore", message);
                            contacts = null;
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag, which catching InterruptedException
                            // clears, and continues with no contacts.
                            Thread.currentThread().interrupt();
                            contacts = null;
                        }
                    } else {
                        contacts = null;
                    }
                } else {
                    contacts = null;
                }

                // Posted before any stored state is restored; contacts and core may both be null
                // here.
                eventHandler.post(new CallStatusTask(sessionId, service, contacts, core));
                if (core != null) {
                    RadioCoreTask callTask = new RadioCoreTask(core, (byte) 2);
                    CallRepository callRepository = new CallRepository(sessionId, service, (byte) 0);
                    // The call listener gets its own repository, built with the session id and
                    // kind 0.
                    core.setCallListener(new CallListenerAdapter(context, callTask, callRepository));
                }

                if (core != null) {
                    SharedPreferences prefs = context.getSharedPreferences("radio", 0);
                    // Zero is used when nothing was stored.
                    core.setStoreUpdateTold_VKZWuLQ(prefs.getLong("store_update_told", 0L));
                    // Inhibited when either the inhibit pref is set or the terminal is locked.
                    core.restoreInhibited(RadioPrefs.isInhibited(context) || TerminalUtils.isLocked(context));
                    core.setClipMaxSeconds_WZ4Q5Ns(30);
                    SharedPreferences prefs1 = context.getSharedPreferences("radio", 0);
                    String policyName = prefs1.getString("slow_policy", null);
                    SatModeUi satMode;
                    if (policyName != null) {
                        // Linear search of the policy entries by name; a stored name that matches
                        // none leaves entry null, and no sat mode is restored.
                        Iterator iterator = SatPolicyMode.getEntries().iterator();
                        Object entry;
                        do {
                            if (!iterator.hasNext()) {
                                entry = null;
                                break;
                            }

                            entry = iterator.next();
                        } while (!Objects2.areEqual(((SatPolicyMode) entry).name(), policyName));

                        SatPolicyMode policy = (SatPolicyMode) entry;
                        if (policy != null) {
                            boolean active = prefs1.getBoolean("slow_active", false);
                            boolean allowToggle = prefs1.getBoolean("slow_allow_toggle", true);
                            String choice = prefs1.getString("slow_user_choice", null);
                            // Only the exact strings true and false count as a user choice;
                            // anything else is no choice.
                            Boolean userChoice = choice != null
                                    ? choice.equals("true") ? Boolean.TRUE
                                    : choice.equals("false") ? Boolean.FALSE : null : null;
                            boolean autoOn = prefs1.getBoolean("slow_auto_on", false);
                            boolean fromAdmin = prefs1.getBoolean("slow_from_admin", false);
                            satMode = new SatModeUi(active, policy, allowToggle, userChoice, autoOn, fromAdmin, false);
                        } else {
                            satMode = null;
                        }
                    } else {
                        satMode = null;
                    }

                    if (satMode != null) {
                        core.restoreSatMode(satMode);
                    }

                    Context applicationContext = context.getApplicationContext();
                    try {
                        // The outbox is restored on the executor; a failure is only logged, and
                        // restoring continues.
                        List outbox = (List) RadioPrefs.executor.submit(new StoredStateLoader(applicationContext, core, (byte) 1)).get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        String message = "outbox restore failed: "
                                + (cause != null ? cause.getClass().getSimpleName() : null);
                        Log.w("ClipStore", message);
                        LogUploader.INSTANCE.log('W', "ClipStore", message);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }

                    Context applicationContext1 = context.getApplicationContext();
                    ChannelList channelList;
                    try {
                        // A failed or interrupted restore falls back to the empty channel list.
                        channelList = (ChannelList) RadioPrefs.executor.submit(new StoredStateLoader(applicationContext1, core, (byte) 0)).get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        String message = "channel list restore failed: "
                                + (cause != null ? cause.getClass().getSimpleName() : null);
                        Log.w("ChannelStore", message);
                        LogUploader.INSTANCE.log('W', "ChannelStore", message);
                        channelList = ChannelList.EMPTY;
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        channelList = ChannelList.EMPTY;
                    }

                    channels.pattern = channelList;
                    Context applicationContext2 = context.getApplicationContext();
                    try {
                        // Emergency state is restored like the outbox, and its failures are only
                        // logged.
                        EmergencyStateUi emergencyState = (EmergencyStateUi) RadioPrefs.executor.submit(new StoredStateLoader(applicationContext2, core, (byte) 3)).get();
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        String message = "emergency restore failed: "
                                + (cause != null ? cause.getClass().getSimpleName() : null);
                        Log.w("EmergencyStore", message);
                        LogUploader.INSTANCE.log('W', "EmergencyStore", message);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }

                    CallRepository emergencyRepository = new CallRepository(sessionId, service, (byte) 1);
                    // The emergency listener is registered after emergency state has been
                    // restored.
                    core.setEmergencyListener(new EmergencyNotifier(context, core, emergencyRepository));
                    if (Flags.historyEnabled) {
                        HistoryObserver historyObserver = new HistoryObserver(service, sessionId, core);
                        HistoryDeviceUi historyDevice = HistoryDeviceUi.HARDWARE_RADIO;
                        Context applicationContext3 = context.getApplicationContext();
                        byte[] historyKey;
                        try {
                            // The history key is loaded on the executor; a failure leaves it null,
                            // and history is then not opened.
                            historyKey = (byte[]) RadioPrefs.executor.submit(new HistoryKeyLoader(applicationContext3)).get();
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            String message = "history key failed: "
                                    + (cause != null ? cause.getClass().getSimpleName() : null);
                            Log.w("LocalHistory", message);
                            LogUploader.INSTANCE.log('W', "LocalHistory", message);
                            historyKey = null;
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            historyKey = null;
                        }

                        if (historyKey != null) {
                            // The listener is set before openHistory, so it is already in place
                            // when history opens.
                            core.setHistoryListener(historyObserver);
                            try {
                                // makes the catch below legal for javac
                                if (false) {
                                    throw (RadioException) null;
                                }
                                File noBackupFilesDir = applicationContext3.getNoBackupFilesDir();
                                String path = new File(noBackupFilesDir, "history").getPath();
                                core.openHistory(path, historyKey, historyDevice);
                            } catch (RadioException e) {
                                String message = "history not opened: ".concat(e.getClass().getSimpleName());
                                Log.w("LocalHistory", message);
                                LogUploader.INSTANCE.log('W', "LocalHistory", message);
                            } finally {
                                // The key bytes are zeroed after the open attempt, whether it
                                // succeeded or threw.
                                Arrays.fill(historyKey, 0, historyKey.length, (byte) 0);
                            }
                        }
                    }

                    if (Flags.pictureEnabled) {
                        try {
                            // makes the catch below legal for javac
                            if (false) {
                                throw (RadioException) null;
                            }
                            File cacheDir = context.getCacheDir();
                            String path = new File(cacheDir, "pictures").getPath();
                            // Pictures are kept in the cache directory; if opening fails, the
                            // listener below is still registered.
                            core.openPictures(path);
                        } catch (RadioException e) {
                            String message = "picture cache unavailable: ".concat(e.getClass().getSimpleName());
                            Log.w("RadioService", message);
                            LogUploader.INSTANCE.log('W', "RadioService", message);
                        }

                        CallRepository pictureRepository = new CallRepository(sessionId, service, (byte) 2);
                        core.setPictureListener(new PictureDispatcher(pictureRepository));
                    }
                }

                // Final hand-off to the event handler, carrying the request, credential, core and
                // the two holders; it is posted whether or not a core was created.
                eventHandler.post(new RadioStateApplier(service, sessionId, identity, credential, core, coreError, channels));
                return;
            }
            default: {
                RadioService service = (RadioService) first;
                String signature = (String) second;
                // A generation that no longer matches provisioningCheck makes the task a no-op.
                if (number == service.provisioningCheck) {
                    String current = service.provisioningStamp;
                    // With no stored stamp nothing is reloaded; a reload happens only when both
                    // stamps exist and differ.
                    if (current != null && !signature.equals(current)) {
                        Log.i("RadioService", "provisioning file changed");
                        LogUploader.INSTANCE.log('I', "RadioService", "provisioning file changed");
                        service.reloadProvisioning();
                    }
                }
                return;
            }
        }
    }
}
