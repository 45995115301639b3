/*
 * A single runtime, created eagerly, owns one uploader that records each request as a pair of
 * context and attempt number. withPriority returns a new context rather than changing the current
 * one.
 */
package runtime

import priority.DeliveryPriority

/** Where and how urgently reports are delivered. */
class DeliveryContext(val priority: DeliveryPriority) {
    fun withPriority(priority: DeliveryPriority) = DeliveryContext(priority)
}

/** Queues uploads: each request is the context and the attempt number. */
class Uploader {
    val requests = ArrayList<Pair<DeliveryContext, Int>>()

    @Synchronized
    fun upload(context: DeliveryContext, attempt: Int) {
        // Synchronized, so concurrent callers each append a whole pair to the plain ArrayList.
        requests.add(Pair(context, attempt))
    }
}

class DeliveryRuntime private constructor() {
    val uploader = Uploader()

    companion object {
        private val instance = DeliveryRuntime()

        @JvmStatic
        fun getInstance() = instance
    }
}
