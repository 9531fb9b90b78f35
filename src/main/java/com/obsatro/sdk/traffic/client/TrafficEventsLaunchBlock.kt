/*
 * Wraps the traffic events query for one bounding box as a call with no arguments.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.location.GeoBoundingBox

internal class TrafficEventsLaunchBlock(
    private val client: TrafficClient,
    private val boundingBox: GeoBoundingBox,
) {
    operator fun invoke() = client.getTrafficEvents(boundingBox)
}
