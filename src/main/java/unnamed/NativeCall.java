package unnamed;

/**
 * Base of the method-reference objects (AudioSettings, KeyDispatchHandler, SeqOfConverter, …):
 * each names the method it stands for by owner class, name and JVM signature, and a bound
 * reference also keeps the receiver the method is called on. The subclasses call the method
 * directly; receiver is what they read back.
 */
public abstract class NativeCall {
    /** The object a bound reference calls its method on; null for a static (unbound) one. */
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    protected NativeCall(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    protected NativeCall(Class owner, String name, String signature, int flags) {
        this(null, owner, name, signature, flags);
    }
}
