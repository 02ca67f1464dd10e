/*
 * Passes each non-null Location given to accept on to the handler's onLocation and drops nulls; a
 * value of another type fails the cast.
 */
package unnamed;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationForwarder implements Consumer {
    public final LocationHandler handler;

    public LocationForwarder(LocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        Location location = (Location)value;
        if (location != null) {
            this.handler.onLocation(location);
        }

    }
}
