package unnamed;

/** Function type of 10 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda10 {
}
