// Stand-in for WorkManager's ListenableWorker: a worker that has no foreground info of its own.
package androidx.work

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Takes no Context or WorkerParameters, unlike WorkManager's abstract class.
 */
open class ListenableWorker {
    open fun getForegroundInfoAsync(): ListenableFuture<*> =
        Futures.immediateFailedFuture<Any>(IllegalStateException("This worker gives no foreground info"))
}
