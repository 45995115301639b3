/*
 * Robolectric tests for small wrappers. A resumable call hands its frame to its body; the window,
 * surface and audio helpers reach the platform builders; a service starts in the foreground and
 * binds through an executor; a layout keeps its array by reference.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.os.IBinder;
import android.view.SurfaceControl;

import app.layout.TileLayout;
import app.location.WindowCompat;
import app.resume.ResumableCall;

import com.transistorsoft.locationmanager.service.AbstractService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    /**
     * Robolectric needs a concrete class to set up. Returning null from onBind is enough because
     * the shadow below fakes the binding.
     */
    public static class LocationService extends AbstractService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void resumeStoresTheValueAndRunsTheMachineWithItsFrame() {
        // A one-slot array lets the lambda record the frame it was given, since a lambda can only
        // capture effectively final locals.
        ResumableCall[] seen = new ResumableCall[1];
        ResumableCall call = new ResumableCall((receiver, frame) -> {
            seen[0] = (ResumableCall) frame;
            return seen[0].result + "/" + (seen[0].resumeState < 0);
        }, null);
        // Expects the body to see 42 stored as result and a negative resumeState, and resume to
        // return what the body returned.
        assertEquals("42/true", call.resume(42));
        // The frame passed to the body is the call itself.
        assertSame(call, seen[0]);
    }

    @Test
    public void windowWrappersReachThePlatform() {
        android.view.WindowInsets.Builder insets = WindowCompat.newWindowInsetsBuilder();
        WindowCompat.setSystemInsets(insets, WindowCompat.createBottomInsets(30));
        assertEquals(30, insets.build().getSystemWindowInsets().bottom);
        // The two readers are told apart here only by their maximum image counts.
        assertEquals(7, WindowCompat.newImageReader(64, 32).getMaxImages());
        assertEquals(4, WindowCompat.newSmallImageReader(64, 32).getMaxImages());
        SurfaceControl surface = new SurfaceControl.Builder().setName("tile").build();
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        WindowCompat.setLayerTop(transaction, surface);
        WindowCompat.hideSurface(transaction, surface);
        // Applying runs the queued layer and visibility changes; the test passes as long as
        // nothing throws.
        transaction.apply();
        AudioAttributes.Builder audio = new AudioAttributes.Builder();
        WindowCompat.setCapturePolicy(audio, AudioAttributes.ALLOW_CAPTURE_BY_NONE);
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, audio.build().getAllowedCapturePolicy());
    }

    @Test
    public void serviceStartsInTheForegroundAndBindsWithAnExecutor() {
        LocationService service = Robolectric.setupService(LocationService.class);
        Notification notification = new Notification();
        WindowCompat.startForegroundCompat(service, notification);
        // Checks the fixed notification id that startForegroundCompat uses when it posts.
        assertEquals(9942585, shadowOf(service).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(service).getLastForegroundNotification());

        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class);
        ComponentName[] connected = new ComponentName[1];
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName component, IBinder binder) {
                connected[0] = component;
            }

            @Override
            public void onServiceDisconnected(ComponentName component) {}
        };
        // Registers the component with a null binder so that bindService succeeds under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, null);
        assertTrue(WindowCompat.bindServiceCompat(RuntimeEnvironment.getApplication(), new Intent().setComponent(name),
                connection, 0, Runnable::run));
        // Robolectric posts the connection callback to the main looper, so idling the looper
        // delivers onServiceConnected before the assert.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(name, connected[0]);
    }

    @Test
    public void tileLayoutKeepsItsFieldsArray() {
        int[] fields = {1, 2};
        TileLayout layout = new TileLayout(1, 2, fields, 3, 4, 5, 6, null);
        // assertSame shows the array is kept by reference, not copied.
        assertSame(fields, layout.fields);
        // start comes from the second constructor argument, and end from the fourth, the one right
        // after the array.
        assertEquals(2, layout.start);
        assertEquals(3, layout.end);
    }
}
