/*
 * Routes a result. Kind 5 forwards it down a chain of callbacks; any other kind stores it on the
 * target tile request.
 */
package callbacks

import maps.TileRequest

/** Kind 5 passes a result on to the callback it holds; kind 6 hands it to its tile request. */
class ResultCallback(val target: Any?, val kind: Int) {
    fun onResult(result: Result<Any?>) {
        when (kind) {
            5 -> (target as ResultCallback).onResult(result)
            else -> (target as TileRequest).result = result
        }
    }
}
