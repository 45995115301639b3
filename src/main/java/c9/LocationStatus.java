/*
 * Answers two questions from the context: whether either location permission is granted, and
 * whether the system location service is on.
 */
package c9;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

/** Location status: whether the app holds a location permission and location services are on. */
public class LocationStatus {
    public final Context context;

    public LocationStatus(Context context) {
        this.context = context;
    }

    public boolean isPermissionGranted() {
        // The coarse permission alone is enough. Because the check short-circuits, coarse is only
        // asked for when fine is denied.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        return ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled();
    }
}
