package uniffi.minotia_client_sdk;

/**
 * History storage and playback.
 * Methods are in vtable order.
 */
public interface HistoryListener {
    void onHistoryChanged(HistoryUsageUi usage);

    /**
     * The argument may be null.
     */
    void onHistoryPlayback(String entryId);
}
