/*
 * Starts location updates from the fused provider on the given LocationManager and delivers them
 * to the listener on the context's main executor.
 */
package unnamed;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationRequest;

public abstract class FusedLocation {
    public static void requestFusedUpdates(Context context, LocationManager locationManager, long minTimeMs, boolean highAccuracy, LocationListener listener) {
        int quality;
        // The accuracy flag only picks which of two quality codes goes into the request; minTimeMs
        // becomes the Builder's interval.
        if (highAccuracy) {
            quality = 100;
        } else {
            quality = 102;
        }
        LocationRequest request = new LocationRequest.Builder(minTimeMs).setQuality(quality).build();
        locationManager.requestLocationUpdates("fused", request, context.getMainExecutor(), listener);
    }
}
