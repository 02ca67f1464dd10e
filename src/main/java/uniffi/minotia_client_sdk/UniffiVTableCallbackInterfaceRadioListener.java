/*
 * Describes the native memory layout of a table of seventeen callback slots for a radio listener:
 * two lifecycle slots for freeing and cloning a handle, then fifteen event slots. JNA lays the
 * fields out in the order given by the FieldOrder annotation, so that list must match the native
 * table's layout. A table is filled either through the all-fields constructor or by copying slot
 * references from another table. The nested ByValue subclass lets the whole table be passed by
 * value rather than as a pointer.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

/**
 * Adding, removing or reordering a name here shifts the offset of every later slot, so native code
 * would reach the wrong slot; each string must also match its field name exactly.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onLink", "onFloor", "onTone", "onDeviceCommand", "onLocationWanted", "onSatMode", "onClipStored", "onClipStatus", "onClipDeleted", "onMissed", "onBurstResult", "onWipe", "onChannelList", "onAnnounce", "onStoreUpdate"})
public class UniffiVTableCallbackInterfaceRadioListener extends Structure {

    // The free and clone pair comes first, ahead of every event slot.
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    // Event slots start here, and each Method type's number equals the slot's position among the
    // events: onLink is 0 and onStoreUpdate is 14.
    public UniffiCallbackInterfaceRadioListenerMethod0 onLink;
    public UniffiCallbackInterfaceRadioListenerMethod1 onFloor;
    public UniffiCallbackInterfaceRadioListenerMethod2 onTone;
    public UniffiCallbackInterfaceRadioListenerMethod3 onDeviceCommand;
    public UniffiCallbackInterfaceRadioListenerMethod4 onLocationWanted;
    public UniffiCallbackInterfaceRadioListenerMethod5 onSatMode;
    public UniffiCallbackInterfaceRadioListenerMethod6 onClipStored;
    public UniffiCallbackInterfaceRadioListenerMethod7 onClipStatus;
    public UniffiCallbackInterfaceRadioListenerMethod8 onClipDeleted;
    public UniffiCallbackInterfaceRadioListenerMethod9 onMissed;
    public UniffiCallbackInterfaceRadioListenerMethod10 onBurstResult;
    public UniffiCallbackInterfaceRadioListenerMethod11 onWipe;
    public UniffiCallbackInterfaceRadioListenerMethod12 onChannelList;
    public UniffiCallbackInterfaceRadioListenerMethod13 onAnnounce;
    public UniffiCallbackInterfaceRadioListenerMethod14 onStoreUpdate;

    // Copies all seventeen slot references from other and leaves other unchanged; a null other
    // throws on the first field read, before anything is assigned.
    public final void uniffiSetValue$app ( UniffiVTableCallbackInterfaceRadioListener other) { uniffiFree = (UniffiCallbackInterfaceFree) other.uniffiFree; uniffiClone = (UniffiCallbackInterfaceClone) other.uniffiClone; onLink = (UniffiCallbackInterfaceRadioListenerMethod0) other.onLink; onFloor = (UniffiCallbackInterfaceRadioListenerMethod1) other.onFloor; onTone = (UniffiCallbackInterfaceRadioListenerMethod2) other.onTone; onDeviceCommand = (UniffiCallbackInterfaceRadioListenerMethod3) other.onDeviceCommand; onLocationWanted = (UniffiCallbackInterfaceRadioListenerMethod4) other.onLocationWanted; onSatMode = (UniffiCallbackInterfaceRadioListenerMethod5) other.onSatMode; onClipStored = (UniffiCallbackInterfaceRadioListenerMethod6) other.onClipStored; onClipStatus = (UniffiCallbackInterfaceRadioListenerMethod7) other.onClipStatus; onClipDeleted = (UniffiCallbackInterfaceRadioListenerMethod8) other.onClipDeleted; onMissed = (UniffiCallbackInterfaceRadioListenerMethod9) other.onMissed; onBurstResult = (UniffiCallbackInterfaceRadioListenerMethod10) other.onBurstResult; onWipe = (UniffiCallbackInterfaceRadioListenerMethod11) other.onWipe; onChannelList = (UniffiCallbackInterfaceRadioListenerMethod12) other.onChannelList; onAnnounce = (UniffiCallbackInterfaceRadioListenerMethod13) other.onAnnounce; onStoreUpdate = (UniffiCallbackInterfaceRadioListenerMethod14) other.onStoreUpdate;  }

    // Implementing ByValue makes JNA copy the table's contents wherever a native parameter or
    // return type is declared with this class, instead of passing a pointer to it.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceRadioListener implements ByValue {

        /**
         * Forwards all seventeen slots, in the same order, to the outer constructor.
         */
        public UniffiByValue(final UniffiCallbackInterfaceFree uniffiFree,UniffiCallbackInterfaceClone uniffiClone,UniffiCallbackInterfaceRadioListenerMethod0 onLink,UniffiCallbackInterfaceRadioListenerMethod1 onFloor,UniffiCallbackInterfaceRadioListenerMethod2 onTone,UniffiCallbackInterfaceRadioListenerMethod3 onDeviceCommand,UniffiCallbackInterfaceRadioListenerMethod4 onLocationWanted,UniffiCallbackInterfaceRadioListenerMethod5 onSatMode,UniffiCallbackInterfaceRadioListenerMethod6 onClipStored,UniffiCallbackInterfaceRadioListenerMethod7 onClipStatus,UniffiCallbackInterfaceRadioListenerMethod8 onClipDeleted,UniffiCallbackInterfaceRadioListenerMethod9 onMissed,UniffiCallbackInterfaceRadioListenerMethod10 onBurstResult,UniffiCallbackInterfaceRadioListenerMethod11 onWipe,UniffiCallbackInterfaceRadioListenerMethod12 onChannelList,UniffiCallbackInterfaceRadioListenerMethod13 onAnnounce,UniffiCallbackInterfaceRadioListenerMethod14 onStoreUpdate
) { super(uniffiFree,uniffiClone,onLink,onFloor,onTone,onDeviceCommand,onLocationWanted,onSatMode,onClipStored,onClipStatus,onClipDeleted,onMissed,onBurstResult,onWipe,onChannelList,onAnnounce,onStoreUpdate); }

        /**
         * Leaves every slot null until it is assigned, for example through uniffiSetValue$app.
         */
        public UniffiByValue() {

        }
 }

    // Argument order mirrors FieldOrder, and every parameter has a distinct type, so passing two
    // slots in swapped positions fails to compile.
    public UniffiVTableCallbackInterfaceRadioListener(final UniffiCallbackInterfaceFree uniffiFree,UniffiCallbackInterfaceClone uniffiClone,UniffiCallbackInterfaceRadioListenerMethod0 onLink,UniffiCallbackInterfaceRadioListenerMethod1 onFloor,UniffiCallbackInterfaceRadioListenerMethod2 onTone,UniffiCallbackInterfaceRadioListenerMethod3 onDeviceCommand,UniffiCallbackInterfaceRadioListenerMethod4 onLocationWanted,UniffiCallbackInterfaceRadioListenerMethod5 onSatMode,UniffiCallbackInterfaceRadioListenerMethod6 onClipStored,UniffiCallbackInterfaceRadioListenerMethod7 onClipStatus,UniffiCallbackInterfaceRadioListenerMethod8 onClipDeleted,UniffiCallbackInterfaceRadioListenerMethod9 onMissed,UniffiCallbackInterfaceRadioListenerMethod10 onBurstResult,UniffiCallbackInterfaceRadioListenerMethod11 onWipe,UniffiCallbackInterfaceRadioListenerMethod12 onChannelList,UniffiCallbackInterfaceRadioListenerMethod13 onAnnounce,UniffiCallbackInterfaceRadioListenerMethod14 onStoreUpdate
) {
        this.uniffiFree = uniffiFree;this.uniffiClone = uniffiClone;this.onLink = onLink;this.onFloor = onFloor;this.onTone = onTone;this.onDeviceCommand = onDeviceCommand;this.onLocationWanted = onLocationWanted;this.onSatMode = onSatMode;this.onClipStored = onClipStored;this.onClipStatus = onClipStatus;this.onClipDeleted = onClipDeleted;this.onMissed = onMissed;this.onBurstResult = onBurstResult;this.onWipe = onWipe;this.onChannelList = onChannelList;this.onAnnounce = onAnnounce;this.onStoreUpdate = onStoreUpdate;
    }
    // Leaves all slots null; JNA relies on a public no-argument constructor when it creates
    // structure instances itself.
    public UniffiVTableCallbackInterfaceRadioListener() {

    }


}
