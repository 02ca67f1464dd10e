/*
 * Static readers for a FloorUi. A Talking state reports its weak-signal flag and a Listening state
 * its delay; any other state, or null, yields false or 0.
 */
package unnamed;

import uniffi.minotia_client_sdk.FloorUi;

public abstract class FloorUiKt {
    public final static boolean talkingWeakSignal(FloorUi ui) {
        return (ui instanceof FloorUi.Talking) && ((FloorUi.Talking) ui).getWeakSignal();
    }

    public final static long listeningDelayMs(FloorUi ui) {
        FloorUi.Listening listening = ui instanceof FloorUi.Listening ? (FloorUi.Listening) ui : null;
        return listening != null ? listening.getDelayMs_s_VKNKU() : 0L;
    }

}
