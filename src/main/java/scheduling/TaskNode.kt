/*
 * A node points to its entry, and an entry to its action, binding and key. A node's entry stays
 * null until it is set.
 */
package scheduling

fun interface TaskTarget {
    fun isActive(): Boolean
}

/** Ties an entry to the target it works for. */
class TaskBinding(val target: Any?)

class TaskEntry(val action: Runnable, val binding: TaskBinding?, private val key: Any?) {
    fun key() = key
}

class TaskNode(val onStarted: Runnable) {
    var entry: TaskEntry? = null
}
