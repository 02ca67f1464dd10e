package unnamed;

import android.util.Log;

import com.minotia.RadioService;

import java.util.List;

import uniffi.minotia_client_sdk.HistoryFilterUi;
import uniffi.minotia_client_sdk.HistoryListener;
import uniffi.minotia_client_sdk.HistoryPageUi;
import uniffi.minotia_client_sdk.HistoryUsageUi;
import uniffi.minotia_client_sdk.RadioCore;

/**
 * The core's local-history listener for one sign-in. A change reloads the newest entries; a
 * playback change reports the playing entry. Both reach the service on its event handler as
 * RadioEventTask 6 and 7, which drop them once the generation (code) is stale.
 */
public final class HistoryObserver implements HistoryListener {
    /** Entries kept for the replay and call screens. */
    public static final int PAGE = 200;
    public final RadioService service;
    public final int code;
    public final RadioCore core;

    public HistoryObserver(RadioService service, int code, RadioCore core) {
        this.service = service;
        this.code = code;
        this.core = core;
    }

    @Override
    public void onHistoryChanged(HistoryUsageUi usage) {
        List entries;
        try {
            HistoryPageUi page = this.core.listHistory_jXDDuk8(HistoryFilterUi.All.INSTANCE, null, PAGE);
            entries = page.getEntries();
        } catch (RuntimeException e) {
            String message = "history list failed: " + e.getClass().getSimpleName();
            Log.w("LocalHistory", message);
            LogUploader.log('W', "LocalHistory", message);
            return;
        }
        this.service.getEventHandler.post(new RadioEventTask(this, this.service, entries, (byte) 6));
    }

    @Override
    public void onHistoryPlayback(String entryId) {
        this.service.getEventHandler.post(new RadioEventTask(this, this.service, (Object) entryId, (byte) 7));
    }
}
