/*
 * Two sets and a map that callers fill. Since TaskNode overrides no equals, the sets compare nodes
 * by identity. dispatch only forwards the node.
 */
package registry

import scheduling.TaskNode

/** Tracks pending and completed nodes; a dispatched node goes to [onDispatch]. */
class TaskRegistry(val onDispatch: (TaskNode) -> Unit) {
    val pending = HashSet<TaskNode>()
    val completed = HashSet<TaskNode>()
    val entriesByKey = HashMap<Any?, Any?>()

    fun dispatch(node: TaskNode) = onDispatch(node)
}
