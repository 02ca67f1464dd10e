/*
 * Describes the native layout of a six-slot table for an emergency listener as a JNA Structure:
 * free and clone slots, then handlers for emergency state, alert, position and saved events. The
 * full constructor fills the slots in that order, and the masked constructor nulls the slots whose
 * bits are set. The by-value subclass reuses both constructors so that JNA can hand the struct
 * over by value. uniffiSetValue$app makes this table hold the same six references as another.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * Slot order seen by native code; the handler type suffixes Method0 to Method3 follow it from
 * onEmergencyState to onEmergencySaved, while the Java fields below are declared alphabetically.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onEmergencyState", "onEmergencyAlert", "onEmergencyPosition", "onEmergencySaved"})
public class UniffiVTableCallbackInterfaceEmergencyListener extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceEmergencyListenerMethod1 onEmergencyAlert;
    public UniffiCallbackInterfaceEmergencyListenerMethod2 onEmergencyPosition;
    public UniffiCallbackInterfaceEmergencyListenerMethod3 onEmergencySaved;
    public UniffiCallbackInterfaceEmergencyListenerMethod0 onEmergencyState;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceEmergencyListener() {
        // Mask 63 sets all six bits, so every slot starts null.
        this(null, null, null, null, null, null, 63, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceEmergencyListener(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceEmergencyListenerMethod0 onEmergencyState, UniffiCallbackInterfaceEmergencyListenerMethod1 onEmergencyAlert, UniffiCallbackInterfaceEmergencyListenerMethod2 onEmergencyPosition, UniffiCallbackInterfaceEmergencyListenerMethod3 onEmergencySaved, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onEmergencyState, (mask & 8) != 0 ? null : onEmergencyAlert, (mask & 16) != 0 ? null : onEmergencyPosition, (mask & 32) != 0 ? null : onEmergencySaved);
    }

    // Plain field-by-field store; passing null for a handler leaves that slot null in the struct.
    public UniffiVTableCallbackInterfaceEmergencyListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceEmergencyListenerMethod0 onEmergencyState, UniffiCallbackInterfaceEmergencyListenerMethod1 onEmergencyAlert, UniffiCallbackInterfaceEmergencyListenerMethod2 onEmergencyPosition, UniffiCallbackInterfaceEmergencyListenerMethod3 onEmergencySaved) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onEmergencyState = onEmergencyState;
        this.onEmergencyAlert = onEmergencyAlert;
        this.onEmergencyPosition = onEmergencyPosition;
        this.onEmergencySaved = onEmergencySaved;
    }

    // JNA treats this subclass as a by-value struct, copying all six slots into native calls
    // instead of passing a pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceEmergencyListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            // Runs mask 63 through the masked constructor, which forwards six nulls to the full
            // constructor and on to super.
            this(null, null, null, null, null, null, 63, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceEmergencyListenerMethod0 onEmergencyState, UniffiCallbackInterfaceEmergencyListenerMethod1 onEmergencyAlert, UniffiCallbackInterfaceEmergencyListenerMethod2 onEmergencyPosition, UniffiCallbackInterfaceEmergencyListenerMethod3 onEmergencySaved) {
            super(free, clone, onEmergencyState, onEmergencyAlert, onEmergencyPosition, onEmergencySaved);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceEmergencyListenerMethod0 onEmergencyState, UniffiCallbackInterfaceEmergencyListenerMethod1 onEmergencyAlert, UniffiCallbackInterfaceEmergencyListenerMethod2 onEmergencyPosition, UniffiCallbackInterfaceEmergencyListenerMethod3 onEmergencySaved, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onEmergencyState, (mask & 8) != 0 ? null : onEmergencyAlert, (mask & 16) != 0 ? null : onEmergencyPosition, (mask & 32) != 0 ? null : onEmergencySaved);
        }
    }

    // Copies each of the six slot references from other; the handlers themselves are shared, not
    // duplicated.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceEmergencyListener other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onEmergencyState = other.onEmergencyState;
        onEmergencyAlert = other.onEmergencyAlert;
        onEmergencyPosition = other.onEmergencyPosition;
        onEmergencySaved = other.onEmergencySaved;
    }
}
