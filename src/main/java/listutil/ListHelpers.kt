/*
 * Builds a read-only list of three elements in argument order; nulls are allowed.
 */
package listutil

object ListHelpers {
    fun listOfThree(a: Any?, b: Any?, c: Any?) = listOf(a, b, c)
}
