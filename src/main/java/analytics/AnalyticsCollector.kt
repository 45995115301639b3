/*
 * Builds event times from period keys and sends each event to every listener, in the order the
 * listeners were added. The period tracker only holds the current period id, for callers to read
 * or set.
 */
package analytics

import source.MediaPeriodKey

/** Tracks the period that is playing. */
class PeriodTracker {
    var currentPeriodId: Any? = null
}

class EventTime(val periodId: MediaPeriodKey?)

/** An event known by its number. */
class IndexedEvent(val kind: Int)

/** Calls each listener with an event's time, number and the event. */
class AnalyticsCollector {
    val periodTracker = PeriodTracker()
    val listeners = ArrayList<(EventTime, Int, Any?) -> Unit>()

    fun eventTimeFor(periodId: MediaPeriodKey?) = EventTime(periodId)

    fun sendEvent(eventTime: EventTime, eventId: Int, event: Any?) {
        for (listener in listeners) listener(eventTime, eventId, event)
    }
}
