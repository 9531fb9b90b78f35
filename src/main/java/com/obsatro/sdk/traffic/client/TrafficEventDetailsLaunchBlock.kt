/*
 * Wraps the details lookup for one event id as a call with no arguments.
 */
package com.obsatro.sdk.traffic.client

internal class TrafficEventDetailsLaunchBlock(
    private val client: TrafficClient,
    private val trafficEventId: String,
) {
    operator fun invoke() = client.getTrafficEventDetails(trafficEventId)
}
