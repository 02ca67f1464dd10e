/*
 * Describes the native layout of a four-slot table for a duty listener as a JNA Structure: free,
 * clone, an on-duty handler and an off-duty policy handler. Instances come from the constructors,
 * directly or as the by-value subclass, and uniffiSetValue$app later overwrites all four slots
 * from another instance.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * JNA reads this list to place the fields in memory; onOffDutyPolicy is the last of the four slots
 * regardless of where it is declared below.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onDuty", "onOffDutyPolicy"})
public class UniffiVTableCallbackInterfaceDutyListener extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceDutyListenerMethod0 onDuty;
    public UniffiCallbackInterfaceDutyListenerMethod1 onOffDutyPolicy;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceDutyListener() {
        // Mask 15 covers bits 1, 2, 4 and 8, so every slot is null until assigned or copied in
        // with uniffiSetValue$app.
        this(null, null, null, null, 15, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceDutyListener(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDutyListenerMethod0 onDuty, UniffiCallbackInterfaceDutyListenerMethod1 onOffDutyPolicy, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onDuty, (mask & 8) != 0 ? null : onOffDutyPolicy);
    }

    // Stores each argument unchanged, nulls included; nothing here checks that a slot is set.
    public UniffiVTableCallbackInterfaceDutyListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceDutyListenerMethod0 onDuty, UniffiCallbackInterfaceDutyListenerMethod1 onOffDutyPolicy) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onDuty = onDuty;
        this.onOffDutyPolicy = onOffDutyPolicy;
    }

    // Implements Structure.ByValue so JNA passes the struct's contents rather than its address; it
    // adds no fields.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceDutyListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, null, 15, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDutyListenerMethod0 onDuty, UniffiCallbackInterfaceDutyListenerMethod1 onOffDutyPolicy) {
            super(free, clone, onDuty, onOffDutyPolicy);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceDutyListenerMethod0 onDuty, UniffiCallbackInterfaceDutyListenerMethod1 onOffDutyPolicy, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onDuty, (mask & 8) != 0 ? null : onOffDutyPolicy);
        }
    }

    // Overwrites all four slots with other's references; a null other throws NullPointerException
    // before any slot changes.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceDutyListener other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onDuty = other.onDuty;
        onOffDutyPolicy = other.onOffDutyPolicy;
    }
}
