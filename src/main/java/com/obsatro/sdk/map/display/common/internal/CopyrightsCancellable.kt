package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.common.Cancellable
import kotlinx.coroutines.Job

/**
 * Cancels a copyrights fetch by cancelling its [job].
 */
internal class CopyrightsCancellable(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}
