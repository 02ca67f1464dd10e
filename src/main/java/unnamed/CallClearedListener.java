package unnamed;

/** Told that the ended private call was dismissed: the type of CallSession.clearedListener. */
public interface CallClearedListener {
    void onCleared();
}
