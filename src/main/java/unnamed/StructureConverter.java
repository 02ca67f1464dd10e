/*
 * Adapts static Structure helpers to a java.util.function.Function, with kind choosing the call.
 * Kinds 0 and 1 pass the argument class and the stored Structure to c and a respectively. Any
 * other kind casts the stored target to a Class and passes it, together with the argument, to b.
 */
package unnamed;

import com.sun.jna.Structure;

import java.util.function.Function;

public final class StructureConverter implements Function {
    public final byte kind;
    public final Object target;

    public StructureConverter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object arg) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Structure structure = (Structure) target;

                    var castType = (Class) arg;
                    return Structure.c(castType, structure);
                }
            case 1:
                {
                    Structure structure = (Structure) target;
                    return Structure.a((Class) arg, structure);
                }
            default:
                return Structure.b((Class) target, (Class) arg);
        }
    }
}
