/*
 * Turns a SearchResult into one of three FeedbackData variants, chosen by FeedbackDataFactory from
 * the result type. Each copies coordinate, result id, position, score and freeform address,
 * putting sentinel values in place of nulls; only the Poi variant adds a name, its first listed
 * name or an empty string.
 */
@file:JvmName("FeedbackDataFactoryKt")

package com.obsatro.sdk.search.feedback

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * Converts a SearchResult to AreaFeedbackData.
 */
internal fun SearchResult.toAreaFeedbackData(): FeedbackData.Area = FeedbackData.Area(
    coordinate = place.coordinate.toCoordinate(),
    resultId = searchResultId.id,
    position = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    formattedAddress = place.address?.freeformAddress ?: "",
)

/**
 * Copies only latitude and longitude into the feedback coordinate.
 */
private fun GeoPoint.toCoordinate(): FeedbackData.Coordinate = FeedbackData.Coordinate(
    latitude = latitude,
    longitude = longitude,
)

/**
 * Converts a SearchResult to PoiFeedbackData.
 */
internal fun SearchResult.toPoiFeedbackData(): FeedbackData.Poi = FeedbackData.Poi(
    coordinate = place.coordinate.toCoordinate(),
    resultId = searchResultId.id,
    position = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    formattedAddress = place.address?.freeformAddress ?: "",
    name = poi?.names?.firstOrNull() ?: "",
)

/**
 * Converts a SearchResult to StreetFeedbackData.
 */
internal fun SearchResult.toStreetFeedbackData(): FeedbackData.Street = FeedbackData.Street(
    coordinate = place.coordinate.toCoordinate(),
    resultId = searchResultId.id,
    position = searchResultId.position ?: INVALID_RANK,
    score = score ?: INVALID_SCORE,
    formattedAddress = place.address?.freeformAddress ?: "",
)

/**
 * A null position or score becomes -1 or -1.0, so the field is still present when serialized.
 */
private const val INVALID_RANK = -1
private const val INVALID_SCORE = -1.0
