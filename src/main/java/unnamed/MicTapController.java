package unnamed;

/**
 * State of the loud-tap detector that runs on its own thread (IdleTimeout kind 7): it listens
 * while running is set, and a tap is passed to owner when one is set.
 */
public final class MicTapController {
    public volatile boolean running;
    public volatile MicTapListener owner;
}
