/*
 * Runs tasks one at a time on another executor. execute wraps each task and queues it, and starts
 * one only when nothing is active. Both methods lock on the queue.
 */
package app.task

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs its tasks one after another on [executor]. */
class SerialTaskQueue(val executor: Executor) : Executor {
    val tasks = ArrayDeque<Runnable>()
    var active: Runnable? = null

    @Synchronized
    override fun execute(task: Runnable) {
        tasks.offer(TaskDispatcher(15, this, task))
        if (active == null) {
            scheduleNext()
        }
    }

    @Synchronized
    fun scheduleNext() {
        // On an empty queue, poll returns null, which clears active so that the next execute
        // starts a task again.
        active = tasks.poll()
        active?.let { executor.execute(it) }
    }
}
