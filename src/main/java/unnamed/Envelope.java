/*
 * Carries a decoded result: its text key, raw body bytes, an array of points and its
 * BarcodeFormat. It also holds a metadata map that stays null until the first put, and toString
 * returns the key.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.util.EnumMap;
import java.util.Map;

public final class Envelope {
    public Envelope(String key, byte[] body, Point2D[] points, BarcodeFormat format) {
        this(key, body, points, format, 0);
        System.currentTimeMillis();
    }

    public Envelope(String key, byte[] body, Point2D[] points, BarcodeFormat format, int unused) {
        this.key = key;
        this.body = body;
        this.parts = points;
        this.sender = format;
        this.extras = null;
    }

    @Override
    public String toString() { return this.key; }

    public Point2D[] parts;
    public final BarcodeFormat sender;
    public Map extras;
    public final String key;
    public final byte[] body;

    /**
     * A null map is ignored. When no extras exist yet, the given map itself becomes the store, so
     * later putExtra calls write into the caller's map. Otherwise its entries are merged in, and
     * later values win.
     */
    public final void putExtras(Map extras) {
        if (extras != null) {
            Map current = this.extras;
            if (current == null) {
                this.extras = extras;
            } else {
                current.putAll(extras);
            }
        }
    }

    public final void putExtra(ResultMetadataType key, Object value) {
        Map currentExtras;
        if (this.extras == null) {
            // A first putExtra creates an EnumMap, which takes only ResultMetadataType keys.
            Map map = new EnumMap(ResultMetadataType.class);
            this.extras = map;
            currentExtras = map;
        } else {
            currentExtras = this.extras;
        }
        currentExtras.put(key, value);
    }
}
