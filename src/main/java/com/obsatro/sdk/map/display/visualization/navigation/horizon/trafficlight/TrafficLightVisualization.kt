package com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight

/**
 * Controls whether horizon traffic lights are drawn on the map.
 */
interface TrafficLightVisualization {

    /**
     * Enables/Disables rendering the traffic light visualization.
     */
    var enabled: Boolean

}
