package app.location;

import app.location.ScanGuard;

/**
 * Throws {@link u8.ScanException} with a reason code when one of the checked
 * preconditions fails. The checks run in a fixed order and the last one only
 * runs when requested.
 */
public final class PermissionGuard implements ScanGuard {

    public final c9.AdapterWrapper bluetooth;
    public final c9.LocationStatus settings;

    /**
     * Neither dependency is checked for null here; a null one fails on first use inside check().
     */
    public PermissionGuard(c9.AdapterWrapper bluetooth, c9.LocationStatus settings) {
        this.bluetooth = bluetooth;
        this.settings = settings;
    }

    @Override
    public void check(boolean requireLocationEnabled) {
        // The order fixes which code is reported. A null bluetooth.adapter gives 2 before the
        // enabled check can give 1.
        if (bluetooth.adapter == null) {
            throw new u8.ScanException(2);
        }
        if (!bluetooth.isEnabled()) {
            throw new u8.ScanException(1);
        }
        if (!settings.isPermissionGranted()) {
            throw new u8.ScanException(3);
        }
        // Code 4 is only possible when the caller asks for location to be enabled.
        if (requireLocationEnabled && !settings.isLocationEnabled()) {
            throw new u8.ScanException(4);
        }
    }
}
