package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.minotia.RadioService;

import java.util.Objects;

import uniffi.minotia_client_sdk.RadioCore;

// Tracks the current network bearer and the cellular signal level and reports them to the radio service.
public final class NetworkBearerMonitor {

	public final Handler mainHandler;

	public final RadioServiceBridge host;

	public final Context context;

	public final ConnectivityManager connectivityManager;

	public final TelephonyManager telephonyManager;

	// (service state, network operator) from the last service-state update.
	public Pair lastSignalInfo;

	// Latest carrier signal level.
	public int signalLevel;

	// Highest signal level seen since the last drop that triggered a keepalive.
	public int lastSignalLevel;

	// Last (operator, network type) reported to the service.
	public Pair lastBearer;

	public Boolean networkAvailable;

	// Last internet-capability flag pushed to the reporter.
	public Boolean lastHasCapability;

	public String label;

	public boolean started;

	public boolean registered;

	public final IdleTimeout timeoutMonitor;

	// The network the network callback last reported; its capabilities are preferred over the default network's.
	public Network activeNetwork;

	// Set when the active network was lost, so the next one to arrive is debounced.
	public boolean flag;

	// Transport of the active network at its last capability report; null until one arrives.
	public String lastTransport;

	public Integer lastDataNetworkType;

	public final RadioContextMonitor bearerReporter;

	// Signal listener for the telephony manager; null when there is no telephony service.
	public final Lifecycle signalListener;

	public final NetworkWatcher4 networkCallback;

	public NetworkBearerMonitor(RadioService service, RadioServiceBridge host) {
		this.host = host;
		context = service.getApplicationContext();
		mainHandler = new Handler(Looper.getMainLooper());
		connectivityManager = service.getSystemService(ConnectivityManager.class);
		telephonyManager = service.getSystemService(TelephonyManager.class);
		timeoutMonitor = new IdleTimeout(this, (byte) 9);
		bearerReporter = new RadioContextMonitor(service, new DispatchFunction(this, (byte) 2));
		// -1 means no reading yet. The drop check in onSignalStrengthChanged ignores negative
		// levels.
		lastSignalLevel = -1;
		signalLevel = -1;
		// No listener without telephony. From Android S onward a different listener implementation
		// is used.
		signalListener = telephonyManager == null
			? null
			: Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
				? new NetworkWatcher(this, telephonyManager)
				: new KnobVolumeWatcher(this, telephonyManager);
		networkCallback = new NetworkWatcher4(this, (byte) 2);
	}

