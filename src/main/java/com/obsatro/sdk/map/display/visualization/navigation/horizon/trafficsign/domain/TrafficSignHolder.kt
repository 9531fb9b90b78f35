package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.domain

/**
 * Class to handle traffic sign model and its primitives
 *
 * @property trafficSignModel The traffic sign model.
 * @property trafficSignPrimitives The traffic sign primitives.
 */
class TrafficSignHolder(
    val trafficSignModel: TrafficSignModel,
    val trafficSignPrimitives: TrafficSignPrimitives,
)
