/*
 * Converts SDK UI states and global AppState fields into the localized strings the UI shows: floor
 * status, clip delivery, link and login state, and talker labels. displayText is the widest entry
 * point. It prefers the site name, then the idle clip status, then the idle talker name, and
 * otherwise falls to floorText or to floorStatusText, which joins floorText with floorDetail.
 * floorText draws on talkerLabel, talkgroupName and holdReason, while linkStatus checks AppState
 * flags in a fixed priority before it looks at the LinkState variant. Every method is static, and
 * most unmatched sealed variants go to Assertions.noWhenBranchMatched and return null.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.minotia.radio.R;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Iterator;

import uniffi.minotia_client_sdk.ClipDeliveryUi;
import uniffi.minotia_client_sdk.ClipFailureUi;
import uniffi.minotia_client_sdk.ClipStatusUi;
import uniffi.minotia_client_sdk.ClipUi;
import uniffi.minotia_client_sdk.FloorUi;
import uniffi.minotia_client_sdk.GuestTalkerUi;
import uniffi.minotia_client_sdk.HoldReasonUi;
import uniffi.minotia_client_sdk.LateUi;
import uniffi.minotia_client_sdk.LinkState;
import uniffi.minotia_client_sdk.SatModeUi;
import uniffi.minotia_client_sdk.SatPolicyMode;

public abstract class StatusText {
    /**
     * Clamps a negative age to zero and truncates it to whole seconds. It then picks the largest
     * unit below the next threshold and truncates again: 59,999 ms gives 59 seconds, 125,000 ms
     * gives 2 minutes and 7,300,000 ms gives 2 hours.
     */
    public static final String formatAge(Context context, long ageMs) {
        long seconds = (ageMs < 0L ? 0L : ageMs) / 1000L;
        AgeValue age;
        if (seconds < 60L) {
            age = new AgeValue(seconds, AgeUnit.SECONDS);
        } else if (seconds < 3600L) {
            age = new AgeValue(seconds / 60L, AgeUnit.MINUTES);
        } else {
            age = new AgeValue(seconds / 3600L, AgeUnit.HOURS);
        }
        // The resource is chosen by AgeUnit ordinal, so reordering that enum's constants would
        // change which string each unit uses.
        int ordinal = age.unit.ordinal();
        int textRes;
        if (ordinal == 0) {
            textRes = R.string.age_seconds;
        } else if (ordinal == 1) {
            textRes = R.string.age_minutes;
        } else if (ordinal == 2) {
            textRes = R.string.age_hours;
        } else {
            Assertions.noWhenBranchMatched();
            return null;
        }
        String string = context.getString(textRes, Long.valueOf(age.amount));
        // getClass() does nothing with a non-null string and throws NullPointerException on null,
        // so it acts as a non-null check; the same idiom recurs throughout.
        string.getClass();
        return string;
    }

    /**
     * Maps each ClipFailureUi variant to a fixed message. Only Refused carries data, and an
     * unmatched variant returns null.
     */
    public static final String clipFailureText(Context context, ClipFailureUi failure) {
        String string;
        if (failure instanceof ClipFailureUi.HashMismatch) {
            string = context.getString(R.string.clip_fail_hash);
            string.getClass();
            return string;
        } else if (failure instanceof ClipFailureUi.NotAffiliated) {
            string = context.getString(R.string.clip_fail_not_affiliated);
            string.getClass();
            return string;
        } else if (failure instanceof ClipFailureUi.Refused) {
            ClipFailureUi.Refused refused = (ClipFailureUi.Refused) failure;
            UnsignedLong cause = refused.getCause_6VbMDqA();
            String text;
            if (cause != null) {
                // The cause is printed as unsigned, so a stored value of -1 shows as
                // 18446744073709551615. With no cause, or a null lookup result, the plain refusal
                // text is used.
                text = context.getString(R.string.clip_fail_refused_cause, Long.toUnsignedString(cause.value));
                if (text != null) {
                    return text;
                }
            }

            text = context.getString(R.string.clip_fail_refused);
            text.getClass();
            return text;
        } else if (failure instanceof ClipFailureUi.RetryWindowExpired) {
            string = context.getString(R.string.clip_fail_expired);
            string.getClass();
            return string;
        } else if (failure instanceof ClipFailureUi.Storage) {
            string = context.getString(R.string.clip_fail_storage);
            string.getClass();
            return string;
        } else if (failure instanceof ClipFailureUi.TooLong) {
            string = context.getString(R.string.clip_fail_too_long);
            string.getClass();
            return string;
        } else if (failure instanceof ClipFailureUi.OutboxFull) {
            string = context.getString(R.string.clip_fail_outbox_full);
            string.getClass();
            return string;
        } else {
            Assertions.noWhenBranchMatched();
            return null;
        }
    }

    /**
     * Returns floorText alone when floorDetail gives null. Otherwise both are joined by two
     * spaces, e.g. text A and detail B give "A  B".
     */
    public static final String floorStatusText(Context context, FloorUi state) {
        String text = floorText(context, state);
        String detail = floorDetail(context, state);
        return detail == null ? text : MiscUtils.concatThree(text, "  ", detail);
    }

    /**
     * Only two states yield a detail: Talking with a weak signal, and Listening that is not late
     * with at least 1000 ms of delay. listeningDelayMs is read for every state but used only for
     * Listening.
     */
    public static final String floorDetail(Context context, FloorUi state) {
        if (state instanceof FloorUi.Talking && FloorUiKt.talkingWeakSignal(state)) {
            return context.getString(R.string.weak_signal);
        } else {
            long delay = FloorUiKt.listeningDelayMs(state);
            if (state instanceof FloorUi.Listening && ((FloorUi.Listening) state).getLate() == null && delay >= 1000L) {
                // Rounds the delay to the nearest second: 1499 ms gives 1 and 1500 ms gives 2.
                int seconds = (int) ((delay + 500L) / 1000L);
                return context.getString(R.string.delayed, seconds);
            } else {
                return null;
            }
        }
    }

    /**
     * Idle yields an empty string, which floorStatusText can still join with a detail. Queued,
     * Denied, Listening, RxPending and Recording read extra data, and the other states map to one
     * resource each.
     */
    public static final String floorText(Context context, FloorUi state) {
        String string;
        if (state instanceof FloorUi.Idle) {
            return "";
        } else if (state instanceof FloorUi.Requesting) {
            string = context.getString(R.string.floor_requesting);
            string.getClass();
            return string;
        } else if (state instanceof FloorUi.Talking) {
            string = context.getString(R.string.floor_talking);
            string.getClass();
            return string;
        } else if (state instanceof FloorUi.Queued) {
            FloorUi.Queued queued = (FloorUi.Queued) state;
            // Position and cause are unsigned values, so they are printed with unsigned conversion
            // and never show a minus sign.
            string = context.getString(R.string.floor_queued, UnsignedShort.toUnsignedString(queued.getPosition_Mh2AYeg()));
            string.getClass();
            return string;
        } else if (state instanceof FloorUi.Denied) {
            FloorUi.Denied denied = (FloorUi.Denied) state;
            string = context.getString(R.string.floor_denied, Long.toUnsignedString(denied.getCause_s_VKNKU()));
            string.getClass();
            return string;
        } else {
            String target;
            if (state instanceof FloorUi.Listening) {
                FloorUi.Listening listening = (FloorUi.Listening) state;
                LateUi late = listening.getLate();
                // A late Listening state uses the late template with three arguments: the age, the
                // start time formatted by Flags.timeFormat in the system default zone, and the
                // talker label. If that lookup gives null, it falls through to the normal
                // listening text.
                if (late != null) {
                    Object[] args = new Object[3];
                    args[0] = formatAge(context, late.getAgeMs_s_VKNKU());
                    args[1] = Flags.timeFormat.format(
                            Instant.ofEpochMilli(late.getStartedAtMs_s_VKNKU()).atZone(ZoneId.systemDefault()));
                    args[2] = talkerLabel(context, listening);
                    string = context.getString(R.string.floor_late, args);
                    if (string != null) {
                        return string;
                    }
                }

                Object[] args = new Object[2];
                args[0] = talkerLabel(context, listening);
                args[1] = talkgroupName(listening.getTalkgroupId_s_VKNKU());
                // getOtherOwnDevice selects floor_listening_own over floor_listening; both
                // templates take the same two arguments.
                target = context.getString(listening.getOtherOwnDevice() ? R.string.floor_listening_own : R.string.floor_listening, args);
                target.getClass();
                return target;
            } else if (state instanceof FloorUi.Revoked) {
                target = context.getString(R.string.floor_interrupted);
                target.getClass();
                return target;
            } else if (state instanceof FloorUi.RxPending) {
                FloorUi.RxPending pending = (FloorUi.RxPending) state;
                String text;
                // The cases follow the ResendMode ordinal returned by holdReason, so reordering
                // that enum would mismatch these branches.
                switch (holdReason(pending).ordinal()) {
                    case 0:
                        text = context.getString(R.string.floor_rx_pending);
                        break;
                    case 1:
                        UnsignedShort waiting = pending.getWaiting_XRpZGF0();
                        // waiting is masked to 0..65535, with null read as 0. The count both picks
                        // the plural form and fills the placeholder.
                        int count = waiting != null ? waiting.value & 0xffff : 0;
                        text = context.getResources().getQuantityString(R.plurals.floor_hold_catching_up_count, count, Integer.valueOf(count));
                        break;
                    case 2:
                        text = context.getString(R.string.floor_hold_own_resending);
                        break;
                    case 3:
                        text = context.getString(R.string.floor_hold_talker_resending);
                        break;
                    default:
                        Assertions.noWhenBranchMatched();
                        return null;
                }

                text.getClass();
                return text;
            } else if (state instanceof FloorUi.Recording) {
                long now = SystemClock.elapsedRealtime();
                // Shows the whole seconds left, floored, counting from AppState.lastUpdateMs:
                // 12,400 ms elapsed gives (30999 - 12400) / 1000 = 18. Both max calls keep the
                // result at zero or above, also when the clock reads earlier than lastUpdateMs.
                long remaining = Math.max(0L, 30999L - Math.max(0L, now - AppState.lastUpdateMs)) / 1000L;
                string = context.getString(R.string.floor_recording, remaining);
                string.getClass();
                return string;
            } else {
                Assertions.noWhenBranchMatched();
                return null;
            }
        }
    }

    /**
     * Collapses floor states into five groups. Idle is READY, Talking and Recording are TX, and
     * Listening is RX. Requesting, Queued and RxPending are WAIT, and Denied and Revoked are
     * REFUSED.
     */
    public static final FloorState floorKind(FloorUi state) {
        if (state instanceof FloorUi.Idle) {
            return FloorState.READY;
        } else if (!(state instanceof FloorUi.Talking) && !(state instanceof FloorUi.Recording)) {
            if (state instanceof FloorUi.Listening) {
                return FloorState.RX;
            } else if (!(state instanceof FloorUi.Requesting) && !(state instanceof FloorUi.Queued) && !(state instanceof FloorUi.RxPending)) {
                if (!(state instanceof FloorUi.Denied) && !(state instanceof FloorUi.Revoked)) {
                    Assertions.noWhenBranchMatched();
                    return null;
                } else {
                    return FloorState.REFUSED;
                }
            } else {
                return FloorState.WAIT;
            }
        } else {
            return FloorState.TX;
        }
    }

    /**
     * Searches channels first and then emergency, taking the first id match. An unknown id gets a
     * temporary Talkgroup(id, null, null, 60), so displayName still yields a label. Both searches
     * are linear.
     */
    public static final String talkgroupName(long talkgroupId) {
        ChannelList store = AppState.recordStore;
        Talkgroup found = null;
        Iterator iterator = store.channels.iterator();
        while (iterator.hasNext()) {
            Talkgroup candidate = (Talkgroup) iterator.next();
            if (candidate.id == talkgroupId) {
                found = candidate;
                break;
            }
        }

        if (found == null) {
            iterator = store.emergency.iterator();
            while (iterator.hasNext()) {
                Talkgroup candidate = (Talkgroup) iterator.next();
                if (candidate.id == talkgroupId) {
                    found = candidate;
                    break;
                }
            }

            if (found == null) {
                found = new Talkgroup(talkgroupId, null, null, 60);
            }
        }

        return found.displayName();
    }

    /**
     * A null reason maps to PLAIN. The case numbers come from EnumSwitchMaps and not directly
     * from the HoldReasonUi ordinals.
     */
    public static final ResendMode holdReason(FloorUi.RxPending pending) {
        HoldReasonUi reason = pending.getReason();
        ResendMode mode;
        switch (reason == null ? -1 : EnumSwitchMaps.$SwitchMap$unnamed$HoldReason[reason.ordinal()]) {
            case -1:
                mode = ResendMode.PLAIN;
                break;
            case 1:
                UnsignedShort waiting = pending.getWaiting_XRpZGF0();
                // With the first mapped reason, a positive waiting count gives CATCHING_UP_COUNT;
                // a null or zero count falls back to PLAIN.
                mode = (waiting != null ? waiting.value & 0xffff : 0) > 0 ? ResendMode.CATCHING_UP_COUNT : ResendMode.PLAIN;
                break;
            case 2:
                // The second mapped reason splits on getOwnTransmission.
                if (pending.getOwnTransmission()) {
                    mode = ResendMode.OWN_RESENDING;
                } else {
                    mode = ResendMode.TALKER_RESENDING;
                }
                break;
            default:
                Assertions.noWhenBranchMatched();
                return null;
        }

        return mode;
    }

    /**
     * Checks run in a fixed priority. The locked, recording and active flags win over everything,
     * then a LoginRefused link, then AuthMode NONE, and only then the link variant. The fourth
     * LinkStatus argument is true only for the out_of_range status.
     */
    public static final LinkStatus linkStatus(Context context) {
        LinkState link = AppState.linkState;
        LinkStatus status;
        if (AppState.locked) {
            status = makeStatus(context, R.string.no_mic, null, StatusLevel.ERROR);
        } else if (AppState.recording) {
            status = makeStatus(context, R.string.mic_blocked, null, StatusLevel.ERROR);
        } else if (AppState.active) {
            status = makeStatus(context, R.string.key_missing, null, StatusLevel.ERROR);
        } else if (!(link instanceof LinkState.LoginRefused)) {
            if (AppState.mode == AuthMode.NONE) {
                // With no auth mode, the result depends on Objects2.isConfigured: true gives the
                // setup warning, false gives the error with its hint.
                if (Objects2.isConfigured(context)) {
                    status = makeStatus(context, R.string.no_setup, context.getString(R.string.no_setup_hint), StatusLevel.WARN);
                } else {
                    status = makeStatus(context, R.string.no_imei, context.getString(R.string.no_imei_hint), StatusLevel.ERROR);
                }
            } else {
                // flushSink runs on every path that reaches the link-variant checks, before any of
                // them.
                AppState.flushSink();
                if (link instanceof LinkState.OffDuty) {
                    String offDuty = context.getString(R.string.duty_off);
                    offDuty.getClass();
                    // Only the alerts line is shown; the other lookups have no use here.
                    context.getString(R.string.duty_back_at);
                    String alertsOn = context.getString(R.string.duty_alerts_on);
                    alertsOn.getClass();
                    context.getString(R.string.duty_no_alerts);
                    ZoneId.systemDefault();
                    status = new LinkStatus(offDuty, alertsOn, StatusLevel.WARN, false);
                } else if (AppState.online) {
                    String outOfRange = context.getString(R.string.out_of_range);
                    outOfRange.getClass();
                    String reason = context.getString(AppState.secure ? R.string.no_signal : R.string.server_unreachable);
                    status = new LinkStatus(outOfRange, reason, StatusLevel.ERROR, true);
                } else if (link == null) {
                    if (AppState.enabled) {
                        status = makeStatus(context, R.string.connecting, null, StatusLevel.BUSY);
                    } else {
                        status = makeStatus(context, R.string.stopped, null, StatusLevel.WARN);
                    }
                } else if (link instanceof LinkState.Connecting) {
                    status = makeStatus(context, R.string.connecting, null, StatusLevel.BUSY);
                } else if (link instanceof LinkState.Online) {
                    FloorUi floor = AppState.floorState;
                    FloorUi.Talking talking;
                    if (floor instanceof FloorUi.Talking) {
                        talking = (FloorUi.Talking) floor;
                    } else {
                        talking = null;
                    }

                    // The Online detail is the own alias while Talking, or else defaultLabel in
                    // the own_imei_tail template. Otherwise there is no detail, because an empty
                    // alias becomes a null detail.
                    String alias = talking != null ? talking.getOwnAlias() : null;
                    if (alias == null) {
                        String imei = AppState.defaultLabel;
                        if (imei != null) {
                            alias = context.getString(R.string.own_imei_tail, imei);
                            alias.getClass();
                        } else {
                            alias = "";
                        }
                    }

                    status = makeStatus(context, R.string.online, alias.length() != 0 ? alias : null, StatusLevel.OK);
                } else if (link instanceof LinkState.Offline) {
                    status = makeStatus(context, R.string.offline, ((LinkState.Offline) link).getReason(), StatusLevel.WARN);
                } else if (link instanceof LinkState.Suspect) {
                    status = makeStatus(context, R.string.link_suspect, null, StatusLevel.WARN);
                } else {
                    status = makeStatus(context, R.string.stopped, null, StatusLevel.WARN);
                }
            }
        } else {
            // The cause checks are ordered. In ACCOUNT mode causes 1 and 2 both give
            // wrong_credentials, so the later branches for 1 and 2 apply only in other modes. hint
            // starts as the ask_admin text and is reused by several causes.
            long cause = ((LinkState.LoginRefused) link).getCause_s_VKNKU();
            String hint = context.getString(R.string.ask_admin);
            hint.getClass();
            if (AppState.mode == AuthMode.ACCOUNT && (cause == 1L || cause == 2L)) {
                status = makeStatusFor(context, R.string.wrong_credentials, null, StatusLevel.ERROR);
            } else if (cause == 4L) {
                String imei = AppState.defaultLabel;
                // With a defaultLabel, the hint is replaced by pending_approval_imei including it;
                // otherwise the ask_admin hint stays.
                if (imei != null) {
                    String withImei = context.getString(R.string.pending_approval_imei, imei);
                    if (withImei != null) {
                        hint = withImei;
                    }
                }

                status = makeStatusFor(context, R.string.pending_approval, hint, StatusLevel.WARN);
            } else if (cause == 5L) {
                status = makeStatusFor(context, R.string.key_mismatch, context.getString(R.string.key_mismatch_hint), StatusLevel.ERROR);
            } else if (cause == 6L) {
                status = makeStatusFor(context, R.string.choose_device, context.getString(R.string.choose_device_hint), StatusLevel.WARN);
            } else if (cause == 7L) {
                status = makeStatusFor(context, R.string.enroll_code_invalid, context.getString(R.string.enroll_code_invalid_hint), StatusLevel.ERROR);
            } else if (cause == 8L) {
                status = makeStatusFor(context, R.string.org_suspended, hint, StatusLevel.ERROR);
            } else if (cause == 9L) {
                status = makeStatusFor(context, R.string.not_assigned, context.getString(R.string.not_assigned_hint), StatusLevel.WARN);
            } else if (cause == 10L) {
                status = makeStatusFor(context, R.string.choose_enrollment, null, StatusLevel.WARN);
            } else if (cause == 11L) {
                status = makeStatusFor(context, R.string.choose_profile, null, StatusLevel.WARN);
            } else if (cause == 12L) {
                status = makeStatusFor(context, R.string.phone_limit, context.getString(R.string.phone_limit_hint), StatusLevel.WARN);
            } else if (cause == 13L) {
                status = makeStatusFor(context, R.string.switch_refused, null, StatusLevel.WARN);
            } else if (cause == 2L) {
                status = makeStatusFor(context, R.string.rejected, hint, StatusLevel.ERROR);
            } else if (cause == 3L) {
                long remainingMs = Math.max(0L, AppState.lockoutUntilMs - SystemClock.uptimeMillis());
                // Rounds the remaining lockout up to whole seconds: 1 ms gives 1, 1000 gives 1 and
                // 1001 gives 2. At zero no retry detail is shown.
                long remainingSeconds = (999L + remainingMs) / 1000L;
                String retry = null;
                if (remainingSeconds > 0L) {
                    retry = context.getString(R.string.locked_retry, String.valueOf(remainingSeconds));
                }

                status = makeStatusFor(context, R.string.locked, retry, StatusLevel.ERROR);
            } else if (cause == 1L) {
                status = makeStatusFor(context, R.string.unknown_device, hint, StatusLevel.ERROR);
            } else {
                // Any cause not listed above is shown unsigned within the cause template.
                status = makeStatusFor(context, R.string.login_refused, context.getString(R.string.cause, Long.toUnsignedString(cause)), StatusLevel.ERROR);
            }
        }

        return status;
    }

    /**
     * Looks up textRes, requires it to be non-null and wraps it with the given detail and level,
     * with the last flag false.
     */
    public static final LinkStatus makeStatus(Context ctx, int textRes, String detail, StatusLevel level) {
        String text = ctx.getString(textRes);
        text.getClass();
        LinkStatus status = new LinkStatus(text, detail, level, false);
        return status;
    }

    /**
     * Looks up guest data from the talker's unit and agency numbers. With no guest data, the
     * result is just the trimmed alias or the unknown-talker text.
     */
    public static String talkerLabel(Context context, FloorUi.Listening listening) {
        GuestTalkerUi guest = RadioActions.guestTalker(listening.getTalkerUnitNumber_0hXNFcg(), listening.getTalkerAgencyNumber_0hXNFcg());
        return guestTalkerText(context, talkerAliasOrUnknown(context, listening.getTalkerAlias()), guest);
    }

    /**
     * Built exactly like makeStatus; the login-refused branches use this one.
     */
    public static final LinkStatus makeStatusFor(Context ctx, int textRes, String detail, StatusLevel level) {
        String text = ctx.getString(textRes);
        text.getClass();
        LinkStatus status = new LinkStatus(text, detail, level, false);
        return status;
    }

    /**
     * A null sat, a null policy or any unmapped policy gives the off text. Switch-map values 1 and
     * 2 give auto and forced.
     */
    public static final String satRefusedText(Context context, SatModeUi sat) {
        SatPolicyMode policy = sat != null ? sat.getPolicy() : null;
        String policyText;
        switch (policy == null ? -1 : EnumSwitchMaps.$SwitchMap$unnamed$SatPolicy[policy.ordinal()]) {
            case 1:
                policyText = context.getString(R.string.sat_policy_auto);
                break;
            case 2:
                policyText = context.getString(R.string.sat_policy_forced);
                break;
            default:
                policyText = context.getString(R.string.sat_policy_off);
        }

        String text = context.getString(R.string.sat_refused, policyText);
        text.getClass();
        return text;
    }

    public static final String displayText(Context context, FloorUi state, boolean withDetail) {
        // When set, the site name replaces the text for every state other than Talking, Listening
        // and Recording, including clip and talker text.
        if (!(state instanceof FloorUi.Talking) && !(state instanceof FloorUi.Listening) && !(state instanceof FloorUi.Recording)) {
            String siteName = AppState.siteName;
            if (siteName != null) {
                return siteName;
            }
        }

        boolean idle = state instanceof FloorUi.Idle;
        // Clip status is shown only when the floor is Idle and AppState.currentClip is set.
        ClipUi clip = idle ? AppState.currentClip : null;
        if (clip != null) {
            ClipStatusUi clipStatus = clip.getStatus();
            String text;
            if (clipStatus instanceof ClipStatusUi.Pending) {
                text = context.getString(R.string.clip_pending);
                text.getClass();
            } else if (clipStatus instanceof ClipStatusUi.Sending) {
                // The percent is masked with 0xff, so it reads as 0..255 and not as a signed byte.
                text = context.getString(R.string.clip_sending, Integer.valueOf(((ClipStatusUi.Sending) clipStatus).getPercent_w2LRezQ() & 0xff));
                text.getClass();
            } else if (clipStatus instanceof ClipStatusUi.Sent) {
                text = context.getString(((ClipStatusUi.Sent) clipStatus).getDelivery() == ClipDeliveryUi.STORED_ONLY ? R.string.clip_sent_stored : R.string.clip_sent);
                text.getClass();
            } else {
                if (!(clipStatus instanceof ClipStatusUi.NotSent)) {
                    Assertions.noWhenBranchMatched();
                    return null;
                }

                text = context.getString(R.string.clip_not_sent, clipFailureText(context, ((ClipStatusUi.NotSent) clipStatus).getReason()));
                text.getClass();
            }

            return text;
        } else {
            // Without a clip, an idle state shows AppState.talkerName if it is set. Otherwise
            // withDetail chooses between floorStatusText and floorText.
            String idleText = idle ? AppState.talkerName : null;
            if (idleText == null) {
                return withDetail ? floorStatusText(context, state) : floorText(context, state);
            } else {
                return idleText;
            }
        }
    }

    /**
     * Returns the trimmed alias, or the unknown-talker text when the alias is null or trims to
     * empty.
     */
    public static final String talkerAliasOrUnknown(Context context, String alias) {
        if (alias != null) {
            String trimmed = StringUtils.trim(alias).toString();
            if (trimmed.length() != 0) {
                return trimmed;
            }
        }

        String text = context.getString(R.string.talker_unknown);
        text.getClass();
        return text;
    }

    /**
     * Joins the unit label and the trimmed alias with a space, e.g. label U7 and alias " Alpha "
     * give "U7 Alpha". A blank alias counts as absent, and a unit without a label is ignored. With
     * neither, the fallback is returned.
     */
    public static final String talkerName(String alias, GuestTalkerUi unit, String fallback) {
        alias = alias != null && !StringUtils.isBlank(alias) ? alias : null;
        String text = alias != null ? StringUtils.trim(alias).toString() : null;
        if (unit != null) {
            String unitLabel = unit.getUnitLabel();
            if (unitLabel != null) {
                if (text == null) {
                    return unitLabel;
                }

                return MiscUtils.concatThree(unitLabel, " ", text);
            }
        }

        if (text == null) {
            return fallback;
        } else {
            return text;
        }
    }

    /**
     * A null unit returns talker unchanged. Otherwise the agency name, or the agency number
     * printed unsigned in the talker_agency template, is passed with talker into talker_guest.
     */
    public static final String guestTalkerText(Context context, String talker, GuestTalkerUi unit) {
        if (unit == null) {
            return talker;
        } else {
            String agency = unit.getAgencyName();
            if (agency == null) {
                agency = context.getString(R.string.talker_agency, Integer.toUnsignedString(unit.getAgencyNumber_pVg5ArA()));
                agency.getClass();
            }

            String text = context.getString(R.string.talker_guest, agency, talker);
            text.getClass();
            return text;
        }
    }
}
