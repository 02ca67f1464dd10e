package unnamed;

/**
 * A reference to a class, standing in for it where a class is compared or hashed; ClassReference2
 * is the one over a plain JVM class.
 */
public interface ClassRef {
}
