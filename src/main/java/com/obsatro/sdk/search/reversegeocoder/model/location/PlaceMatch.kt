package com.obsatro.sdk.search.reversegeocoder.model.location

import com.obsatro.sdk.location.Place
import com.obsatro.sdk.search.reversegeocoder.model.information.MatchType

/**
 * A place found by the reverse geocoder.
 *
 * @property place The place found.
 * @property type How the place matches the requested position, when known.
 * @property distanceInMeters Distance from the requested position to the place, when known.
 */
public data class PlaceMatch(
    val place: Place,
    val type: MatchType? = null,
    val distanceInMeters: Double? = null,
)
