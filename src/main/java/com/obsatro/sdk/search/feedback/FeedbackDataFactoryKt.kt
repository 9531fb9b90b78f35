@file:JvmName("FeedbackDataFactoryKt")

package com.obsatro.sdk.search.feedback

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * Converts a SearchResult to AreaFeedbackData.
 */
internal fun SearchResult.toAreaFeedbackData(): FeedbackData.Area = FeedbackData.Area(
    position = place.coordinate.toCoordinate(),
    id = searchResultId.id,
    rank = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    freeformAddress = place.address?.freeformAddress ?: "",
)

/**
 * Only latitude and longitude are carried into the feedback coordinate.
 */
private fun GeoPoint.toCoordinate(): FeedbackData.Coordinate = FeedbackData.Coordinate(
    latitude = latitude,
    longitude = longitude,
)

/**
 * Converts a SearchResult to PoiFeedbackData.
 */
internal fun SearchResult.toPoiFeedbackData(): FeedbackData.Poi = FeedbackData.Poi(
    position = place.coordinate.toCoordinate(),
    id = searchResultId.id,
    rank = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    freeformAddress = place.address?.freeformAddress ?: "",
    poiName = poi?.names?.firstOrNull() ?: "",
)

/**
 * Converts a SearchResult to StreetFeedbackData.
 */
internal fun SearchResult.toStreetFeedbackData(): FeedbackData.Street = FeedbackData.Street(
    position = place.coordinate.toCoordinate(),
    id = searchResultId.id,
    rank = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    freeformAddress = place.address?.freeformAddress ?: "",
)

/**
 * A missing position gives rank -1 and a missing score gives -1.0. A missing address or POI name
 * becomes an empty string, and only the first POI name is sent.
 */
private const val INVALID_RANK = -1
private const val INVALID_SCORE = -1.0
