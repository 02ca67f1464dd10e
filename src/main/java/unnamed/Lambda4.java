package unnamed;

/** Function type of 4 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda4 {
}
