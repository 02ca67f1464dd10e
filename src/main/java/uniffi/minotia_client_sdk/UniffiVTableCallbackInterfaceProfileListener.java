/*
 * Lays out, as a JNA Structure, a four-slot native table for the profile listener: free, clone,
 * onSignInStep and onProfiles, placed in memory in FieldOrder order. Instances come from the full
 * constructor or from the masked one, which nulls chosen slots. uniffiSetValue$app overwrites all
 * four slots from another instance. UniffiByValue keeps the layout but makes JNA pass the table by
 * value.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * This order sets the native offsets; reordering or renaming a name moves the slots after it.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onSignInStep", "onProfiles"})
public class UniffiVTableCallbackInterfaceProfileListener extends Structure {
  // Static, so it is not a structure field in the native layout.
  public static final int $stable = 8;
  
  public UniffiCallbackInterfaceFree uniffiFree;
  
  public UniffiCallbackInterfaceClone uniffiClone;
  
  public UniffiCallbackInterfaceProfileListenerMethod0 onSignInStep;
  
  public UniffiCallbackInterfaceProfileListenerMethod1 onProfiles;
  
  // Stores all four arguments unchanged, null included.
  public UniffiVTableCallbackInterfaceProfileListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceProfileListenerMethod0 onSignInStep, UniffiCallbackInterfaceProfileListenerMethod1 onProfiles) {
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onSignInStep = onSignInStep;
    this.onProfiles = onProfiles;
  }
  
  public UniffiVTableCallbackInterfaceProfileListener() {
    // Mask 15 is binary 1111, so every slot starts null.
    this(null, null, null, null, 15, null);
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public UniffiVTableCallbackInterfaceProfileListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceProfileListenerMethod0 onSignInStep, UniffiCallbackInterfaceProfileListenerMethod1 onProfiles, int mask, DefaultConstructorMarker marker) {
    // For example, mask 8 nulls only onProfiles, and mask 12 nulls both onSignInStep and
    // onProfiles. Bits above 8 have no effect.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onSignInStep, (mask & 8) != 0 ? null : onProfiles);
  }
  
  // Copies the four references into the Java fields only; native memory follows when JNA next
  // writes the structure. A null other throws before any field changes.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceProfileListener other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onSignInStep = other.onSignInStep;
    this.onProfiles = other.onProfiles;
  }
  
  // Same inherited layout. Structure.ByValue makes JNA pass the table by value rather than by
  // pointer.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceProfileListener implements Structure.ByValue {
    public static final int $stable = 8;
    
    public UniffiByValue() {
      // Mask 15 leaves all four slots null.
      this(null, null, null, null, 15, null);
    }
    
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceProfileListenerMethod0 onSignInStep, UniffiCallbackInterfaceProfileListenerMethod1 onProfiles) {
      super(uniffiFree, uniffiClone, onSignInStep, onProfiles);
    }
    
    // Each set bit in mask replaces the matching argument with null.
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceProfileListenerMethod0 onSignInStep, UniffiCallbackInterfaceProfileListenerMethod1 onProfiles, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit mapping as the outer masked constructor, ending in the full constructor
      // above.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onSignInStep, (mask & 8) != 0 ? null : onProfiles);
    }
  }
}
