/*
 * Adapts a coroutine Job to Cancellable, so that cancel() cancels that job.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import kotlinx.coroutines.Job

internal class JobCancellable2(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
