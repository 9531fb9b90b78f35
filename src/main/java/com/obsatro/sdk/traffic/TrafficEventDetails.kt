package com.obsatro.sdk.traffic

import com.obsatro.sdk.location.RoadShield

/**
 * Where a traffic event is, described by names and road numbers.
 *
 * @property roadName The name of the affected road.
 * @property roadNumbers The road numbers of the affected road.
 * @property startLocationName The name of the place where the event starts.
 * @property startLocationRoadNumbers The road numbers at the start of the event.
 * @property endLocationName The name of the place where the event ends.
 * @property endLocationRoadNumbers The road numbers at the end of the event.
 * @property cityName The name of the city of the event.
 */
@ExperimentalTrafficApi
data class TrafficEventDetails(
    val roadName: String,
    val roadNumbers: List<RoadShield>,
    val startLocationName: String,
    val startLocationRoadNumbers: List<RoadShield>,
    val endLocationName: String,
    val endLocationRoadNumbers: List<RoadShield>,
    val cityName: String
)
