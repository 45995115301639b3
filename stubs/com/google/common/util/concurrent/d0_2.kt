// Stand-in for a Guava-package completer: a future that is completed, failed or cancelled once; Guava keeps its state.
package com.google.common.util.concurrent

class d0_2 : AbstractFuture<Any?>() {
    /** What this item waits on; cleared before a cancel. */
    @JvmField var e: Any? = null

    fun h(value: Any?): Boolean = set(value)

    fun i(error: Throwable?): Boolean = setException(error!!)
}

