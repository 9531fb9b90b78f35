package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.routing.route.RouteId
import kotlin.time.Duration

/**
 * The result of matching a raw location to the map.
 *
 * @property matchedLocation The best match.
 * @property rawLocation The raw location that was matched.
 * @property locationPredictions The predicted locations ahead of the match.
 * @property alternativeMatchedLocations Other possible matches.
 * @property followedRouteIds The routes the location is matched to.
 * @property metrics The timing of the map matching, if measured.
 */
public data class MapMatchingResult(
    val matchedLocation: MatchedLocation,
    val rawLocation: GeoLocation,
    val locationPredictions: List<GeoLocation> = emptyList(),
    val alternativeMatchedLocations: List<MatchedLocation> = emptyList(),
    val followedRouteIds: List<RouteId> = emptyList(),
    val metrics: Metrics? = null,
) {

    /**
     * The timing of one map matching.
     *
     * @property positionAge The time from the location input to the response.
     * @property mapMatchingTook The time the map matching itself took.
     */
    public data class Metrics(
        val positionAge: Duration?,
        val mapMatchingTook: Duration?,
    )
}
