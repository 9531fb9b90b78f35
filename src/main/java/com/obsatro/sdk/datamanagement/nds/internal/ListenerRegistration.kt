package com.obsatro.sdk.datamanagement.nds.internal

import com.obsatro.sdk.datamanagement.nds.StoreAccessChangedListener
import java.util.concurrent.CountDownLatch

/**
 * The latch starts at count 1, so a single countDown releases every waiter on it.
 */
internal class ListenerRegistration(
    val listener: StoreAccessChangedListener,
) {
    /**
     * The lock state of this registration.
     */
    var lockState: LockMode = LockMode.NO_LOCK

    /**
     * The latch used to wait for a change of this registration.
     */
    var latch: CountDownLatch = CountDownLatch(1)
}
