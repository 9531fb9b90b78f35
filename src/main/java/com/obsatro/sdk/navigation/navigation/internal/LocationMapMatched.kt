/*
 * Event LocationMatchingHandler publishes with each successful map-matching result.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult

data class LocationMapMatched(val mapMatchingResult: MapMatchingResult) : BaseEvent()
