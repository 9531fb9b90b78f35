/*
 * Runs a timed search only when a request is present and otherwise returns null, so callers can
 * treat a query as optional.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class NullableSearch(
    private val request: Search.Request?,
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
) {
    @Suppress("SuspendFunctionOnCoroutineScope", "SuspendFunWithCoroutineScopeReceiver")
    suspend operator fun CoroutineScope.invoke(): Either<MapIsNotAccessibleFailure, Search.QueryResult>? =
        request?.let { coroutineScope { SearchWithTiming(it, timings, service).run { invoke() } } }
}
