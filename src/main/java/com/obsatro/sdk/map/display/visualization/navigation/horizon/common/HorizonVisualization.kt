/*
 * Groups the three horizon visualizations (safety locations, traffic signs and traffic lights)
 * behind one type, so callers reach each of them through a property.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.common

import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.TrafficLightVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.TrafficSignVisualization

/**
 * Interface exposing horizon visualization sub-interfaces.
 */
public interface HorizonVisualization {

    public val safetyLocation: SafetyLocationVisualization

    public val trafficSign: TrafficSignVisualization

    public val trafficLight: TrafficLightVisualization
}
