/*
 * Stamps startTime on the shared SearchTime, then sends the request to the native client and
 * parses a successful raw reply into a QueryResult.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope

internal class TimedSearch(
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
    private val request: Search.Request,
) {
    @Suppress("SuspendFunctionOnCoroutineScope", "SuspendFunWithCoroutineScopeReceiver")
    suspend operator fun CoroutineScope.invoke(): Either<MapIsNotAccessibleFailure, Search.QueryResult> {
        timings.startTime = service.clock.currentTimeMillis()
        // A Left from the native client passes through unparsed, because parseFrom only ever sees
        // bytes from a Right.
        return service.nativeClient.queryAsync(request).map { Search.QueryResult.parseFrom(it) }
    }
}
