package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.search.offline.infrastructure.proto.Search.QueryResult

/**
 * Groups the outcomes for the NDS, custom POI and personal location sources; each may be null, or
 * an Either whose right side is a QueryResult.
 */
internal data class SearchResults(
    val nds: Either<*, QueryResult>?,
    val customPoi: Either<*, QueryResult>?,
    val personalLocations: Either<*, QueryResult>?
)
