package unnamed;

/**
 * Hears how a baseline-profile install went: onEvent gets each result code (1 installed, 2
 * already installed, 6 to 8 failures with the Throwable as data, …), onEnd that the profile asset
 * was stored compressed and could not be read.
 */
public interface ProfileCallback {
    void onEvent(int code, Object data);

    void onEnd();
}
