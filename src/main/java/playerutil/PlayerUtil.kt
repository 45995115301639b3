/*
 * checkState throws IllegalStateException when the expression is false.
 */
package playerutil

object StateChecks {
    fun checkState(expression: Boolean) {
        check(expression)
    }
}

fun interface ValueSource {
    fun current(): Any?
}
