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
    c9.u_2 bluetooth;
    c9.o_2 location;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        bluetooth = new c9.u_2(adapter);
        location = new c9.o_2(app);
    }

    static int reason(l_2 guard, boolean requireLocationEnabled) {
        try {
            guard.a(requireLocationEnabled);
            return 0;
        } catch (u8.a_2 e) {
            return e.a;
        }
    }

    @Test
    public void permissionGuardReportsTheFirstFailedCheck() {
        PermissionGuard guard = new PermissionGuard(bluetooth, location);
        assertEquals(0, reason(guard, true));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        assertEquals(0, reason(guard, false));
        assertEquals(4, reason(guard, true));
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals(3, reason(guard, false));
        shadowOf(adapter).setEnabled(false);
        assertEquals(1, reason(guard, false));
        assertEquals(2, reason(new PermissionGuard(new c9.u_2(null), location), false));
    }

    @Test
    public void rateLimitGuardAllowsFiveStartsIn30SecondsOfItsClock() {
        TestScheduler time = new TestScheduler();
        time.advanceTimeTo(100000, TimeUnit.MILLISECONDS);
        RateLimitGuard guard = new RateLimitGuard(new PermissionGuard(bluetooth, location), time);
        for (int i = 0; i < 5; i++) {
            guard.a(false);
        }
        time.advanceTimeBy(20000, TimeUnit.MILLISECONDS);
        try {
            guard.a(false);
            fail();
        } catch (u8.a_2 e) {
            assertEquals(Integer.MAX_VALUE - 1, e.a);
            assertEquals(130000, e.b.getTime());
        }
        time.advanceTimeBy(10000, TimeUnit.MILLISECONDS);
        guard.a(false);
        assertEquals(130000, guard.timestamps[0]);
    }

    @Test
    public void rateLimitGuardUsesNoSlotForAFailedPermissionCheck() {
        RateLimitGuard guard = new RateLimitGuard(new PermissionGuard(new c9.u_2(null), location), null);
        assertEquals(2, reason(guard, false));
        assertEquals(0, guard.timestamps[0]);
    }

    @Test
    public void guardFactoryBuildsFromItsProviders() {
        PermissionGuard guard = (PermissionGuard) new GuardFactory(() -> bluetooth, () -> location, 0).get();
        assertSame(bluetooth, guard.permissions);
        assertSame(location, guard.settings);
        c9.o_2 newer = new c9.o_2(app);
        assertSame(newer, new GuardFactory(() -> location, () -> newer, 1).get());
        try {
            new GuardFactory(() -> location, () -> null, 1).get();
            fail();
        } catch (NullPointerException expected) {
        }
        assertTrue(new c9.p().b() && new c9.p().a());
    }
}
