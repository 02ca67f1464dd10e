package unnamed;

/** Told when the microphone hears a tap: three loud 20 ms frames in a row. */
public interface MicTapListener {
    void onTap();
}
