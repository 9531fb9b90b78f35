package com.obsatro.sdk.search.model.result

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.location.poi.Poi
import com.obsatro.sdk.search.ExperimentalFeedbackSearchApi
import com.obsatro.sdk.search.feedback.FeedbackDataFactory
import com.obsatro.sdk.search.model.SearchResultType
import com.obsatro.sdk.search.model.information.Detour

/**
 * The search result.
 *
 * @property type Type of the search result.
 * @property searchResultId Id of the search result.
 * @property place The place details for search result.
 * @property distance The distance between the search origin location and the result location.
 * @property poi The point of interest details for the search result.
 * @property boundingBox The bounding box coordinates of the place.
 * @property detour Detour information of the place. Contains relevant information if detour or
 *  non-detour parking was used for search.
 * @property score Retrieved score of particular result.
 */
public class SearchResult {
    public val type: SearchResultType
    public val searchResultId: SearchResultId
    public val poi: Poi?
    public val place: Place
    public val distance: Distance?
    public val boundingBox: GeoBoundingBox?
    public val detour: Detour?
    public val score: Double?

    public constructor(
        type: SearchResultType,
        searchResultId: SearchResultId,
        place: Place,
        distance: Distance? = null,
        poi: Poi? = null,
        boundingBox: GeoBoundingBox? = null,
        detour: Detour? = null,
    ) {
        // Results built here always have a null score.
        this.type = type
        this.searchResultId = searchResultId
        // poi is stored unchanged while place may be replaced below. Both carry the same POI
        // whenever poi is non-null.
        this.poi = poi
        // The place carries the result's POI when one is given.
        this.place = poi?.let { place.copy(poi = it) } ?: place
        this.distance = distance
        this.boundingBox = boundingBox
        this.detour = detour
        score = null
    }

    public constructor(
        type: SearchResultType,
        searchResultId: SearchResultId,
        place: Place,
        distance: Distance? = null,
        poi: Poi? = null,
        boundingBox: GeoBoundingBox? = null,
        detour: Detour? = null,
        score: Double,
    ) {
        // The place carries the result's POI when one is given, as in the other constructor.
        // It also requires a score.
        this.type = type
        this.searchResultId = searchResultId
        this.place = poi?.let { place.copy(poi = it) } ?: place
        this.distance = distance
        this.poi = poi
        this.boundingBox = boundingBox
        this.detour = detour
        this.score = score
    }

    /**
     * Computed by FeedbackDataFactory on every read. Nothing is cached.
     */
    @ExperimentalFeedbackSearchApi
    public val feedbackData: String get() = FeedbackDataFactory.createFeedbackData(this)

    /**
     * Compares the stored place, which either constructor may already have merged with poi.
     * score is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false

        if (type != other.type) return false
        if (searchResultId != other.searchResultId) return false
        if (place != other.place) return false
        if (distance != other.distance) return false
        if (poi != other.poi) return false
        if (boundingBox != other.boundingBox) return false
        if (detour != other.detour) return false

        return true
    }

    /**
     * Uses the same properties as equals, so score does not affect the hash. Each null property
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + searchResultId.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (poi?.hashCode() ?: 0)
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (detour?.hashCode() ?: 0)
        return result
    }

    /**
     * score is not included in the text.
     */
    override fun toString(): String {
        return "SearchResult(type=$type, searchResultId=$searchResultId, place=$place, " +
            "distance=$distance, poi=$poi, boundingBox=$boundingBox, detour=$detour)"
    }
}
