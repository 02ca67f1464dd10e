package unnamed;

/** Function type of 14 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda14 {
}
