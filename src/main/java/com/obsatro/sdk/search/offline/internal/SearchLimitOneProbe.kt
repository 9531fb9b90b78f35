/*
 * Sends a bare request limited to one result to the native client, noting the start time first,
 * and parses any successful raw reply into a QueryResult.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope

internal class SearchLimitOneProbe(
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
) {
    @Suppress("SuspendFunctionOnCoroutineScope")
    suspend operator fun CoroutineScope.invoke(): Either<MapIsNotAccessibleFailure, Search.QueryResult> {
        // The clock is read before the query is issued, so a span measured from startTime covers
        // the whole native call.
        timings.startTime = service.clock.currentTimeMillis()
        return service.nativeClient.queryAsync(Search.Request.newBuilder().setLimit(1).build())
            .map { Search.QueryResult.parseFrom(it) }
    }
}
