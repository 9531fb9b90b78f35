package com.obsatro.sdk.datamanagement.nds.internal

import java.util.concurrent.CountDownLatch

/**
 * Adapter that releases a [CountDownLatch] when invoked.
 */
internal class CountDownAction(
    private val latch: CountDownLatch,
) : () -> Unit {
    /**
     * Each call counts down once, and one call releases waiters on a latch created with count 1.
     */
    override fun invoke() {
        latch.countDown()
    }
}
