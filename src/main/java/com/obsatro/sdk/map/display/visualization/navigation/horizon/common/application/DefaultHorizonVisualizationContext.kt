/*
 * Builds the three horizon visualizations once, all on the same map, and exposes them as fields so
 * that DefaultHorizonVisualization and its public getters share the same instances.
 */
package com.obsatro.sdk.map.display.visualization.navigation.horizon.common.application

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationStyle
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.application.DefaultSafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficlight.application.DefaultTrafficLightVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.trafficsign.application.DefaultTrafficSignVisualization

/**
 * Container of initialized horizon visualizations.
 */
internal class DefaultHorizonVisualizationContext(
    tomtomMap: TomTomMap,
    useGeoJson: Boolean,
    safetyLocationStyle: SafetyLocationStyle,
) {

    /**
     * Only the safety location visualization receives the style and the GeoJson flag. The sign and
     * light visualizations are built from the map alone.
     */
    val defaultSafetyLocation = DefaultSafetyLocationVisualization(
        tomtomMap = tomtomMap,
        style = safetyLocationStyle,
        useGeoJsonStyle = useGeoJson,

    )

    val defaultTrafficSign = DefaultTrafficSignVisualization(map = tomtomMap)

    val defaultTrafficLight = DefaultTrafficLightVisualization(tomtomMap = tomtomMap)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * the three fields above exist. It only logs the GeoJson flag.
     */
    init {
        Logger.d(TAG) {
            "Horizon context initialized, useGeoJson=$useGeoJson."
        }
    }

    private companion object {
        val TAG = DefaultHorizonVisualizationContext::class
        const val VISUALIZATION_TAG = "com.obsatro.sdk.map.display.visualization"
    }
}
