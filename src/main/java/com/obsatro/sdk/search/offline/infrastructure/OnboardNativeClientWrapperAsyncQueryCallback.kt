/*
 * Resumes a suspended coroutine when a native async query finishes, parsing the returned bytes as
 * a Search.QueryResult and passing it as the right value.
 */
package com.obsatro.sdk.search.offline.infrastructure

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CancellableContinuation

internal class OnboardNativeClientWrapperAsyncQueryCallback(
    private val continuation: CancellableContinuation<Either<MapIsNotAccessibleFailure, Search.QueryResult>>
) : QueryCallbackInternal {
    
    override fun invoke(queryId: Long, queryResult: ByteArray) {
        // queryId goes unused, and no left failure is ever produced here.
        continuation.resume(Either.right(Search.QueryResult.parseFrom(queryResult)), null)
    }
}
