package com.obsatro.sdk.navigation.mapmatching

import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Ratio
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.mapreferences.MapPosition

/**
 * A location matched to the map.
 *
 * @property location The matched location.
 * @property id The identifier of the matched position; -1 for a location that is not matched.
 * @property probability The probability that the match is right.
 * @property isOnRoad Whether the location is on a road.
 * @property direction The direction of travel on the matched road.
 * @property mapPosition The position on the map, if known.
 * @property routeId The identifier of the route the location was matched to, if any.
 * @property distanceTraveled The distance traveled since the previous match, if known.
 */
public data class MatchedLocation(
    val location: GeoLocation,
    val id: Int,
    val probability: Ratio,
    val isOnRoad: Boolean,
    val direction: Angle,
    val mapPosition: MapPosition? = null,
    val routeId: Long? = null,
    val distanceTraveled: Distance? = null,
)
