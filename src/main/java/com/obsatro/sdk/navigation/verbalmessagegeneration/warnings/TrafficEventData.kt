package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

import com.obsatro.sdk.routing.route.instruction.TextWithPhonetics

/**
 * Data of a traffic event warning. Names that are not known are null.
 *
 * @property trafficEventType The kind of traffic event.
 * @property roadNumber The number of the road the event is on.
 * @property roadName The name of the road the event is on.
 * @property startRoadName The name of the road where the event starts.
 * @property endRoadName The name of the road where the event ends.
 * @property startExitNumber The number of the exit where the event starts.
 * @property endExitNumber The number of the exit where the event ends.
 * @property travelDelaySeconds The delay the event causes, in whole seconds.
 */
data class TrafficEventData(
    val trafficEventType: TrafficEventType,
    val roadNumber: TextWithPhonetics?,
    val roadName: TextWithPhonetics?,
    val startRoadName: TextWithPhonetics?,
    val endRoadName: TextWithPhonetics?,
    val startExitNumber: TextWithPhonetics?,
    val endExitNumber: TextWithPhonetics?,
    val travelDelaySeconds: Long?,
)
