/*
 * Reacts to state refreshes in two ways. It keeps a full-screen red banner in step with
 * AppState.muted, and it makes the activity turn the screen on and show over the lock screen while
 * isInhibited holds. refresh only ever turns the wake on; updateOverlay then adds, raises or
 * removes the banner. updateOverlay also reposts the hide task each second while wakeEnabled is
 * set and a lockout or recording is running. setScreenWake touches the window flags only when the
 * requested state differs from the cached one.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.minotia.radio.R;

import uniffi.minotia_client_sdk.FloorUi;

/** Shows the inhibit overlay and turns the screen on while {@link #isInhibited()} holds. */
public final class InhibitOverlay implements StateListener {
    public final BaseRadioActivity activity;

    public final TaskRunner controller;

    /**
     * Read once from DeviceQuirks at construction. When true, the activity stays shown over the
     * lock screen even after the wake is turned off.
     */
    public final boolean showOverLock;

    public final Handler mainHandler;

    /**
     * Runnable passed to the main handler; updateOverlay posts it one second later.
     */
    public final IdleTimeout hideTask;
    /**
     * Last value applied by setScreenWake, starting false, so a first call with false does
     * nothing.
     */
    public boolean screenOn;

    /**
     * Null whenever no banner is attached; updateOverlay uses this to decide whether to create or
     * remove one.
     */
    public TextView overlayView;

    /** While true, the hide task is posted every second during a lockout or a recording. */
    public boolean wakeEnabled;

    public InhibitOverlay(BaseRadioActivity activity, TaskRunner controller) {
        this.activity = activity;
        this.controller = controller;
        this.showOverLock = DeviceQuirks.isSonimXp5900;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.hideTask = new IdleTimeout(this, (byte) 11);
    }

    @Override
    public void refresh() {
        if (isInhibited()) setScreenWake(true);
        updateOverlay();
    }

    public final void updateOverlay() {
        BaseRadioActivity activity = this.activity;
        TaskRunner runner = this.controller;
        runner.get();
        TextView view = overlayView;
        // There are three cases. When muted with no banner, one is created and attached. When
        // muted with a banner, that banner is brought to the front. When not muted with a banner,
        // it is detached. Not muted with no banner does nothing.
        if (AppState.muted && view == null) {
            view = new TextView(activity);
            view.setText(R.string.inhibited);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFFC00000);
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28.0f);
            view.setGravity(Gravity.CENTER);
            // Swallow taps so nothing behind the overlay can act.
            view.setClickable(true);
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            // addContentView layers the banner over the existing content, filling the whole
            // window.
            activity.addContentView(
                    view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.overlayView = view;
        } else if (AppState.muted) {
            if (view != null) view.bringToFront();
        } else if (view != null) {
            // The view is removed only when its parent is a ViewGroup. The reference is cleared
            // either way, so the next mute builds a new banner.
            ViewParent parent = view.getParent();
            ViewGroup group = null;
            if (parent instanceof ViewGroup viewGroup) {
                group = viewGroup;
            }
            if (group != null) group.removeView(view);
            this.overlayView = null;
        }

        Handler handler = this.mainHandler;
        IdleTimeout task = this.hideTask;
        // Removing first keeps at most one pending post of the hide task.
        handler.removeCallbacks(task);
        // Time left until the lockout ends, on the uptime clock, clamped at zero. For example,
        // lockoutUntilMs 5000 at uptime 4200 leaves 800, which counts as active. At uptime 6000 it
        // gives -1000, clamped to 0, which does not.
        long remaining = AppState.lockoutUntilMs - SystemClock.uptimeMillis();
        boolean anyActive = (remaining < 0 ? 0 : remaining) > 0 || AppState.floorState instanceof FloorUi.Recording;
        if (this.wakeEnabled && anyActive) {
            handler.postDelayed(task, 1000L);
        }
    }

    public final void setScreenWake(boolean on) {
        if (on == this.screenOn) return;
        this.screenOn = on;
        // The lock-screen flag stays set when turning off if showOverLock is true.
        boolean showWhenLocked = on || this.showOverLock;
        this.activity.setShowWhenLocked(showWhenLocked);
        this.activity.setTurnScreenOn(on);
    }

    /**
     * True while scanning, while the floor state is Listening, or during an active call session.
     */
    public static boolean isInhibited() {
        return AppState.scanning
                || AppState.floorState instanceof FloorUi.Listening
                || CallSession.isActive();
    }

    public static int overlayCount;
}
