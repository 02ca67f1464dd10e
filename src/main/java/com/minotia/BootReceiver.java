package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Objects2;
import unnamed.RadioActions;

public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored, so only a completed boot starts the radio
        // service.
        if (Objects2.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            RadioActions.startRadioService(2, context);
        }
    }
}
