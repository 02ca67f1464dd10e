package unnamed;

/** Function type of 8 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda8 {
}
