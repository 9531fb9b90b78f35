package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain

import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.navigation.horizon.elements.trafficsign.TrafficSignElement

/**
 * Class to handle traffic sign.
 *
 * @property trafficSignElement The horizon traffic sign element.
 * @property geometry The geometry of the traffic sign.
 */
class TrafficSignModel(
    val trafficSignElement: TrafficSignElement,
    val geometry: List<GeoPoint>,
)
