/*
 * Lays out, as a JNA Structure, a native table of ten handler slots for the messaging listener: a
 * free slot, a clone slot and eight event slots. JNA places the fields in memory in FieldOrder
 * order, so that list, not declaration order, decides each slot's offset. Instances come from the
 * full constructor, either directly or through the masked one. uniffiSetValue$app overwrites all
 * ten slots from another instance. UniffiByValue keeps this layout but makes JNA pass the table by
 * value.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * Names here must match the field names exactly, and their order fixes the native offsets;
 * reordering, renaming or inserting a name shifts the offset of every later slot.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onMessagingAvailable", "onConversation", "onConversationRemoved", "onMessage", "onAttachmentRead", "onAttachmentData", "onAttachmentTransfer", "onMessagingSaved"})
public class UniffiVTableCallbackInterfaceMessagingListener extends Structure {
  // Static, so JNA leaves it out of the native layout; only the names listed in FieldOrder become
  // structure fields.
  public static final int $stable = 8;
  
  public UniffiCallbackInterfaceFree uniffiFree;
  
  public UniffiCallbackInterfaceClone uniffiClone;
  
  // The eight event slots follow free and clone in memory; a slot left null holds no handler.
  public UniffiCallbackInterfaceMessagingListenerMethod0 onMessagingAvailable;
  
  public UniffiCallbackInterfaceMessagingListenerMethod1 onConversation;
  
  public UniffiCallbackInterfaceMessagingListenerMethod2 onConversationRemoved;
  
  public UniffiCallbackInterfaceMessagingListenerMethod3 onMessage;
  
  public UniffiCallbackInterfaceMessagingListenerMethod4 onAttachmentRead;
  
  public UniffiCallbackInterfaceMessagingListenerMethod5 onAttachmentData;
  
  public UniffiCallbackInterfaceMessagingListenerMethod6 onAttachmentTransfer;
  
  public UniffiCallbackInterfaceMessagingListenerMethod7 onMessagingSaved;
  
  // Stores each argument exactly as given, null included; no argument is checked.
  public UniffiVTableCallbackInterfaceMessagingListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMessagingListenerMethod0 onMessagingAvailable, UniffiCallbackInterfaceMessagingListenerMethod1 onConversation, UniffiCallbackInterfaceMessagingListenerMethod2 onConversationRemoved, UniffiCallbackInterfaceMessagingListenerMethod3 onMessage, UniffiCallbackInterfaceMessagingListenerMethod4 onAttachmentRead, UniffiCallbackInterfaceMessagingListenerMethod5 onAttachmentData, UniffiCallbackInterfaceMessagingListenerMethod6 onAttachmentTransfer, UniffiCallbackInterfaceMessagingListenerMethod7 onMessagingSaved) {
    this.uniffiFree = uniffiFree;
    this.uniffiClone = uniffiClone;
    this.onMessagingAvailable = onMessagingAvailable;
    this.onConversation = onConversation;
    this.onConversationRemoved = onConversationRemoved;
    this.onMessage = onMessage;
    this.onAttachmentRead = onAttachmentRead;
    this.onAttachmentData = onAttachmentData;
    this.onAttachmentTransfer = onAttachmentTransfer;
    this.onMessagingSaved = onMessagingSaved;
  }
  
  public UniffiVTableCallbackInterfaceMessagingListener() {
    // Mask 1023 is 0x3FF, with bits 0 through 9 set, so all ten arguments become null. Every slot
    // starts empty, to be filled later through the public fields or uniffiSetValue$app.
    this(null, null, null, null, null, null, null, null, null, null, 1023, null);
  }
  
  // Each set bit in mask replaces the matching argument with null.
  public UniffiVTableCallbackInterfaceMessagingListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMessagingListenerMethod0 onMessagingAvailable, UniffiCallbackInterfaceMessagingListenerMethod1 onConversation, UniffiCallbackInterfaceMessagingListenerMethod2 onConversationRemoved, UniffiCallbackInterfaceMessagingListenerMethod3 onMessage, UniffiCallbackInterfaceMessagingListenerMethod4 onAttachmentRead, UniffiCallbackInterfaceMessagingListenerMethod5 onAttachmentData, UniffiCallbackInterfaceMessagingListenerMethod6 onAttachmentTransfer, UniffiCallbackInterfaceMessagingListenerMethod7 onMessagingSaved, int mask, DefaultConstructorMarker marker) {
    // The bit for each argument follows FieldOrder. For example, mask 0x24 sets bits 4 and 0x20,
    // nulling onMessagingAvailable and onMessage and keeping the other eight. Bits above 0x200
    // match no argument and have no effect.
    this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMessagingAvailable, (mask & 8) != 0 ? null : onConversation, (mask & 0x10) != 0 ? null : onConversationRemoved, (mask & 0x20) != 0 ? null : onMessage, (mask & 0x40) != 0 ? null : onAttachmentRead, (mask & 0x80) != 0 ? null : onAttachmentData, (mask & 0x100) != 0 ? null : onAttachmentTransfer, (mask & 0x200) != 0 ? null : onMessagingSaved);
  }
  
  // Copies the ten references from other in FieldOrder order and does not itself write native
  // memory, so the native copy changes only when JNA next writes this structure. A null other
  // fails on the first read, before any field has changed.
  public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceMessagingListener other) {
    this.uniffiFree = other.uniffiFree;
    this.uniffiClone = other.uniffiClone;
    this.onMessagingAvailable = other.onMessagingAvailable;
    this.onConversation = other.onConversation;
    this.onConversationRemoved = other.onConversationRemoved;
    this.onMessage = other.onMessage;
    this.onAttachmentRead = other.onAttachmentRead;
    this.onAttachmentData = other.onAttachmentData;
    this.onAttachmentTransfer = other.onAttachmentTransfer;
    this.onMessagingSaved = other.onMessagingSaved;
  }
  
  // Inherits the same fields and layout. Implementing Structure.ByValue makes JNA pass the whole
  // table by value, rather than as a pointer, wherever this type is a native argument or return
  // type.
  public static final class UniffiByValue extends UniffiVTableCallbackInterfaceMessagingListener implements Structure.ByValue {
    public static final int $stable = 8;
    
    public UniffiByValue() {
      // Passes 1023 to the masked constructor below, so every slot starts null, as in the outer
      // default constructor.
      this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }
    
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMessagingListenerMethod0 onMessagingAvailable, UniffiCallbackInterfaceMessagingListenerMethod1 onConversation, UniffiCallbackInterfaceMessagingListenerMethod2 onConversationRemoved, UniffiCallbackInterfaceMessagingListenerMethod3 onMessage, UniffiCallbackInterfaceMessagingListenerMethod4 onAttachmentRead, UniffiCallbackInterfaceMessagingListenerMethod5 onAttachmentData, UniffiCallbackInterfaceMessagingListenerMethod6 onAttachmentTransfer, UniffiCallbackInterfaceMessagingListenerMethod7 onMessagingSaved) {
      super(uniffiFree, uniffiClone, onMessagingAvailable, onConversation, onConversationRemoved, onMessage, onAttachmentRead, onAttachmentData, onAttachmentTransfer, onMessagingSaved);
    }
    
    // Each set bit in mask replaces the matching argument with null.
    public UniffiByValue(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceMessagingListenerMethod0 onMessagingAvailable, UniffiCallbackInterfaceMessagingListenerMethod1 onConversation, UniffiCallbackInterfaceMessagingListenerMethod2 onConversationRemoved, UniffiCallbackInterfaceMessagingListenerMethod3 onMessage, UniffiCallbackInterfaceMessagingListenerMethod4 onAttachmentRead, UniffiCallbackInterfaceMessagingListenerMethod5 onAttachmentData, UniffiCallbackInterfaceMessagingListenerMethod6 onAttachmentTransfer, UniffiCallbackInterfaceMessagingListenerMethod7 onMessagingSaved, int mask, DefaultConstructorMarker marker) {
      // Uses the same bit-to-argument mapping as the outer masked constructor and ends in the full
      // constructor above.
      this((mask & 1) != 0 ? null : uniffiFree, (mask & 2) != 0 ? null : uniffiClone, (mask & 4) != 0 ? null : onMessagingAvailable, (mask & 8) != 0 ? null : onConversation, (mask & 0x10) != 0 ? null : onConversationRemoved, (mask & 0x20) != 0 ? null : onMessage, (mask & 0x40) != 0 ? null : onAttachmentRead, (mask & 0x80) != 0 ? null : onAttachmentData, (mask & 0x100) != 0 ? null : onAttachmentTransfer, (mask & 0x200) != 0 ? null : onMessagingSaved);
    }
  }
}
