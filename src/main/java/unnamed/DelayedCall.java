/*
 * A Runnable that, when run, passes its stored code and payload to the listener of the given
 * AssetFileLoader.
 */
package unnamed;

/** A `Runnable` that forwards to `listener.onEvent(what, payload)`. */
public final class DelayedCall implements Runnable {
    public final AssetFileLoader target;
    public final byte what;
    public final Object payload;

    public DelayedCall(AssetFileLoader target, int what, Object payload) {
        this.target = target;
        // The int is narrowed to a byte, so values outside -128..127 wrap around.
        this.what = (byte)what;
        this.payload = payload;
    }

    @Override
    public final void run() {
        target.listener.onEvent(what, payload);
    }
}