	public static String transportName(NetworkCapabilities nc) {
		// Wifi is checked first, so a network with both wifi and cellular transport reports
		// "wifi".
		if(nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
		if(nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
		if(nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ethernet";
		return "other";
	}

	public final boolean isRegistered() {
		Pair info = lastSignalInfo;
		// State 0 is ServiceState.STATE_IN_SERVICE.
		return info != null && ((Number) info.first).intValue() == 0;
	}

	// Records the new service state; the signal level only counts for recovery while registered.
	public final void onDataStateChanged(int serviceState) {
		Integer currentState = serviceState;
		String operatorName = telephonyManager != null ? telephonyManager.getNetworkOperator() : null;
		Pair newInfo = new Pair(currentState, operatorName);
		Pair oldInfo = lastSignalInfo;
		lastSignalInfo = newInfo;

		// While not registered, recovery sees -1 whatever the last signal level was. It reconciles
		// only when the value changes.
		int inRangeLevel = isRegistered() ? signalLevel : -1;
		NetworkRecoveryMonitor recovery = host.service.noDataRecovery;
		if(inRangeLevel != recovery.activeCount) {
			recovery.activeCount = inRangeLevel;
			recovery.reconcile();
		}

		// The first update only seeds lastSignalInfo. Later ones refresh the bearer and send a
		// keepalive only when state or operator differ.
		if(oldInfo != null && !oldInfo.equals(newInfo)) {
			updateBearer();
			RadioContextMonitor reporter = bearerReporter;
			reporter.refreshCellInfo();
			reporter.publishState();
			host.keepAlive();
		}
	}

	// Publishes the new signal strength and sends a keepalive when the level drops by two or more bars.
	public final void onSignalStrengthChanged(SignalStrength s) {
		RadioContextMonitor reporter = bearerReporter;
		reporter.signalStrength = s;
		reporter.publishState();

		// Stored before the registration check so recovery sees the new level.
		signalLevel = s.getLevel();
		int inRangeLevel = isRegistered() ? signalLevel : -1;
		NetworkRecoveryMonitor recovery = host.service.noDataRecovery;
		if(inRangeLevel != recovery.activeCount) {
			recovery.activeCount = inRangeLevel;
			recovery.reconcile();
		}

		int level = s.getLevel();
		if(level >= 0) {
			// The high-water mark only rises until a drop triggers. For example, with mark 4,
			// level 3 does nothing and level 2 sends a keepalive and resets the mark to 2.
			if(lastSignalLevel >= 0 && level <= lastSignalLevel - 2) {
				lastSignalLevel = level;
				host.keepAlive();
				return;
			}
			if(level > lastSignalLevel) {
				lastSignalLevel = level;
			}
		}
	}

	// Recomputes the (operator, network type) bearer and the internet capability, and reports changes to the
	// service, the radio core and the reporter.
	public final void updateBearer() {
		Network current = activeNetwork;
		ConnectivityManager cm = connectivityManager;
		Integer dataNetworkType = null;
		NetworkCapabilities capabilities = null;
		if(current != null && cm != null) {
			capabilities = cm.getNetworkCapabilities(current);
		}
		if(capabilities == null) {
			// Fall back to the default network.
			Network defaultNetwork;
			if(cm != null && (defaultNetwork = cm.getActiveNetwork()) != null) {
				capabilities = cm.getNetworkCapabilities(defaultNetwork);
			} else {
				capabilities = null;
			}
		}
		String transport = capabilities != null ? transportName(capabilities) : null;

		Pair pair;
		if("wifi".equals(transport)) {
			pair = new Pair("", "wifi");
		} else if("cellular".equals(transport)) {
			String operator = telephonyManager != null ? telephonyManager.getNetworkOperator() : null;
			if(operator == null) operator = "";
			// Reading the data network type needs READ_PHONE_STATE; without it the last known type is used.
			if(context.checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED && telephonyManager != null) {
				// A SecurityException leaves the type null, so the last known type or UNKNOWN is
				// used.
				try { dataNetworkType = telephonyManager.getDataNetworkType(); } catch (SecurityException securityException) {}
			}

			int networkType;
			if(dataNetworkType != null) {
				networkType = dataNetworkType;
			} else if(lastDataNetworkType != null) {
				networkType = lastDataNetworkType;
			} else {
				networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
			}

			String tech;
			switch(networkType) {
				case TelephonyManager.NETWORK_TYPE_LTE: tech = "lte"; break;
				case TelephonyManager.NETWORK_TYPE_NR: tech = "nr"; break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_HSPAP:
				case TelephonyManager.NETWORK_TYPE_TD_SCDMA: tech = "umts"; break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_GSM: tech = "gsm"; break;
				// Unmapped types give an empty tech, logged as "bearer unknown".
				default: tech = "";
			}
			pair = new Pair(operator, tech);
		} else {
			pair = new Pair("", "");
		}
		boolean hasInternet = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

		// Nothing is reported unless the bearer or the internet flag changed.
		if(pair.equals(lastBearer) && Boolean.valueOf(hasInternet).equals(lastHasCapability)) {
			return;
		}
		boolean sameBearer = pair.equals(lastBearer);
		Object networkTypeValue = pair.second;
		Object operatorValue = pair.first;
		// Only a bearer change is logged and pushed to the radio core. A capability-only change
		// just updates the reporter.
		if(!sameBearer) {
			lastBearer = pair;
			String operator = (String) operatorValue;
			String tech = (String) networkTypeValue;
			RadioService service = host.service;
			service.statusReport = new Pair(operator, tech);
			String message = "bearer " + (tech.length() == 0 ? "unknown" : tech);
			Log.i("RadioService", message);
			LogUploader.log('I', "RadioService", message);
			CoreSession session = service.session;
			if(session != null) {
				RadioCore core = (RadioCore) session.core;
				if(core != null) {
					core.setBearer(operator, tech);
				}
			}
		}
		lastHasCapability = hasInternet;
		RadioContextMonitor reporter = bearerReporter;
		reporter.operatorName = (String) operatorValue;
		reporter.networkType = (String) networkTypeValue;
		reporter.networkAvailable = hasInternet;
		reporter.refreshCellInfo();
		reporter.publishState();
	}

	// Forwards network availability edges to the service.
	public final void onNetworkAvailabilityChanged(boolean available) {
		// networkAvailable starts null, so the first call always reaches the service.
		if(Objects.equals(networkAvailable, Boolean.valueOf(available))) {
			return;
		}
		networkAvailable = Boolean.valueOf(available);

		RadioService service = host.service;
		service.inRangeEnabled = available;
		String avail = available ? "network available" : "no network";
		Log.i("RadioService", avail);
		LogUploader.log('I', "RadioService", avail);
		service.updateRangeState();
	}

}
