/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 ends an app-update install session
 * that never answered: it resets the shared static state in UpdateManager and hands result code 2
 * to the stored callback. Kind 1 finishes text-to-speech setup once the engine reports its init
 * status. It either enables the announcer and plays any held announcement, or it shuts the engine
 * down.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppUpdateTask implements Runnable {

    /**
     * 0 selects the install-session job and 1 the speech job. Each constructor fixes it, and run
     * casts target to match.
     */
    public final byte kind;

    public final Object target;
    public final int value;

  public AppUpdateTask(ChannelAnnouncer target, int value) {
     this.kind = 1;
     this.target = target;
     this.value = value;
  }

  public AppUpdateTask(int value, Context target) {
    this.kind = 0;
    this.value = value;
    this.target = target;
  }

  @Override
  public final void run() {

    switch (this.kind) {
      case 0 -> {
          int sessionId = this.value;
          Context context = (Context) this.target;
          AtomicBoolean running = UpdateManager.running;
          // Acts only while an update is running and the session id still matches. A task for a
          // session that was already answered or replaced does nothing.
          if (running.get() && UpdateManager.sessionId == sessionId) {
              UpdateManager.sessionId = -1;
              try {
                  context.getPackageManager().getPackageInstaller().abandonSession(sessionId);
              } catch (SecurityException e) {
                  String message = "could not abandon the unanswered install session: " + e.getClass().getSimpleName();
                  Log.w("AppUpdater", message);
                  LogUploader.log('W', "AppUpdater", message);
              }

              // The callback is cleared before running is reset, so this path hands the result to
              // it only once.
              BinaryFunction callback = UpdateManager.callback;
              UpdateManager.callback = null;
              running.set(false);
              Log.i("AppUpdater", "update result 2: install did not answer");
              LogUploader.log('I', "AppUpdater", "update result 2: install did not answer");
              if (callback != null) {
                  callback.apply(2L, "install did not answer in 3 minutes");
              }
          }
      }
      default -> {
          ChannelAnnouncer announcer = (ChannelAnnouncer) this.target;
          int status = this.value;

        TextToSpeech tts = announcer.tts;
        if (tts != null) {
          // setLanguage runs only when status is 0 (TextToSpeech.SUCCESS). Otherwise language
          // stays null and the engine counts as unusable.
          Integer language = null;
          if (status == 0) {
            language = tts.setLanguage(Locale.getDefault());
          }

          // -1 and -2 are TextToSpeech.LANG_MISSING_DATA and LANG_NOT_SUPPORTED.
          boolean ready = language != null && language != -1 && language != -2;
          Triple pending = announcer.pendingAnnouncement;
          // The held announcement is taken and cleared on both outcomes. It is either played here
          // or dropped.
          announcer.pendingAnnouncement = null;
          if (ready) {
            tts.setOnUtteranceProgressListener(announcer.listener);
            announcer.ttsReady = true;
            if (pending != null) {
              ChannelAnnouncer.announce(announcer, (String)pending.first, (ToneLibrary)pending.second, ((Number)pending.third).longValue(), 52);
            } else {
              announcer.prefetchNames();
            }
          } else {
            String message = "text to speech unusable: status " + status + ", language " + language;
            Log.w("ChannelAnnouncer", message);
            LogUploader.log('W', "ChannelAnnouncer", message);
            tts.shutdown();
            announcer.tts = null;
            if (pending != null) {
              announcer.feedback.get();
            }
          }

          // settings is read only when the failure flag actually flips.
          if (announcer.initFailed != !ready) {
            announcer.initFailed = !ready;
            announcer.settings.get();
          }
        }
      }
    }
  }
}
