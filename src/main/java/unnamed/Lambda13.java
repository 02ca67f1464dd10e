package unnamed;

/** Function type of 13 arguments; ClassReference2 uses only its class, to tell arities apart. */
public interface Lambda13 {
}
