/*
 * Mirrors a native byte buffer as a JNA structure of capacity, length and data pointer, with
 * by-value and by-reference variants for passing it across the native boundary. The companion
 * allocates and frees buffers through UniffiLib and checks the call status after each native call.
 * asByteBuffer reads the contents as a big-endian view.
 */
package uniffi.minotia_client_sdk

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder
import uniffi.minotia_client_sdk.Minotia_client_sdkKt.uniffiCheckCallStatus

/**
 * JNA lays the fields out in this order, so it has to match the native struct; swapping them would
 * misread each field.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
    class ByReference : RustBuffer(), Structure.ByReference

    @JvmName("setValue\$app")
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    fun asByteBuffer(): ByteBuffer? {
        this.let {
            // Returns null when data is null; otherwise a view of len bytes from offset 0, set
            // big-endian.
            return it.data?.getByteBuffer(0, it.len)?.also {
                it.order(ByteOrder.BIG_ENDIAN)
            }
        }
    }

    companion object {
        @JvmName("alloc_VKZWuLQ\$app")
        internal fun alloc(size: ULong = 0UL): RustBuffer.ByValue {
            val status = UniffiRustCallStatus()
            // Note: need to convert the size to a `Long` value to make this work with JVM.
            val buf = UniffiLib.INSTANCE.ffi_minotia_client_sdk_rustbuffer_alloc(size.toLong(), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // A null pointer is rejected even when the status check passed.
            if(buf.data == null) {
                throw RuntimeException("RustBuffer.alloc() returned null data pointer (size=${size})")
            }
            return buf
        }

        internal fun create(capacity: ULong, len: ULong, data: Pointer?): RustBuffer.ByValue {
            var buf = RustBuffer.ByValue()
            buf.capacity = capacity.toLong()
            buf.len = len.toLong()
            buf.data = data
            return buf
        }

        @JvmName("free\$app")
        internal fun free(buf: RustBuffer.ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.ffi_minotia_client_sdk_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
