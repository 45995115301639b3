/*
 * Small holders for listeners and a renderer, plus one shared codec that every call to
 * messageCodec returns.
 */
package bridge

import channels.MessageCodec

/** Hands player events to [listener]. */
class PlayerEventBridge(val listener: Any?)

/** Hands events posted on a handler to [listener]. */
class HandlerEventBridge(val listener: Any?)

class RendererBridge(val renderer: Any?)

object PigeonCodecs {
    private val codec = MessageCodec()

    fun messageCodec() = codec
}
