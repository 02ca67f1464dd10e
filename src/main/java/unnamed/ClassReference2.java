/*
 * Wraps a JVM Class as a ClassRef that works without Kotlin reflection, with equality and hashing
 * going through ArrayUtils2.javaObjectType and text taken from the wrapped class. Loading the
 * class also pairs 23 function interface types with their list positions and passes those pairs to
 * MapHelpers.toMap.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;

/**
 * Runtime [ClassRef] over a JVM [Class], used without Kotlin reflection.
 */
public final class ClassReference2 implements ClassRef {
    /**
     * The Class this reference stands for, fixed at construction.
     */
    public final Class jClass;

    static {
        // Pairs each function type with its position in the list.
        Iterable functionTypes = ArrayUtils.asList(new Class[]{Supplier.class, Transform.class, BinaryFunction.class,
                Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class,
                Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class,
                Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class,
                Function21.class, Function22.class});
        ArrayList entries = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(functionTypes));
        int idx = 0;
        for (Object o : functionTypes) {
            int next = idx + 1;
            // idx only goes negative after int wraparound, so this guard cannot fire for 23
            // entries; positions run from 0 for Supplier to 22 for Function22.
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
        // Equality and hashCode both use ArrayUtils2.javaObjectType, which keeps them consistent
        // for hash keys; any other type, including null, is unequal.
        return other instanceof ClassReference2
                && ArrayUtils2.javaObjectType(this).equals(ArrayUtils2.javaObjectType((ClassReference2) other));
    }

    @Override
    public int hashCode() { return ArrayUtils2.javaObjectType(this).hashCode(); }

    /**
     * The suffix marks that no Kotlin reflection data backs this reference.
     */
    @Override
    public String toString() { return jClass.toString() + " (Kotlin reflection is not available)"; }
}
