/*
 * Passes a null context to the parent. Neither override reads it, since both always answer true.
 */
package c9;

/** Below API 23 scans need neither a runtime permission nor location services. */
public final class LegacyLocationStatus extends LocationStatus {
    public LegacyLocationStatus() {
        super(null);
    }

    @Override
    public boolean isPermissionGranted() {
        return true;
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }
}
