/*
 * Sends messages as serialized Java objects over a Flutter binary messenger. The reply is decoded
 * before it is handed to the reply handler.
 */
package channels

import io.flutter.plugin.common.BinaryMessenger
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import replies.ReplyHandler

/** Encodes messages as serialized Java objects. */
class MessageCodec {
    fun encode(message: Any?): ByteBuffer {
        val bytes = java.io.ByteArrayOutputStream()
        // use closes the object stream, which flushes it, before the bytes are read. Reading the
        // bytes inside the block could miss buffered data.
        ObjectOutputStream(bytes).use { it.writeObject(message) }
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    fun decode(message: ByteBuffer?): Any? {
        // A null reply buffer decodes to null, and ReplyHandler then reports that the channel
        // could not be reached.
        if (message == null) return null
        val bytes = ByteArray(message.remaining()).also { message.get(it) }
        return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
    }
}

/** Sends messages on the channel [name] through [messenger]; kind 9 is a plain request and reply. */
class MessageChannel(val messenger: BinaryMessenger, val name: String, val codec: MessageCodec, val kind: Int) {
    fun send(message: Any?, reply: ReplyHandler) {
        messenger.send(name, codec.encode(message)) { answer -> reply.reply(codec.decode(answer)) }
    }
}
