// Stand-in for Play services' TaskCompletionSource: completed once, with a result or an exception; Guava keeps the state.
package com.google.android.gms.tasks

import com.google.common.util.concurrent.SettableFuture

class TaskCompletionSource<T> {
    /**
     * A Guava SettableFuture here, whereas Play services gives a Task from getTask().
     */
    val task: SettableFuture<T> = SettableFuture.create()

    fun setResult(result: T) = check(task.set(result)) { "Task is already complete" }

    fun setException(error: Exception) = check(task.setException(error)) { "Task is already complete" }
}
