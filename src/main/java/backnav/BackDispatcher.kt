/*
 * Collects back callbacks in the order they are registered, and keeps duplicates because the list
 * is never checked.
 */
package backnav

open class BackCallback

/** Holds the callbacks that a back gesture reaches. */
class BackDispatcher {
    val observers = ArrayList<BackCallback>()

    fun addObserverForBackInvoker(callback: BackCallback) {
        observers.add(callback)
    }
}
