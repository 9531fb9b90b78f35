/*
 * Combines custom POI results and NDS results into one QueryResult within a shared limit. The
 * constructor works out per-source limits once, and sortAndMerge then sorts, trims and joins the
 * two lists. A source whose Either holds no QueryResult makes the merge fail.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.orNull
import com.obsatro.sdk.datamanagement.nds.MapIsNotAccessibleFailure
import com.obsatro.sdk.search.model.sorting.SortOrder
import com.obsatro.sdk.search.offline.infrastructure.proto.Search.QueryResult
import com.obsatro.sdk.search.offline.infrastructure.proto.Search.Response
import kotlin.math.roundToInt

internal class ResultsMerger(
    private val customResponse: Either<*, QueryResult>,
    private val ndsResponse: Either<*, QueryResult>,
    private val limit: Int
) {

    /**
     * Null when that source's response holds no QueryResult.
     */
    private var customLimit: Int?
    private var ndsLimit: Int?

    // Splits the limit between custom and NDS results when both have results
    // and together they exceed it.
    init {
        // The sizes start as both limits, so nothing is trimmed when a source is empty or missing
        // or the two together fit the limit.
        val ndsSize = ndsResponse.resultsOf()?.size
        val customSize = customResponse.resultsOf()?.size

        customLimit = customSize
        ndsLimit = ndsSize

        if (
            ndsSize != null &&
            customSize != null &&
            ndsSize != 0 &&
            customSize != 0 && limit < ndsSize + customSize
        ) {
            // For limit 5 with 10 results each, custom gets 3, since 2.5 rounds to 3, and NDS gets
            // 2.
            val desiredCustom = when (limit) {
                1 -> 1
                in 2..8 -> (limit * 0.5).roundToInt()
                else -> 4
            }.coerceIn(0, customSize)

            customLimit = desiredCustom
            ndsLimit = (limit - desiredCustom).coerceIn(0, ndsSize)

            val totalTaken = desiredCustom + ndsLimit!!
            // Unused room goes back to custom: for limit 10 with custom 6 and NDS 3, custom 4 and
            // NDS 3 leave 3 spare, so custom rises to 6.
            if (totalTaken < limit) {
                customLimit = (limit - ndsLimit!!).coerceIn(0, customSize)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    fun sortAndMerge(sortOrder: SortOrder?): Either<Any, QueryResult> {
        // If either source lacks results, the whole merge fails.
        val customResultsLimit = customLimit
            ?: return Either.left(MapIsNotAccessibleFailure())

        val ndsResultsLimit = ndsLimit
            ?: return Either.left(MapIsNotAccessibleFailure())

        // Only the detour orders get a comparator, and any other order keeps each source's own
        // order.
        val sort =
            when (sortOrder) {
                SortOrder.ByDetourDistance -> DetourDistanceComparator()
                SortOrder.ByDetourOffset -> DetourOffsetComparator()
                else -> null
            }

        // Sorting before take keeps each source's best-ranked results within its limit.
        val custom = customResponse.resultsOf().orEmpty().let { results ->
            sort?.let { results.sortedWith(it) } ?: results
        }

        val nds = ndsResponse.resultsOf().orEmpty().let { results ->
            sort?.let { results.sortedWith(it) } ?: results
        }

        // Custom results come before NDS results, and that order stays as it is when no comparator
        // applies.
        val processed = custom.take(customResultsLimit) + nds.take(ndsResultsLimit)
        // Re-sorting interleaves both sources by the comparator.
        val finalList = sort?.let(processed::sortedWith) ?: processed

        val response = Response.newBuilder().addAllResults(finalList).build()
        return Either.right(QueryResult.newBuilder().setResponse(response).build())
    }

    private fun Either<*, QueryResult>.resultsOf() =
        orNull()?.response?.resultsList
}
