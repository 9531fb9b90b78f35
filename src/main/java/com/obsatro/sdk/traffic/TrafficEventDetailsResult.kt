package com.obsatro.sdk.traffic

/**
 * A traffic event with the details of its location.
 *
 * @property trafficEvent The traffic event.
 * @property details The details of its location.
 */
@ExperimentalTrafficApi
data class TrafficEventDetailsResult(
    val trafficEvent: TrafficEvent,
    val details: TrafficEventDetails
)
