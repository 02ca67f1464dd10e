/*
 * Forwards the text-to-speech init status to the announcer by posting an AppUpdateTask on its
 * mainHandler instead of handling it inside the callback.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ChannelAnnouncer announcer;

    public TtsInitListener(ChannelAnnouncer announcer) {
        this.announcer = announcer;
    }

    @Override
    public final void onInit(int status) {
        ChannelAnnouncer announcer = this.announcer;
        announcer.mainHandler.post(new AppUpdateTask(announcer, status));
    }
}
