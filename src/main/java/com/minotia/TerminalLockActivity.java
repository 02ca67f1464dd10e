/*
 * Shows a full-screen black page with the lock text while TerminalUtils reports the terminal as
 * locked, and consumes every key, touch and back press. onCreate builds the single TextView and
 * calls refreshMessage, and onNewIntent calls it again, so a relaunch either updates the reason or
 * finishes once the terminal is unlocked. The static instance holds the most recently created
 * activity until that one is destroyed.
 */
package com.minotia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.minotia.radio.R;

import unnamed.TerminalUtils;
import unnamed.StringUtils;

// Full-screen lock screen that swallows all input while the terminal is locked.
public final class TerminalLockActivity extends Activity {
    public static TerminalLockActivity instance;

    // Shows the lock message and reason, or closes once the terminal is no longer locked.
    public final void refreshMessage() {
        if (!TerminalUtils.isLocked(this)) {
            finish();
            return;
        }

        // The reason comes from the private "terminal" preferences; a missing value becomes empty,
        // so no blank lines are appended.
        android.content.SharedPreferences prefs = getSharedPreferences("terminal", android.content.Context.MODE_PRIVATE);
        String reason = prefs.getString("reason", null);
        if (reason == null) {
            reason = "";
        }
        // Child 0 of the content frame is the TextView set in onCreate; the cast depends on that
        // being the only content view.
        View contentRoot = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) contentRoot).setText(getString(R.string.terminal_locked) + (!StringUtils.isEmpty(reason) ? "\n\n" + reason : ""));
    }

    // Report any key as handled.
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Because super is not called, no view and no default activity handling ever sees the
        // event.
        return true;
    }

    // Report any touch as handled.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onBackPressed() {
        // intentionally inert
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        TextView message = new TextView(this);
        message.setBackgroundColor(Color.BLACK);
        message.setTextColor(Color.WHITE);
        message.setTextSize(22f);
        message.setGravity(Gravity.CENTER);
        message.setPadding(32, 32, 32, 32);
        setContentView(message);

        // instance is set before refreshMessage, which may finish at once if the terminal is
        // already unlocked.
        instance = this;
        refreshMessage();
    }

    @Override
    public final void onDestroy() {
        // The reference is cleared only if it still points here, so a newer lock activity is not
        // dropped when an older one is destroyed.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshMessage();
    }
}
