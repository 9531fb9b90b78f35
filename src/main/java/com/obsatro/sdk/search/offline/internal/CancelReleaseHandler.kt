@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.offline.internal

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// Cancellation handler: releases the lease and resumes the continuation with any failure.
internal class CancelReleaseHandler(
    val releaser: OnboardSearchClient,
    val leaseId: Long,
    val continuation: CancellableContinuation<*>,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so the lease is released whatever the cancellation reason.
     */
    override fun invoke(cause: Throwable?) {
        // A failure while releasing is not thrown from the handler but handed to the continuation.
        runCatching { OnboardSearchClient.cancelAsync(releaser, leaseId) }
            .onFailure { continuation.resumeWithException(it) }
    }
}
