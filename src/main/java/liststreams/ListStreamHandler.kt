/*
 * Pairs a sink for nullable lists with a handler that only stores it.
 */
package liststreams

fun interface ListSink {
    fun emit(values: ArrayList<*>?)
}

class ListStreamHandler(val sink: ListSink)
