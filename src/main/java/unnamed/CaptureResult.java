package unnamed;

/** How one run of the capture thread over one AudioRecord ended. */
public enum CaptureResult {
    /** Talk ended or the session closed. */
    DONE,
    /** The microphone could not be opened or gave no frame; three in a row give up. */
    FAILED,
    /** The microphone failed after some frames. */
    BROKEN
}
