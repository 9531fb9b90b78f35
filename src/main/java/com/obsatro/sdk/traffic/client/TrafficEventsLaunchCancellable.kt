/*
 * Lets callers cancel the underlying coroutine Job through the Cancellable interface.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.common.Cancellable
import kotlinx.coroutines.Job

class TrafficEventsLaunchCancellable(
    private val job: Job,
) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
