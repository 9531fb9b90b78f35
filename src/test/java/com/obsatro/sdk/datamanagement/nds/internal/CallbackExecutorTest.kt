/*
 * Checks that a callback which throws does not stop CallbackExecutor from running callbacks
 * submitted after it.
 */
package com.obsatro.sdk.datamanagement.nds.internal

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test

class CallbackExecutorTest {

    @Test
    fun callbackAfterOneThatThrowsStillRuns() {
        val executor = CallbackExecutor()
        val ran = CountDownLatch(1)
        executor.submit { throw IllegalStateException("listener failed") }
        executor.submit { ran.countDown() }
        // The latch opens only if the second callback ran; the five-second bound makes a stalled
        // executor fail instead of hang.
        assertTrue(ran.await(5, TimeUnit.SECONDS))
        executor.shutdown()
    }
}
