/*
 * Models a player. A listener set sends numbered events to its listeners, and a playlist timeline
 * joins its children's timelines in order: children with uids [a] and [b, c] give [a, b, c], with
 * the periods in the same order. PlayerImpl swaps in each new snapshot and reports position
 * discontinuities.
 */
package player

import analytics.AnalyticsCollector
import f1.Period
import f1.Timeline
import media.VideoDimensions
import source.MediaPeriodKey

class PlayerComponentListener(val player: PlayerImpl)

class VideoSizeEvent(val size: VideoDimensions?)

class DecoderStats

/** Calls each listener with an event's number and the event. */
class ListenerSet {
    val listeners = ArrayList<(Int, Any?) -> Unit>()

    fun sendEvent(eventFlag: Int, event: Any?) {
        // Listeners run on the caller's thread in the order they were added; one that throws stops
        // the rest.
        for (listener in listeners) listener(eventFlag, event)
    }
}

/** The timelines of a playlist's sources joined into one. */
class PlaylistTimeline(val childTimelines: Array<Timeline>) :
    Timeline(
        childTimelines.flatMap { it.uids.asList() }.toTypedArray(),
        childTimelines.flatMap { it.periods.asList() }.toTypedArray(),
    )

class SourceSnapshot(var timeline: Timeline)

class PlaybackSnapshot(
    val timeline: Timeline,
    val periodId: MediaPeriodKey,
    val positionUs: Long,
    val requestedPositionUs: Long,
)

class PlaybackInfoUpdate(
    val operationAcks: Int,
    val positionDiscontinuity: Boolean,
    val discontinuityReason: Int,
    val playbackInfo: Any?,
)

class PlayerImpl(
    var playbackInfo: PlaybackSnapshot,
    val sourceSnapshots: Array<SourceSnapshot>,
    val analyticsCollector: AnalyticsCollector,
) {
    val listeners = ListenerSet()
    val period = Period()
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var hasPendingDiscontinuity = false
    var maskingWindowIndex = -1
    var maskingPositionMs = 0L

    // A reported discontinuity reaches the listeners as event 11 with its reason and position.
    fun updatePlaybackInfo(
        info: PlaybackSnapshot, timelineChangeReason: Int, positionDiscontinuity: Boolean,
        discontinuityReason: Int, discontinuityPositionUs: Long, mediaItemTransitionReason: Int,
        seekProcessed: Boolean,
    ) {
        // The snapshot is replaced before event 11 is sent, so a listener that reads playbackInfo
        // sees the new one.
        playbackInfo = info
        if (positionDiscontinuity) {
            // Listeners receive a Kotlin Pair with the reason first and the position in µs second.
            listeners.sendEvent(11, Pair(discontinuityReason, discontinuityPositionUs))
        }
    }
}
