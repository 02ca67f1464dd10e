package uniffi.minotia_client_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import org.junit.Test;
import unnamed.OptionalUInt;

/**
 * FloorUi's wire format, which the core's floor calls carry: the tag picks the variant, and
 * allocationSize, write and read agree on its fields, unsigned and optional ones included.
 */
public class WireFormatTest {

    @Test
    public void listeningKeepsUnsignedAndOptionalFieldsAcrossTheBoundary() {
        // -2L is 2^64 - 2 as a ULong; -5 is 2^32 - 5 as a UInt.
        FloorUi listening = new FloorUi.Listening(-2L, true, 4711L, 120L, null, "Unit 7", null,
                new OptionalUInt(-5), null, "a1b2", null);
        FloorUi back = FfiConverterTypeFloorUi.INSTANCE.liftFromRustBuffer(
                FfiConverterTypeFloorUi.INSTANCE.lowerIntoRustBuffer(listening));
        assertEquals(listening, back);
        assertEquals("4294967291", ((FloorUi.Listening) back).getTalkerUnitNumber_0hXNFcg().toString());
    }

    @Test
    public void aSealedTypesTagChoosesItsVariant() {
        ByteBuffer idle = ByteBuffer.allocate(4).putInt(1);
        idle.flip();
        assertSame(FloorUi.Idle.INSTANCE, FfiConverterTypeFloorUi.INSTANCE.read(idle));
        ByteBuffer queued = ByteBuffer.allocate(6).putInt(4).putShort((short) 3);
        queued.flip();
        assertEquals(new FloorUi.Queued((short) 3, null), FfiConverterTypeFloorUi.INSTANCE.read(queued));
        ByteBuffer unknown = ByteBuffer.allocate(4).putInt(10);
        unknown.flip();
        assertThrows(Throwable.class, () -> FfiConverterTypeFloorUi.INSTANCE.read(unknown));
    }
}
