/*
 * Runs a host app's use of these components once and prints each outcome: a resolved tint colour,
 * a permission check that may refuse with a ScanException, an adapter state mapped through Mapper
 * into an Observable, and a task run on a SerialTaskQueue.
 */
package example;

import android.app.Application;

import app.location.Mapper;
import app.location.PermissionGuard;
import app.location.ResourceHub;
import app.task.SerialTaskQueue;

import com.osborntech.supercycle.R;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a host app does with these components, run under Robolectric: see the README. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the colour lookup, since a colour state list that refers to theme attributes
        // resolves against the context's theme.
        app.setTheme(R.style.AppTheme);
        int tint = new ResourceHub().getColorStateList(app, R.drawable.abc_edit_text_material).getDefaultColor();
        // %08X keeps all eight hex digits, alpha included, so 0xFF000000 prints as #FF000000.
        System.out.printf("edit text tint: #%08X%n", tint);

        try {
            new PermissionGuard(new c9.AdapterWrapper(null), new c9.LocationStatus(app)).check(true);
        } catch (u8.ScanException e) {
            System.out.println("scan refused: " + e.getMessage());
        }

        Object state = new Mapper(Observable.just(false), 3).apply(t8.AdapterState.ON);
        // apply returns Object, hence the cast; blockingFirst waits for the first item.
        System.out.println("client state: " + ((Observable<?>) state).blockingFirst());

        // Runnable::run as the executor runs each task directly on the thread that hands it over.
        new SerialTaskQueue(Runnable::run).execute(() -> System.out.println("task ran on the serial queue"));
    }
}
