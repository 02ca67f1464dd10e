package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.minotia.StatusBarView;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import uniffi.minotia_client_sdk.BurstResultUi;

/**
 * Feeds the main screen's status bar. MainActivity registers phoneListener (RadioStateListener
 * kind 2: service, data and signal) and receiver (BroadcastDispatcher: battery, Wi-Fi, Bluetooth
 * and the clock) from onStart to onStop; update() redraws what those do not push.
 */
public final class StatusMonitor {
    public static final DateTimeFormatter CLOCK_24H = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);
    public static final DateTimeFormatter CLOCK_12H = DateTimeFormatter.ofPattern("h:mm", Locale.ROOT);

    public final Activity context;
    public final StatusBarView statusBar;
    /** Quality of the last burst, shown with the statistics. */
    public final TextView burstText;
    public final TelephonyManager telephony;
    public final WifiManager wifi;
    public final BluetoothAdapter bluetooth;
    public final RadioStateListener phoneListener;
    public final BroadcastDispatcher receiver;
    /** Last cellular level 0..4; kept while out of service and shown again when service returns. */
    public int signalLevel;
    public boolean inService;
    /** Mobile data is connected, so the network type is shown. */
    public boolean registered;

    public StatusMonitor(Activity activity, StatusBarView statusBar, TextView burstText) {
        this.context = activity;
        this.statusBar = statusBar;
        this.burstText = burstText;
        this.telephony = activity.getSystemService(TelephonyManager.class);
        this.wifi = activity.getApplicationContext().getSystemService(WifiManager.class);
        BluetoothManager manager = activity.getSystemService(BluetoothManager.class);
        this.bluetooth = manager != null ? manager.getAdapter() : null;
        this.phoneListener = new RadioStateListener(this, (byte) 2);
        // Any kind the dispatcher does not name handles the status bar actions.
        this.receiver = new BroadcastDispatcher(this, (byte) 8);
    }

    /** Clock, carrier and burst line; called on every refresh and on the clock broadcasts. */
    public final void update() {
        StatusBarView bar = this.statusBar;
        DateTimeFormatter clock = DateFormat.is24HourFormat(this.context) ? CLOCK_24H : CLOCK_12H;
        bar.setClock(LocalTime.now().format(clock));
        bar.setCarrier(carrierName());
        bar.invalidate();
        String burst = RadioPrefs.isShowStats(this.context) ? burstLine(AppState.lastBurstResult) : null;
        if (!this.burstText.getText().toString().equals(burst == null ? "" : burst)) {
            this.burstText.setText(burst == null ? "" : burst);
        }
    }

    /**
     * Reads the cellular state once, as the phone listener only reports changes. Without the
     * phone permission the state stays as it was.
     */
    public final void updateSignal() {
        TelephonyManager manager = this.telephony;
        if (manager != null) {
            try {
                ServiceState service = manager.getServiceState();
                this.inService = service != null && service.getState() == ServiceState.STATE_IN_SERVICE;
                this.registered = manager.getDataState() == TelephonyManager.DATA_CONNECTED;
            } catch (SecurityException e) {
                // left as the listener last reported it
            }
            SignalStrength strength = manager.getSignalStrength();
            if (strength != null) {
                this.signalLevel = strength.getLevel();
            }
        }
        new DispatchFunction(this, (byte) 9).apply2(this.statusBar);
        this.statusBar.setCarrier(carrierName());
        this.statusBar.invalidate();
    }

    /**
     * The mark of the serving network, from its PLMN (MCC and MNC, e.g. 311480): P for the primary
     * networks, S for the secondary ones, R for the range; none when out of service or unknown.
     */
    public final CarrierInfo carrierName() {
        TelephonyManager manager = this.telephony;
        if (manager == null || !this.inService) {
            return null;
        }
        Integer plmn = NumberParser.parseInt(manager.getNetworkOperator());
        if (plmn == null) {
            return null;
        }
        if (PlmnLists.PRIMARY_PLMNS.contains(plmn)) {
            return new CarrierInfo("P", Color.rgb(0xEF, 0x53, 0x50));
        }
        if (PlmnLists.SECONDARY_PLMNS.contains(plmn)) {
            return new CarrierInfo("S", Color.rgb(0xEC, 0x40, 0x7A));
        }
        IntRange range = PlmnLists.PLMN_RANGE;
        if (plmn >= range.first && plmn <= range.last) {
            return new CarrierInfo("R", Color.rgb(0x42, 0xA5, 0xF5));
        }
        return null;
    }

    /**
     * "TX A 12/12" or "RX B 40/42": the grade and how many of the expected frames were held
     * (sent) or received, counts capped at 9999.
     */
    public static String burstLine(BurstResultUi result) {
        if (result instanceof BurstResultUi.Tx) {
            BurstResultUi.Tx tx = (BurstResultUi.Tx) result;
            return "TX " + GradeFormat.gradeLabel(tx.getGrade()) + " " + GradeFormat.formatCapped(tx.getUnionHeld_pVg5ArA())
                    + "/" + GradeFormat.formatCapped(tx.getExpected_pVg5ArA());
        }
        if (result instanceof BurstResultUi.Rx) {
            BurstResultUi.Rx rx = (BurstResultUi.Rx) result;
            return "RX " + GradeFormat.gradeLabel(rx.getGrade()) + " " + GradeFormat.formatCapped(rx.getReceived_pVg5ArA())
                    + "/" + GradeFormat.formatCapped(rx.getExpected_pVg5ArA());
        }
        return null;
    }
}
