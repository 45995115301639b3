// Stand-in for Tika's AsyncProcessor (the served tika-core lacks this member): counts its queued items.
package org.apache.tika.pipes.async

import org.apache.tika.pipes.pipesiterator.TotalCounter

class AsyncProcessor(val queue: List<Any?>) {
    companion object {
        @JvmStatic
        fun a(processor: AsyncProcessor?, counter: TotalCounter?) {
            counter!!.add(processor!!.queue.size.toLong())
        }
    }
}
