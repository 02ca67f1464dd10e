/*
 * Collects battery state, Bluetooth state, Wi-Fi RSSI or cellular signal readings, the carrier
 * name and the registered serving cell into one radio-context record, which it hands to the
 * listener. The fields are shared state. Other code sets networkType, networkAvailable,
 * operatorName, rssi, signalStrength and statusFlag, onBatteryChanged updates the battery pair,
 * and refreshCellInfo replaces cellChannel and cellKey. publishState reads all of them, skips
 * dispatch when neither the coarse state nor the signal snapshot moved, and throttles its log
 * line. refreshCellInfo does not publish, so it has to run before publishState for a new serving
 * cell to reach the listener.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.minotia.RadioService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import uniffi.minotia_client_sdk.LteChannelUi;
import uniffi.minotia_client_sdk.Minotia_client_sdkKt;
import uniffi.minotia_client_sdk.NrChannelUi;
import uniffi.minotia_client_sdk.RadioContextUi;

// =============================================================================
//  RadioContextMonitor
// =============================================================================
public final class RadioContextMonitor {
    /**
     * Receives every RadioContextUi that publishState builds, synchronously on the thread that
     * called publishState.
     */
    public final DispatchFunction listener;
    public final Context context;
    /**
     * May be null; publishState and refreshCellInfo both check it before use.
     */
    public final TelephonyManager telephonyManager;
    /**
     * When false, the reported network type becomes "none", while the other readings are still
     * sent.
     */
    public boolean networkAvailable;
    /**
     * Compared against "wifi", "nr", "lte", "umts", "gsm" and the empty string to choose which
     * readings are used.
     */
    public String networkType = "";
    /**
     * Sent as the operator name and used as the seed of the cell-key hash; refreshCellInfo does
     * nothing while it is empty.
     */
    public String operatorName = "";

    public final SensorCallback batteryCallback;
    public final SensorCallback signalCallback;

    /**
     * Battery percentage from 0 to 100, or null when the last intent gave no usable level.
     */
    public Integer batteryLevel;
    /**
     * True when charging or full, and null when the status is unknown.
     */
    public Boolean charging;
    /**
     * Latest cellular signal reading; it is ignored while on Wi-Fi.
     */
    public SignalStrength signalStrength;
    /**
     * Wi-Fi RSSI in dBm, read only when networkType is "wifi".
     */
    public Integer rssi;

    /**
     * Serving-cell channel and hashed cell id from the latest refreshCellInfo; both are null when
     * no cell was found.
     */
    public CellChannel cellChannel;
    public UnsignedLong cellKey;
    /**
     * Channel, key and time of the last serving-cell log line; refreshCellInfo compares against
     * them to throttle logging and updates them only when it logs.
     */
    public CellChannel lastCellChannel;
    public UnsignedLong lastCellKey;
    public long lastRefreshTime;
    /**
     * Passed through unchanged into both the state bucket and the dispatched record.
     */
    public Boolean statusFlag;
    /**
     * Filled lazily by publishState; null means not yet known.
     */
    public Boolean bluetoothEnabled;

    /**
     * Last snapshot that counted as a change, so RSRP drift is measured from it and not from the
     * previous call.
     */
    public SignalSnapshot lastSnapshot;
    /**
     * Snapshot and time of the last "radio" log line.
     */
    public SignalSnapshot lastLoggedSnapshot;
    public long lastLogTime;
    /**
     * Coarse state sent with the last dispatch; an equal bucket with no snapshot change suppresses
     * the next dispatch.
     */
    public NetworkStatusBucket lastState;
    public boolean changed;

    /**
     * Permission and Bluetooth lookups go through the application context, while the telephony
     * manager comes from the service itself.
     */
    public RadioContextMonitor(RadioService service, DispatchFunction listener) {
        this.listener = listener;
        this.context = service.getApplicationContext();
        this.telephonyManager = service.getSystemService(TelephonyManager.class);

        // Two callbacks bound to this monitor that differ only in the byte passed with them.
        this.batteryCallback = new SensorCallback(this, (byte)0);
        this.signalCallback = new SensorCallback(this, (byte)1);
    }

    // battery broadcast handling:
    public final void onBatteryChanged(Intent intent) {
        // Stores the derived battery fields and publishes at once. A missing level (-1) or a scale
        // of zero or less leaves the percentage null. A missing status defaults to unknown, which
        // makes charging null.
        int rawLevel = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", 100);
        int status = intent.getIntExtra("status", 1);

        // The percentage is level * 100 / scale with integer division, clamped to 0..100: level 45
        // of scale 50 gives 90, and level 7 of scale 9 gives 77.
        Integer newBattery = rawLevel >= 0 && scale > 0 ? MathUtils.coerceIn(rawLevel * 100 / scale, 0, 100) : null;
        Boolean newCharging;
        switch(status) {
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                newCharging = null;
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
            // Full counts as charging; every other known status counts as false.
            case BatteryManager.BATTERY_STATUS_FULL:
                newCharging = true;
                break;
            default:
                newCharging = false;
        }

        batteryLevel = newBattery;
        charging = newCharging;
        publishState();
    }

    // =========================================================================
    // Signal evaluation / UI dispatch
    // =========================================================================
    public final void publishState() {
        // Builds the signal level, cleaned carrier name and per-technology metrics, then decides
        // whether anything worth reporting changed. Bluetooth is queried only while unknown, so a
        // null result (no permission or no adapter) is retried on the next publish, while a known
        // value is kept.
        if (bluetoothEnabled == null) {
            bluetoothEnabled = isBluetoothEnabled();
        }

        boolean isWifi = networkType.equals("wifi");

        Integer signalLevel;
        if (isWifi) {
            Integer r = rssi;
            if (r != null) {
                int r2 = r;
                // Maps RSSI linearly onto levels 0 to 4 between -100 and -55 dBm: -70 gives 30 * 4
                // / 45 = 2, -56 gives 176 / 45 = 3, and -55 or stronger gives 4.
                signalLevel = r2 <= -100 ? 0 : (r2 >= -55 ? 4 : (r2 - -100) * 4 / 45);
            } else {
                signalLevel = null;
            }
        } else {
            SignalStrength ss = signalStrength;
            if (ss != null) {
                int level = ss.getLevel();
                // Levels outside 0..4 are treated as unknown.
                signalLevel = level >= 0 && level < 5 ? level : null;
            } else {
                signalLevel = null;
            }
        }

        // carrier name without control/format characters, at most 32 UTF-8 bytes
        String operator = "";
        // On Wi-Fi the carrier name stays empty.
        if (!isWifi) {
            String carrier = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : null;
            String raw = carrier == null ? "" : carrier;
            StringBuilder sb = new StringBuilder();
            // Trimmed first so that leading spaces do not use up the byte budget.
            String trimmed = StringUtils.trim(raw).toString();
            int utf8Bytes = 0;
            int idx = 0;
            while (idx < trimmed.length()) {
                int cp = trimmed.codePointAt(idx);
                // Steps by code point, so surrogate pairs are measured and appended whole.
                idx += Character.charCount(cp);
                // Dropped characters do not count toward the limit.
                if (!Character.isISOControl(cp) && Character.getType(cp) != 16) {
                    char[] utf16 = Character.toChars(cp);
                    utf8Bytes += new String(utf16).getBytes(Charsets.UTF_8).length;
                    // Stops at the first character that would push the total past 32 bytes. Ten
                    // three-byte characters use 30 bytes, so an eleventh makes 33 and is cut along
                    // with everything after it.
                    if (utf8Bytes > 32) {
                        break;
                    }
                    sb.appendCodePoint(cp);
                }
            }
            // Trimmed again because dropping characters or cutting at the limit can leave spaces
            // at either end.
            operator = StringUtils.trim(sb.toString()).toString();
        }

        SignalMetrics metrics;
        if (isWifi) {
            metrics = new SignalMetrics(null, null, null, rssi, 7);
        } else {
            SignalStrength ss = signalStrength;
            if (ss == null) {
                metrics = new SignalMetrics(null, null, null, null, 15);
            } else {
                String type = networkType;
                // Only the first entry of each technology in the list is used.
                List<CellSignalStrength> strengths = ss.getCellSignalStrengths();
                ArrayList<CellSignalStrengthLte> lteList = new ArrayList<>();
                for (CellSignalStrength strength : strengths) {
                    if (strength instanceof CellSignalStrengthLte) {
                        lteList.add((CellSignalStrengthLte) strength);
                    }
                }
                CellSignalStrengthLte lte = (CellSignalStrengthLte) ListUtils.firstOrNull(lteList);
                ArrayList<CellSignalStrengthNr> nrList = new ArrayList<>();
                for (CellSignalStrength strength : strengths) {
                    if (strength instanceof CellSignalStrengthNr) {
                        nrList.add((CellSignalStrengthNr) strength);
                    }
                }
                CellSignalStrengthNr nr = (CellSignalStrengthNr) ListUtils.firstOrNull(nrList);
                // NR readings are used only when the type is "nr" and an NR entry exists;
                // otherwise LTE readings stand in for "nr", "lte" and an unknown type.
                if (type.equals("nr") && nr != null) {
                    int ssRsrp = nr.getSsRsrp();
                    // Out-of-range values, including the platform's unavailable markers, become
                    // null rather than being reported.
                    Integer nrRsrp = ssRsrp <= SignalRanges.RSRP.last && SignalRanges.RSRP.first <= ssRsrp ? ssRsrp : null;
                    int ssRsrq = nr.getSsRsrq();
                    Integer nrRsrq = ssRsrq <= SignalRanges.RSRQ.last && SignalRanges.RSRQ.first <= ssRsrq ? ssRsrq : null;
                    int ssSinr = nr.getSsSinr();
                    // NR SINR is accepted from -23 to 40 dB.
                    Integer nrSinr = -23 <= ssSinr && ssSinr < 41 ? ssSinr : null;
                    metrics = new SignalMetrics(nrRsrp, nrRsrq, nrSinr, null, 8);
                } else if (lte != null && (type.equals("lte") || type.equals("nr") || type.length() == 0)) {
                    int rawRsrp = lte.getRsrp();
                    Integer lteRsrp = rawRsrp <= SignalRanges.RSRP.last && SignalRanges.RSRP.first <= rawRsrp ? rawRsrp : null;
                    int rawRsrq = lte.getRsrq();
                    Integer lteRsrq = rawRsrq <= SignalRanges.RSRQ.last && SignalRanges.RSRQ.first <= rawRsrq ? rawRsrq : null;
                    int rawRssnr = lte.getRssnr();
                    // LTE RSSNR is checked against the shared SINR range.
                    Integer lteSinr = rawRssnr <= SignalRanges.SINR.last && SignalRanges.SINR.first <= rawRssnr ? rawRssnr : null;
                    metrics = new SignalMetrics(lteRsrp, lteRsrq, lteSinr, null, 8);
                } else if (type.equals("umts")) {
                    ArrayList<CellSignalStrengthWcdma> wcdmaList = new ArrayList<>();
                    for (CellSignalStrength strength : strengths) {
                        if (strength instanceof CellSignalStrengthWcdma) {
                            wcdmaList.add((CellSignalStrengthWcdma) strength);
                        }
                    }
                    CellSignalStrengthWcdma wcdma = (CellSignalStrengthWcdma) ListUtils.firstOrNull(wcdmaList);
                    Integer wcdmaDbm = null;
                    if (wcdma != null) {
                        int dbm = wcdma.getDbm();
                        // WCDMA dBm is accepted from -120 to -24 and GSM dBm from -113 to -51;
                        // either one goes into the RSSI slot.
                        if (-120 <= dbm && dbm < -23) {
                            wcdmaDbm = dbm;
                        }
                    }
                    metrics = new SignalMetrics(null, null, null, wcdmaDbm, 7);
                } else if (type.equals("gsm")) {
                    ArrayList<CellSignalStrengthGsm> gsmList = new ArrayList<>();
                    for (CellSignalStrength strength : strengths) {
                        if (strength instanceof CellSignalStrengthGsm) {
                            gsmList.add((CellSignalStrengthGsm) strength);
                        }
                    }
                    CellSignalStrengthGsm gsm = (CellSignalStrengthGsm) ListUtils.firstOrNull(gsmList);
                    Integer gsmDbm = null;
                    if (gsm != null) {
                        int dbm = gsm.getDbm();
                        if (-113 <= dbm && dbm < -50) {
                            gsmDbm = dbm;
                        }
                    }
                    metrics = new SignalMetrics(null, null, null, gsmDbm, 7);
                } else {
                    // A type with none of the above readings gets no metrics.
                    metrics = new SignalMetrics(null, null, null, null, 15);
                }
            }
        }

        String netType = networkType;
        Integer rsrpVal = metrics.rsrp;
        // The snapshot holds only carrier, type, level and RSRP, so changes in RSRQ, SINR or RSSI
        // alone never make a new snapshot.
        SignalSnapshot snapshot = new SignalSnapshot(operator, netType, signalLevel, rsrpVal);

        // compute snapshot-changed flags:
        boolean shouldSnapshot = false;
        SignalSnapshot previous = lastSnapshot;
        // A change of carrier, type or level counts as a change. With those equal, only an RSRP
        // move of 6 dB or more counts: -100 then -94 qualifies, -100 then -95 does not.
        if (previous != null && operator.equals(previous.operator) && netType.equals(previous.networkType)
                && Objects2.areEqual(signalLevel, previous.signalLevel)) {
            Integer previousRsrp = previous.rsrp;
            // If either RSRP is null, the equal case counts as unchanged.
            if (previousRsrp != null && rsrpVal != null && Math.abs(rsrpVal - previousRsrp) >= 6) {
                shouldSnapshot = true;
            }
        } else {
            shouldSnapshot = true;
        }

        CellChannel channel = isWifi ? null : cellChannel;
        boolean avail = networkAvailable;
        // "Not available" overrides the type in both the bucket and the record, while the real
        // type still drives metric selection above.
        String cleanType2 = !avail ? "none" : netType;
        UnsignedLong reportedKey = isWifi ? null : cellKey;

        NetworkStatusBucket newState = new NetworkStatusBucket(
                cleanType2,
                operatorName,
                reportedKey,
                channel != null ? channel.earfcn : null,
                channel != null ? channel.band : null,
                signalLevel,
                batteryLevel,
                charging,
                operator,
                statusFlag,
                bluetoothEnabled);

        // Dispatch is skipped only when the bucket matches the last one and the snapshot did not
        // change, so signal moves under the RSRP threshold are not sent.
        if (newState.equals(lastState) && !shouldSnapshot) return;

        lastState = newState;

        Integer rsrqVal = metrics.rsrq;
        Integer snrVal = metrics.sinr;
        Integer rssiVal = metrics.rssi;
        if (shouldSnapshot) {
            lastSnapshot = snapshot;
            long now = SystemClock.elapsedRealtime();
            SignalSnapshot lastSnap = lastLoggedSnapshot;
            // A log line needs a snapshot change plus a new carrier or type, or 60 s since the
            // last line; elapsedRealtime keeps counting through sleep and ignores wall-clock
            // changes.
            if (lastSnap == null
                    || !Objects2.areEqual(lastSnap.operator, operator)
                    || !Objects2.areEqual(lastSnap.networkType, netType)
                    || now - lastLogTime >= 60000L) {
                lastLoggedSnapshot = snapshot;
                lastLogTime = now;
                String logStr = ListUtils.joinToString(ArrayUtils.asList(
                        "radio",
                        operator.isEmpty() ? null : operator,
                        netType.isEmpty() ? "unknown" : netType,
                        rsrpVal != null ? MiscUtils.appendInt(rsrpVal, "rsrp ") : null,
                        rsrqVal != null ? MiscUtils.appendInt(rsrqVal, "rsrq ") : null,
                        snrVal != null ? MiscUtils.appendInt(snrVal, "sinr ") : null,
                        rssiVal != null ? MiscUtils.appendInt(rssiVal, "rssi ") : null,
                        signalLevel != null ? MiscUtils.appendInt(signalLevel, "level ") : null
                ), " ", null, 62);
                Log.i("RadioContext", logStr);
                LogUploader.log('I', "RadioContext", logStr);
            }
        }

        // Narrowing to a byte loses nothing here, because the level is 0..4 and the battery is
        // 0..100.
        RadioContextUi
                msg = new RadioContextUi(
                cleanType2,
                isWifi ? "" : operatorName,
                reportedKey,
                rsrpVal,
                rsrqVal,
                snrVal,
                rssiVal,
                signalLevel != null ? new UnsignedByte((byte) signalLevel.intValue()) : null,
                batteryLevel != null ? new UnsignedByte((byte) batteryLevel.intValue()) : null,
                charging,
                operator,
                channel != null ? channel.pci : null,
                channel != null ? channel.earfcn : null,
                channel != null ? channel.band : null,
                channel != null ? channel.timingAdvance : null,
                channel != null ? channel.cqi : null,
                channel != null ? channel.bandwidthKhz : null,
                statusFlag,
                bluetoothEnabled,
                null);
        listener.apply(msg);
    }

    // =========================================================================
    // Bluetooth
    // =========================================================================
    public final Boolean isBluetoothEnabled() {
        // Returns TRUE when the adapter is on, FALSE when it is off, and null whenever the state
        // cannot be read. From API 31, reading it needs BLUETOOTH_CONNECT; a non-zero check result
        // means the permission is not granted.
        if (Build.VERSION.SDK_INT >= 31
                && context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
            return null;
        }
        BluetoothManager bm = context.getSystemService(BluetoothManager.class);
        if (bm == null) return null;
        BluetoothAdapter adapter = bm.getAdapter();
        if (adapter == null) return null;
        try {
            int state = adapter.getState();
            // The turning-on and turning-off states map to null.
            return state == BluetoothAdapter.STATE_ON ? Boolean.TRUE
                    : state == BluetoothAdapter.STATE_OFF ? Boolean.FALSE : null;
        } catch (SecurityException e) {
            // Covers a permission failure that the check above did not catch.
            return null;
        }
    }

    // =========================================================================
    // Cell info refresh
    // =========================================================================
    public final void refreshCellInfo() {
        // Finds the first registered cell, derives its channel details and a hashed cell key, and
        // logs the serving cell when it changed enough. Both fields are cleared first so that
        // every early return leaves no stale cell behind.
        cellKey = null;
        cellChannel = null;
        String op = operatorName;
        String type = networkType;
        // Wi-Fi and an empty operator name are skipped, since the key hash is seeded with the
        // operator.
        if (Objects2.areEqual(type, "wifi") || op.length() == 0) return;
        // Cell info needs fine location; a zero result means the permission is granted.
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) return;

        Iterable<CellInfo> cells;
        try {
            cells = telephonyManager != null ? telephonyManager.getAllCellInfo() : null;
        } catch (RuntimeException e) {
            // A platform failure is treated like having no cell info.
            cells = null;
        }
        if (cells == null) return;
        Iterator<CellInfo> it = cells.iterator();
        CellInfo reg = null;
        while (it.hasNext()) {
            CellInfo c = it.next();
            // Only the first registered cell is used.
            if (c.isRegistered()) { reg = c; break; }
        }
        if (reg == null) return;
        CellChannel channel = null;
        // With type "nr", only an NR cell yields a channel; a registered LTE cell then leaves
        // cellChannel null.
        if (Objects2.areEqual(type, "nr")) {
            CellInfoNr nrInfo = reg instanceof CellInfoNr ? (CellInfoNr) reg : null;
            CellIdentity ci = nrInfo != null ? nrInfo.getCellIdentity() : null;
            CellIdentityNr nr = ci instanceof CellIdentityNr ? (CellIdentityNr) ci : null;
            if (nr != null) {
                int narfcn = nr.getNrarfcn();
                // The NR-ARFCN is accepted below 3279166 and the PCI below 1008; other values
                // become null.
                Integer arfcn = narfcn >= 0 && narfcn < 3279166 ? narfcn : null;
                int rawPci = nr.getPci();
                Integer pci = rawPci >= 0 && rawPci < 1008 ? rawPci : null;
                int[] bandArr = nr.getBands();
                // Uses the first reported band if it is within 1..65535; otherwise the band is
                // looked up from the ARFCN through the SDK, with the result masked to 16 bits.
                Integer band = ArrayUtils.firstOrNull(bandArr);
                if (band != null && (band < 1 || band >= 65536)) band = null;
                if (band == null) {
                    Integer a = arfcn;
                    if (a != null) {
                        NrChannelUi nrChannel = Minotia_client_sdkKt.nrChannel_WZ4Q5Ns(a);
                        band = nrChannel != null ? nrChannel.getBand_Mh2AYeg() & 0xffff : null;
                    } else band = null;
                }
                channel = new CellChannel(pci, arfcn, band, null, null, null);
            }
        } else if (reg instanceof CellInfoLte) {
            // Other types get a channel only from an LTE cell; WCDMA and GSM cells still produce a
            // key but no channel.
            CellInfoLte lte = (CellInfoLte) reg;
            CellIdentityLte identity = lte.getCellIdentity();
            CellSignalStrengthLte lteSig = lte.getCellSignalStrength();
            int rawEarfcn = identity.getEarfcn();
            // Keeps EARFCN below 262144, PCI below 504, timing advance below 1283, CQI below 16
            // and bandwidth from 1400 to 20000 kHz; anything else becomes null.
            Integer efcn = rawEarfcn >= 0 && rawEarfcn < 262144 ? rawEarfcn : null;
            int rawPci = identity.getPci();
            Integer ppci = rawPci >= 0 && rawPci < 504 ? rawPci : null;
            Integer band = ArrayUtils.firstOrNull(identity.getBands());
            if (band != null && (band < 1 || band >= 65536)) band = null;
            if (band == null) {
                Integer e = efcn;
                if (e != null) {
                    LteChannelUi lteChannel = Minotia_client_sdkKt.lteChannel_WZ4Q5Ns(e);
                    band = lteChannel != null ? 0xffff & lteChannel.getBand_Mh2AYeg() : null;
                } else band = null;
            }
            int rawTa = lteSig.getTimingAdvance();
            Integer ta = rawTa >= 0 && rawTa < 1283 ? rawTa : null;
            int rawCqi = lteSig.getCqi();
            Integer cqi = rawCqi >= 0 && rawCqi < 16 ? rawCqi : null;
            int rawBw = identity.getBandwidth();
            Integer bw = rawBw >= 1400 && rawBw < 20001 ? rawBw : null;
            channel = new CellChannel(ppci, efcn, band, ta, cqi, bw);
        }
        this.cellChannel = channel;

        // The cell id is chosen by the registered cell's class, independent of networkType.
        Number rawCellId;
        if (reg instanceof CellInfoLte) {
            int ci = ((CellInfoLte) reg).getCellIdentity().getCi();
            // Integer.MAX_VALUE is excluded because the platform uses it for an unavailable id;
            // the NR branch excludes Long.MAX_VALUE for the same reason.
            rawCellId = ci >= 0 && ci < Integer.MAX_VALUE ? Long.valueOf(ci) : null;
        } else if (reg instanceof CellInfoWcdma) {
            int cid = ((CellInfoWcdma) reg).getCellIdentity().getCid();
            rawCellId = cid >= 0 && cid < Integer.MAX_VALUE ? Long.valueOf(cid) : null;
        } else if (reg instanceof CellInfoGsm) {
            int cid = ((CellInfoGsm) reg).getCellIdentity().getCid();
            rawCellId = cid >= 0 && cid < Integer.MAX_VALUE ? Long.valueOf(cid) : null;
        } else {
            CellInfoNr nr2 = reg instanceof CellInfoNr ? (CellInfoNr) reg : null;
            CellIdentity ci2 = nr2 != null ? nr2.getCellIdentity() : null;
            CellIdentityNr nr3 = ci2 instanceof CellIdentityNr ? (CellIdentityNr) ci2 : null;
            if (nr3 != null) {
                long nci = nr3.getNci();
                rawCellId = 0L <= nci && nci < Long.MAX_VALUE ? Long.valueOf(nci) : null;
            } else {
                rawCellId = null;
            }
        }
        // cell key: first 8 bytes of a SHA-256 over the operator and the raw cell id
        UnsignedLong ck = null;
        // Without a cell id, cellKey stays null even when a channel was found.
        if (rawCellId != null) {
            long cellId = rawCellId.longValue();
            String seed = op + ":" + cellId;
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                // Written as a throw so the compiler sees md as assigned; the checked exception
                // passes through unwrapped.
                throw rethrowUnchecked(e);
            }
            // Input is "minotia-cell-v1:" + operator + ":" + cell id. Changing the prefix or format
            // changes every key.
            byte[] hash = md.digest(("minotia-cell-v1:" + seed).getBytes(Charsets.UTF_8));
            // Packs the first eight digest bytes big-endian: bytes 01 02 03 04 05 06 07 08 give
            // 0x0102030405060708. The mask stops each byte from sign-extending over the higher
            // bits.
            long result = 0;
            for (int i = 0; i < 8; i++) {
                result = result << 8 | hash[i] & 0xFFL;
            }
            ck = new UnsignedLong(result);
        }
        this.cellKey = ck;

        CellChannel channel2 = this.cellChannel;
        // Logging needs a channel; the key has already been stored.
        if (channel2 == null) return;
        Integer band = channel2.band;
        Integer earfcn = channel2.earfcn;
        CellChannel previous = lastCellChannel;
        boolean channelChanged = previous == null
                || !Objects2.areEqual(previous.earfcn, earfcn)
                || !Objects2.areEqual(previous.band, band);
        // A new EARFCN or band may log after 10 s; the same channel logs only after 60 s, and only
        // if the cell key changed.
        long threshold = channelChanged ? 10000L : 60000L;
        // && binds tighter than ||, so this returns when neither the channel nor the key changed,
        // or when too little time has passed since the last log.
        if (!channelChanged && Objects2.areEqual(ck, this.lastCellKey)
                || SystemClock.elapsedRealtime() - lastRefreshTime < threshold) return;

        // These are updated only when logging, so a change held back by the interval still counts
        // as a change on later calls.
        lastCellChannel = channel2;
        lastCellKey = ck;
        lastRefreshTime = SystemClock.elapsedRealtime();

        String logType = networkType;
        boolean isNr = logType.equals("nr");
        // The stored ARFCN is looked up as LTE or NR depending on the current type.
        LteChannelUi lteInfo = !isNr && earfcn != null ? Minotia_client_sdkKt.lteChannel_WZ4Q5Ns(earfcn) : null;
        NrChannelUi nrChan = isNr && earfcn != null ? Minotia_client_sdkKt.nrChannel_WZ4Q5Ns(earfcn) : null;
        Number dlFreq;
        if (isNr) {
            dlFreq = earfcn != null ? Minotia_client_sdkKt.nrArfcnMhz_WZ4Q5Ns(earfcn) : null;
        } else {
            dlFreq = lteInfo != null ? lteInfo.getDlMhz() : null;
        }

        String typeLabel = logType.length() == 0 ? "unknown" : logType;
        String bandLabel = band != null ? MiscUtils.appendInt(band, isNr ? "band n" : "band ") : null;
        String channelLabel = lteInfo != null ? lteInfo.getLabel() : nrChan != null ? nrChan.getLabel() : null;
        String freqLabel = earfcn != null ? MiscUtils.appendInt(earfcn, isNr ? "nrarfcn " : "earfcn ") : null;
        // Locale.ROOT keeps the decimal point a dot whatever the device locale.
        String mhzLabel = dlFreq != null ? String.format(Locale.ROOT, "%.1f MHz", dlFreq.doubleValue()) : null;
        Integer bandwidth = channel2.bandwidthKhz;
        // Bandwidth in kHz is shown in MHz: 1400 gives "bw 1.4 MHz" and 20000 gives "bw 20.0 MHz".
        String bwLabel = bandwidth != null ? "bw " + (bandwidth / 1000.0) + " MHz" : null;
        String pciLabel = channel2.pci != null ? MiscUtils.appendInt(channel2.pci, "pci ") : null;
        String taLabel = channel2.timingAdvance != null ? MiscUtils.appendInt(channel2.timingAdvance, "ta ") : null;
        String cqiLabel = channel2.cqi != null ? MiscUtils.appendInt(channel2.cqi, "cqi ") : null;

        String logStr = ListUtils.joinToString(ArrayUtils.asList(
                "serving",
                typeLabel,
                bandLabel,
                channelLabel,
                freqLabel,
                mhzLabel,
                bwLabel,
                pciLabel,
                taLabel,
                cqiLabel
        ), " ", null, 62);
        Log.i("RadioContext", logStr);
        LogUploader.log('I', "RadioContext", logStr);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
