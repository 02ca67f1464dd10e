package unnamed;

/** A watcher that listens between start and stop. */
public interface Lifecycle {
    void start();

    void stop();
}
