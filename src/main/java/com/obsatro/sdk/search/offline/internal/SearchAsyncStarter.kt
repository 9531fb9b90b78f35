/*
 * Launches an optional search as a Deferred in the given scope and returns at once, so callers can
 * start several searches and await them later.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class SearchAsyncStarter(
    private val scope: CoroutineScope,
    private val request: Search.Request?,
    private val timings: SearchTime,
    private val service: OfflineSearchClient,
) {
    operator fun invoke(): Deferred<Either<MapIsNotAccessibleFailure, Search.QueryResult>?> =
        scope.async { NullableSearch(request, timings, service).run { invoke() } }
}
