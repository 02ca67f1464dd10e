/*
 * LRU cache of bitmaps whose size unit is bytes, so maxSize is a byte budget and eviction starts
 * once the summed allocations exceed it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    public final byte variant;

    public BitmapCache(byte variant, int maxSize) {
        super(maxSize);
        this.variant = variant;
    }

    /**
     * Measures entries by the bitmap's allocated byte count
     */  
    @Override
    public final int sizeOf(Object key, Object value) {
        if (variant == 0) {
            key.getClass();
            value.getClass();
            // A freshly created 100×100 ARGB_8888 bitmap counts as 40,000.
            return ((Bitmap)value).getAllocationByteCount();
        } else {
            key.getClass();
            value.getClass();
            return ((Bitmap)value).getAllocationByteCount();
        }
    }
}
