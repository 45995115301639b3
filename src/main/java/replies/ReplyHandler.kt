/*
 * Turns a raw channel reply into a Kotlin Result for the callback.
 */
package replies

import callbacks.ResultCallback

/**
 * Kind 15 reads a channel's reply: a list of one value is the result, a longer list is an error
 * (code, message), and no list means the host could not be reached.
 */
class ReplyHandler(val kind: Int, val channelName: String, val callback: ResultCallback) {
    fun reply(reply: Any?) {
        callback.onResult(
            when {
                reply !is List<*> -> Result.failure(IllegalStateException("Unable to reach channel '$channelName'"))
                // For the list ["bad-arg", "missing x"] the error message reads "bad-arg: missing
                // x", and any elements after the second are ignored.
                reply.size > 1 -> Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}"))
                else -> Result.success(reply[0])
            }
        )
    }
}
