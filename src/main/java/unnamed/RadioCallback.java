/*
 * One Transform whose kind byte picks which RadioService reaction apply2 runs for the incoming
 * value. Kind 0 shows a volume-level toast. Kind 1 stores the headset boost flag and passes the
 * recomputed playout boost to the core. Kind 2 forwards a location fix to the core. Kind 3 posts a
 * vibration event. Kind 4 posts an alert event when the profile rule allows it. Any other kind
 * posts a clear reason, which is how PromptScheduler.notifyClear reaches the service. Every branch
 * returns the unit value.
 */
package unnamed;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.minotia.RadioService;
import com.minotia.radio.R;

import java.util.ArrayList;
import java.util.List;

import uniffi.minotia_client_sdk.LocationFixUi;
import uniffi.minotia_client_sdk.RadioCore;

public final class RadioCallback implements Transform {
    @Override
    public final Object apply2(Object arg) {
        byte kind = this.kind;
        RadioService service = (RadioService) this.service;
        switch (kind) {
            case 0:
                {
                    Object[] objArr = new Object[1];
                    (objArr[0] = (Integer) arg).getClass();
                    ArrayList sosActions = RadioService.sosActions; String message = service.getString(R.string.volume_level, objArr); message.getClass();
                    RadioService.showToast(service, message);
                    return UnitValue.INSTANCE;
                }
            case 1:
                // The flag is stored even when no session or core exists. The core receives
                // service.playoutBoost() only when both are present.
                service.headsetBoost = (Boolean) arg;
                CoreSession session = service.session;
                if (session != null) {
                    RadioCore core = (RadioCore) session.core;
                    if (core != null) core.setPlayoutBoost(service.playoutBoost());
                }
                return UnitValue.INSTANCE;
            case 2:
                {
                    LocationFixUi fix = (LocationFixUi) arg;
                    ArrayList sosActions = RadioService.sosActions; fix.getClass();
                    CoreSession session2 = service.session;
                    // The fix reaches the core only with a live session and core; otherwise it is
                    // dropped.
                    if (session2 != null) {
                        RadioCore core2 = (RadioCore) session2.core;
                        if (core2 != null) core2.pushLocation(fix);
                    }
                    List keys = TerminalUtils.settingKeys;
                    // Only when DeviceKeys.isSpecialModel is set are the fix's latitude and
                    // longitude copied, into thresholdHigh and thresholdLow respectively.
                    if (DeviceKeys.isSpecialModel) {
                        double lat = fix.getLat();
                        double lon = fix.getLon();
                        TerminalUtils.thresholdHigh = lat;
                        TerminalUtils.thresholdLow = lon;
                    }
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    VibrationKind kind2 = (VibrationKind) arg;
                    ArrayList sosActions = RadioService.sosActions; kind2.getClass();
                    // The event is posted for every vibration kind. Only ALERT also vibrates
                    // locally, with a 400 ms one-shot at the default amplitude (-1), and only when
                    // the device has a vibrator.
                    Object dispatchFn = new DispatchFunction(kind2, (byte) 5);
                    RadioService.postEvent(service, dispatchFn);
                    VibrationKind vibrationKind = VibrationKind.ALERT;
                    if (kind2 == vibrationKind) {
                        Vibrator vibrator = (Vibrator) service.getSystemService(Vibrator.class);
                        if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(VibrationEffect.createOneShot(400, -1));
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    AlertType type = (AlertType) arg;
                    ArrayList sosActions = RadioService.sosActions; type.getClass();
                    AlertType alertType = AlertType.ALERT;
                    // ALERT is always posted. Other types are posted only with a profile that
                    // is not mark-only.
                    if (type == alertType || !Objects2.isEmptyProfile(EmergencyController.profile)) {
                        Object dispatchFn = new DispatchFunction(type, (byte) 4);
                        RadioService.postEvent(service, dispatchFn);
                        return UnitValue.INSTANCE;
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Unlike kind 4, this branch applies no profile check, so any reason passed in
                    // is posted.
                    ClearReason reason = (ClearReason) arg;
                    ArrayList sosActions3 = RadioService.sosActions;
                    reason.getClass();
                    Object dispatchFn2 = new DispatchFunction(reason, (byte) 6);
                    RadioService.postEvent(service, dispatchFn2);
                    return UnitValue.INSTANCE;
                }
        }
    }

    public final byte kind;
    public final RadioService service;

    /**
     * kind selects the apply2 branch. Values 0 to 4 map to their cases, and any other value goes
     * to the clear-reason branch.
     */
    public RadioCallback(RadioService service, byte kind) {
        this.kind = kind;
        this.service = service;
    }
}
