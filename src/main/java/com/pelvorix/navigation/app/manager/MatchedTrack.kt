/*
 * Value holding a matched track's id, integer distance and paths.
 */
package com.pelvorix.navigation.app.manager

data class MatchedTrack(
    val id: String,
    val distance: Int,
    val paths: List<TrackPath>
)
