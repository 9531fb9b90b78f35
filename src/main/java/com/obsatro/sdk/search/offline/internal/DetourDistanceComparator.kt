/*
 * Ranks search results by the detour distance of their POI result; ResultsMerger uses it for
 * SortOrder.ByDetourDistance, sorting each source's results and then the merged list.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.offline.infrastructure.proto.poiResultOrNull

/** Orders by detour distance; a zero distance goes last, a missing detour first. */
internal class DetourDistanceComparator : Comparator<Search.Result> {

    override fun compare(a: Search.Result, b: Search.Result): Int {
        // A plain let, not ?.let, keeps null when the POI result or detour is absent, and only an
        // exact 0.0 becomes Double.MAX_VALUE.
        val aDistance = a.poiResultOrNull
            ?.detour?.distanceInMeters.let { if (it == 0.0) Double.MAX_VALUE else it }
        val bDistance = b.poiResultOrNull
            ?.detour?.distanceInMeters.let { if (it == 0.0) Double.MAX_VALUE else it }

        // compareValues puts null before any number, so distances 0, 120 and null sort as null,
        // 120, 0.
        return compareValues(aDistance, bDistance)
    }
}
