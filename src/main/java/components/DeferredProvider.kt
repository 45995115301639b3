/*
 * The delegate starts as one shared supplier that returns null. provide runs a TaskDispatcher of
 * kind -1 at once, on the calling thread, with this object and the given supplier.
 */
package components

import app.task.TaskDispatcher
import inject.ValueSupplier

fun interface DeferredHandler {
    fun handle(provider: ValueSupplier?)
}

/** A provider whose value comes later; [handler] waits for it. */
class DeferredProvider(var handler: DeferredHandler?) {
    var delegate: ValueSupplier? = emptyProvider

    fun provide(provider: ValueSupplier?) = TaskDispatcher(-1, this, provider).run()

    companion object {
        val emptyProvider = ValueSupplier { null }
    }
}
