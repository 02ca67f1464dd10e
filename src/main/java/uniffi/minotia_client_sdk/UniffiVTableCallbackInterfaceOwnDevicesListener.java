/*
 * Lays out, as a JNA Structure, a three-slot native table for the own-devices listener: free,
 * clone and one event slot, placed in memory in FieldOrder order. Instances come from the full or
 * masked constructor. uniffiSetValue$app overwrites all three slots from another instance.
 * UniffiByValue keeps the layout but makes JNA pass the table by value.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * This order sets the native offsets, and the names must match the fields exactly.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onOwnDevices"})
public class UniffiVTableCallbackInterfaceOwnDevicesListener extends Structure {
  // Static, so it is not part of the native layout.
  public static final int $stable = 8;
  
  public UniffiCallbackInterfaceFree uniffiFree;
  
  public UniffiCallbackInterfaceClone uniffiClone;
  
  public UniffiCallbackInterfaceOwnDevicesListenerMethod0 onOwnDevices;
  
  // Stores the three arguments unchanged, null included.
  public UniffiVTableCallbackInterfaceOwnDevicesListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOwnDevicesListenerMethod0 onOwnDevices) {
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onOwnDevices = onOwnDevices;
  }
  
  public UniffiVTableCallbackInterfaceOwnDevicesListener() {
    // Mask 7 is binary 111, so all three slots start null.
    this(null, null, null, 7, null);
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public UniffiVTableCallbackInterfaceOwnDevicesListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOwnDevicesListenerMethod0 onOwnDevices, int mask, DefaultConstructorMarker marker) {
    // For example, mask 4 nulls only onOwnDevices and keeps free and clone. Bits above 4 have no
    // effect.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onOwnDevices);
  }
  
  // Copies the three references into the Java fields only; native memory follows on JNA's next
  // write of this structure.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceOwnDevicesListener other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onOwnDevices = other.onOwnDevices;
  }
  
  // Same inherited layout. Structure.ByValue makes JNA pass the table by value instead of by
  // pointer.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceOwnDevicesListener implements Structure.ByValue {
    public static final int $stable = 8;
    
    public UniffiByValue() {
      // Mask 7 leaves every slot null.
      this(null, null, null, 7, null);
    }
    
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOwnDevicesListenerMethod0 onOwnDevices) {
      super(uniffiFree, uniffiClone, onOwnDevices);
    }
    
    // Each set bit in mask replaces the matching argument with null.
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceOwnDevicesListenerMethod0 onOwnDevices, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit mapping as the outer masked constructor.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onOwnDevices);
    }
  }
}
