/*
 * Reads and writes a Parcel as a run of blocks, each laid out as a size int, a key int, then the
 * payload, where size measures from the block's start to the next block's start. When writing, h
 * opens a new block and back-fills the previous block's size. When reading, e skips forward block
 * by block. a opens a nested cursor over the current block's contents with an indent two spaces
 * deeper.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBlockCursor extends ParcelCursor {

    public final Parcel parcel;
    public final SparseIntArray offsets;
    public final int start, end;
    public final String indent;
    public int position, currentKey, currentValue;

    public ParcelBlockCursor(Parcel parcel, int start, int end, String indent,
                             ItemSource first, ItemSource second, ItemSource third) {
        super(first, second, third);
        this.offsets = new SparseIntArray();
        this.currentKey = -1;
        this.currentValue = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.indent = indent;
    }

    public ParcelBlockCursor(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ItemSource(), new ItemSource(), new ItemSource());
    }

    @Override
    public ParcelBlockCursor a() {
        Parcel parcel = this.parcel;
        int pos = parcel.dataPosition();
        // Before any block has been read, the child may read up to this cursor's end; afterwards
        // position already points past the current block, so that becomes the child's limit.
        int boundary = position == start ? end : position;
        String nextIndent = indent + "  ";
        return new ParcelBlockCursor(parcel, pos, boundary, nextIndent, this.a, this.b, this.c);
    }

    @Override
    public boolean e(int key) {
        while (true) {
            int pos = position;
            int current = currentValue;
            // Past end, only the last key read can still match.
            if (pos >= end) {
                return current == key;
            }

            if (current == key) return true;
            // Keys must appear in ascending string order, so the scan stops once the current key
            // sorts after the requested one: current 2 with key 10 stops, because "2" sorts after
            // "10". The initial -1 sorts before any non-negative key.
            if (String.valueOf(current).compareTo(String.valueOf(key)) > 0) return false;

            int blockPos = position;
            parcel.setDataPosition(blockPos);
            int size = parcel.readInt();
            int val = parcel.readInt();
            currentValue = val;
            // The whole block is skipped using its stored size; the payload can be read from the
            // data position just after the key.
            position = blockPos + size;
        }
    }

    @Override
    public void h(int key) {
        int prev = currentKey;
        Parcel parcel = this.parcel;
        SparseIntArray offsets = this.offsets;

        // A block's size is filled in only when the next h call opens another block; until then it
        // holds the placeholder 0 written below.
        if (prev >= 0) {
            int startPos = offsets.get(prev);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            parcel.writeInt(endPos - startPos);
            parcel.setDataPosition(endPos);
        }

        currentKey = key;
        offsets.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

}
