/*
 * Distance and index range of track positions for one route.
 */
package com.pelvorix.navigation.app.manager

data class TrackPath(
    val distance: Int,
    val startTrackPositionIndex: Int,
    val endTrackPositionIndex: Int,
    val routeId : String
)
