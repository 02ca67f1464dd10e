package unnamed;

/** Function type of 12 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda12 {
}
