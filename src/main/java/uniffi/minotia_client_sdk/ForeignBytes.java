package uniffi.minotia_client_sdk;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

/**
 * Bytes owned by Java, lent to the native side for a copy: length, then data.
 */
@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public int len;
    public Pointer data;

    public static class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}
