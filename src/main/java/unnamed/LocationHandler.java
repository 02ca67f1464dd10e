package unnamed;

import android.location.Location;

/** Receives the answer to a single location request. */
public interface LocationHandler {
    void onLocation(Location location);
}
