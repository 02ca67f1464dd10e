package unnamed;

/**
 * One thread waiting on a State, in the list that starts at State.first. The fields are the
 * targets of ReferenceFieldUpdaters (thread, next) and of the locked defaults in Objects2.
 */
public final class Node {
    /** The waiting thread; cleared once it no longer waits. */
    public volatile Thread thread;
    public volatile Node next;
}
