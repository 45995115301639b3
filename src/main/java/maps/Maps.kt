/*
 * A tile request's result stays null until ResultCallback stores an outcome. TilePoint is
 * Serializable so that MessageCodec's object streams can write it.
 */
package maps

import io.flutter.plugin.common.BinaryMessenger
import java.io.Serializable

class TilePoint(val x: Long, val y: Long) : Serializable

/** Asks for the tile at a point of [source]; the answer ends in [result]. */
class TileRequest(val source: Any?, val zoom: Long) {
    var result: Result<Any?>? = null
}

class TileOverlaySource(val callbacks: MapsCallbacks, val tileOverlayId: String)

/** Calls on the map's host through [messenger], on channels ending in [channelSuffix]. */
class MapsCallbacks(val messenger: BinaryMessenger, val channelSuffix: String)
