package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.navigation.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualization
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualizationFactory
import com.obsatro.sdk.map.display.visualization.routing.StyleConfiguration as RoutingStyleConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration as RoutingCameraConfiguration
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraViewConfiguration as RoutingCameraViewConfiguration

/**
 * Creates the routing visualization, either through [RoutingVisualizationFactory.createInstance]
 * (with the default or the configured route style) or through [RoutingVisualizationFactory.create].
 */
internal fun createRoutingVisualization(
    map: TomTomMap,
    configuration: StyleConfiguration,
    useCreateInstance: Boolean,
    useDefaultRouteStyle: Boolean,
): RoutingVisualization = if (useCreateInstance) {
    // The createInstance path passes at most configuration.route.
    // configuration.routeTrafficIncident is used only on the create path below.
    if (useDefaultRouteStyle) {
        RoutingVisualizationFactory.createInstance(map)
    } else {
        RoutingVisualizationFactory.createInstance(map, configuration.route)
    }
} else {
    RoutingVisualizationFactory.create(
        map,
        RoutingStyleConfiguration(configuration.route, configuration.routeTrafficIncident),
    )
}

/**
 * Only zoomToRoutes is carried over from each orientation, landscape first and portrait second.
 */
internal fun CameraConfiguration.toRoutingVisualizationCameraConfiguration(): RoutingCameraConfiguration =
    RoutingCameraConfiguration(
        RoutingCameraViewConfiguration(landscapeConfiguration.zoomToRoutes),
        RoutingCameraViewConfiguration(portraitConfiguration.zoomToRoutes),
    )
