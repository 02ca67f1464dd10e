/*
 * Lays out, as a JNA Structure, a native table of eight handler slots for the monitor listener:
 * free, clone and six event slots. JNA places the fields in memory in FieldOrder order, so that
 * list sets each slot's offset. Instances come from the full constructor, directly or through the
 * masked one. uniffiSetValue$app overwrites all eight slots from another instance. UniffiByValue
 * keeps the layout but makes JNA pass the table by value.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * The order of these names fixes the native offsets, and each name must match its field exactly;
 * moving one shifts every slot after it.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onMonitorStart", "onMonitorRestart", "onMonitorStop", "onMonitorTransmit", "onMonitorVideo", "onMonitorKeyframe"})
public class UniffiVTableCallbackInterfaceMonitorListener extends Structure {
  // Static, so it is not part of the native layout; only the FieldOrder names are.
  public static final int $stable = 8;
  
  public UniffiCallbackInterfaceFree uniffiFree;
  
  public UniffiCallbackInterfaceClone uniffiClone;
  
  // The six event slots follow free and clone in memory; a null slot holds no handler.
  public UniffiCallbackInterfaceMonitorListenerMethod0 onMonitorStart;
  
  public UniffiCallbackInterfaceMonitorListenerMethod1 onMonitorRestart;
  
  public UniffiCallbackInterfaceMonitorListenerMethod2 onMonitorStop;
  
  public UniffiCallbackInterfaceMonitorListenerMethod3 onMonitorTransmit;
  
  public UniffiCallbackInterfaceMonitorListenerMethod4 onMonitorVideo;
  
  public UniffiCallbackInterfaceMonitorListenerMethod5 onMonitorKeyframe;
  
  // Stores every argument as given, including null, with no checks.
  public UniffiVTableCallbackInterfaceMonitorListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMonitorListenerMethod0 onMonitorStart, UniffiCallbackInterfaceMonitorListenerMethod1 onMonitorRestart, UniffiCallbackInterfaceMonitorListenerMethod2 onMonitorStop, UniffiCallbackInterfaceMonitorListenerMethod3 onMonitorTransmit, UniffiCallbackInterfaceMonitorListenerMethod4 onMonitorVideo, UniffiCallbackInterfaceMonitorListenerMethod5 onMonitorKeyframe) {
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onMonitorStart = onMonitorStart;
    this.onMonitorRestart = onMonitorRestart;
    this.onMonitorStop = onMonitorStop;
    this.onMonitorTransmit = onMonitorTransmit;
    this.onMonitorVideo = onMonitorVideo;
    this.onMonitorKeyframe = onMonitorKeyframe;
  }
  
  public UniffiVTableCallbackInterfaceMonitorListener() {
    // Mask 255 is 0xFF, with bits 0 through 7 set, so all eight arguments are nulled and the table
    // starts empty.
    this(null, null, null, null, null, null, null, null, 255, null);
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public UniffiVTableCallbackInterfaceMonitorListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMonitorListenerMethod0 onMonitorStart, UniffiCallbackInterfaceMonitorListenerMethod1 onMonitorRestart, UniffiCallbackInterfaceMonitorListenerMethod2 onMonitorStop, UniffiCallbackInterfaceMonitorListenerMethod3 onMonitorTransmit, UniffiCallbackInterfaceMonitorListenerMethod4 onMonitorVideo, UniffiCallbackInterfaceMonitorListenerMethod5 onMonitorKeyframe, int mask, DefaultConstructorMarker marker) {
    // Bits map to arguments in FieldOrder. For example, mask 0x30 sets 0x10 and 0x20, nulling
    // onMonitorStop and onMonitorTransmit and keeping the other six. Bits above 0x80 have no
    // effect.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMonitorStart, (mask & 8) != 0 ? null : onMonitorRestart, (mask & 0x10) != 0 ? null : onMonitorStop, (mask & 0x20) != 0 ? null : onMonitorTransmit, (mask & 0x40) != 0 ? null : onMonitorVideo, (mask & 0x80) != 0 ? null : onMonitorKeyframe);
  }
  
  // Copies all eight references from other into this object's Java fields only. Native memory
  // reflects them once JNA next writes the structure. A null other throws before any field
  // changes.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceMonitorListener other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onMonitorStart = other.onMonitorStart;
    this.onMonitorRestart = other.onMonitorRestart;
    this.onMonitorStop = other.onMonitorStop;
    this.onMonitorTransmit = other.onMonitorTransmit;
    this.onMonitorVideo = other.onMonitorVideo;
    this.onMonitorKeyframe = other.onMonitorKeyframe;
  }
  
  // Same inherited layout. Structure.ByValue makes JNA pass the table itself, not a pointer to it,
  // in native signatures.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceMonitorListener implements Structure.ByValue {
    public static final int $stable = 8;
    
    public UniffiByValue() {
      // Mask 255 nulls all eight slots, matching the outer default constructor.
      this(null, null, null, null, null, null, null, null, 255, null);
    }
    
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMonitorListenerMethod0 onMonitorStart, UniffiCallbackInterfaceMonitorListenerMethod1 onMonitorRestart, UniffiCallbackInterfaceMonitorListenerMethod2 onMonitorStop, UniffiCallbackInterfaceMonitorListenerMethod3 onMonitorTransmit, UniffiCallbackInterfaceMonitorListenerMethod4 onMonitorVideo, UniffiCallbackInterfaceMonitorListenerMethod5 onMonitorKeyframe) {
      super(uniffiFree, uniffiClone, onMonitorStart, onMonitorRestart, onMonitorStop, onMonitorTransmit, onMonitorVideo, onMonitorKeyframe);
    }
    
    // Each set bit in mask replaces the matching argument with null.
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMonitorListenerMethod0 onMonitorStart, UniffiCallbackInterfaceMonitorListenerMethod1 onMonitorRestart, UniffiCallbackInterfaceMonitorListenerMethod2 onMonitorStop, UniffiCallbackInterfaceMonitorListenerMethod3 onMonitorTransmit, UniffiCallbackInterfaceMonitorListenerMethod4 onMonitorVideo, UniffiCallbackInterfaceMonitorListenerMethod5 onMonitorKeyframe, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit mapping as the outer masked constructor, then delegates to the full
      // constructor above.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMonitorStart, (mask & 8) != 0 ? null : onMonitorRestart, (mask & 0x10) != 0 ? null : onMonitorStop, (mask & 0x20) != 0 ? null : onMonitorTransmit, (mask & 0x40) != 0 ? null : onMonitorVideo, (mask & 0x80) != 0 ? null : onMonitorKeyframe);
    }
  }
}
