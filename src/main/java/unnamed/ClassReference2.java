package unnamed;

import java.util.ArrayList;

/**
 * Runtime [ClassRef] over a JVM [Class], used without Kotlin reflection.
 */
public final class ClassReference2 implements ClassRef {
    public final Class jClass;

    static {
        // Pairs each function type with its position in the list.
        Iterable functionTypes = ArrayUtils.asList(new Class[]{Supplier.class, Transform.class, BinaryFunction.class,
                Lambda3.class, Lambda4.class, Lambda5.class, Lambda6.class, Lambda7.class, Lambda8.class,
                Lambda9.class, Lambda10.class, Lambda11.class, Lambda12.class, Lambda13.class, Lambda14.class,
                Lambda15.class, Lambda16.class, Lambda17.class, Lambda18.class, Lambda19.class, Lambda20.class,
                Lambda21.class, Lambda22.class});
        ArrayList entries = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(functionTypes));
        int idx = 0;
        for (Object o : functionTypes) {
            int next = idx + 1;
            // idx goes negative only after int overflow; with 23 types here it never throws.
            if (idx < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            Class functionType = (Class) o;
            Integer position = idx;
            entries.add(new Pair(functionType, position));
            idx = next;
        }
        MapHelpers.toMap(entries);
    }

    public ClassReference2(Class jClass) { this.jClass = jClass; }

    @Override
    public boolean equals(Object other) {
        // equals and hashCode both go through javaObjectType, so equal references hash alike.
        return other instanceof ClassReference2
                && ArrayUtils2.javaObjectType(this).equals(ArrayUtils2.javaObjectType((ClassReference2) other));
    }

    @Override
    public int hashCode() { return ArrayUtils2.javaObjectType(this).hashCode(); }

    /**
     * The suffix marks that no Kotlin reflection backs this reference.
     */
    @Override
    public String toString() { return jClass.toString() + " (Kotlin reflection is not available)"; }
}
