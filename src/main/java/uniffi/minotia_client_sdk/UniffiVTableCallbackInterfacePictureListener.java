/*
 * Lays out, as a JNA Structure, a four-slot native table for the picture listener: free, clone,
 * onMyPictureSet and onPicture, placed in memory in FieldOrder order. Instances come from the full
 * constructor or from the masked one, which nulls chosen slots. uniffiSetValue$app overwrites all
 * four slots from another instance. UniffiByValue keeps the layout but makes JNA pass the table by
 * value.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * The order of these names fixes the native offsets, and each name must match its field exactly.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onMyPictureSet", "onPicture"})
public class UniffiVTableCallbackInterfacePictureListener extends Structure {
  // Static, so JNA leaves it out of the native layout.
  public static final int $stable = 8;
  
  public UniffiCallbackInterfaceFree uniffiFree;
  
  public UniffiCallbackInterfaceClone uniffiClone;
  
  public UniffiCallbackInterfacePictureListenerMethod0 onMyPictureSet;
  
  public UniffiCallbackInterfacePictureListenerMethod1 onPicture;
  
  // Stores all four arguments as given, with no null checks.
  public UniffiVTableCallbackInterfacePictureListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePictureListenerMethod0 onMyPictureSet, UniffiCallbackInterfacePictureListenerMethod1 onPicture) {
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onMyPictureSet = onMyPictureSet;
    this.onPicture = onPicture;
  }
  
  public UniffiVTableCallbackInterfacePictureListener() {
    // Mask 15 is binary 1111, so all four slots start null.
    this(null, null, null, null, 15, null);
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public UniffiVTableCallbackInterfacePictureListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePictureListenerMethod0 onMyPictureSet, UniffiCallbackInterfacePictureListenerMethod1 onPicture, int mask, DefaultConstructorMarker marker) {
    // For example, mask 3 sets bits 1 and 2, nulling uniffiFree and uniffiClone and keeping both
    // event slots. Bits above 8 have no effect.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMyPictureSet, (mask & 8) != 0 ? null : onPicture);
  }
  
  // Copies the four references into the Java fields only; the native copy changes on JNA's next
  // write. A null other throws before anything changes.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfacePictureListener other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onMyPictureSet = other.onMyPictureSet;
    this.onPicture = other.onPicture;
  }
  
  // Inherits the layout. Structure.ByValue makes JNA pass the table itself rather than a pointer.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfacePictureListener implements Structure.ByValue {
    public static final int $stable = 8;
    
    public UniffiByValue() {
      // Mask 15 nulls every slot, as in the outer default constructor.
      this(null, null, null, null, 15, null);
    }
    
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePictureListenerMethod0 onMyPictureSet, UniffiCallbackInterfacePictureListenerMethod1 onPicture) {
      super(uniffiFree, uniffiClone, onMyPictureSet, onPicture);
    }
    
    // Each set bit in mask replaces the matching argument with null.
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfacePictureListenerMethod0 onMyPictureSet, UniffiCallbackInterfacePictureListenerMethod1 onPicture, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit mapping as the outer masked constructor, then the full constructor
      // above.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMyPictureSet, (mask & 8) != 0 ? null : onPicture);
    }
  }
}
