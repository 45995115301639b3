/*
 * Drives stream steps with a TestScheduler and a PublishSubject, so time and upstream items are
 * fully controlled. StreamRequest delays the upstream and adds a timeout, while Mapper and
 * Transform choose their behaviour from an integer kind given to the constructor; the tests walk
 * through the kinds and assert what apply returns for each input. Results are observed through the
 * test helper, which treats the returned value as an Observable.
 */
package app.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamStepsTest {
    final TestScheduler time = new TestScheduler();
    final PublishSubject<Object> upstream = PublishSubject.create();

    /**
     * The cast is unchecked, so a result that is not an Observable fails here with
     * ClassCastException rather than in an assertion.
     */
    @SuppressWarnings("unchecked")
    static TestObserver<Object> test(Object stream) {
        return ((Observable<Object>) stream).test();
    }

    @Test
    public void streamRequestDelaysTheUpstreamThenTimesOut() {
        // A 100 ms delay and a 500 ms timeout, both on the test scheduler.
        StreamRequest request = new StreamRequest(new z4.SchedulerHolder(time, null, null), 100, 500);
        TestObserver<Object> out = test(request.apply(upstream));
        // Sent before the 100 ms delay has passed, this item never reaches the observer.
        upstream.onNext("early");
        time.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        upstream.onNext("a");
        // At 599 ms only "a" is out and there is no error; one more millisecond, 500 ms after "a",
        // raises TimeoutException.
        time.advanceTimeBy(499, TimeUnit.MILLISECONDS);
        out.assertValues("a").assertNoErrors();
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        out.assertError(TimeoutException.class);
    }

    @Test
    public void transformersAreAppliedAndMerged() {
        // Kind 1 applies the wrapped transformer, which here swaps any upstream for a single "x".
        test(new Mapper(new ce.i_2(up -> Observable.just("x")), 1).apply(Observable.just(1))).assertValues("x");

        // TransformTask kind 0 gives the timer, so a window of items closes 100 ms after the last one.
        z4.n_2 timer = new z4.n_2(null, Observable.timer(100, TimeUnit.MILLISECONDS, time), null, null);
        // Transform kinds 10 and 0 are the ones checked in transformKinds: 10 wraps a list in
        // t8.r, and 0 collects an observable into a list.
        z4.n_2 windows = new z4.n_2(new Transform(10), null, new TransformTask(timer, 0), new Transform(0));
        assertSame(timer.c, new TransformTask(timer, 0).apply(null));
        a3.s_2 scan = new a3.s_2(new z4.SchedulerHolder(time, windows, new u7.c_2()));
        // Kind 2 passes each item straight through and later adds the window's items as a t8.r.
        TestObserver<Object> out = test(new Mapper(scan, 2).apply(upstream));
        upstream.onNext("a");
        time.advanceTimeBy(50, TimeUnit.MILLISECONDS);
        upstream.onNext("b");
        // "b" at 50 ms restarts the timer, so at 149 ms only the two items are out and at 150 ms
        // the list [a, b] follows.
        time.advanceTimeBy(99, TimeUnit.MILLISECONDS);
        out.assertValues("a", "b");
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("a", "b"), ((t8.r) out.values().get(2)).a);
    }

    @Test
    public void adapterStateMapsToClientState() {
        // Kind 3 joins the adapter state with the location flag: OFF wins whatever the flag, and
        // ON gives READY only with true.
        test(new Mapper(Observable.just(true), 3).apply(t8.AdapterState.OFF)).assertValues(t8.ClientState.BLUETOOTH_NOT_ENABLED);
        test(new Mapper(Observable.just(true), 3).apply(t8.AdapterState.ON)).assertValues(t8.ClientState.READY);
        test(new Mapper(Observable.just(false), 3).apply(t8.AdapterState.ON)).assertValues(t8.ClientState.LOCATION_SERVICES_NOT_ENABLED);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        org.robolectric.Shadows.shadowOf(adapter).setEnabled(true);
        c9.ClientStateSources states = new c9.ClientStateSources(new c9.AdapterWrapper(adapter), upstream, Observable.just(true));
        // With false every mapped state arrives; with true the READY from the first ON is left out
        // and only the change to BLUETOOTH_NOT_ENABLED arrives.
        TestObserver<Object> all = test(new Mapper(states, 4).apply(false));
        TestObserver<Object> changes = test(new Mapper(states, 4).apply(true));
        upstream.onNext(t8.AdapterState.ON);
        upstream.onNext(t8.AdapterState.OFF);
        all.assertValues(t8.ClientState.READY, t8.ClientState.BLUETOOTH_NOT_ENABLED);
        changes.assertValues(t8.ClientState.BLUETOOTH_NOT_ENABLED);
    }

    @Test
    public void otherMapperKinds() {
        // Kind 5 wraps its message in u8.b_2 with a ScanException as cause and ignores the applied
        // argument.
        u8.b_2 error = (u8.b_2) new Mapper("no scan", 5).apply(null);
        assertEquals("no scan", error.getMessage());
        assertTrue(error.getCause() instanceof u8.ScanException);

        // Kind 6 yields a Single whose operation takes the timeout from the TimeoutConfiguration
        // and the scheduler given as the config's fifth argument.
        z8.i_2 config = new z8.i_2(new x8.v_2(), null, new y8.c_2(), null, time, null);
        Object result = new Mapper(new x8.x_2(new x8.w_2(), config), 6).apply(new z8.TimeoutConfiguration(5000, null));
        z8.b_2 operation = (z8.b_2) ((Single<Object>) result).test().values().get(0);
        assertSame(config.a, operation.a);
        assertSame(config.c, operation.c);
        assertEquals(5000, operation.d.timeout);
        assertSame(time, operation.d.scheduler);

        // Kind 7 returns the held value whatever it is applied to.
        assertEquals("held", new Mapper(new z8.f_2("held"), 7).apply(null));
    }

    @Test
    public void transformKinds() {
        // Kind 0 collects an Observable into one list.
        test(new Transform(0).apply(Observable.just("a"))).assertValues(Arrays.asList("a"));
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ScanSnapshot snapshot = new ScanSnapshot(device, "b", "c", "d", 1, "f", "g");
        // Kind 1 maps a snapshot to its device's address.
        assertEquals("00:11:22:33:44:55", new Transform(1).apply(snapshot));
        ScanSnapshot copy = (ScanSnapshot) new Transform(3).apply(snapshot);
        assertEquals(3, copy.e);
        assertSame(snapshot.g, copy.g);
        assertEquals(2, ((ScanSnapshot) new Transform(2).apply(snapshot)).e);
        assertEquals("b", new Transform(4).apply(new c9.d_2("b")));
        // Kind 5 gives true for 0L and false for 1L.
        assertEquals(true, new Transform(5).apply(0L));
        assertEquals(false, new Transform(5).apply(1L));
        // Kinds 7 and 9 turn the given exception into an Observable that fails with it.
        test(new Transform(7).apply(new u8.c_2())).assertError(u8.c_2.class);
        test(new Transform(9).apply(new u8.e_2())).assertError(u8.e_2.class);
        assertEquals(true, new Transform(8).apply(t8.AdapterState.ON));
        List<String> uuids = Arrays.asList("u");
        assertSame(uuids, ((t8.r) new Transform(10).apply(uuids)).a);
        byte[] bytes = {1};
        // Kind 11 casts to byte[]: null passes through and any other type throws
        // ClassCastException.
        assertArrayEquals(bytes, (byte[]) new Transform(11).apply(bytes));
        assertNull(new Transform(11).apply(null));
        try {
            new Transform(11).apply("text");
            fail();
        } catch (ClassCastException expected) {
        }
        // Kind 12 returns its input unchanged and names itself "IdentityFunction".
        assertSame(device, new Transform(12).apply(device));
        assertEquals("IdentityFunction", new Transform(12).toString());
    }
}
