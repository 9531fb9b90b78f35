/*
 * Runs the one-result probe in a child coroutine of the given scope and suspends until it
 * finishes, passing its Either through unchanged.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SearchProbeAsync(
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
) {
    @Suppress("SuspendFunctionOnCoroutineScope")
    suspend operator fun CoroutineScope.invoke(): Either<MapIsNotAccessibleFailure, Search.QueryResult> =
        async { SearchLimitOneProbe(timings, service).run { invoke() } }.await()
}
