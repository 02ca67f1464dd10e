/*
 * Drives the radio's main screen: each call to refresh reads shared state from AppState,
 * CallSession and EmergencyController and redraws the channel name, the call line, the bottom
 * status line, the call panel, the range bar and the soft-key labels. Hardware keys go first to
 * handleHardwareKey while a private call or call alert is shown. Otherwise they step or select
 * talkgroups, open other screens or fire number-key bindings. onStart registers receivers and
 * listeners and starts the radio service, and onStop removes them. refresh sets currentChannel
 * before updateCallText and updateChannelPicture read it, so that order must stay.
 */
package com.minotia;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minotia.radio.R;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uniffi.minotia_client_sdk.CallAlertUi;
import uniffi.minotia_client_sdk.CallCauseUi;
import uniffi.minotia_client_sdk.CallPartyUi;
import uniffi.minotia_client_sdk.CallPhaseUi;
import uniffi.minotia_client_sdk.CallRoleUi;
import uniffi.minotia_client_sdk.ContactUi;
import uniffi.minotia_client_sdk.EmergencyAlertUi;
import uniffi.minotia_client_sdk.EmergencyProfileUi;
import uniffi.minotia_client_sdk.EmergencyStateUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.GuestTalkerUi;
import uniffi.minotia_client_sdk.InternalException;
import uniffi.minotia_client_sdk.LateUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.PrivateCallUi;
import uniffi.minotia_client_sdk.RadioCore;
import uniffi.minotia_client_sdk.RadioException;
import uniffi.minotia_client_sdk.TalkReason;

import unnamed.AccessoryManager;
import unnamed.ActivityCallback;
import unnamed.ActivityTask;
import unnamed.AppState;
import unnamed.AppUtils;
import unnamed.ArrayUtils;
import unnamed.BaseRadioActivity;
import unnamed.BlinkingView;
import unnamed.BroadcastDispatcher;
import unnamed.CallClearedListener;
import unnamed.CallClearedObserver;
import unnamed.CallSession;
import unnamed.CallSuggestion;
import unnamed.CallTargets;
import unnamed.ChannelKey2;
import unnamed.ChannelKeyNone;
import unnamed.ChannelPictures;
import unnamed.ClickHandler;
import unnamed.Contact;
import unnamed.ContactUtils;
import unnamed.CoreSession;
import unnamed.CountingWindow;
import unnamed.DeviceProfile;
import unnamed.ElsewhereTarget;
import unnamed.EmergencyController;
import unnamed.Flags;
import unnamed.FloorState;
import unnamed.HeardBurst;
import unnamed.HeldState;
import unnamed.HomeLauncher;
import unnamed.LayoutChangeListener;
import unnamed.LinkStatus;
import unnamed.ListUtils;
import unnamed.LocationTarget;
import unnamed.LockdownPolicy;
import unnamed.LogUploader;
import unnamed.Objects2;
import unnamed.OptionalUInt;
import unnamed.Pair;
import unnamed.Party;
import unnamed.PromptScheduler;
import unnamed.PromptState;
import unnamed.RadioActions;
import unnamed.RadioPrefs;
import unnamed.ReceivedAlert;
import unnamed.RegexFilter;
import unnamed.ReplyKind;
import unnamed.RuntimePermissions;
import unnamed.SiteTrunking;
import unnamed.SosCleared;
import unnamed.StatusLevel;
import unnamed.StatusMonitor;
import unnamed.StatusText;
import unnamed.StringUtils;
import unnamed.TalkOverrides;
import unnamed.Talkgroup;
import unnamed.TalkgroupChannel;
import unnamed.TextFit;
import unnamed.Triple;
import unnamed.UnsignedLong;
import unnamed.UnsignedShort;
public final class MainActivity extends BaseRadioActivity {
	/**
	 * Request code for the permission request made in onStart; onRequestPermissionsResult matches
	 * this value before starting the radio service again.
	 */
	private static final int REQUEST_PERMISSIONS = 7301;

	/**
	 * Static, so it lasts for the whole process: once set, recreating the activity never sends the
	 * GPS broadcast again.
	 */
	public static boolean gpsTurnedOn;
	/**
	 * Splits on runs of whitespace; refresh uses it to count the words of a link hint.
	 */
	public static final RegexFilter WHITESPACE = new RegexFilter("\\s+");

	/**
	 * True from onResume until onPause; updateSoftKeys sends labels only while it is set.
	 */
	public boolean resumed;
	/**
	 * Soft-key labels last broadcast, compared with equals so identical labels are not sent twice;
	 * onResume sets it to null to force a resend.
	 */
	public Triple softKeyLabels;
	/** Whether {@code previousChannel} holds a snapshot from an earlier refresh. */
	public boolean hasChannelSnapshot;
	/**
	 * Talkgroup selected at the previous refresh; a difference from the current selection shows
	 * the channel-position overlay.
	 */
	public UnsignedLong previousChannel;
	/** The talkgroup the channel name currently shows. */
	public UnsignedLong currentChannel;
	/** Talkgroup and talker of the last floor heard on the selected talkgroup. */
	public Pair lastListening;
	/**
	 * Assigned as the last step of onCreate; refresh and onStop test it for null, so they do
	 * nothing before the views are looked up.
	 */
	public StatusMonitor statusMonitor;
	public TextView channelName;
	public ImageView channelPicture;
	public TextView callText;
	public TextView bottomText;
	public TextView siteText;
	public RsmBatteryView rsmBattery;
	public View overlay;
	public TextView overlayTitle;
	public TextView overlayName;
	public ProgressBar overlayLevel;
	/**
	 * Wraps the range bar view; its lastValue field keeps the retry count seen at the last
	 * refresh, so a blink starts only when the count changes.
	 */
	public BlinkingView rangeBar;
	public View callPanel;
	public TextView callTitle;
	public TextView callPeer;
	public TextView callDetail;
	/** Set when a back press was consumed, so its key-up is swallowed too. */
	public boolean backPending;
	public AudioManager audio;
	/**
	 * True from onStart until onStop; showOverlay, the talk-back tick, alert reporting and the
	 * post-permission service start all check it.
	 */
	public boolean started;
	/** Padding currently applied to {@code channelName}. */
	public int lastPadding = -1;
	public final RadioActions radioCommands = new RadioActions((byte) 12);
	/**
	 * Main-thread handler for the overlay timeout and the talk-back tick; onStop removes both
	 * callbacks from it.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** Emergency alerts already reported to the core as seen. */
	public final HashSet alertedEmergencies = new HashSet<>();
	/**
	 * Reused for every measurement in updateCallPanel; its settings are overwritten from
	 * callPeer's paint before each use.
	 */
	public final TextPaint measurePaint = new TextPaint();
	/**
	 * The delayed task showOverlay posts 1500 ms ahead; each new overlay cancels and reposts it,
	 * and onStop cancels it.
	 */
	public final ActivityTask overlayHider = new ActivityTask(this, (byte) 0);
	/**
	 * Posted one second ahead by updateCallText while a talk-back countdown shows; each
	 * updateCallText removes it first, so at most one is pending.
	 */
	public final ActivityTask talkBackTicker = new ActivityTask(this, (byte) 1);
	/**
	 * Added to ChannelPictures.listeners in onStart when Flags.debug is set, and removed in
	 * onStop.
	 */
	public final ActivityCallback coreListener = new ActivityCallback(this, (byte) 1);
	/**
	 * Registered for volume-changed broadcasts in onStart and unregistered in onStop.
	 */
	public final BroadcastDispatcher volumeReceiver = new BroadcastDispatcher(this, (byte) 3);

