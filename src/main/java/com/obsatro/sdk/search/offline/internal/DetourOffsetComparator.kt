/*
 * Ranks search results by the detour offset of their POI result; ResultsMerger uses it for
 * SortOrder.ByDetourOffset, on each source's results and on the merged list.
 */
package com.obsatro.sdk.search.offline.internal

import com.obsatro.sdk.search.offline.infrastructure.proto.Search
import com.obsatro.sdk.search.offline.infrastructure.proto.poiResultOrNull

/** Orders by detour offset; a zero offset goes last, a missing detour first. */
internal class DetourOffsetComparator : Comparator<Search.Result> {

    override fun compare(a: Search.Result, b: Search.Result): Int {
        // Null survives the plain let when there is no POI result or no detour, and a 0.0 offset
        // is replaced by Double.MAX_VALUE.
        val aDistance = a.poiResultOrNull
            ?.detour?.offsetInMeters.let { if (it == 0.0) Double.MAX_VALUE else it }
        val bDistance = b.poiResultOrNull
            ?.detour?.offsetInMeters.let { if (it == 0.0) Double.MAX_VALUE else it }

        // With compareValues, null sorts first, so offsets 0, 50 and null end up as null, 50, 0.
        return compareValues(aDistance, bDistance)
    }
}
