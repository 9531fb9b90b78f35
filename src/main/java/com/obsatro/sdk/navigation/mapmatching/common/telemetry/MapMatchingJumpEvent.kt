/*
 * Carries what is known about one map-matching jump and is sent under anonymised consent. Only the
 * timestamp, the distance to input and the previous results are required. The other fields default
 * to zero, Unknown, no road properties and the Idle state.
 */
package com.obsatro.sdk.navigation.mapmatching.common.telemetry

import com.obsatro.quantity.Distance
import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

internal data class MapMatchingJumpEvent(
    val timestamp: Long,
    val distanceToInputMeters: Distance,

    val previousMapMatchingResults: List<MapMatchingResultInfo>,

    val distanceToPreviousCrossingMeters: Distance = Distance.ZERO,
    val timeDifferenceToPreviousCrossingSeconds: Long = 0,

    // Map Matcher Definition
    val matcherType: MapMatcherType = MapMatcherType.Unknown,
    val inputProcessor: InputProcessorType = InputProcessorType.Unknown,

    // Complementary Data
    val roadProperties: RoadProperties? = null,

    // Navigation State
    val navigationState: NavigationState = NavigationState.Idle,
) : Event(Consent.Anonymized)
