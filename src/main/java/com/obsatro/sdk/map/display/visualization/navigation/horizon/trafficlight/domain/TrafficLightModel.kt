/*
 * Carries the data for one traffic light: its horizon element, its map position, an orientation
 * flag and an optional name.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.elements.trafficlight.TrafficLightElement

internal class TrafficLightModel(
    val trafficLightElement: TrafficLightElement,
    val position: GeoPoint,
    val isHorizontal: Boolean,
    val name: String?
)
