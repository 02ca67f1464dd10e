package unnamed;

/**
 * A result that threads wait for, as the compare-and-set helpers (Objects2 and its subclass
 * ReferenceFieldUpdaters) change it: the value once set, the first waiting Node, and the listener
 * Marker. Each field is named like the updater that targets it.
 */
public class State {
    public volatile Object value;
    public volatile Node first;
    public volatile Marker state;
}
