package app.location;

import app.location.l_2;

/**
 * Throws {@link u8.a_2} with a reason code when one of the checked
 * preconditions fails. The checks run in a fixed order and the last one only
 * runs when requested.
 */
public final class PermissionGuard implements l_2 {

    public final c9.u_2 permissions;
    public final c9.o_2 settings;

    /**
     * Neither dependency is checked for null here; a null one fails on first use inside a().
     */
    public PermissionGuard(c9.u_2 permissions, c9.o_2 settings) {
        this.permissions = permissions;
        this.settings = settings;
    }

    @Override
    public void a(boolean requireLocationEnabled) {
        // The order fixes which code is reported. A null permissions.a gives 2 before the
        // permission check can give 1.
        if (permissions.a == null) {
            throw new u8.a_2(2);
        }
        if (!permissions.a()) {
            throw new u8.a_2(1);
        }
        if (!settings.b()) {
            throw new u8.a_2(3);
        }
        // Code 4 is only possible when the caller asks for location to be enabled.
        if (requireLocationEnabled && !settings.a()) {
            throw new u8.a_2(4);
        }
    }
}
