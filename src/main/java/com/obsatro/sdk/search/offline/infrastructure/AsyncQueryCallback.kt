package com.obsatro.sdk.search.offline.infrastructure

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the serialized result of an asynchronous onboard search query.
 */
internal class AsyncQueryCallback(
    private val continuation: CancellableContinuation<Either<MapIsNotAccessibleFailure, ByteArray>>,
) : QueryCallbackInternal {
    override fun invoke(queryId: Long, queryResult: ByteArray) {
        continuation.resume(Either.right(queryResult), null)
    }
}
