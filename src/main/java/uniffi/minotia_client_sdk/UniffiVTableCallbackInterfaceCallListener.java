/*
 * Describes an eight-slot JNA structure for call events: free and clone handlers, then one handler
 * each for private calls, call alerts, alert state, contacts, directory results and presence. The
 * native layout follows the field order. Construction either stores the eight references as given
 * or runs a bit mask that nulls selected slots. uniffiSetValue$app copies every slot from another
 * table, and the by-value subclass forwards to the same constructors.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * The native reader uses these positions, so adding, removing or reordering names would misroute
 * every later slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onPrivateCall", "onCallAlert", "onCallAlertState", "onContacts",
        "onDirectoryResult", "onPresence"})
public class UniffiVTableCallbackInterfaceCallListener extends Structure {
    public static final int $stable = 8;

    // Each field is one handler slot, stored as given. A null slot is allowed by every constructor
    // here.
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceCallListenerMethod0 onPrivateCall;
    public UniffiCallbackInterfaceCallListenerMethod1 onCallAlert;
    public UniffiCallbackInterfaceCallListenerMethod2 onCallAlertState;
    public UniffiCallbackInterfaceCallListenerMethod3 onContacts;
    public UniffiCallbackInterfaceCallListenerMethod4 onDirectoryResult;
    public UniffiCallbackInterfaceCallListenerMethod5 onPresence;

    public UniffiVTableCallbackInterfaceCallListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCallListenerMethod0 uniffiCallbackInterfaceCallListenerMethod0, UniffiCallbackInterfaceCallListenerMethod1 uniffiCallbackInterfaceCallListenerMethod1, UniffiCallbackInterfaceCallListenerMethod2 uniffiCallbackInterfaceCallListenerMethod2, UniffiCallbackInterfaceCallListenerMethod3 uniffiCallbackInterfaceCallListenerMethod3, UniffiCallbackInterfaceCallListenerMethod4 uniffiCallbackInterfaceCallListenerMethod4, UniffiCallbackInterfaceCallListenerMethod5 uniffiCallbackInterfaceCallListenerMethod5) {
        super();
        // No null checks are made, unlike the result structures, so partly filled tables can be
        // built.
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.onPrivateCall = uniffiCallbackInterfaceCallListenerMethod0;
        this.onCallAlert = uniffiCallbackInterfaceCallListenerMethod1;
        this.onCallAlertState = uniffiCallbackInterfaceCallListenerMethod2;
        this.onContacts = uniffiCallbackInterfaceCallListenerMethod3;
        this.onDirectoryResult = uniffiCallbackInterfaceCallListenerMethod4;
        this.onPresence = uniffiCallbackInterfaceCallListenerMethod5;
    }

    public UniffiVTableCallbackInterfaceCallListener() {
        // 255 is 1 + 2 + 4 + 8 + 16 + 32 + 64 + 128, so every one of the eight slots is set to
        // null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public /* synthetic */ UniffiVTableCallbackInterfaceCallListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCallListenerMethod0 uniffiCallbackInterfaceCallListenerMethod0, UniffiCallbackInterfaceCallListenerMethod1 uniffiCallbackInterfaceCallListenerMethod1, UniffiCallbackInterfaceCallListenerMethod2 uniffiCallbackInterfaceCallListenerMethod2, UniffiCallbackInterfaceCallListenerMethod3 uniffiCallbackInterfaceCallListenerMethod3, UniffiCallbackInterfaceCallListenerMethod4 uniffiCallbackInterfaceCallListenerMethod4, UniffiCallbackInterfaceCallListenerMethod5 uniffiCallbackInterfaceCallListenerMethod5, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each slot has its own bit, in field order: 1 free, 2 clone, 4 private call, 8 alert, 16
        // alert state, 32 contacts, 64 directory result, 128 presence. For example, mask 48 (16 +
        // 32) nulls only the alert-state and contacts slots.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod3, (mask & 64) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod4, (mask & 128) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod5);
    }

    // Every slot is copied by reference in field order, so afterwards both tables share the same
    // handler objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceCallListener other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onPrivateCall = other.onPrivateCall;
        this.onCallAlert = other.onCallAlert;
        this.onCallAlertState = other.onCallAlertState;
        this.onContacts = other.onContacts;
        this.onDirectoryResult = other.onDirectoryResult;
        this.onPresence = other.onPresence;
    }

    // Structure.ByValue makes JNA pass this table by value rather than as a pointer.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCallListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCallListenerMethod0 uniffiCallbackInterfaceCallListenerMethod0, UniffiCallbackInterfaceCallListenerMethod1 uniffiCallbackInterfaceCallListenerMethod1, UniffiCallbackInterfaceCallListenerMethod2 uniffiCallbackInterfaceCallListenerMethod2, UniffiCallbackInterfaceCallListenerMethod3 uniffiCallbackInterfaceCallListenerMethod3, UniffiCallbackInterfaceCallListenerMethod4 uniffiCallbackInterfaceCallListenerMethod4, UniffiCallbackInterfaceCallListenerMethod5 uniffiCallbackInterfaceCallListenerMethod5) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceCallListenerMethod0, uniffiCallbackInterfaceCallListenerMethod1, uniffiCallbackInterfaceCallListenerMethod2, uniffiCallbackInterfaceCallListenerMethod3, uniffiCallbackInterfaceCallListenerMethod4, uniffiCallbackInterfaceCallListenerMethod5);
        }

        public UniffiByValue() {
            // Uses the same all-slots mask, 255, as the parent class, so a default instance has no
            // handlers set.
            this(null, null, null, null, null, null, null, null, 255, null);
        }

        public /* synthetic */ UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceCallListenerMethod0 uniffiCallbackInterfaceCallListenerMethod0, UniffiCallbackInterfaceCallListenerMethod1 uniffiCallbackInterfaceCallListenerMethod1, UniffiCallbackInterfaceCallListenerMethod2 uniffiCallbackInterfaceCallListenerMethod2, UniffiCallbackInterfaceCallListenerMethod3 uniffiCallbackInterfaceCallListenerMethod3, UniffiCallbackInterfaceCallListenerMethod4 uniffiCallbackInterfaceCallListenerMethod4, UniffiCallbackInterfaceCallListenerMethod5 uniffiCallbackInterfaceCallListenerMethod5, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod0, (mask & 8) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod1, (mask & 16) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod2, (mask & 32) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod3, (mask & 64) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod4, (mask & 128) != 0 ? null : uniffiCallbackInterfaceCallListenerMethod5);
        }
    }
}
