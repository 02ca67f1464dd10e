package unnamed;

import android.content.Context;

import uniffi.minotia_client_sdk.TalkReason;
import uniffi.minotia_client_sdk.TalkTargetUi;

/** Where a press talks when the core's talk target is not the selected talkgroup. */
public abstract class TalkOverrides {
    /**
     * Null while the press talks on the selected talkgroup. An emergency target, and any target
     * while scan is off, is talk elsewhere (ElsewhereTarget). While scanning, a priority or
     * last-heard target is the talk-back hold (HeldState), with the seconds until the radio goes
     * back to the selected talkgroup, or none when the hold lasts until changed.
     */
    public static LocationTarget current(Context context) {
        TalkTargetUi talkTarget = AppState.talkTarget;
        if (talkTarget == null) {
            return null;
        }
        long target = talkTarget.getTalkgroupId_s_VKNKU();
        long setting = talkTarget.getSettingTalkgroupId_s_VKNKU();
        if (target == setting) {
            return null;
        }
        TalkReason reason = talkTarget.getReason();
        if (reason == TalkReason.EMERGENCY || !RadioPrefs.isScanEnabled(context)) {
            return new ElsewhereTarget(target, reason);
        }
        UnsignedLong endsAt = talkTarget.getHoldEndsAtMs_6VbMDqA();
        Long secondsLeft = null;
        if (endsAt != null) {
            // Rounded up, so the countdown reaches 0 only when the hold ends.
            long leftMs = Math.max(0L, endsAt.value - System.currentTimeMillis());
            secondsLeft = (leftMs + 999L) / 1000L;
        }
        return new HeldState(target, setting, reason == TalkReason.PRIORITY, secondsLeft);
    }
}
