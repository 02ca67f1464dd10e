package uniffi.minotia_client_sdk;

/**
 * Captions, transcripts and transcript downloads.
 * Methods are in vtable order.
 */
public interface CaptionListener {
    void onCaption(CaptionUi caption);

    void onTranscript(TranscriptUi transcript);

    void onDownload(DownloadUi download);
}
