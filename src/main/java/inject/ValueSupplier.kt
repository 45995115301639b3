/*
 * A functional interface that returns one nullable value on each get call.
 */
package inject

fun interface ValueSupplier {
    fun get(): Any?
}
