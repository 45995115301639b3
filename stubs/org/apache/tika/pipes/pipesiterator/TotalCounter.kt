// Stand-in for Tika's TotalCounter: counts the items that a pipes run has to process.
package org.apache.tika.pipes.pipesiterator

class TotalCounter {
    var totalCount = 0L

    @Synchronized
    fun add(count: Long) {
        totalCount += count
    }
}
