/*
 * Runs one deferred action chosen by an integer kind. run() switches on kind, casts target and
 * argument to the types that branch expects, and then acts: it completes a future, forwards a
 * value to a sink or callback, updates player or registry state, or calls a static helper with
 * both values. Each instance carries one action, so the caller must pair the kind with matching
 * objects, or the cast throws a ClassCastException at run time. Several branches hold a lock on
 * the shared object while they change it.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.work.impl.workers.ConstraintTrackingWorker

import analytics.IndexedEvent
import audio.AudioEventTask
import audio.AudioRenderer
import audio.AudioTrackInfo
import backnav.BackCallback
import backnav.BackDispatcher
import bridge.HandlerEventBridge
import bridge.PigeonCodecs
import bridge.PlayerEventBridge
import bridge.RendererBridge
import callbacks.ResultCallback
import channels.MessageChannel
import components.DeferredProvider
import consumers.ValueConsumer
import firebase.AppHandle
import futures.CancelledState
import inject.ValueSupplier
import liststreams.ListStreamHandler
import listutil.ListHelpers
import maps.TileOverlaySource
import maps.TilePoint
import maps.TileRequest
import media.VideoDimensions
import player.DecoderStats
import player.PlaybackInfoUpdate
import player.PlaybackSnapshot
import player.PlayerComponentListener
import player.PlayerImpl
import player.PlaylistTimeline
import player.VideoSizeEvent
import playerutil.StateChecks
import playerutil.ValueSource
import priority.DeliveryPriority
import registry.TaskRegistry
import replies.ReplyHandler
import reporting.ReportQueue
import results.TaskResult
import runtime.DeliveryContext
import runtime.DeliveryRuntime
import scene.SceneState
import scheduling.TaskEntry
import scheduling.TaskNode
import scheduling.TaskTarget
import screen.ScreenController
import source.MediaPeriodKey
import streams.TextStreamHandler
import work.RetryResult

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Futures
import com.transistorsoft.locationmanager.activity.TSLocationManagerActivity
import com.transistorsoft.locationmanager.adapter.BackgroundGeolocation
import com.transistorsoft.locationmanager.adapter.callback.TSCallback
import com.transistorsoft.locationmanager.adapter.callback.TSLocationCallback
import com.transistorsoft.locationmanager.http.HttpResponse
import com.transistorsoft.locationmanager.http.HttpService
import com.transistorsoft.locationmanager.location.SingleLocationRequest
import com.transistorsoft.locationmanager.location.SingleLocationResult
import com.transistorsoft.locationmanager.location.TSLocation
import com.transistorsoft.locationmanager.location.TSLocationManager
import com.transistorsoft.locationmanager.scheduler.ScheduleAlarmReceiver

import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter

/**
 * Runs one of several small deferred actions; [kind] selects the action,
 * [target] and [argument] are the values it works on.
 */
