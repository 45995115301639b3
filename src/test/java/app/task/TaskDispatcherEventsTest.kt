/*
 * Exercises TaskDispatcher, whose integer kind picks what run does with its two other arguments:
 * forward player events to listeners and analytics, pass values to consumers, start and complete
 * task nodes, delete apps, apply playback updates, post audio events, fetch map tiles over a
 * message channel, pipe a stream into a process and count items. Small lambdas record what
 * arrives, and the helpers build one-period timelines and players with a chosen number of sources.
 * SerialTaskQueue and DeferredProvider are checked for the ordering and call-once rules they keep.
 */
package app.task

import analytics.AnalyticsCollector
import analytics.EventTime
import analytics.IndexedEvent
import android.os.Handler
import android.os.Looper
import audio.AudioEventDispatcher
import audio.AudioRenderer
import audio.AudioTrackInfo
import bridge.HandlerEventBridge
import bridge.PlayerEventBridge
import bridge.RendererBridge
import channels.MessageCodec
import com.google.android.gms.tasks.TaskCompletionSource
import com.signify.hue.flutterreactiveble.channelhandlers.d_2
import components.DeferredHandler
import components.DeferredProvider
import f1.Period
import f1.Timeline
import firebase.AppHandle
import inject.ValueSupplier
import io.flutter.plugin.common.BinaryMessenger
import java.io.ByteArrayInputStream
import java.util.concurrent.ExecutionException
import liststreams.ListStreamHandler
import maps.MapsCallbacks
import maps.TileOverlaySource
import maps.TilePoint
import maps.TileRequest
import media.VideoDimensions
import org.apache.tika.parser.external.ExternalParser
import org.apache.tika.pipes.async.AsyncProcessor
import org.apache.tika.pipes.pipesiterator.TotalCounter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import player.DecoderStats
import player.PlaybackInfoUpdate
import player.PlaybackSnapshot
import player.PlayerComponentListener
import player.PlayerImpl
import player.PlaylistTimeline
import player.SourceSnapshot
import player.VideoSizeEvent
import plugins.CorePlugin
import registry.TaskRegistry
import scene.SceneState
import scheduling.TaskBinding
import scheduling.TaskEntry
import scheduling.TaskNode
import scheduling.TaskTarget
import screen.ScreenController
import source.MediaPeriodKey
import streams.TextStreamHandler

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherEventsTest {
    private val empty = Timeline(arrayOf(), arrayOf())
    private val content = MediaPeriodKey("p")

    /**
     * The single period starts positionInWindowUs into its window.
     */
    private fun timeline(uid: String, positionInWindowUs: Long) =
        Timeline(arrayOf(uid), arrayOf(Period().also { it.positionInWindowUs = positionInWindowUs }))

    /**
     * The player is on content period "p" at position 0, with one empty source snapshot per
     * source.
     */
    private fun player(timeline: Timeline = empty, sources: Int = 0) =
        PlayerImpl(PlaybackSnapshot(timeline, content, 0, 0), Array(sources) { SourceSnapshot(empty) }, AnalyticsCollector())

    @Test
    fun playerEventsReachListenersAndAnalytics() {
        val player = player()
        val events = ArrayList<Pair<Int, Any?>>()
        player.listeners.listeners.add { flag, event -> events.add(Pair(flag, event)) }
        val size = VideoDimensions()
        // Kind 13 forwards the video size as listener event 25 carrying the same object.
        TaskDispatcher(13, PlayerEventBridge(PlayerComponentListener(player)), size).run()
        assertEquals(25, events[0].first)
        assertSame(size, (events[0].second as VideoSizeEvent).size)

        val sent = ArrayList<Triple<EventTime, Int, Any?>>()
        player.analyticsCollector.listeners.add { time, id, event -> sent.add(Triple(time, id, event)) }
        // Analytics events are stamped with this period id, so both events below must carry
        // content.
        player.analyticsCollector.periodTracker.currentPeriodId = content
        val stats = DecoderStats()
        // Kinds 14 and 24 reach analytics as events 1020 and 1013; the second arrives as an
        // IndexedEvent of kind 15.
        TaskDispatcher(14, PlayerEventBridge(PlayerComponentListener(player)), stats).run()
        TaskDispatcher(24, HandlerEventBridge(PlayerComponentListener(player)), stats).run()
        assertEquals(listOf(1020, 1013), sent.map { it.second })
        assertTrue(sent.all { it.first.periodId === content })
        assertSame(stats, (sent[0].third as d_2).counters)
        assertEquals(15, (sent[1].third as IndexedEvent).kind)
    }

    @Test
    fun serialQueueGoesOnAfterAFailingTask() {
        val ran = ArrayList<String>()
        // The runner catches the failure, and the recorded order shows the queue runs tasks one at
        // a time in submission order and still runs "b" afterwards.
        val queue = SerialTaskQueue { task -> try { task.run() } catch (e: IllegalStateException) { ran.add("failed") } }
        queue.execute { ran.add("a"); throw IllegalStateException() }
        queue.execute { ran.add("b") }
        assertEquals(listOf("a", "failed", "b"), ran)
    }

    @Test
    fun valuesReachConsumersSinksAndScreens() {
        var consumed: Any? = null
        // Kind 16 passes the source's value to the consumer; kinds 21, 22 and 23 hand the second
        // argument to a text handler, a list handler and a screen.
        TaskDispatcher(16, playerutil.ValueSource { 7 }, consumers.ValueConsumer { consumed = it }).run()
        assertEquals(7, consumed)
        var text: String? = null
        TaskDispatcher(21, TextStreamHandler { text = it }, "hello").run()
        assertEquals("hello", text)
        var values: ArrayList<*>? = null
        TaskDispatcher(22, ListStreamHandler { values = it }, arrayListOf(1, 2)).run()
        assertEquals(listOf(1, 2), values)
        val screen = ScreenController()
        val scene = SceneState()
        TaskDispatcher(23, screen, scene).run()
        assertSame(scene, screen.scene)
    }

    @Test
    fun taskNodesStartAndComplete() {
        val order = ArrayList<String>()
        val node = TaskNode { order.add("started") }
        val entry = TaskEntry({ order.add("action") }, TaskBinding(TaskTarget { false }), "k")
        // Kind 17 runs the entry's action before the node's start callback and stores the entry on
        // the node.
        TaskDispatcher(17, node, entry).run()
        assertEquals(listOf("action", "started"), order)
        assertSame(entry, node.entry)

        val dispatched = ArrayList<TaskNode>()
        val registry = TaskRegistry { dispatched.add(it) }
        val earlier = TaskNode {}
        registry.completed.add(earlier)
        registry.pending.add(node)
        registry.entriesByKey["k"] = entry
        // Kind 18 moves the pending node to completed and dispatches it ahead of the one already
        // completed; its entry under "k" is removed because its target answers false.
        TaskDispatcher(18, registry, node).run()
        assertEquals(listOf(node, earlier), dispatched)
        assertEquals(setOf(earlier, node), registry.completed)
        assertTrue(registry.pending.isEmpty() && registry.entriesByKey.isEmpty())

        val active = TaskNode {}.also { it.entry = TaskEntry({}, TaskBinding(TaskTarget { true }), "a") }
        registry.entriesByKey["a"] = active.entry
        // An entry whose target answers true stays registered.
        TaskDispatcher(18, registry, active).run()
        assertSame(active.entry, registry.entriesByKey["a"])
    }

    @Test
    fun deletingAnAppCompletesOnce() {
        // Kind 19 deletes the named app from the shared static registry and completes with null.
        CorePlugin.appRegistry["app"] = AppHandle("app")
        val deleted = TaskCompletionSource<Void?>()
        TaskDispatcher(19, "app", deleted).run()
        assertNull(deleted.task.get())
        assertTrue(CorePlugin.appRegistry.isEmpty())

        // An app that is already deleted still completes with null rather than failing.
        val twice = AppHandle("twice").also { it.delete() }
        CorePlugin.appRegistry["twice"] = twice
        val again = TaskCompletionSource<Void?>()
        TaskDispatcher(19, "twice", again).run()
        assertNull(again.task.get())

        val unknown = TaskCompletionSource<Void?>()
        // An unknown name fails the task with IllegalStateException, which get surfaces as the
        // cause of ExecutionException.
        TaskDispatcher(19, "none", unknown).run()
        try {
            unknown.task.get()
            fail()
        } catch (e: ExecutionException) {
            assertTrue(e.cause is IllegalStateException)
        }
    }

    @Test
    fun playbackUpdateIsAppliedOnceNoAckIsPending() {
        val child = timeline("p", 2_000_000L)
        val player = player(timeline("old", 0L), 1)
        player.maskingWindowIndex = 3
        val events = ArrayList<Pair<Int, Any?>>()
        player.listeners.listeners.add { flag, event -> events.add(Pair(flag, event)) }
        // Two acknowledgements are pending and each of the next two updates carries 1 as its first
        // argument, so only the second brings the count to 0.
        player.pendingOperationAcks = 2
        val snapshot = PlaybackSnapshot(PlaylistTimeline(arrayOf(child)), MediaPeriodKey("p"), 0, 5_000_000)
        // With one acknowledgement left, the update only notes the discontinuity and sends
        // nothing.
        TaskDispatcher(20, player, PlaybackInfoUpdate(1, true, 4, snapshot)).run()
        assertTrue(player.hasPendingDiscontinuity)
        assertTrue(events.isEmpty())
        // At 0 the snapshot and child timeline are applied, and event 11 reports reason 4 from the
        // earlier update with position 2_000_000 + 5_000_000 = 7_000_000 µs, the period offset
        // added.
        TaskDispatcher(20, player, PlaybackInfoUpdate(1, false, 0, snapshot)).run()
        assertSame(snapshot, player.playbackInfo)
        assertSame(child, player.sourceSnapshots[0].timeline)
        assertEquals(listOf(Pair(11, Pair(4, 7_000_000L))), events)

        val ad = PlaybackSnapshot(PlaylistTimeline(arrayOf(child)), MediaPeriodKey("p", 0), 0, 5_000_000)
        // For an ad period the position stays 5_000_000 with no offset added, and the reason is 1.
        TaskDispatcher(20, player, PlaybackInfoUpdate(0, true, 1, ad)).run()
        assertEquals(Pair(11, Pair(1, 5_000_000L)), events.last())

        // An empty timeline resets the masking window index to -1; this update has no
        // discontinuity, so no event is added.
        TaskDispatcher(20, player, PlaybackInfoUpdate(0, false, 0, PlaybackSnapshot(empty, content, 0, 0))).run()
        assertEquals(-1, player.maskingWindowIndex)
        assertEquals(2, events.size)
    }

    @Test
    fun audioEventIsPostedOnTheDispatchersHandler() {
        var initialized: AudioTrackInfo? = null
        val info = AudioTrackInfo()
        val dispatcher = AudioEventDispatcher(Handler(Looper.getMainLooper())) { initialized = it }
        TaskDispatcher(25, RendererBridge(AudioRenderer(dispatcher)), info).run()
        // The event is posted to the handler rather than run inline, so it arrives only once the
        // main looper is idled.
        ShadowLooper.idleMainLooper()
        assertSame(info, initialized)
        // With no handler nothing is posted, so the failing callback must never run.
        TaskDispatcher(25, RendererBridge(AudioRenderer(AudioEventDispatcher(null) { fail() })), info).run()
    }

    @Test
    fun tileRequestIsSentOnTheSuffixedChannel() {
        val messenger = BinaryMessenger()
        val codec = MessageCodec()
        val base = "dev.flutter.pigeon.google_maps_flutter_android.MapsCallbackApi.getTileOverlayTile"
        // The handler echoes the request as "overlay@5,3", showing its list is [overlay id, point,
        // zoom].
        messenger.setMessageHandler("$base.abc") { message, reply ->
            val request = codec.decode(message) as List<*>
            reply(codec.encode(listOf("${request[0]}@${(request[1] as TilePoint).x},${request[2]}")))
        }
        val request = TileRequest(TileOverlaySource(MapsCallbacks(messenger, "abc"), "overlay"), 3)
        TaskDispatcher(26, request, TilePoint(5, 6)).run()
        assertEquals("overlay@5,3", request.result!!.getOrThrow())

        // An empty suffix uses the bare channel name; a three-element reply of code, message and
        // details becomes a failure whose message joins code and message.
        val unsuffixed = TileRequest(TileOverlaySource(MapsCallbacks(messenger, ""), "overlay"), 3)
        messenger.setMessageHandler(base) { _, reply -> reply(codec.encode(listOf("code", "no tile", null))) }
        TaskDispatcher(26, unsuffixed, TilePoint(0, 0)).run()
        assertEquals("code: no tile", unsuffixed.result!!.exceptionOrNull()!!.message)
    }

    @Test
    fun processAndCounterWork() {
        // readText only returns once cat exits, so kind 27 must copy the stream into the process
        // and close its input.
        val process = ProcessBuilder("cat").start()
        TaskDispatcher(27, process, ByteArrayInputStream("piped".toByteArray())).run()
        assertEquals("piped", process.inputStream.bufferedReader().readText())
        val counter = TotalCounter()
        // Kind 28 counts the processor's two items into the counter.
        TaskDispatcher(28, AsyncProcessor(listOf("a", "b")), counter).run()
        assertEquals(2, counter.totalCount)
    }

    @Test
    fun deferredProviderIsProvidedOnce() {
        var handled: ValueSupplier? = null
        val deferred = DeferredProvider(DeferredHandler { handled = it })
        val provider = ValueSupplier { "value" }
        // The first call hands the supplier to the handler and keeps it as delegate; a second call
        // throws.
        deferred.provide(provider)
        assertSame(provider, handled)
        assertSame(provider, deferred.delegate)
        try {
            deferred.provide(provider)
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("provide() can be called only once.", e.message)
        }
    }
}
