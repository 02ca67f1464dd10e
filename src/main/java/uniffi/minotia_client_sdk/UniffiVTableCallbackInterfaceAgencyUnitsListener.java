/*
 * Describes a three-slot JNA structure whose native layout follows the field order: a free
 * handler, a clone handler and an agency-units handler. The masked constructor can null out any
 * slot, and the no-argument form nulls all three. uniffiSetValue$app copies every slot from
 * another table.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * The native side reads these slots by position, so this order must match its layout; reordering
 * the names would send calls to the wrong handler.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onAgencyUnits"})
public class UniffiVTableCallbackInterfaceAgencyUnitsListener extends Structure {
    public static final int $stable = 8;

    // Slot references are stored as given. No constructor checks them for null.
    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceAgencyUnitsListenerMethod0 onAgencyUnits;

    public UniffiVTableCallbackInterfaceAgencyUnitsListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAgencyUnitsListenerMethod0 uniffiCallbackInterfaceAgencyUnitsListenerMethod0) {
        super();
        this.uniffiFree = uniffiCallbackInterfaceFree;
        this.uniffiClone = uniffiCallbackInterfaceClone;
        this.onAgencyUnits = uniffiCallbackInterfaceAgencyUnitsListenerMethod0;
    }

    public UniffiVTableCallbackInterfaceAgencyUnitsListener() {
        // 7 is 1 + 2 + 4, one bit per slot, so all three handlers start as null and must be
        // assigned before the table is useful.
        this(null, null, null, 7, null);
    }

    public /* synthetic */ UniffiVTableCallbackInterfaceAgencyUnitsListener(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAgencyUnitsListenerMethod0 uniffiCallbackInterfaceAgencyUnitsListenerMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces the matching argument with null. For example, mask 5 (bits 1 and
        // 4) keeps only the clone handler.
        this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceAgencyUnitsListenerMethod0);
    }

    // Copies all three handler references, so both tables then point at the same handler objects.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceAgencyUnitsListener other) {
        this.uniffiFree = other.uniffiFree;
        this.uniffiClone = other.uniffiClone;
        this.onAgencyUnits = other.onAgencyUnits;
    }

    // Structure.ByValue makes JNA pass the whole table by value. The constructors simply forward
    // to the parent class, so they apply the same null handling.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceAgencyUnitsListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAgencyUnitsListenerMethod0 uniffiCallbackInterfaceAgencyUnitsListenerMethod0) {
            super(uniffiCallbackInterfaceFree, uniffiCallbackInterfaceClone, uniffiCallbackInterfaceAgencyUnitsListenerMethod0);
        }

        public UniffiByValue() {
            this(null, null, null, 7, null);
        }

        public /* synthetic */ UniffiByValue(UniffiCallbackInterfaceFree uniffiCallbackInterfaceFree, UniffiCallbackInterfaceClone uniffiCallbackInterfaceClone, UniffiCallbackInterfaceAgencyUnitsListenerMethod0 uniffiCallbackInterfaceAgencyUnitsListenerMethod0, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? null : uniffiCallbackInterfaceFree, (mask & 2) != 0 ? null : uniffiCallbackInterfaceClone, (mask & 4) != 0 ? null : uniffiCallbackInterfaceAgencyUnitsListenerMethod0);
        }
    }
}
