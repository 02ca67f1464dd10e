/*
 * Describes the native layout of a three-slot callback table for a socket binder: the free and
 * clone lifecycle slots, followed by a single bindSocket slot. It has the same shape as the radio
 * listener table, with a matching copy method, constructors and by-value variant.
 */
package uniffi.minotia_client_sdk;

import com.sun.jna.Structure;

@Structure.FieldOrder({"uniffiFree", "uniffiClone", "bindSocket"})
public class UniffiVTableCallbackInterfaceSocketBinder extends Structure {

    public UniffiCallbackInterfaceFree uniffiFree;
    public UniffiCallbackInterfaceClone uniffiClone;
    public UniffiCallbackInterfaceSocketBinderMethod0 bindSocket;

    // Copies all three slot references from other; only the Java fields change here.
    public final void uniffiSetValue$app ( UniffiVTableCallbackInterfaceSocketBinder other) { uniffiFree = (UniffiCallbackInterfaceFree) other.uniffiFree; uniffiClone = (UniffiCallbackInterfaceClone) other.uniffiClone; bindSocket = (UniffiCallbackInterfaceSocketBinderMethod0) other.bindSocket;  }

    public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSocketBinder implements ByValue {

        public UniffiByValue(final UniffiCallbackInterfaceFree uniffiFree,UniffiCallbackInterfaceClone uniffiClone,UniffiCallbackInterfaceSocketBinderMethod0 bindSocket
) { super(uniffiFree,uniffiClone,bindSocket); }

        public UniffiByValue() {

        }
 }

    public UniffiVTableCallbackInterfaceSocketBinder(final UniffiCallbackInterfaceFree uniffiFree,UniffiCallbackInterfaceClone uniffiClone,UniffiCallbackInterfaceSocketBinderMethod0 bindSocket
) {
        this.uniffiFree = uniffiFree;this.uniffiClone = uniffiClone;this.bindSocket = bindSocket;
    }
    public UniffiVTableCallbackInterfaceSocketBinder() {

    }


}
