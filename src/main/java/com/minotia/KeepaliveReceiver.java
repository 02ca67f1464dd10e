package com.minotia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import uniffi.minotia_client_sdk.RadioCore;

import unnamed.NetworkRecoveryMonitor;
import unnamed.Objects2;
import unnamed.CoreSession;
import unnamed.PowerControl;
import unnamed.PowerLock;

/**
 * Keepalive della sessione corrente con lo schermo spento: invia il keepalive,
 * riprogramma il successivo e avvisa il recupero in assenza di dati.
 */
public final class KeepaliveReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ArrayList sosActions = RadioService.sosActions;
        RadioService service = RadioService.instance;
        // Without a service or session nothing is sent and no next keepalive is scheduled, so the
        // chain stops here.
        if (service == null) return;
        CoreSession session = service.session;
        if (session == null) return;
        PowerControl power = service.power;
        if (power == null) {
            Objects2.throwUninitialized("power");
            throw null;
        }
        // Tiene sveglio il dispositivo mentre parte il keepalive.
        power.hold(PowerLock.KEEPALIVE, 2000L);
        ((RadioCore) session.core).keepaliveNow();
        // Rescheduled after each send, so every alarm arms the next one.
        service.scheduleKeepalive(session);
        NetworkRecoveryMonitor noDataRecovery = service.noDataRecovery;
        if (noDataRecovery == null) {
            Objects2.throwUninitialized("noDataRecovery");
            throw null;
        }
        // Runs after the send, so recovery sees the latest attempt.
        noDataRecovery.reconcile();
    }
}
