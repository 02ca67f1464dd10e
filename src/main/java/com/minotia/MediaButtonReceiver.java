/*
 * Forwards media button key events to the radio service's accessory manager. Events are taken only
 * from MEDIA_BUTTON intents and are dropped when the service or its accessory manager is absent.
 */
package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;

import java.util.ArrayList;

import unnamed.AccessoryManager;
import unnamed.IntentExtras;
import unnamed.Objects2;

/** Tasti multimediali: li inoltra al gestore degli accessori del servizio, se è attivo. */
public final class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Objects2.areEqual(intent.getAction(), "android.intent.action.MEDIA_BUTTON")) return;
        // From API 33 the event is read through IntentExtras; earlier versions use the untyped
        // getParcelableExtra.
        KeyEvent event = Build.VERSION.SDK_INT >= 33
                ? (KeyEvent) IntentExtras.getKeyEvent(intent)
                : (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        // An intent carrying no key event is ignored.
        if (event == null) return;
        ArrayList sosActions = RadioService.sosActions;
        RadioService service = RadioService.instance;
        AccessoryManager accessories = service != null ? service.accessories : null;
        if (accessories != null) accessories.onKeyEvent(event);
    }
}
