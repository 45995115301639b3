/*
 * Checks scan preconditions: a permission guard throws a ScanException whose numeric reason names
 * the first failing check, a rate-limit guard wraps it and allows five starts per 30 seconds of a
 * supplied clock, and a factory picks between guard and location status by kind. Robolectric
 * shadows control the adapter, the location permission and the location setting, all enabled in
 * setup so each test turns off only what it checks.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;

import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanGuardsTest {
    Application app;
    BluetoothAdapter adapter;
    c9.AdapterWrapper bluetooth;
    c9.LocationStatus location;

    /**
     * Every precondition starts satisfied, so a test that disables one sees only that failure.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        bluetooth = new c9.AdapterWrapper(adapter);
        location = new c9.LocationStatus(app);
    }

    /**
     * Reduces a guard's outcome to one number: 0 when check passes, otherwise the exception's
     * reason.
     */
    static int reason(ScanGuard guard, boolean requireLocationEnabled) {
        try {
            guard.check(requireLocationEnabled);
            return 0;
        } catch (u8.ScanException e) {
            return e.reason;
        }
    }

    @Test
    public void permissionGuardReportsTheFirstFailedCheck() {
        PermissionGuard guard = new PermissionGuard(bluetooth, location);
        assertEquals(0, reason(guard, true));
        // With location services off, the location check applies only when the caller asks for it,
        // giving 4.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        assertEquals(0, reason(guard, false));
        assertEquals(4, reason(guard, true));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(3, reason(guard, false));
        // The permission is still denied, yet the result is 1, so the adapter check runs before
        // the permission check.
        shadowOf(adapter).setEnabled(false);
        assertEquals(1, reason(guard, false));
        // A wrapper with no adapter reports 2 even while the permission is denied.
        assertEquals(2, reason(new PermissionGuard(new c9.AdapterWrapper(null), location), false));
    }

    @Test
    public void rateLimitGuardAllowsFiveStartsIn30SecondsOfItsClock() {
        TestScheduler time = new TestScheduler();
        // All five starts below are taken at 100000 ms.
        time.advanceTimeTo(100000, TimeUnit.MILLISECONDS);
        RateLimitGuard guard = new RateLimitGuard(new PermissionGuard(bluetooth, location), time);
        for (int i = 0; i < 5; i++) {
            guard.check(false);
        }
        // At 120000 ms all five starts are inside the 30000 ms window, so a sixth is refused with
        // retryFrom = 100000 + 30000 = 130000.
        time.advanceTimeBy(20000, TimeUnit.MILLISECONDS);
        try {
            guard.check(false);
            fail();
        } catch (u8.ScanException e) {
            assertEquals(Integer.MAX_VALUE - 1, e.reason);
            assertEquals(130000, e.retryFrom.getTime());
        }
        // At 130000 ms the oldest start has aged out, and the new start takes slot 0.
        time.advanceTimeBy(10000, TimeUnit.MILLISECONDS);
        guard.check(false);
        assertEquals(130000, guard.timestamps[0]);
    }

    @Test
    public void rateLimitGuardUsesNoSlotForAFailedPermissionCheck() {
        // The inner guard fails on the missing adapter and slot 0 stays 0, so a refused check
        // records no start; no clock is given.
        RateLimitGuard guard = new RateLimitGuard(new PermissionGuard(new c9.AdapterWrapper(null), location), null);
        assertEquals(2, reason(guard, false));
        assertEquals(0, guard.timestamps[0]);
    }

    @Test
    public void guardFactoryBuildsFromItsProviders() {
        // Kind 0 builds a PermissionGuard from both providers' values; kind 1 returns the second
        // provider's value and throws NullPointerException when it is null.
        PermissionGuard guard = (PermissionGuard) new GuardFactory(() -> bluetooth, () -> location, 0).get();
        assertSame(bluetooth, guard.bluetooth);
        assertSame(location, guard.settings);
        c9.LocationStatus newer = new c9.LocationStatus(app);
        assertSame(newer, new GuardFactory(() -> location, () -> newer, 1).get());
        try {
            new GuardFactory(() -> location, () -> null, 1).get();
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(new c9.LegacyLocationStatus().isPermissionGranted() && new c9.LegacyLocationStatus().isLocationEnabled());
    }
}
