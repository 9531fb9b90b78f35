package com.obsatro.sdk.search.common.telemetry.fuzzy.model

import com.obsatro.sdk.location.GeoPoint

/**
 * A search result, as reported to telemetry.
 */
public sealed class SearchResult {
    /**
     * A coordinate result.
     */
    public data class CoordinateResult(
        val coordinate: GeoPoint,
        val score: Double,
    ) : SearchResult()

    /**
     * A POI result.
     */
    public data class PoiResult(
        val coordinate: GeoPoint,
        val resultId: String,
        val name: String,
        val score: Double,
        val formattedAddress: String,
    ) : SearchResult()

    /**
     * An area result.
     */
    public data class AreaResult(
        val coordinate: GeoPoint,
        val resultId: String,
        val score: Double,
        val formattedAddress: String,
    ) : SearchResult()

    /**
     * A street or address result.
     */
    public data class StreetResult(
        val coordinate: GeoPoint,
        val resultId: String,
        val score: Double,
        val formattedAddress: String,
    ) : SearchResult()

    /**
     * A POI category suggestion.
     *
     * @property standard The standard category id.
     * @property mapSpecific The map-specific category id, if any.
     */
    public data class PoiCategorySuggestionResult(
        val standard: Int,
        val mapSpecific: Int?,
        val matchedName: String,
        val score: Double,
    ) : SearchResult()

    /**
     * A POI brand suggestion.
     */
    public data class PoiBrandSuggestionResult(
        val brandName: String,
        val score: Double,
    ) : SearchResult()
}
