/*
 * Receives the intents some ROMs send for a hardware PTT key and passes the receiver, context and
 * intent to MathUtils.dispatchOemKey. The receiver itself keeps no per-intent state.
 */
package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import unnamed.Counter2;
import unnamed.ListFactory;
import unnamed.MathUtils;

/** Il broadcast del tasto PTT del produttore, per le ROM che lo inviano come intent. */
public final class OemKeyReceiver extends BroadcastReceiver {

    /**
     * Six action strings: PTT button presses, headset hook PTT, separate PTT down and up actions,
     * and a critical-communication control key and SOS key.
     */
    public static final List pttActions;

    public static final Counter2 keyFilter;

    static {
        ListFactory.listOf(new String[]{"motorola", "kyocera", "sonim", "zebra", "samsung"});
        pttActions = ListFactory.listOf(new String[]{"com.kodiak.intent.action.PTT_BUTTON", "com.kodiak.intent.action.KEYCODE_HEADSETHOOK_PTT",
                "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN",
                "com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP",
                "com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY",
                "com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY"});
        keyFilter = new Counter2((byte) 1);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // All handling is delegated, including any matching against pttActions or use of
        // keyFilter.
        MathUtils.dispatchOemKey(this, context, intent);
    }
}
