/*
 * Times both ends of a query: TimedSearch writes startTime, and this class writes finishTime once
 * the awaited result arrives.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SearchWithTiming(
    private val request: Search.Request,
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
) {
    @Suppress("SuspendFunctionOnCoroutineScope", "SuspendFunWithCoroutineScopeReceiver")
    suspend operator fun CoroutineScope.invoke(): Either<MapIsNotAccessibleFailure, Search.QueryResult> =
        async { TimedSearch(timings, service, request).run { invoke() } }
            .await()
            .also { timings.finishTime = service.clock.currentTimeMillis() }
}
