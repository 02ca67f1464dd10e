package uniffi.minotia_client_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import unnamed.OptionalUInt;
import unnamed.UnsignedLong;

/** The wire format every call into the radio core rests on, through the package's own converters. */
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
    public void channelListKeepsItsNestedRecords() {
        ChannelUi channel = new ChannelUi(9L, "Fire ops", null, true, new UnsignedLong(30_000L),
                new OptionalUInt(12), null, "12 Fire ops", null, "fire.png", null);
        ChannelListUi list = new ChannelListUi(List.of(channel), List.of(), new OptionalUInt(3), null, null);
        assertEquals(list, FfiConverterTypeChannelListUi.INSTANCE.liftFromRustBuffer(
                FfiConverterTypeChannelListUi.INSTANCE.lowerIntoRustBuffer(list)));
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

    @Test
    public void liftingRefusesLeftoverBytes() {
        RustBuffer.ByValue buffer = RustBuffer.Companion.alloc_VKZWuLQ$app(5);
        buffer.asByteBuffer().putInt(2).put((byte) 0);
        assertThrows(RuntimeException.class, () -> FfiConverterTypeFloorUi.INSTANCE.liftFromRustBuffer(buffer));
    }
}
