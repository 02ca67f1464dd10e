/*
 * Describes the native layout of a five-slot table for a caption listener as a JNA Structure: a
 * free slot, a clone slot and three handler slots for caption, transcript and download events.
 * Callers build it through one of the constructors, optionally as the by-value subclass when
 * native code must receive the struct's contents rather than a pointer, and can later overwrite
 * every slot from another instance with uniffiSetValue$app.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

import unnamed.DefaultConstructorMarker;

/**
 * JNA lays the fields out in this order, not in the Java declaration order below, so this list
 * must match the native struct slot for slot; swapping two names would make native code reach the
 * wrong handler.
 */
@Structure.FieldOrder({"uniffiFree", "uniffiClone", "onCaption", "onTranscript", "onDownload"})
public class UniffiVTableCallbackInterfaceCaptionListener extends Structure {
    public static final int $stable = 8;
    public UniffiCallbackInterfaceCaptionListenerMethod0 onCaption;
    public UniffiCallbackInterfaceCaptionListenerMethod2 onDownload;
    public UniffiCallbackInterfaceCaptionListenerMethod1 onTranscript;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceFree uniffiFree;

    // Mask 31 is 1+2+4+8+16, one bit for each of the five slots, so every slot starts null.
    public UniffiVTableCallbackInterfaceCaptionListener() {
        this(null, null, null, null, null, 31, null);
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UniffiVTableCallbackInterfaceCaptionListener(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCaptionListenerMethod0 onCaption, UniffiCallbackInterfaceCaptionListenerMethod1 onTranscript, UniffiCallbackInterfaceCaptionListenerMethod2 onDownload, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onCaption, (mask & 8) != 0 ? null : onTranscript, (mask & 16) != 0 ? null : onDownload);
    }

    public UniffiVTableCallbackInterfaceCaptionListener(UniffiCallbackInterfaceFree uniffiFree, UniffiCallbackInterfaceClone uniffiClone, UniffiCallbackInterfaceCaptionListenerMethod0 onCaption, UniffiCallbackInterfaceCaptionListenerMethod1 onTranscript, UniffiCallbackInterfaceCaptionListenerMethod2 onDownload) {
        this.uniffiFree = uniffiFree;
        this.uniffiClone = uniffiClone;
        this.onCaption = onCaption;
        this.onTranscript = onTranscript;
        this.onDownload = onDownload;
    }

    // Structure.ByValue makes JNA pass and return this type as the struct's contents instead of a
    // pointer to it; its constructors only forward to the parent.
    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceCaptionListener implements Structure.ByValue {
        public static final int $stable = 8;

        public UniffiByValue() {
            this(null, null, null, null, null, 31, null);
        }

        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCaptionListenerMethod0 onCaption, UniffiCallbackInterfaceCaptionListenerMethod1 onTranscript, UniffiCallbackInterfaceCaptionListenerMethod2 onDownload) {
            super(free, clone, onCaption, onTranscript, onDownload);
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with null.
        public UniffiByValue(UniffiCallbackInterfaceFree free, UniffiCallbackInterfaceClone clone, UniffiCallbackInterfaceCaptionListenerMethod0 onCaption, UniffiCallbackInterfaceCaptionListenerMethod1 onTranscript, UniffiCallbackInterfaceCaptionListenerMethod2 onDownload, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : free, (mask & 2) != 0 ? null : clone, (mask & 4) != 0 ? null : onCaption, (mask & 8) != 0 ? null : onTranscript, (mask & 16) != 0 ? null : onDownload);
        }
    }

    // Copies the five slot references from other, so both instances then share the same handler
    // objects; a null other throws NullPointerException before any slot changes.
    public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceCaptionListener other) {
        uniffiFree = other.uniffiFree;
        uniffiClone = other.uniffiClone;
        onCaption = other.onCaption;
        onTranscript = other.onTranscript;
        onDownload = other.onDownload;
    }
}