	/** Handles a key press while a private call or a call alert is shown. */
	public static boolean handleHardwareKey(int keyCode) {
		// A shown private call takes precedence: when one exists, the alert is ignored for this
		// key.
		PrivateCallUi call = getPrivateCall();
		ReceivedAlert alert = CallSession.getAlert();
		RadioCore core = null;
		if (call != null) {
			alert = null;
		}
		// Returning false lets the caller treat the key normally when neither a call nor an alert
		// is shown.
		if (call == null && alert == null) {
			return false;
		}
		// With Flags.debug set, CALL answers when the reply kind allows it, MENU acts as BACK when
		// there is no alert, 294 is handled as DPAD_CENTER through recursion, and 295 is consumed.
		// With an alert shown, CALL and MENU are consumed without acting.
		if (Flags.debug) {
			if (keyCode == KeyEvent.KEYCODE_CALL) {
				if (alert == null) {
					ReplyKind kind = CallSession.getReplyKind();
					if (kind != ReplyKind.ACCEPT && kind != ReplyKind.REPLY) {
						return true;
					}
					RadioActions.answerCall(true);
				}
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				if (alert == null) {
					handleHardwareKey(KeyEvent.KEYCODE_BACK);
				}
				return true;
			}
			if (keyCode == 294) {
				handleHardwareKey(KeyEvent.KEYCODE_DPAD_CENTER);
				return true;
			}
			if (keyCode == 295) {
				return true;
			}
		}
		// Keys other than BACK and ENDCALL act only if they are CENTER, ENTER or MENU: these send
		// the alert's id, or answer when the reply kind is ACCEPT or REPLY. Any other key returns
		// false.
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ENDCALL) {
			if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER
					&& keyCode != KeyEvent.KEYCODE_MENU) {
				return false;
			}
			if (alert != null) {
				RadioActions.sendMessage(alert.alert.getAlertId());
				return true;
			}
			ReplyKind kind = CallSession.getReplyKind();
			if (kind != ReplyKind.ACCEPT && kind != ReplyKind.REPLY) {
				// Returning false here passes the select key on when there is nothing to answer.
				return false;
			}
			RadioActions.answerCall(true);
			return true;
		}
		// BACK and ENDCALL also send the alert's id first. Without an alert they close an ended
		// call, or end the live one.
		if (alert != null) {
			RadioActions.sendMessage(alert.alert.getAlertId());
			return true;
		}
		CallPhaseUi phase = call != null ? call.getPhase() : null;
		if (phase == CallPhaseUi.ENDED) {
			/* Dismiss the ended call right away instead of waiting for its timeout. */
			PrivateCallUi current = CallSession.privateCall;
			// Re-reads CallSession.privateCall directly, because getPrivateCall hides dismissed
			// calls. The stored call is cleared only if it is still ENDED. Its scheduled
			// clearEndedCall is removed, and the single listener is told before each observer.
			if ((current != null ? current.getPhase() : null) == CallPhaseUi.ENDED) {
				CallSession.handler().removeCallbacks(CallSession.clearEndedCall);
				CallSession.privateCall = null;
				CallClearedListener listener = CallSession.clearedListener;
				if (listener != null) {
					listener.onCleared();
				}
				Iterator iterator = ListUtils.toList(CallSession.listeners).iterator();
				while (iterator.hasNext()) {
					((CallClearedObserver) iterator.next()).onCleared();
				}
			}
		} else {
			// For a call not yet ended, the core is reached through RadioService.instance.session.
			// When the service, session or core is null, nothing is sent but the key still counts
			// as handled.
			RadioService service = RadioService.instance;
			if (service != null) {
				CoreSession session = service.session;
				if (session != null) {
					core = (RadioCore) session.core;
				}
			}
			if (core != null) {
				/* The core's exceptions are not declared on its methods. */
				try {
					core.endPrivateCall();
				} catch (Exception e) {
					// Only InternalException is logged and dropped; any other exception is
					// rethrown to the key handler.
					if (!(e instanceof InternalException)) {
						throw e;
					}
					Log.w("CallStatus", "core call failed: InternalException");
					LogUploader.log('W', "CallStatus", "core call failed: InternalException");
				}
			}
		}
		return true;
	}

	/**
	 * True when a visible private call or a call alert exists; the key handlers use it to block
	 * navigation during calls.
	 */
	public static boolean hasActiveCall() {
		return getPrivateCall() != null || CallSession.getAlert() != null;
	}

	/**
	 * Compares text as strings and calls setText only on a change.
	 */
	public static void setTextIfChanged(TextView view, String text) {
		if (!view.getText().toString().equals(text)) {
			view.setText(text);
		}
	}

	/**
	 * Returns the stored call unless its cause is DISMISSED, so a dismissed call counts as no call
	 * for every caller.
	 */
	public static PrivateCallUi getPrivateCall() {
		PrivateCallUi call = CallSession.privateCall;
		if (call != null && call.getCause() != CallCauseUi.DISMISSED) {
			return call;
		}
		return null;
	}

	/**
	 * Checks are ordered. An active emergency with a pending clear gives CLEAR_PROMPT. An empty
	 * profile gives MARK or NONE before any countdown is looked at. Then a running countdown, no
	 * emergency, a dispatch ack, and finally ACTIVE. Example: an empty profile while the SOS
	 * tracker counts down gives NONE, or MARK if an emergency is already active.
	 */
	public static PromptState getEmergencyMode() {
		EmergencyProfileUi profile = EmergencyController.profile;
		EmergencyStateUi state = EmergencyController.activeEmergency();
		boolean countingDown = EmergencyController.sosTracker.state instanceof CountingWindow;
		boolean clearPending = PromptScheduler.stateHolder.state instanceof SosCleared;
		if (state != null && clearPending) {
			return PromptState.CLEAR_PROMPT;
		}
		if (Objects2.isEmptyProfile(profile)) {
			return state != null ? PromptState.MARK : PromptState.NONE;
		}
		if (countingDown) {
			return PromptState.COUNTDOWN;
		}
		if (state == null) {
			return PromptState.NONE;
		}
		if (state.getAckedByDispatch()) {
			return PromptState.ACKED;
		}
		return PromptState.ACTIVE;
	}

	// ---- UI update ----

	@Override
	public final void refresh() {
		// statusMonitor is set last in onCreate, so a null value means the views are not looked up
		// yet.
		if (statusMonitor == null) {
			return;
		}
		statusMonitor.update();
		LinkState linkState = AppState.linkState;
		// Both Online and Suspect count as logged in; the bar is invalidated only when that flag
		// changes.
		boolean loggedIn = linkState instanceof LinkState.Online || linkState instanceof LinkState.Suspect;
		StatusBarView bar = statusMonitor.statusBar;
		if (bar.getLoggedIn() != loggedIn) {
			bar.setLoggedIn(loggedIn);
			bar.invalidate();
		}

		LinkStatus status = StatusText.linkStatus(this);
		StatusLevel level = (StatusLevel) status.level;
		FloorUi floor = AppState.floorState;
		// lastListening keeps the last talker on the selected talkgroup. Listening elsewhere, Idle
		// or Talking clear it, while other floor states keep it, so the Queued branch below can
		// still name who is ahead.
		if (floor instanceof FloorUi.Listening) {
			FloorUi.Listening listening = (FloorUi.Listening) floor;
			if (UnsignedLong.valueEquals(listening.getTalkgroupId_s_VKNKU(), AppState.sessionId)) {
				lastListening = new Pair(new UnsignedLong(listening.getTalkgroupId_s_VKNKU()),
						talkerLabel(listening));
			} else {
				lastListening = null;
			}
		} else if (floor instanceof FloorUi.Idle || floor instanceof FloorUi.Talking) {
			lastListening = null;
		}
		LocationTarget override = TalkOverrides.current(this);

		// The battery view is shown when a percent is known or the accessory is connected; -1 is
		// passed when the percent is unknown.
		boolean showBattery = AppState.rsmBatteryKnown || AppState.rsmConnected;
		rsmBattery.setPercent(AppState.rsmBatteryKnown ? AppState.rsmBatteryPercent : -1);
		rsmBattery.setVisibility(showBattery ? View.VISIBLE : View.GONE);
		// Both sides get the same padding: the battery's content width when it shows, otherwise 3
		// dp. Example: density 2.0 without a battery gives 6 px left and right.
		int padding = showBattery ? rsmBattery.getContentWidth()
				: (int) (3.0F * getResources().getDisplayMetrics().density);
		if (padding != lastPadding) {
			lastPadding = padding;
			channelName.setPadding(padding, channelName.getPaddingTop(),
					padding, channelName.getPaddingBottom());
		}

		UnsignedLong selected = AppState.sessionId;
		String channel = AppState.getCurrentLabel();
		if (channel == null) {
			channel = getString(R.string.no_channels);
		}

		/* A talk-back hold or a priority talk shows its own talkgroup instead of the selected one. */
		long overrideTarget = 0L;
		if (override instanceof HeldState) {
			overrideTarget = ((HeldState) override).target;
		} else if (override instanceof ElsewhereTarget) {
			overrideTarget = ((ElsewhereTarget) override).target;
		} else if (override != null) {
			// Only HeldState and ElsewhereTarget are expected; any other LocationTarget type
			// throws.
			throw new IllegalStateException();
		}
		// currentChannel must be set here, before updateCallText and updateChannelPicture read it
		// further down.
		currentChannel = override != null ? new UnsignedLong(overrideTarget) : selected;
		setTextIfChanged(channelName, override != null ? StatusText.talkgroupName(overrideTarget) : channel);

		/* Show the channel's position in the list when the selected channel changes. */
		if (hasChannelSnapshot && previousChannel != null && !Objects.equals(selected, previousChannel)) {
			List channelList = AppState.recordStore.channels;
			// Linear search gives a zero-based index, or -1 when the selected talkgroup is not in
			// the list. Example: the third of five channels passes 3 and 5 to the position string;
			// -1 leaves the title out.
			int index = 0;
			Iterator iterator = channelList.iterator();
			while (true) {
				if (!iterator.hasNext()) {
					index = -1;
					break;
				}
				if (UnsignedLong.valueEquals(((Talkgroup) iterator.next()).id, selected)) {
					break;
				}
				index++;
			}
			String position = null;
			if (index >= 0) {
				position = getString(R.string.panel_channel_position, index + 1, channelList.size());
			}
			// level -1 hides the progress bar, so only title and name show.
			showOverlay(position, channel, -1, 0);
		}
		// The snapshot is updated on every refresh, so the overlay appears once per change and not
		// again on later refreshes.
		previousChannel = selected;
		hasChannelSnapshot = true;
		updateCallText(status, floor, override);
		updateChannelPicture();
		updateCallPanel();

		FloorUi floorNow = AppState.floorState;
		String line;
		// The bottom line takes the first non-null text from a fixed order: emergency prompt, call
		// hint, short link hint, idle status text, listening detail, hold reason, queue position,
		// floor detail, own alias, emergency alert, and finally the joined status marks.
		switch (getEmergencyMode()) {
			case COUNTDOWN:
				line = getSosCountdownText();
				// In COUNTDOWN and CLEAR_PROMPT, the countdown text is kept only while a call or
				// alert is active; otherwise the fixed cancel or clear text is used.
				if (!hasActiveCall()) {
					line = null;
				}
				if (line == null) {
					line = getString(R.string.panel_sos_cancels);
				}
				break;
			case CLEAR_PROMPT:
				line = getSosCountdownText();
				if (!hasActiveCall()) {
					line = null;
				}
				if (line == null) {
					line = getString(R.string.panel_sos_clears);
				}
				break;
			case ACTIVE:
				line = getString(R.string.panel_sos_active);
				break;
			case ACKED:
				line = getString(R.string.panel_sos_acked);
				break;
			default:
				line = null;
				break;
		}

		if (line == null) {
			// Call hints, in order: callee in emergency for an ended call, answered elsewhere,
			// other device, accept, reply, monitor notice, then push-to-call end. The close hint
			// is the default.
			PrivateCallUi call = getPrivateCall();
			if (call == null) {
				line = CallSession.getAlert() != null ? getString(R.string.panel_call_hint_alert) : null;
			} else {
				int hint = R.string.panel_call_hint_close;
				if (call.getPhase() == CallPhaseUi.ENDED) {
					if (call.getCause() == CallCauseUi.CALLEE_IN_EMERGENCY) {
						hint = R.string.panel_call_in_emergency;
					}
				} else if (call.getAnsweredElsewhere()) {
					hint = R.string.panel_call_elsewhere;
				} else if (call.getRole() == CallRoleUi.OTHER_DEVICE) {
					hint = R.string.panel_call_other_device;
				} else {
					ReplyKind kind = CallSession.getReplyKind();
					if (kind == ReplyKind.ACCEPT) {
						hint = R.string.panel_call_hint_accept;
					} else if (kind == ReplyKind.REPLY) {
						hint = R.string.panel_call_hint_reply;
					} else if (call.getMonitorNotice()) {
						hint = R.string.panel_call_monitor;
					} else if (call.getPttToCall()) {
						hint = R.string.panel_call_hint_end;
					}
				}
				line = getString(hint);
			}
		}

		/* A short link hint (at most three words) is shown in capitals. */
		if (line == null && (level != StatusLevel.OK || status.showDetail)) {
			String hint = (String) status.hint;
			if (hint != null) {
				// The setup hint is found by exact equality with the resource string and replaced
				// by the panel's setup text.
				if (hint.equals(getString(R.string.no_setup_hint))) {
					line = getString(R.string.panel_setup_hint);
				} else {
					// Counts words of the trimmed hint; three or fewer show the whole hint in
					// capitals, more leave the line empty for later steps. Example: "No service"
					// becomes "NO SERVICE", while a four-word hint is skipped.
					String trimmed = StringUtils.trim(hint).toString();
					Matcher matcher = ((Pattern) WHITESPACE.pattern).matcher(trimmed);
					List words = new ArrayList<>();
					int start = 0;
					while (matcher.find()) {
						words.add(trimmed.subSequence(start, matcher.start()).toString());
						start = matcher.end();
					}
					words.add(trimmed.subSequence(start, trimmed.length()).toString());
					if (words.size() <= 3) {
						line = hint.toUpperCase(Locale.ROOT);
					}
				}
			}
		}

		if (line == null) {
			// The idle status text is kept only when the floor is Idle, the link level is not OK
			// and the text is not empty.
			line = StatusText.displayText(this, floorNow, true);
			if (!(floorNow instanceof FloorUi.Idle) || level == StatusLevel.OK || line.length() <= 0) {
				line = null;
			}
		}

		if (line == null && floorNow instanceof FloorUi.Listening) {
			FloorUi.Listening listening = (FloorUi.Listening) floorNow;
			LateUi late = listening.getLate();
			String lateText = late != null
					? getString(R.string.panel_late_age, StatusText.formatAge(this, late.getAgeMs_s_VKNKU()))
					: null;
			String talker = talkerLabel(listening);
			// The talker is named only when listening on a talkgroup other than currentChannel,
			// and the floor reason shows only with a talker. The second part is the late age, else
			// the own-device mark, else that reason.
			if (UnsignedLong.valueEquals(listening.getTalkgroupId_s_VKNKU(), currentChannel)) {
				talker = null;
			}
			String ownDevice = getString(R.string.panel_own_device).toUpperCase(Locale.ROOT);
			if (!listening.getOtherOwnDevice()) {
				ownDevice = null;
			}
			String reason = StatusText.floorDetail(this, listening);
			if (talker == null) {
				reason = null;
			}
			if (lateText == null) {
				lateText = ownDevice != null ? ownDevice : reason;
			}
			line = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{talker, lateText}),
					" \u00b7 ", null, 62);
			if (line.length() == 0) {
				line = null;
			}
		}

		if (line == null && floorNow instanceof FloorUi.RxPending) {
			FloorUi.RxPending pending = (FloorUi.RxPending) floorNow;
			// The hold reason is mapped by ordinal: 0 gives no line, 1 a catching-up count, 2 and
			// 3 resend notices, and any other ordinal throws.
			switch (StatusText.holdReason(pending).ordinal()) {
				case 0:
					line = null;
					break;
				case 1: {
					UnsignedShort waiting = pending.getWaiting_XRpZGF0();
					// Masked with 0xffff so the unsigned count stays in 0 to 65535; a null waiting
					// value counts as 0.
					int count = waiting != null ? waiting.value & 0xffff : 0;
					line = getResources().getQuantityString(R.plurals.panel_hold_catching_up, count, count);
					break;
				}
				case 2:
					line = getString(R.string.panel_hold_own_resending);
					break;
				case 3:
					line = getString(R.string.panel_hold_talker_resending);
					break;
				default:
					throw new IllegalStateException();
			}
		}

		if (line == null && floorNow instanceof FloorUi.Queued) {
			// Names the talker ahead while queued, but only if the remembered talker is still on
			// the selected talkgroup.
			Pair behind = lastListening;
			if (behind != null && !UnsignedLong.valueEquals(((UnsignedLong) behind.first).value,
					AppState.sessionId)) {
				behind = null;
			}
			if (behind != null) {
				line = getString(R.string.panel_behind, behind.second);
			}
		}

		if (line == null) {
			String reason = StatusText.floorDetail(this, floorNow);
			if (reason != null) {
				// While talking, any floor detail shows as the weak-signal text instead of the
				// detail itself.
				line = floorNow instanceof FloorUi.Talking ? getString(R.string.panel_weak_signal) : reason;
			}
		}

		if (line == null && floorNow instanceof FloorUi.Talking) {
			line = ((FloorUi.Talking) floorNow).getOwnAlias();
		}

		if (line == null) {
			List alerts = EmergencyController.alerts;
			HashSet openIds = new HashSet<>();
			for (Object open : alerts) {
				openIds.add(((EmergencyAlertUi) open).getEmergencyId());
			}
			// Keeps only ids still open, so an emergency that closes and later reappears under the
			// same id is reported again.
			alertedEmergencies.retainAll(openIds);
			EmergencyAlertUi alert = (EmergencyAlertUi) ListUtils.lastOrNull(alerts);
			if (alert != null) {
				/* Report each alert to the core once, while the screen is visible. */
				if (started && alertedEmergencies.add(alert.getEmergencyId())) {
					String emergencyId = alert.getEmergencyId();
					RadioCore core = (RadioCore) EmergencyController.coreProvider.get();
					if (core != null) {
						/* The core's exceptions are not declared on its methods. */
						try {
							core.emergencyAlertSeen(emergencyId);
						} catch (Exception e) {
							// InternalException and RadioException are logged and dropped; any
							// other exception is rethrown.
							if (e instanceof InternalException) {
								Log.w("Emergency", "core call failed: InternalException");
								LogUploader.log('W', "Emergency", "core call failed: InternalException");
							} else if (e instanceof RadioException) {
								String message = "core refused: ".concat(e.getClass().getSimpleName());
								Log.w("Emergency", message);
								LogUploader.log('W', "Emergency", message);
							} else {
								throw e;
							}
						}
					}
				}
				// Unit label and alias are trimmed, empties dropped and joined by a space; a
				// non-empty person name is added after a middle dot. Example: unit "12", alias "
				// ", person "Ann" gives "12 · Ann".
				ArrayList labels = ArrayUtils.filterNotNull(new String[]{alert.getUnitLabel(), alert.getAlias()});
				ArrayList trimmedLabels = new ArrayList<>(labels.size());
				for (Object label : labels) {
					trimmedLabels.add(StringUtils.trim((String) label).toString());
				}
				ArrayList nonEmpty = new ArrayList<>();
				for (Object label : trimmedLabels) {
					if (((String) label).length() > 0) {
						nonEmpty.add(label);
					}
				}
				String unit = ListUtils.joinToString(nonEmpty, " ", null, 62);
				if (unit.length() == 0) {
					unit = null;
				}
				String personName = alert.getPersonName();
				String person = personName != null ? StringUtils.trim(personName).toString() : null;
				if (person != null && person.length() <= 0) {
					person = null;
				}
				if (unit == null) {
					unit = person;
				} else if (person != null) {
					unit = unit + " \u00b7 " + person;
				}
				// A missing unit passes an empty string, and the result is trimmed so no stray
				// space remains.
				line = StringUtils.trim(getString(R.string.panel_sos_alert, unit == null ? "" : unit)).toString();
			}

			if (line == null) {
				// Status marks: SOS only in MARK mode, trunking only for the trunking site, scan,
				// satellite, and a missed count when contacts exist. With none of these set, the
				// line is an empty string.
				String sosMark = getString(R.string.panel_sos_mark);
				if (getEmergencyMode() != PromptState.MARK) {
					sosMark = null;
				}
				String trunkingMark = getString(R.string.site_trunking_mark);
				if (!Objects.equals(AppState.site, SiteTrunking.INSTANCE)) {
					trunkingMark = null;
				}
				String scanMark = getString(R.string.scan_mark);
				if (!AppState.scanEnabled) {
					scanMark = null;
				}
				String satMark = getString(R.string.sat_mark);
				if (!AppState.isSatActive()) {
					satMark = null;
				}
				int missed = AppState.contacts.size();
				String missedMark = missed > 0 ? getString(R.string.missed_mark, missed) : null;
				line = ListUtils.joinToString(ArrayUtils.filterNotNull(
						new String[]{sosMark, trunkingMark, scanMark, satMark, missedMark}), " \u00b7 ", null, 62);
			}
		}
		setTextIfChanged(bottomText, line);

		String site = AppState.siteName;
		// The site name shows only while the show-stats preference is on; otherwise the view is
		// hidden.
		if (site != null && !RadioPrefs.isShowStats(this)) {
			site = null;
		}
		setTextIfChanged(siteText, site != null ? site : "");
		siteText.setVisibility(site == null ? View.GONE : View.VISIBLE);

		/* The range bar shows while reconnecting, unless off duty, and blinks on every new attempt. */
		View rangeView = (View) rangeBar.view;
		boolean showRange = false;
		if (AppState.reconnecting) {
			LinkState link = AppState.linkState;
			AppState.flushSink();
			showRange = !(link instanceof LinkState.OffDuty);
		}
		rangeView.setVisibility(showRange ? View.VISIBLE : View.GONE);
		if (!showRange) {
			rangeView.clearAnimation();
		}
		int attempt = AppState.retryCount;
		// lastValue is updated even while hidden, so an attempt counted then does not blink later.
		// Repeat count 3 with REVERSE gives four 150 ms passes, 600 ms in all, ending fully
		// visible.
		if (attempt != rangeBar.lastValue) {
			rangeBar.lastValue = attempt;
			if (showRange) {
				Animation blink = new AlphaAnimation(1.0F, 0.0F);
				blink.setDuration(150L);
				blink.setRepeatMode(Animation.REVERSE);
				blink.setRepeatCount(3);
				rangeView.startAnimation(blink);
			}
		}
		updateSoftKeys();
	}

	// ---- input ----

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		// While muted, every key is consumed and dropped, BACK included. Otherwise the radio
		// service's accessories get the first chance at the event.
		if (!AppState.muted) {
			RadioService service = RadioService.instance;
			if (service != null) {
				AccessoryManager accessories = service.accessories;
				if (accessories != null && accessories.handleKey(event)) {
					return true;
				}
			}
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	/**
	 * The unit part is "agency-number" when an agency exists, else the number as an unsigned
	 * decimal, so large values never show negative. It is joined by a space with the trimmed name.
	 * With neither part, the unknown-talker text is returned.
	 */
	public final String partyLabel(CallPartyUi party) {
		OptionalUInt unitNumber;
		String unit = null;
		if (party != null && (unitNumber = party.getUnitNumber_0hXNFcg()) != null) {
			int number = unitNumber.value;
			OptionalUInt agency = party.getUnitAgency_0hXNFcg();
			unit = agency != null ? OptionalUInt.format(agency.value) + "-" + OptionalUInt.format(number)
					: Integer.toUnsignedString(number);
		}
		String name = party != null ? party.getName() : null;
		String labelName = name != null ? StringUtils.trim(name).toString() : null;
		if (labelName != null && labelName.length() <= 0) {
			labelName = null;
		}
		String joined = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{unit, labelName}),
				" ", null, 62);
		if (joined.length() == 0) {
			return getString(R.string.talker_unknown);
		}
		return joined;
	}

	public final void updateCallText(LinkStatus status, FloorUi floor, LocationTarget override) {
		// The pending tick is removed first, so only the branch below that shows a countdown posts
		// a new one.
		mainHandler.removeCallbacks(talkBackTicker);
		String line = getSosCountdownText();
		FloorState tone = StatusText.floorKind(floor);
		// SOS countdown text overrides the floor: tone becomes null, which gives the error colour
		// on black.
		if (line != null) {
			tone = null;
		}
		callText.setBackgroundColor(tone == FloorState.TX ? getColor(R.color.ptt_on_air) : Color.BLACK);
		int color = Color.WHITE;
		if (tone == null) {
			color = getColor(R.color.state_error);
		} else if (tone == FloorState.RX) {
			color = getColor(R.color.panel_rx);
		} else if (tone == FloorState.WAIT) {
			color = getColor(R.color.panel_wait);
		}
		callText.setTextColor(color);

		if (line == null) {
			boolean idle = floor instanceof FloorUi.Idle;
			if (idle) {
				// Idle with a link problem shows the status title in capitals. Otherwise the idle
				// text is used, and when empty, talk-override or last-heard text replaces it.
				if ((StatusLevel) status.level != StatusLevel.OK) {
					line = ((String) status.title).toUpperCase(Locale.ROOT);
				} else {
					line = StatusText.displayText(this, floor, true);
					if (line.length() <= 0) {
						if (override != null) {
							if (override instanceof HeldState) {
								HeldState hold = (HeldState) override;
								Number secondsLeft = hold.secondsLeft;
								if (secondsLeft != null) {
									long seconds = secondsLeft.longValue();
									/* Tick once a second while the countdown is visible. */
									if (started) {
										// The tick is posted only while started, so a stopped
										// screen does not keep ticking.
										mainHandler.postDelayed(talkBackTicker, 1000L);
									}
									String target = StatusText.talkgroupName(hold.setting)
											.toUpperCase(Locale.ROOT);
									line = getString(R.string.panel_talk_back_to, target, seconds);
									if (line == null) {
										line = getString(R.string.panel_talk_held);
									}
								} else {
									line = getString(R.string.panel_talk_held);
								}
							} else if (override instanceof ElsewhereTarget) {
								TalkReason reason = ((ElsewhereTarget) override).reason;
								int text;
								// EMERGENCY and PTT_LAST have their own texts; any other reason
								// shows the priority text.
								switch (reason) {
									case EMERGENCY:
										text = R.string.panel_talk_emergency;
										break;
									case PTT_LAST:
										text = R.string.panel_talk_last;
										break;
									default:
										text = R.string.panel_talk_priority;
										break;
								}
								line = getString(text);
							} else {
								throw new IllegalStateException();
							}
						} else if (Flags.debug) {
							/* Name the last talker heard on the selected talkgroup and when. */
							Iterable history = AppState.pendingRecord.items;
							UnsignedLong talkgroup = AppState.sessionId;
							HeardBurst burst = null;
							if (talkgroup != null) {
								long id = talkgroup.value;
								// The first entry in history order that is not our own and matches
								// the selected talkgroup is shown. Nothing shows when there is
								// none or no talkgroup is selected.
								for (Object entry : history) {
									HeardBurst candidate = (HeardBurst) entry;
									if (!candidate.own && candidate.talkgroupId == id) {
										burst = candidate;
										break;
									}
								}
							}
							if (burst != null) {
								GuestTalkerUi guest = RadioActions.guestTalker(burst.unitNumber,
										burst.agencyNumber);
								String talker = StatusText.talkerName(burst.alias, guest,
										getString(R.string.talker_unknown));
								line = talker + " " + Flags.formatTimestamp(burst.startedAtMs,
										System.currentTimeMillis(), ZoneId.systemDefault());
							}
						}
					}
				}
			} else {
				boolean talking = floor instanceof FloorUi.Talking;
				boolean recording = floor instanceof FloorUi.Recording;
				boolean listening = floor instanceof FloorUi.Listening;
				boolean revoked = floor instanceof FloorUi.Revoked;
				// Non-idle floors: Talking shows the TX text, Recording its status text in
				// capitals. Listening shows the talker on currentChannel, else the talkgroup name.
				// Revoked shows the interrupted text.
				if (talking) {
					line = getString(R.string.panel_tx);
				} else if (recording) {
					line = StatusText.displayText(this, floor, false).toUpperCase(Locale.ROOT);
				} else if (listening) {
					FloorUi.Listening heard = (FloorUi.Listening) floor;
					line = UnsignedLong.valueEquals(heard.getTalkgroupId_s_VKNKU(), currentChannel)
							? getString(R.string.panel_rx, talkerLabel(heard))
							: StatusText.talkgroupName(heard.getTalkgroupId_s_VKNKU());
				} else if (revoked) {
					line = getString(R.string.floor_interrupted).toUpperCase(Locale.ROOT);
				} else if (idle) {
					line = getString(R.string.ptt_push_to_talk);
				} else if (talking) {
					line = getString(R.string.ptt_on_air);
				} else if (recording) {
					line = getString(R.string.ptt_recording);
				} else if (listening) {
					line = getString(R.string.ptt_busy, StatusText.talkerLabel(this, (FloorUi.Listening) floor));
				} else if (floor instanceof FloorUi.Requesting) {
					line = getString(R.string.ptt_requesting);
				} else if (floor instanceof FloorUi.Queued) {
					line = getString(R.string.ptt_queued,
							UnsignedShort.toUnsignedString(((FloorUi.Queued) floor).getPosition_Mh2AYeg()));
				} else if (floor instanceof FloorUi.RxPending) {
					line = getString(R.string.ptt_held);
				} else if (floor instanceof FloorUi.Denied || revoked) {
					line = getString(R.string.ptt_denied);
				} else {
					// A FloorUi subtype that no branch matches throws.
					throw new IllegalStateException();
				}
			}
		}
		setTextIfChanged(callText, line);
	}

	/** Shows the channel picture, sized by how many of the big labels fit at full text size. */
	public final void updateChannelPicture() {
		// Does nothing unless Flags.debug is set.
		if (!Flags.debug) {
			return;
		}
		// Each label's text is measured at its full size (26 sp and 20 sp). Views with no width
		// yet are skipped and count as fitting.
		List fields = Arrays.asList(new Pair(channelName, 26.0F), new Pair(callText, 20.0F));
		int overflowing = 0;
		for (Object field : fields) {
			Pair pair = (Pair) field;
			TextView view = (TextView) pair.first;
			float size = ((Number) pair.second).floatValue();
			int room = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
			if (room <= 0) {
				continue;
			}
			TextPaint paint = TextFit.measurePaint;
			paint.set(view.getPaint());
			paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
					view.getResources().getDisplayMetrics()));
			CharSequence text = view.getText();
			if (!(paint.measureText(text, 0, text.length()) <= room)) {
				overflowing++;
			}
		}
		int side;
		// None overflowing gives 48 dp, one gives 32 dp, both hide the picture. Example: 32 dp at
		// density 2.0 gives 64 px for width and height.
		if (overflowing == 0) {
			side = 48;
		} else if (overflowing == 1) {
			side = 32;
		} else {
			side = 0;
		}
		channelPicture.setVisibility(side == 0 ? View.GONE : View.VISIBLE);
		int sidePixels = (int) (side * channelPicture.getResources().getDisplayMetrics().density);
		// Layout params are changed only when the pixel size differs, and the tag is cleared at
		// the same time.
		if (side != 0 && channelPicture.getLayoutParams().width != sidePixels) {
			ViewGroup.LayoutParams params = channelPicture.getLayoutParams();
			params.width = sidePixels;
			params.height = sidePixels;
			channelPicture.setLayoutParams(params);
			channelPicture.setTag(null);
		}
		Talkgroup entry = AppState.recordStore.findChannel(currentChannel);
		String url = entry != null ? entry.picture : null;
		// The picture URL comes from the channel entry for currentChannel, or null when there is
		// no entry; it loads at the current layout width.
		ChannelPictures.load(channelPicture, url, channelPicture.getLayoutParams().width);
	}

	/** Shows the call panel while a private call or a call alert is on. */
	public final void updateCallPanel() {
		// Like handleHardwareKey, a visible private call hides the alert; with neither, the panel
		// is hidden.
		PrivateCallUi call = getPrivateCall();
		ReceivedAlert pending = CallSession.getAlert();
		String detail = null;
		CallAlertUi alert = pending != null ? pending.alert : null;
		if (call != null) {
			alert = null;
		}
		if (call == null && alert == null) {
			callPanel.setVisibility(View.GONE);
			return;
		}
		callPanel.setVisibility(View.VISIBLE);
		String text = alert != null ? alert.getText() : null;
		String messageText = text != null ? StringUtils.trim(text).toString() : null;
		if (messageText != null && messageText.length() <= 0) {
			messageText = null;
		}
		// A non-empty alert message shrinks the title to 16 sp, hides the peer line and shows the
		// message on the detail line.
		callTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageText != null ? 16.0F : 20.0F);
		callPeer.setVisibility(messageText != null ? View.GONE : View.VISIBLE);
		callDetail.setVisibility(messageText != null ? View.VISIBLE : View.GONE);

		if (alert != null) {
			// For an alert, the peer line is always plain white on black, and the title names the
			// sender only when a message is present.
			String party = partyLabel(alert.getFrom());
			setTextIfChanged(callTitle, messageText != null
					? getString(R.string.panel_call_alert_from, party)
					: getString(R.string.panel_call_alert));
			setTextIfChanged(callPeer, party);
			callPeer.setContentDescription(null);
			setTextIfChanged(callDetail, messageText == null ? "" : messageText);
			callPeer.setBackgroundColor(Color.BLACK);
			callPeer.setTextColor(Color.WHITE);
			return;
		}

		if (call == null) {
			return;
		}

		int title;
		switch (call.getPhase()) {
			// Ended calls map their cause to a title, and a null cause shows plain ended. RINGING
			// shows ringing to the callee and calling to the caller.
			case ENDED: {
				CallCauseUi cause = call.getCause();
				if (cause == null) {
					title = R.string.panel_call_ended;
					break;
				}
				switch (cause) {
					case DECLINED:
						title = R.string.panel_call_declined;
						break;
					case NO_ANSWER:
						title = R.string.panel_call_no_answer;
						break;
					case BUSY:
					case CALLEE_IN_EMERGENCY:
						title = R.string.panel_call_busy;
						break;
					case UNREACHABLE:
					case OFFLINE:
					case NOT_FOUND:
					case FAILURE:
						title = R.string.panel_call_unreachable;
						break;
					default:
						title = R.string.panel_call_ended;
						break;
				}
				break;
			}
			case RINGING:
				title = R.string.panel_call_calling;
				if (call.getRole() == CallRoleUi.CALLEE) {
					title = R.string.panel_call_ringing;
				}
				break;
			case CALLING:
				title = R.string.panel_call_calling;
				break;
			default:
				title = R.string.panel_call;
				break;
		}
		setTextIfChanged(callTitle, getString(title));

		String name = partyLabel(call.getPeer());
		String peerDevice = call.getPeerDevice();
		String device = peerDevice != null ? StringUtils.trim(peerDevice).toString() : null;
		// The peer device is shown only while CONNECTED and only when not blank after trimming.
		if (device != null && (device.length() <= 0 || call.getPhase() != CallPhaseUi.CONNECTED)) {
			device = null;
		}
		/* The device moves to the detail line when name and device don't fit on one line. */
		if (device != null) {
			String joined = name + " - " + device;
			int room = callPeer.getWidth() - callPeer.getTotalPaddingLeft() - callPeer.getTotalPaddingRight();
			measurePaint.set(callPeer.getPaint());
			// Measured at the auto-size maximum when one is set, so the fit test uses the largest
			// size the view may draw. With no width yet, the device goes to the detail line.
			int maxTextSize = callPeer.getAutoSizeMaxTextSize();
			if (maxTextSize > 0) {
				measurePaint.setTextSize(maxTextSize);
			}
			if (room > 0 && measurePaint.measureText(joined) <= room) {
				detail = null;
			} else {
				detail = device;
			}
		}
		setTextIfChanged(callPeer, detail == null && device != null ? name + " - " + device : name);
		// The content description always names the device when one is kept, even if it shows on
		// the detail line.
		callPeer.setContentDescription(device != null ? name + ", on " + device : name);
		callDetail.setVisibility(detail == null ? View.GONE : View.VISIBLE);
		setTextIfChanged(callDetail, detail != null ? detail : "");

		// Tone is used only while connected; otherwise the peer shows white on black.
		FloorState tone = StatusText.floorKind(call.getFloor());
		if (call.getPhase() != CallPhaseUi.CONNECTED) {
			tone = null;
		}
		callPeer.setBackgroundColor(tone == FloorState.TX ? getColor(R.color.ptt_on_air) : Color.BLACK);
		int color = Color.WHITE;
		if (tone == FloorState.RX) {
			color = getColor(R.color.panel_rx);
		} else if (tone == FloorState.WAIT) {
			color = getColor(R.color.panel_wait);
		}
		callPeer.setTextColor(color);
	}

	/** Asks the system navigation bar to show labels for the soft keys. */
	public final void updateSoftKeys() {
		boolean hybrid = Flags.debug;
		// Works only when Flags.debug is set and the activity is resumed.
		if (hybrid && resumed) {
			PrivateCallUi call = getPrivateCall();
			Triple labels;
			// Labels as left, centre, right: an alert gives only a centre ack; idle gives scan
			// toggle, menu and calls. A call gives decline, end or close, with answer or reply in
			// the centre.
			if (call == null) {
				if (CallSession.getAlert() != null) {
					labels = new Triple("", getString(R.string.soft_ack), "");
				} else {
					String scan = getString(AppState.scanEnabled ? R.string.soft_scan_off : R.string.soft_scan_on);
					labels = new Triple(scan, getString(R.string.soft_menu), getString(R.string.soft_calls));
				}
			} else {
				ReplyKind kind = CallSession.getReplyKind();
				int left = kind == ReplyKind.ACCEPT ? R.string.soft_decline
						: call.getPhase() != CallPhaseUi.ENDED && call.getPttToCall() ? R.string.soft_end
						: R.string.soft_close;
				String centre;
				if (kind == ReplyKind.ACCEPT) {
					centre = getString(R.string.soft_answer);
				} else if (kind == ReplyKind.REPLY) {
					centre = getString(R.string.soft_reply);
				} else {
					centre = "";
				}
				labels = new Triple(getString(left), centre, "");
			}
			// Sent only when the labels differ from the last sent Triple; onResume clears
			// softKeyLabels so they are sent again after each resume.
			if (!labels.equals(softKeyLabels)) {
				softKeyLabels = labels;
				String left = (String) labels.first;
				String centre = (String) labels.second;
				String right = (String) labels.third;
				if (hybrid) {
					sendBroadcast(new Intent("android.intent.action.CHANGE_NAV_BAR")
							.putExtra("from_package", getPackageName())
							.putExtra("left", left)
							.putExtra("center", centre)
							.putExtra("right", right));
				}
			}
		}
	}

	// ---- overlay ----

	public final void showOverlay(String title, String name, int level, int max) {
		if (!started) {
			return;
		}
		overlayTitle.setText(title == null ? "" : title);
		overlayTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
		// A null name hides the view but keeps its old text.
		if (name != null) {
			setTextIfChanged(overlayName, name);
		}
		overlayName.setVisibility(name == null ? View.GONE : View.VISIBLE);
		// The level bar shows only for level at least 0 and max above 0; callers pass -1 and 0 to
		// hide it.
		if (level >= 0 && max > 0) {
			overlayLevel.setMax(max);
			overlayLevel.setProgress(level);
			overlayLevel.setVisibility(View.VISIBLE);
		} else {
			overlayLevel.setVisibility(View.GONE);
		}
		overlay.setVisibility(View.VISIBLE);
		// Any earlier hide is cancelled, so the overlay stays 1500 ms after the last call.
		mainHandler.removeCallbacks(overlayHider);
		mainHandler.postDelayed(overlayHider, 1500L);
	}

	public final String getSosCountdownText() {
		switch (getEmergencyMode()) {
			case COUNTDOWN: {
				// The count is read at the current elapsedRealtime; a null count shows as 0.
				Integer countdown = EmergencyController.sosTracker.countAt(SystemClock.elapsedRealtime());
				return getString(R.string.panel_sos_countdown, countdown != null ? countdown.intValue() : 0);
			}
			case CLEAR_PROMPT:
				return getString(R.string.panel_sos_clear);
			default:
				return null;
		}
	}

	// ---- lifecycle ----

	@Override
	public final void onCreate(Bundle state) {
		super.onCreate(state);
		/* Move to display 1 when this activity was started on another display. */
		int displayId = getWindowManager().getDefaultDisplay().getDisplayId();
		// Relaunches only when display 1 exists, this is not it, and the intent lacks the
		// relaunched extra. The extra stops a second relaunch, and this instance finishes. If the
		// launch fails, it stays on the current display.
		if (getSystemService(DisplayManager.class).getDisplay(1) != null && displayId != 1
				&& !getIntent().getBooleanExtra("com.minotia.RELAUNCHED", false)) {
			String message = "relaunching from display " + displayId + " on display 1";
			Log.i("MainActivity", message);
			LogUploader.log('I', "MainActivity", message);
			try {
				startActivity(new Intent(this, MainActivity.class).putExtra("com.minotia.RELAUNCHED", true)
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK),
						ActivityOptions.makeBasic().setLaunchDisplayId(1).toBundle());
				finish();
				return;
			} catch (SecurityException e) {
				String refused = "display 1 refused: ".concat(e.getClass().getSimpleName());
				Log.w("MainActivity", refused);
				LogUploader.log('W', "MainActivity", refused);
			} catch (ActivityNotFoundException e) {
				Log.w("MainActivity", "display 1 relaunch failed");
				LogUploader.log('W', "MainActivity", "display 1 relaunch failed");
			}
		}
		if (!gpsTurnedOn) {
			sendBroadcast(new Intent("com.dfl.gps.turnOn"));
			gpsTurnedOn = true;
		}
		setContentView(R.layout.activity_main);
		// On compact screens, the middle fills the rest of the height and the name and state rows
		// split it 0.55 and 0.45. The bottom row is at least 28 dp and the picture 48 dp. The
		// listed labels are fitted to their sizes.
		if (DeviceProfile.compactScreen) {
			View decorView = getWindow().getDecorView();
			float density = decorView.getResources().getDisplayMetrics().density;
			decorView.findViewById(R.id.middle).setLayoutParams(
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
			View bottomRow = decorView.findViewById(R.id.bottom_row);
			bottomRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			bottomRow.setMinimumHeight((int) (28.0F * density));
			int pictureSize = (int) (48.0F * density);
			View picture = decorView.findViewById(R.id.channel_picture);
			LinearLayout.LayoutParams pictureParams = new LinearLayout.LayoutParams(pictureSize, pictureSize);
			pictureParams.gravity = Gravity.CENTER_HORIZONTAL;
			pictureParams.topMargin = (int) (4.0F * density);
			picture.setLayoutParams(pictureParams);
			picture.setVisibility(View.VISIBLE);
			decorView.findViewById(R.id.channel_name).setLayoutParams(
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.55F));
			decorView.findViewById(R.id.state_row).setLayoutParams(
					new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.45F));
			decorView.findViewById(R.id.overlay).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
			TextFit.fit(decorView, R.id.channel_name, 26.0F);
			TextFit.fit(decorView, R.id.call_text, 20.0F);
			TextFit.fit(decorView, R.id.range_bar, 16.0F);
			TextFit.fit(decorView, R.id.call_peer, 20.0F);
			TextFit.fit(decorView, R.id.overlay_name, 18.0F);
			TextFit.fit(decorView, R.id.overlay_title, 14.0F);
			TextFit.fit(decorView, R.id.site_text, 10.0F);
			TextFit.fit(decorView, R.id.burst_text, 10.0F);
			TextView bottom = (TextView) decorView.findViewById(R.id.bottom_text);
			// The bottom line uses a fixed 15 sp, with auto-size off, on at most two lines.
			bottom.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
			bottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
			bottom.setMaxLines(2);
		}

		audio = getSystemService(AudioManager.class);

		channelName = (TextView) findViewById(R.id.channel_name);
		channelPicture = (ImageView) findViewById(R.id.channel_picture);
		callText = (TextView) findViewById(R.id.call_text);
		bottomText = (TextView) findViewById(R.id.bottom_text);
		siteText = (TextView) findViewById(R.id.site_text);
		rsmBattery = (RsmBatteryView) findViewById(R.id.rsm_battery);
		overlay = findViewById(R.id.overlay);
		overlayTitle = (TextView) findViewById(R.id.overlay_title);
		overlayName = (TextView) findViewById(R.id.overlay_name);
		overlayLevel = (ProgressBar) findViewById(R.id.overlay_level);
		callPanel = findViewById(R.id.call_panel);
		callTitle = (TextView) findViewById(R.id.call_title);
		callPeer = (TextView) findViewById(R.id.call_peer);
		callDetail = (TextView) findViewById(R.id.call_detail);

		// The channel-name layout listener is added only when Flags.debug is set; callPeer always
		// gets its own.
		if (Flags.debug) {
			channelName.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 0));
		}
		callPeer.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 1));

		View content = findViewById(android.R.id.content);
		content.setOnClickListener(new ClickHandler(this, (byte) 0));
		content.setFocusable(false);

		rangeBar = new BlinkingView(Objects.requireNonNull(findViewById(R.id.range_bar)));

		// Assigned last, so a non-null statusMonitor means every view above is already looked up.
		statusMonitor = new StatusMonitor(this,
				(StatusBarView) findViewById(R.id.status_bar),
				(TextView) findViewById(R.id.burst_text));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// -1 is AudioManager.ADJUST_LOWER, kept for volume down.
		int direction = -1;
		if (DeviceProfile.compactScreen
				&& (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			/* Adjust the voice call stream during a call, else the media stream. */
			int stream = AudioManager.STREAM_MUSIC;
			// During MODE_IN_COMMUNICATION the voice-call stream is changed, otherwise the music
			// stream, with flags 0. Up and down keys are consumed here and in onKeyUp.
			if (audio.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
				stream = AudioManager.STREAM_VOICE_CALL;
			}
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				direction = AudioManager.ADJUST_RAISE;
			}
			audio.adjustStreamVolume(stream, direction, 0);
			return true;
		}
		// Only first presses reach handleHardwareKey. A handled BACK sets backPending so its
		// key-up is swallowed. Other handled keys fall through to return true without tracking.
		if (event.getRepeatCount() == 0 && handleHardwareKey(keyCode)) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				backPending = true;
				return true;
			}
		} else {
			// With Flags.debug set: up and down open channels, left opens replay, right or 295
			// opens calls, 294 opens the menu, MENU toggles scan, CALL calls, and digits are
			// tracked. Each acts only on the first press without an active call. Repeats are
			// consumed.
			if (Flags.debug) {
				boolean first = event.getRepeatCount() == 0;
				if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
					if (first && !hasActiveCall()) {
						startActivity(new Intent(this, HybridChannelsActivity.class));
					}
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					if (first && !hasActiveCall()) {
						startActivity(new Intent(this, HybridReplayActivity.class));
					}
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == 295) {
					if (first && !hasActiveCall()) {
						startActivity(new Intent(this, HybridCallsActivity.class));
					}
					return true;
				}
				if (keyCode == 294) {
					if (first && !hasActiveCall()) {
						startActivity(new Intent(this, HybridMenuActivity.class));
					}
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					if (first && !hasActiveCall()) {
						RadioService service = RadioService.instance;
						if (service != null) {
							service.toggleScan();
						}
						// The overlay text is read from the scan preference after the toggle call.
						showOverlay(null, getString(RadioPrefs.isScanEnabled(this)
								? R.string.hybrid_scan_on : R.string.hybrid_scan_off), -1, 0);
					}
					return true;
				}
				if (keyCode == KeyEvent.KEYCODE_CALL) {
					/* Call the first suggested target, or else the last one heard. */
					if (first && !hasActiveCall()) {
						List recentCalls = CallSession.callLog;
						List recentTargets = AppState.recentTargets;
						List history = AppState.pendingRecord.items;
						CallSuggestion suggestion = (CallSuggestion) ListUtils.firstOrNull(
								CallTargets.suggest(recentCalls, recentTargets, CallSession.contacts, 1));
						Party target;
						if (suggestion != null) {
							target = suggestion.target;
						} else {
							target = CallTargets.fromHistory(history, CallSession.contacts);
						}
						if (target == null) {
							RadioActions.notifyChange();
							return true;
						}
						RadioActions.sendPacket(target);
						if (CallSession.pendingCall != null) {
							RadioActions.notifyChange();
							return true;
						}
					}
					return true;
				}
				if (KeyEvent.KEYCODE_1 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
					if (first && !hasActiveCall()) {
						// Tracking makes a long press reach onKeyLongPress and lets onKeyUp see
						// isTracking for a short press.
						event.startTracking();
					}
					return true;
				}
			}
			// Without Flags.debug, MENU opens settings. Up and down step the talkgroup (up -1,
			// down +1) unless lockdown is on, while left and right always step. CENTER and ENTER
			// fall through to tracking, and other keys go to super.
			if (keyCode != KeyEvent.KEYCODE_ENTER) {
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					startActivity(new Intent(this, SettingsActivity.class));
					return true;
				}
				switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
					case KeyEvent.KEYCODE_DPAD_DOWN:
						if (!LockdownPolicy.isLockdownEnabled()) {
							if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
								direction = 1;
							}
							RadioService service = RadioService.instance;
							if (service != null) {
								service.stepTalkgroup(direction);
							}
						}
						return true;
					case KeyEvent.KEYCODE_DPAD_LEFT: {
						RadioService service = RadioService.instance;
						if (service != null) {
							service.stepTalkgroup(-1);
						}
						return true;
					}
					case KeyEvent.KEYCODE_DPAD_RIGHT: {
						RadioService service = RadioService.instance;
						if (service != null) {
							service.stepTalkgroup(1);
						}
						return true;
					}
					case KeyEvent.KEYCODE_DPAD_CENTER:
						break;
					default:
						return super.onKeyDown(keyCode, event);
				}
			}
			if (event.getRepeatCount() == 0) {
				// Tracking the first select press allows both the long press that opens settings
				// and the short-press actions in onKeyUp.
				event.startTracking();
			}
		}
		return true;
	}

	@Override
	public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// A long CENTER or ENTER opens settings. Other keys go to super unless a digit from 1 to 9
		// with Flags.debug set, which opens the number-key screen.
		if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
			// Example: KEYCODE_5 minus KEYCODE_0 gives 5; keys outside 1 to 9 get no digit.
			Integer digit = keyCode - KeyEvent.KEYCODE_0;
			Integer hybridDigit = null;
			if (KeyEvent.KEYCODE_1 > keyCode || keyCode > KeyEvent.KEYCODE_9) {
				digit = null;
			}
			if (Flags.debug) {
				hybridDigit = digit;
			}
			if (hybridDigit != null) {
				Intent intent = new Intent(this, HybridNumberKeysActivity.class);
				intent.putExtra("com.minotia.DIGIT", hybridDigit.intValue());
				startActivity(intent);
				return true;
			}
			return super.onKeyLongPress(keyCode, event);
		}
		startActivity(new Intent(this, SettingsActivity.class));
		return true;
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		// Volume up and down were acted on at key-down on compact screens, so the up event is only
		// consumed.
		if (DeviceProfile.compactScreen
				&& (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK && backPending) {
			backPending = false;
			return true;
		}
		// BACK is consumed without action when this app is the default home; otherwise it takes
		// the path below.
		if (keyCode != KeyEvent.KEYCODE_BACK || !HomeLauncher.isDefaultHome(this)) {
			boolean isSelect = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
			// A short select release that was tracked and not cancelled starts the setup scan when
			// AppUtils allows it, before any number-key handling.
			if (isSelect && event.isTracking() && !event.isCanceled() && AppUtils.canStartSetupScan(this)) {
				startActivity(new Intent(this, SetupScanActivity.class));
				return true;
			}
			Integer digit = keyCode - KeyEvent.KEYCODE_0;
			if (KeyEvent.KEYCODE_1 > keyCode || keyCode > KeyEvent.KEYCODE_9) {
				digit = null;
			}
			// Number keys and select act only with Flags.debug set, on a tracked release that was
			// not cancelled; otherwise super handles it.
			if (!Flags.debug || !event.isTracking() || event.isCanceled() || digit == null && !isSelect) {
				return super.onKeyUp(keyCode, event);
			}
			// With an active call the release is consumed and nothing runs. Select opens the menu.
			if (!hasActiveCall()) {
				if (digit == null) {
					startActivity(new Intent(this, HybridMenuActivity.class));
					return true;
				}
				ChannelKey2 binding = RadioPrefs.getNumberKey(this, digit);
				// An unassigned digit opens the number-key screen with that digit.
				if (binding.equals(ChannelKeyNone.INSTANCE)) {
					Intent intent = new Intent(this, HybridNumberKeysActivity.class);
					intent.putExtra("com.minotia.DIGIT", digit.intValue());
					startActivity(intent);
					return true;
				}
				if (binding instanceof TalkgroupChannel) {
					List channels = AppState.recordStore.channels;
					// A talkgroup binding is selected only if its id is in the channel list; an
					// empty list or a missing id runs notifyChange instead.
					if (channels.isEmpty()) {
						RadioActions.notifyChange();
						return true;
					}
					long wanted = ((TalkgroupChannel) binding).talkgroupId;
					for (Object entry : channels) {
						if (((Talkgroup) entry).id == wanted) {
							RadioService service = RadioService.instance;
							if (service != null) {
								service.selectTalkgroup(wanted);
							}
							return true;
						}
					}
					RadioActions.notifyChange();
					return true;
				}
				// Only talkgroup and contact bindings are handled; any other binding type throws.
				if (!(binding instanceof Contact)) {
					throw new IllegalStateException();
				}
				// The stored contact id is looked up again in CallSession.contacts; a contact that
				// is gone runs notifyChange instead of calling.
				ContactUi contact = ContactUtils.findContactById(CallSession.contacts, ((Contact) binding).id);
				if (contact == null) {
					RadioActions.notifyChange();
					return true;
				}
				RadioActions.sendPacket(new Party(contact.getId(), contact.getKind(), contact.getName(),
						contact.getUnitNumber_0hXNFcg(), contact.getUnitAgency_0hXNFcg(), contact.getPinned(),
						contact.getFavourite(), contact.getAlwaysRings(), contact.getOnline()));
				if (CallSession.pendingCall != null) {
					RadioActions.notifyChange();
				}
			}
		}
		return true;
	}

	@Override
	public final void onPause() {
		// Cleared before super.onPause, so updateSoftKeys stops sending at once.
		resumed = false;
		super.onPause();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The service starts again after a permission answer only while started, using the same
		// call as onStart.
		if (requestCode == REQUEST_PERMISSIONS && started) {
			RadioActions.startRadioService(6, this);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		resumed = true;
		// Clearing the cached labels forces updateSoftKeys to resend them on every resume.
		softKeyLabels = null;
		updateSoftKeys();
		if (LockdownPolicy.isLockdownEnabled()) {
			/* Pin the task when the device policy allows it and it is not pinned yet. */
			DevicePolicyManager policy = getSystemService(DevicePolicyManager.class);
			// Under lockdown, the task is pinned only when the device policy permits this package
			// and no lock task mode is active; an IllegalStateException is logged, not thrown.
			if (policy != null && policy.isLockTaskPermitted(getPackageName())) {
				ActivityManager manager = getSystemService(ActivityManager.class);
				if (manager != null && manager.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) {
					try {
						startLockTask();
					} catch (IllegalStateException e) {
						String message = "kiosk not started: ".concat(e.getClass().getSimpleName());
						Log.w("Lockdown", message);
						LogUploader.log('W', "Lockdown", message);
					}
				}
			}
		}
	}

	@Override
	public final void onStart() {
		// Set before anything else. With no monitor the method returns early, so receivers,
		// permissions and the service start are all skipped.
		started = true;
		super.onStart();
		StatusMonitor monitor = statusMonitor;
		if (monitor == null) {
			return;
		}
		StatusBarView bar = monitor.statusBar;
		TelephonyManager telephony = monitor.telephony;
		// Service state, data connection and signal strength changes go to the monitor's phone
		// listener until onStop passes LISTEN_NONE.
		if (telephony != null) {
			telephony.listen(monitor.phoneListener, PhoneStateListener.LISTEN_SERVICE_STATE
					| PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
					| PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.BATTERY_CHANGED");
		filter.addAction("android.net.wifi.RSSI_CHANGED");
		filter.addAction("android.net.wifi.STATE_CHANGE");
		filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		filter.addAction("android.intent.action.TIME_TICK");
		filter.addAction("android.intent.action.TIME_SET");
		filter.addAction("android.intent.action.TIMEZONE_CHANGED");
		Objects2.registerReceiver(monitor.context, monitor.receiver, filter, false);
		// The Wi-Fi level is split into five steps, 0 to 4. A network id of -1 or a
		// SecurityException gives -1.
		WifiInfo info = null;
		try {
			WifiManager wifi = monitor.wifi;
			if (wifi != null) {
				info = wifi.getConnectionInfo();
			}
		} catch (SecurityException e) {
		}
		bar.setWifiLevel(info != null && info.getNetworkId() != -1
				? WifiManager.calculateSignalLevel(info.getRssi(), 5) : -1);
		bar.invalidate();
		boolean bluetoothOn;
		// A SecurityException when reading the adapter counts as Bluetooth off.
		try {
			BluetoothAdapter adapter = monitor.bluetooth;
			bluetoothOn = adapter != null && adapter.isEnabled();
		} catch (SecurityException e) {
			bluetoothOn = false;
		}
		bar.setBluetooth(bluetoothOn);
		bar.invalidate();
		monitor.updateSignal();
		monitor.update();
		LinkState link = AppState.linkState;
		boolean loggedIn = link instanceof LinkState.Online || link instanceof LinkState.Suspect;
		if (bar.getLoggedIn() != loggedIn) {
			bar.setLoggedIn(loggedIn);
			bar.invalidate();
		}
		if (Flags.debug) {
			ChannelPictures.listeners.add(coreListener);
		}
		Objects2.registerReceiver(this, volumeReceiver,
				new IntentFilter("android.media.VOLUME_CHANGED_ACTION"), false);
		// Only permissions still missing are requested. The service start below does not wait for
		// the answer.
		Collection missing = RuntimePermissions.getGrantablePermissions(this);
		if (!missing.isEmpty()) {
			requestPermissions((String[]) missing.toArray(new String[0]), REQUEST_PERMISSIONS);
		}
		RadioActions.startRadioService(6, this);
	}

	@Override
	public final void onStop() {
		// Cleared first, so callbacks still arriving see the screen as stopped. The handler
		// callbacks are removed even when statusMonitor is null.
		started = false;
		mainHandler.removeCallbacks(overlayHider);
		mainHandler.removeCallbacks(talkBackTicker);
		// Registrations are undone only when statusMonitor exists, matching onStart, which
		// registers only in that case.
		if (statusMonitor != null) {
			overlay.setVisibility(View.GONE);
			ChannelPictures.listeners.remove(coreListener);
			unregisterReceiver(volumeReceiver);
			StatusMonitor monitor = statusMonitor;
			TelephonyManager telephony = monitor.telephony;
			if (telephony != null) {
				telephony.listen(monitor.phoneListener, PhoneStateListener.LISTEN_NONE);
			}
			monitor.context.unregisterReceiver(monitor.receiver);
		}
		super.onStop();
	}

	/**
	 * Uses the talker alias and the guest looked up by unit and agency number, with the
	 * unknown-talker text as fallback.
	 */
	public final String talkerLabel(FloorUi.Listening listening) {
		String talkerAlias = listening.getTalkerAlias();
		GuestTalkerUi guest = RadioActions.guestTalker(listening.getTalkerUnitNumber_0hXNFcg(),
				listening.getTalkerAgencyNumber_0hXNFcg());
		return StatusText.talkerName(talkerAlias, guest, getString(R.string.talker_unknown));
	}
}
