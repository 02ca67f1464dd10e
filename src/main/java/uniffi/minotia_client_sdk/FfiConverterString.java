/*
 * Moves Java strings across the native boundary as UTF-8 in two forms. lower and lift use a
 * RustBuffer that holds nothing but the encoded bytes, with the buffer's own length marking the
 * end. write and read embed a string inside a larger ByteBuffer as a 4-byte byte count followed by
 * the bytes. toUtf8 does the encoding for both writing paths, and allocationSize_I7RO_PI gives an
 * upper bound for the prefixed form.
 */
package uniffi.minotia_client_sdk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import unnamed.Charsets;

public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final FfiConverterString INSTANCE = new FfiConverterString();
    public static final int $stable = 0;

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    private FfiConverterString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        // Throws NullPointerException for null. Example: for "é", one char, the bound is 1*3+4 =
        // 7, while write uses 6 bytes: 4 for the count and 2 for the encoding.
        value.getClass();
        // at most 3 UTF-8 bytes per char, plus the 4-byte length prefix
        return value.length() * 3L + 4L;
    }

    @Override
    public String lift(RustBuffer.ByValue value) {
        value.getClass();
        RustBuffer.ByValue rbuf = value;
        try {
            // The whole buffer length is the string, since lower writes no length prefix. len is
            // narrowed to int to size the array.
            byte[] byteArray = new byte[(int) rbuf.len];
            ByteBuffer asByteBuffer = rbuf.asByteBuffer();
            asByteBuffer.getClass();
            asByteBuffer.get(byteArray);
            return new String(byteArray, Charsets.UTF_8);
        } finally {
            // Freeing in finally releases the buffer even when copying or decoding throws, so the
            // caller must not use rbuf after lift.
            RustBuffer.Companion.free$app(rbuf);
        }
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        value.getClass();
        ByteBuffer position = toUtf8(value);
        // The allocation is sized to the encoded byte count, the limit from toUtf8, not the char
        // count, so multi-byte characters fit exactly.
        RustBuffer.ByValue alloc = RustBuffer.Companion.alloc_VKZWuLQ$app(position.limit());
        ByteBuffer target = alloc.asByteBuffer();
        target.getClass();
        target.put(position);
        return alloc;
    }

    @Override
    public String read(ByteBuffer buf) {
        buf.getClass();
        // A negative length throws NegativeArraySizeException. A length beyond the remaining bytes
        // makes get throw BufferUnderflowException.
        int len = buf.getInt();
        byte[] rbuf = new byte[len];
        buf.get(rbuf);
        return new String(rbuf, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        ByteBuffer buf;
        try {
            value.getClass();
            CharsetEncoder bb = Charsets.UTF_8.newEncoder();
            // With REPORT, malformed input such as an unpaired surrogate makes encode throw a
            // checked CharacterCodingException instead of substituting a replacement.
            bb.onMalformedInput(CodingErrorAction.REPORT);
            buf = bb.encode(CharBuffer.wrap(value));
            buf.getClass();
            return buf;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception unchanged, so toUtf8 needs no throws
            // clause. The throw statement only marks this path as not returning.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        ByteBuffer utf8Buffer = toUtf8(value);
        // The encoded buffer starts at position 0, so its limit is the byte count. Writing that
        // count first lets read size its array before copying the bytes.
        buf.putInt(utf8Buffer.limit());
        buf.put(utf8Buffer);
    }

    // Rethrows any throwable unchanged, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
