// Stand-in for WorkManager's ConstraintTrackingWorker: its lock, its constraints-changed flag and its result.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import futures.SettableResult

/**
 * Built with no Context or WorkerParameters, unlike WorkManager's class.
 */
class ConstraintTrackingWorker : ListenableWorker() {
    val d = Any()
    @Volatile var e: Boolean = false
    val f = SettableResult()
}
