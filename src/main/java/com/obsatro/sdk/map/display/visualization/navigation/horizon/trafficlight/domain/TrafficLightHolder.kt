/*
 * Pairs a traffic light's model with the map primitives that draw it.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.domain

internal class TrafficLightHolder(
    val trafficLightModel: TrafficLightModel,
    val trafficLightPrimitives: TrafficLightPrimitives,
)
