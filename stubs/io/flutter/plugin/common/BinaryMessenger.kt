// Stand-in for the Flutter engine's messenger (a host): a message on a channel goes to the handler
// set for that channel, and an unhandled one is answered with null.
package io.flutter.plugin.common

import java.nio.ByteBuffer

/**
 * Flutter's BinaryMessenger is an interface using BinaryMessageHandler and BinaryReply, not
 * lambdas.
 */
class BinaryMessenger {
    val handlers = HashMap<String, (ByteBuffer?, (ByteBuffer?) -> Unit) -> Unit>()

    fun setMessageHandler(channel: String, handler: (ByteBuffer?, (ByteBuffer?) -> Unit) -> Unit) {
        handlers[channel] = handler
    }

    fun send(channel: String, message: ByteBuffer?, reply: (ByteBuffer?) -> Unit) {
        val handler = handlers[channel]
        if (handler == null) reply(null) else handler(message, reply)
    }
}
