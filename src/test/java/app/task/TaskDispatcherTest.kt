/*
 * Checks, under Robolectric, that TaskDispatcher runs the action selected by its code on the two
 * operands it is given. Each test calls run() once and then reads what the stubs or Robolectric
 * shadows recorded, such as list entries, last-value fields, started intents or completed futures.
 * The failure helper turns a failed future into its cause so that exception types can be compared.
 */
package app.task

import android.app.Activity
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import backnav.BackCallback
import backnav.BackDispatcher
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.SettableFuture
import com.google.common.util.concurrent.d0_2
import com.transistorsoft.locationmanager.activity.TSLocationManagerActivity
import com.transistorsoft.locationmanager.adapter.BackgroundGeolocation
import com.transistorsoft.locationmanager.adapter.callback.TSCallback
import com.transistorsoft.locationmanager.adapter.callback.TSLocationCallback
import com.transistorsoft.locationmanager.http.HttpResponse
import com.transistorsoft.locationmanager.http.HttpService
import com.transistorsoft.locationmanager.location.SingleLocationResult
import com.transistorsoft.locationmanager.location.TSLocation
import com.transistorsoft.locationmanager.location.TSLocationManager
import futures.CancelledState
import futures.SettableResult
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import priority.DeliveryPriority
import reporting.ReportQueue
import reporting.ReportTransport
import results.TaskResult
import runtime.DeliveryContext
import runtime.DeliveryRuntime
import work.RetryResult

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    /**
     * Blocks until the future is done and gives the cause of its failure, or null on success; a
     * cancelled future throws CancellationException here, which is not caught and fails the test.
     */
    private fun failure(future: java.util.concurrent.Future<*>): Throwable? =
        try { future.get(); null } catch (e: ExecutionException) { e.cause }

    @Test
    fun foregroundInfoFollowsTheWorkerUnlessTheRunWasCancelled() {
        // The run is cancelled before run() is called, so the dispatcher must leave it cancelled
        // and cancel the result as well.
        val cancelled = SettableResult().also { it.cancel(false) }
        val result = SettableResult()
        TaskDispatcher(0, ForegroundInfoTask(cancelled, ListenableWorker()), result).run()
        assertTrue(cancelled.value is CancelledState)
        assertTrue(result.future.isCancelled)

        val running = SettableResult()
        val following = SettableResult()
        // With the run still open, the result follows the stub worker's foreground-info future,
        // which always fails with IllegalStateException.
        TaskDispatcher(0, ForegroundInfoTask(running, ListenableWorker()), following).run()
        assertTrue(failure(following.future) is IllegalStateException)
    }

    @Test
    fun reportQueueUploadsAtHighestPriorityAndAlwaysReleasesTheLatch() {
        // The uploader is a shared singleton, so its list may hold earlier requests; only its last
        // entry and its size are checked.
        val uploads = DeliveryRuntime.getInstance().uploader.requests
        // Two runs follow and each must count down once, so the latch reaches zero only if the run
        // without an upload releases it too.
        val latch = CountDownLatch(2)
        TaskDispatcher(1, ReportQueue(ReportTransport(DeliveryContext(DeliveryPriority.DEFAULT))), latch).run()
        // The context asks for DEFAULT, yet the upload must go out at HIGHEST.
        assertEquals(DeliveryPriority.HIGHEST, uploads.last().first.priority)
        assertEquals(1, uploads.last().second)
        val count = uploads.size
        // A transport with no context must add no upload but still release the latch.
        TaskDispatcher(1, ReportQueue(ReportTransport(null)), latch).run()
        assertEquals(0, latch.count)
        assertEquals(count, uploads.size)
    }

    @Test
    fun sessionItemEndsAsItsFutureDid() {
        val cancelledItem = d0_2().also { it.e = "tracked" }
        // Cancelling the source must cancel the item and clear the e set just before.
        TaskDispatcher(cancelledItem, Futures.immediateCancelledFuture<Any>(), 0).run()
        assertTrue(cancelledItem.isCancelled)
        assertNull(cancelledItem.e)

        val error = IllegalArgumentException()
        val failedItem = d0_2()
        TaskDispatcher(failedItem, Futures.immediateFailedFuture<Any>(error), 0).run()
        assertSame(error, failure(failedItem))

        val notDone = d0_2()
        // This future is never completed; failure would block for good if the dispatcher left the
        // item waiting, so the item must be failed with IllegalStateException.
        TaskDispatcher(notDone, SettableFuture.create<Any>(), 0).run()
        assertTrue(failure(notDone) is IllegalStateException)

        val doneItem = d0_2()
        // A successful source future completes the item with null, not with its own value.
        TaskDispatcher(doneItem, Futures.immediateFuture("v"), 0).run()
        assertNull(doneItem.get())

        val result = TaskResult()
        val completed = d0_2()
        // Code 3 takes the item first and completes it with the given TaskResult.
        TaskDispatcher(3, completed, result).run()
        assertSame(result, completed.get())
    }

    @Test
    fun locationCallsReachTheSdk() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val intent = Intent("open.settings")
        TaskDispatcher(4, intent, activity).run()
        assertSame(intent, shadowOf(activity).nextStartedActivity)

        var succeeded = false
        TaskDispatcher(5, BackgroundGeolocation(), TSCallback { succeeded = true }).run()
        assertTrue(succeeded)

        val http = HttpService()
        TaskDispatcher(6, http, arrayListOf("r1", "r2")).run()
        assertEquals(listOf("r1", "r2"), http.records)
        val response = HttpResponse()
        TaskDispatcher(7, http, response).run()
        assertSame(response, http.response)

        val manager = TSLocationManager()
        val single = SingleLocationResult(TSLocation())
        // In the stubs, lastResult is set by SingleLocationRequest.c, so code 8 must reach that
        // call.
        TaskDispatcher(8, manager, single).run()
        assertSame(single, manager.lastResult)

        val location = TSLocation()
        var received: TSLocation? = null
        TaskDispatcher(9, TSLocationCallback { received = it }, location).run()
        assertSame(location, received)

        val app = RuntimeEnvironment.getApplication()
        TaskDispatcher(10, app, "alarm.fired").run()
        assertEquals("alarm.fired", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun backCallbackIsRegistered() {
        val dispatcher = BackDispatcher()
        val callback = BackCallback()
        TaskDispatcher(11, dispatcher, callback).run()
        assertEquals(listOf(callback), dispatcher.observers)
    }

    @Test
    fun constraintWorkerRetriesOrFollowsTheFuture() {
        val retrying = ConstraintTrackingWorker().also { it.e = true }
        // With e set, the worker's result must be a RetryResult whatever the future holds.
        TaskDispatcher(12, retrying, Futures.immediateFuture("ignored")).run()
        assertTrue(retrying.f.future.get() is RetryResult)

        val following = ConstraintTrackingWorker()
        // With e left false, the worker's result takes the future's value.
        TaskDispatcher(12, following, Futures.immediateFuture("done")).run()
        assertEquals("done", following.f.future.get())
    }
}
