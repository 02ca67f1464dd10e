/*
 * Contract for processing a binary bitmap with a hints map into an Envelope, plus a reset call.
 */
package unnamed;

import java.util.Map;

public interface StreamProcessor {
    Envelope process(BinaryBitmap bitmap, Map hints) throws PooledException, DetectionFailedException, CachedException;

    void reset();
}
