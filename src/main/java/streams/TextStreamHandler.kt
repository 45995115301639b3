/*
 * Pairs a sink for nullable strings with a handler that only stores it.
 */
package streams

fun interface TextSink {
    fun emit(text: String?)
}

class TextStreamHandler(val sink: TextSink)
