/*
 * Value pairing a status string with one matched track.
 */
package com.pelvorix.navigation.app.manager

data class MatchedTrackResponse(
    val status: String,
    val matchedTrack: MatchedTrack
)