class TaskDispatcher (val kind : Int, val target : Any?, val argument : Any?)
    : Runnable {

    /**
     * Always builds kind 2, with sessionItem as target and future as argument; the third parameter
     * is never read.
     */
    constructor(
        sessionItem: com.google.common.util.concurrent.d0_2?,
        future: ListenableFuture<*>?,
        ignored: Int
    ) : this(2, sessionItem, future)

    override fun run() {
        // Kinds 0 through 28 have their own branches; any other value, negative ones included,
        // falls to the final else branch.
        when (kind) {
            0 -> {
                val worker = target as ForegroundInfoTask
                val future  = argument as futures.SettableResult

                // A cancelled state cancels the settable result with interruption allowed;
                // otherwise the result is chained to the worker's asynchronous foreground info, so
                // it completes when that future does.
                if (worker.future.value is CancelledState) {
                    future.cancel(true)
                } else {
                    future.setFuture(worker.worker.getForegroundInfoAsync())
                }
            }
            1 -> {
                val queue = target as ReportQueue
                val syncLatch  = argument as CountDownLatch
                // Any Exception from the cast, the context or the upload is caught here, so the
                // latch below is counted down and a thread waiting on it is released even when the
                // upload attempt fails.
                try {
                    val context = queue.transport.context as DeliveryContext?
                    val highPriority = context!!.withPriority(DeliveryPriority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.upload(highPriority, 1)
                } catch (e: Exception) {
                }

                syncLatch.countDown()
            }
            2 -> {
                val sessionItem = target as com.google.common.util.concurrent.d0_2
                val future = argument as ListenableFuture<*>
                try {
                    // A cancelled source future first clears e and then cancels sessionItem
                    // without interrupting it. Otherwise Futures.getDone reads the result and
                    // discards a successful value; a failure goes to i, unwrapped from
                    // ExecutionException to its cause. If the future is not yet done, getDone
                    // throws IllegalStateException, and the Throwable branch passes that to i.
                    if (future.isCancelled) {
                        sessionItem.e = null
                        sessionItem.cancel(false)
                    } else {
                        try {
                            Futures.getDone(future)
                        } catch (e2: ExecutionException) {
                            sessionItem.i(e2.cause)
                        } catch (e3: Throwable) {
                            sessionItem.i(e3)
                        }
                    }
                }
                finally {
                    // h(null) runs whether the future was cancelled, failed or succeeded, and also
                    // when cancel or i throws.
                    sessionItem.h(null)
                }
            }
            // Makes the same h call that ends kind 2, but passes the supplied result instead of
            // null.
            3 -> {
                (target as com.google.common.util.concurrent.d0_2).h(argument as TaskResult?)
            }
            4 -> {
                // Kinds 4 through 10 only forward both values to a static method of the named
                // class; every cast is to a nullable type, so nulls pass through unchanged.
                TSLocationManagerActivity.e(target as Intent?, argument as Activity?)
            }
            5 -> {
                BackgroundGeolocation.a(target as BackgroundGeolocation?, argument as TSCallback?)
            }
            6 -> {
                HttpService.n(target as HttpService?, argument as ArrayList<*>?)
            }
            7 -> {
                HttpService.j(target as HttpService?, argument as HttpResponse?)
            }
            8 -> {
                SingleLocationRequest.c(target as TSLocationManager?, argument as SingleLocationResult?)
            }
            9 -> {
                TSLocationManager.f(target as TSLocationCallback?, argument as TSLocation?)
            }
            10 -> {
                ScheduleAlarmReceiver.c(target as Context?, argument as String?)
            }
            // Both casts here are non-null, so a null target or argument throws before any
            // registration happens.
            11 -> {
                (target as BackDispatcher).addObserverForBackInvoker(argument as BackCallback)
            }
            12 -> {
                val baseWorker = target as ConstraintTrackingWorker
                val future = argument as ListenableFuture<*>?

                synchronized(baseWorker.d) {
                    // While the lock on d is held, a true e makes f complete with a new
                    // RetryResult; otherwise f follows the given future, which may be null.
                    if (baseWorker.e) {
                        baseWorker.f.set(RetryResult())
                    } else {
                        baseWorker.f.setFuture(future)
                    }
                }
            }
            13 -> {
                val eventBridge = target as PlayerEventBridge
                val videoSize = argument as VideoDimensions?
                val listener = eventBridge.listener as PlayerComponentListener
                // The size, possibly null, is wrapped in a VideoSizeEvent and sent to the player's
                // listener set under id 25.
                listener.player.listeners.sendEvent(25, VideoSizeEvent(videoSize))
            }
            14 -> {
                val eventBridge = target as PlayerEventBridge
                val counters = argument as DecoderStats
                // Entering and leaving the monitor on the stats object makes this thread wait
                // until no other thread holds that lock, before the stats are handed on.
                synchronized(counters) { }
                val listener = eventBridge.listener as PlayerComponentListener
                val collector = listener.player.analyticsCollector
                // The event time is taken for the period tracker's current period and used both as
                // the timestamp and inside the event object, so the two agree.
                val eventTime = collector.eventTimeFor(collector.periodTracker.currentPeriodId as MediaPeriodKey?)
                collector.sendEvent(
                    eventTime,
                    1020,
                    com.signify.hue.flutterreactiveble.channelhandlers.d_2(eventTime, counters, 22)
                )
            }
            15 -> {
                val queue = target as SerialTaskQueue
                val task = argument as Runnable
                // The finally calls scheduleNext even when the task throws, so queued tasks after
                // a failing one still get scheduled; the exception still leaves run.
                try {
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            16 -> {
                val source = target as ValueSource
                val e = argument as ValueConsumer

                // The source's value is read when this runs, not when the dispatcher was built.
                e.accept(source.current())
            }
            17 -> {
                val node = target as TaskNode
                val e = argument as TaskEntry
                // The action runs before the entry is stored on the node, so if the action throws,
                // node.entry keeps its old value and onStarted is not called.
                e.action.run()
                node.entry = e
                node.onStarted.run()
            }
            18 -> {
                val registry = target as TaskRegistry
                val node = argument as TaskNode
                synchronized(registry) {
                    // Snapshot of the completed tasks before this one is added.
                    val completedBefore = HashSet(registry.completed)
                    registry.pending.remove(node)
                    registry.completed.add(node)
                    // The key mapping is removed when the entry has no binding or its bound target
                    // is inactive; a null entry gives a null binding and a null key, so nothing is
                    // removed.
                    val binding = node.entry?.binding
                    if (binding == null || !(binding.target as TaskTarget).isActive()) {
                        if (node.entry?.key() != null) {
                            registry.entriesByKey.remove(node.entry?.key())
                        }
                    }

                    // The new node is dispatched first, then each earlier node from the snapshot,
                    // so the node just added is not dispatched twice. For example, with A and B
                    // already completed, finishing C dispatches C, then A and B in the snapshot's
                    // iteration order.
                    registry.dispatch(node)
                    for (next in completedBefore) {
                        registry.dispatch(next)
                    }
                }
            }
            19 -> {
                val appName = target as String?
                val completion = argument as TaskCompletionSource<Void?>
                // An IllegalStateException from delete alone is ignored and still counts as
                // success. Any other exception, including one from getInstance, fails the
                // completion source.
                try {
                    val app = AppHandle.getInstance(appName)
                    try {
                        app.delete()
                    } catch (e: IllegalStateException) {
                    }
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            20 -> {
                val player = target as PlayerImpl
                val infoState = argument as PlaybackInfoUpdate

                // The acknowledgements carried by this update are subtracted from the outstanding
                // count, and state is applied only when the count reaches zero. Example: 3 pending
                // minus 2 leaves 1, so nothing is published; a later update carrying 1 brings the
                // count to 0.
                player.pendingOperationAcks -= infoState.operationAcks
                // A reported discontinuity is remembered across updates until the state is
                // applied; a later one replaces the stored reason.
                if (infoState.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = infoState.discontinuityReason
                    player.hasPendingDiscontinuity = true
                }
                if (player.pendingOperationAcks == 0) {
                    val newTimeline = (infoState.playbackInfo as PlaybackSnapshot).timeline
                    // Going from a non-empty to an empty timeline resets the masking window index
                    // to -1 and the masking position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline must hold exactly one child per source snapshot.
                        // checkState fails before any snapshot is updated if the counts differ;
                        // otherwise each snapshot gets the child at the same index.
                        val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).childTimelines)
                        StateChecks.checkState(timelines.size == player.sourceSnapshots.size)
                        for (i in timelines.indices) {
                            player.sourceSnapshots[i].timeline = timelines[i]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.hasPendingDiscontinuity) {
                        val timelineState = infoState.playbackInfo
                        // No position jump is reported when the update keeps the same period and
                        // its requested position equals the current position.
                        if (timelineState.periodId == player.playbackInfo.periodId &&
                            timelineState.requestedPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-ad period in a non-empty timeline, the period's offset in
                            // its window is added to the requested position. For example,
                            // 2,000,000 µs requested in a period at 500,000 µs gives 2,500,000.
                            // Otherwise the requested position is used as it is.
                            if (!newTimeline.isEmpty() && !timelineState.periodId.isAd()) {
                                newTimeline.getPeriodByUid(timelineState.periodId.periodUid, player.period)
                                discontinuityPositionUs =
                                    timelineState.requestedPositionUs + player.period.positionInWindowUs
                            } else {
                                discontinuityPositionUs = timelineState.requestedPositionUs
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before publishing, so the next batch starts
                    // fresh; the stored reason is passed along unchanged.
                    player.hasPendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        infoState.playbackInfo, 1,
                        positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1,
                        false
                    )
                }
            }
            21 -> {
                // Kinds 21 and 22 hand the value, which may be null, straight to the handler's
                // sink.
                val handler = target as TextStreamHandler
                val text = argument as String?
                handler.sink.emit(text)
            }
            22 -> {
                val handler = target as ListStreamHandler
                val values = argument as ArrayList<*>?
                handler.sink.emit(values)
            }
            // The scene passed to render may be null.
            23 -> {
                (target as ScreenController).render(argument as SceneState?)
            }
            24 -> {
                // reportEvent reads target and argument from this instance itself.
                reportEvent()
            }
            25 -> {
                val rendererBridge = target as RendererBridge
                val trackInfo = argument as AudioTrackInfo?
                val eventDispatcher = (rendererBridge.renderer as AudioRenderer).eventDispatcher
                // The audio event is posted only when the dispatcher has a handler. It then runs
                // later on that handler's thread, not inside this run; without a handler nothing
                // is sent.
                val handler = eventDispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(AudioEventTask(eventDispatcher, trackInfo, 2))
                }
            }
            26 -> {
                val tileRequest = target as TileRequest
                val point = argument as TilePoint?
                val overlay = tileRequest.source as TileOverlaySource
                val api = overlay.callbacks
                val tileOverlayId = overlay.tileOverlayId
                val zoom = tileRequest.zoom
                // Two ResultCallback wrappers are nested around the tile request, and the outer
                // one is given to the reply handler.
                val tileCallback = ResultCallback(tileRequest, 6)
                val replyCallback = ResultCallback(tileCallback, 5)
                val suffix = api.channelSuffix
                // A dot and the suffix are appended to the fixed base name only when the suffix
                // has at least one character.
                val channelName: String =
                    "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile" +
                        (if (suffix.length > 0) ".".plus(suffix) else "")
                val messenger = api.messenger
                val codec = PigeonCodecs.messageCodec()
                val channel = MessageChannel(messenger, channelName, codec, 9)
                // The payload lists the overlay id, the point and the zoom in that order and is
                // encoded with the shared message codec.
                val request = ListHelpers.listOfThree(tileOverlayId, point, zoom)
                // send does not wait for the reply; a ReplyHandler built with the channel name and
                // replyCallback receives it.
                channel.send(request, ReplyHandler(15, channelName, replyCallback))
            }
            27 -> {
                // Kinds 27 and 28 also forward to static helpers, with nullable values.
                ExternalParser.b(target as Process?, argument as InputStream?)
            }
            28 -> {
                AsyncProcessor.a(target as AsyncProcessor?, argument as TotalCounter?)
            }
            else -> {
                val deferred = target as DeferredProvider
                // The provider may be set only once. A delegate that is not the shared empty
                // placeholder makes this throw before anything changes.
                val provider = argument as ValueSupplier?
                if (deferred.delegate !== DeferredProvider.emptyProvider) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking and clearing the handler and replacing the delegate happen together under
                // the lock on deferred; the handler taken out is called only after the lock is
                // released.
                val pendingHandler = synchronized(deferred) {
                    val handler = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    handler
                }
                // !! requires that a handler was present when it was taken.
                pendingHandler!!.handle(provider)
            }
        }
    }

    /**
     * Follows the same steps as kind 14: it waits on the stats object's lock, then sends event
     * 1013 stamped at the current period with a new IndexedEvent(15); the stats themselves are not
     * passed on.
     */
    private fun reportEvent() {
        val handlerBridge = target as HandlerEventBridge
        synchronized(argument as DecoderStats) { }

        val listener = handlerBridge.listener as PlayerComponentListener

        val collector = listener.player.analyticsCollector
        collector.sendEvent(
            collector.eventTimeFor(collector.periodTracker.currentPeriodId as MediaPeriodKey?),
            1013,
            IndexedEvent(15)
        )
    }

}
