package app.task

import androidx.work.ListenableWorker
import futures.SettableResult

/** A worker's run whose result [future] is tracked while its foreground info is fetched. */
class ForegroundInfoTask(val future: SettableResult, val worker: ListenableWorker)
