/*
 * Classifies the search options' area setup into a numeric mode from 0 to 4. The mode depends on
 * how many search areas there are, the shape of a single area, and whether a geo bias is set. Each
 * check is a private extension on SearchOptions, and the checks are tried in a fixed order.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.SearchOptions
import com.obsatro.sdk.search.model.geometry.CircleGeometry
import com.obsatro.sdk.search.model.geometry.PolygonGeometry
import com.obsatro.sdk.search.model.geometry.RectangleGeometry

internal object SearchAreaCalculator {
    internal fun searchAreaMode(
        options: SearchOptions,
    ): Int {
        // The first matching check wins. A single rectangle is basic whether or not a bias is set.
        // A single circle splits on whether a geo bias is set. One polygon, or two or more areas
        // of any shape, is complex.
        val searchArea = when {
            options.isSimpleSearch() -> SEARCH_AREA_BASIC
            options.isTypicalGeoBiased() -> SEARCH_AREA_BIAS
            options.isTypicalGeofenced() -> SEARCH_AREA_GEOFENCE
            options.isComplexGeofenceSearch() -> SEARCH_AREA_COMPLEX
            else -> SEARCH_AREA_UNKNOWN
        }
        return searchArea
    }

    private fun SearchOptions.isSimpleSearch(): Boolean =
        this.searchAreas.size == 1 && this.searchAreas.first() is RectangleGeometry

    private fun SearchOptions.isTypicalGeoBiased(): Boolean =
        geoBias == null && this.searchAreas.size == 1 && this.searchAreas.first() is CircleGeometry

    private fun SearchOptions.isTypicalGeofenced(): Boolean = geoBias != null &&
        this.searchAreas.size == 1 &&
        this.searchAreas.first() is CircleGeometry

    /**
     * Any list of two or more areas matches here, whatever their shapes, because the size check
     * needs no shape test.
     */
    private fun SearchOptions.isComplexGeofenceSearch(): Boolean =
        (this.searchAreas.size == 1 && this.searchAreas.first() is PolygonGeometry) ||
            this.searchAreas.size > 1

    private const val SEARCH_AREA_BASIC = 1
    private const val SEARCH_AREA_BIAS = 2
    private const val SEARCH_AREA_GEOFENCE = 3
    private const val SEARCH_AREA_COMPLEX = 4
    /**
     * 0 is returned when no check matches, for example with an empty area list or a single area of
     * some other geometry type.
     */
    private const val SEARCH_AREA_UNKNOWN = 0
}
