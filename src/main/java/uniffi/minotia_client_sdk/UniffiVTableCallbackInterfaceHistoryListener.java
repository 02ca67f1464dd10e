/*
 * Describes the native layout of a four-slot table for a history listener as a JNA Structure:
 * free, clone, a history-changed handler and a history-playback handler. Callers build it through
 * the constructors, optionally as the by-value subclass, and uniffiSetValue$app overwrites every
 * slot from another instance of the same type.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * Native memory order of the four slots; renaming a field requires the same change here, since JNA
 * matches these strings to field names.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onHistoryChanged", "onHistoryPlayback"})
public class UniffiVTableCallbackInterfaceHistoryListener extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceHistoryListenerMethod0 onHistoryChanged;
    public UniffiCallbackInterfaceHistoryListenerMethod1 onHistoryPlayback;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    public UniffiVTableCallbackInterfaceHistoryListener() {
        // Mask 15 is 1+2+4+8, nulling all four slots.
        this(null, null, null, null, 15, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceHistoryListener(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceHistoryListenerMethod0 onHistoryChanged, UniffiCallbackInterfaceHistoryListenerMethod1 onHistoryPlayback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onHistoryChanged, (mask & 8) != 0 ? null : onHistoryPlayback);
    }

    // Assigns the four arguments unchanged; none is checked for null.
    public UniffiVTableCallbackInterfaceHistoryListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceHistoryListenerMethod0 onHistoryChanged, UniffiCallbackInterfaceHistoryListenerMethod1 onHistoryPlayback) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onHistoryChanged = onHistoryChanged;
        this.onHistoryPlayback = onHistoryPlayback;
    }

    // Marks the struct for by-value passing in JNA calls; the constructors forward unchanged to
    // the base class.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceHistoryListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            // Mask 15 again leaves every slot null.
            this(null, null, null, null, 15, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceHistoryListenerMethod0 onHistoryChanged, UniffiCallbackInterfaceHistoryListenerMethod1 onHistoryPlayback) {
            super(free, clone, onHistoryChanged, onHistoryPlayback);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceHistoryListenerMethod0 onHistoryChanged, UniffiCallbackInterfaceHistoryListenerMethod1 onHistoryPlayback, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onHistoryChanged, (mask & 8) != 0 ? null : onHistoryPlayback);
        }
    }

    // Replaces all four slot references with other's, so both instances then hold the same
    // handlers; a null other throws NullPointerException.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceHistoryListener other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onHistoryChanged = other.onHistoryChanged;
        onHistoryPlayback = other.onHistoryPlayback;
    }
}
