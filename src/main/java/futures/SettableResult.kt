/*
 * set and cancel copy the outcome into the volatile value only when Guava accepted the change. A
 * second set therefore returns false and keeps the first value.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture

/** Marks a cancelled future's value. */
class CancelledState

/** A result that is set, follows another future or is cancelled; Guava's [future] keeps its state. */
class SettableResult {
    val future: SettableFuture<Any?> = SettableFuture.create()
    @Volatile var value: Any? = null

    fun set(value: Any?): Boolean = future.set(value).also { if (it) this.value = value }

    /**
     * The !! throws on a null future; value is not touched on this path.
     */
    fun setFuture(other: ListenableFuture<*>?): Boolean = future.setFuture(other!!)

    fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        future.cancel(mayInterruptIfRunning).also { if (it) value = CancelledState() }
}
