/*
 * Builds DefaultRoutingVisualization instances. Each instance gets its own DefaultCameraController
 * on the same map, with a default CameraConfiguration. The three entry points differ in where the
 * style comes from and in two boolean flags passed by position.
 */
package com.obsatro.sdk.map.display.visualization.routing

import com.obsatro.sdk.map.display.TomTomMap
import com.obsatro.sdk.map.display.visualization.routing.camera.DefaultCameraController
import com.obsatro.sdk.map.display.visualization.routing.camera.style.CameraConfiguration

interface RoutingVisualizationFactory {
    companion object {
        /**
         * Uses the whole given StyleConfiguration and passes false for both flags.
         */
        fun create(
            tomtomMap: TomTomMap,
            styleConfiguration: StyleConfiguration = StyleConfiguration(),
        ): RoutingVisualization =
            DefaultRoutingVisualization(
                tomtomMap,
                styleConfiguration,
                false,
                false,
                cameraController = DefaultCameraController(
                    map = tomtomMap,
                    configuration = CameraConfiguration(),
                ),
            )

        /**
         * Only the route style is taken; the traffic incident style keeps its default. The flags
         * are true and false.
         */
        fun createInstance(
            tomtomMap: TomTomMap,
            routeStyle: RouteStyle,
        ): RoutingVisualization =
            DefaultRoutingVisualization(
                tomtomMap,
                StyleConfiguration(route = routeStyle),
                true,
                false,
                cameraController = DefaultCameraController(
                    map = tomtomMap,
                    configuration = CameraConfiguration(),
                ),
            )

        /**
         * Same as the routeStyle overload, but with a default RouteStyle and true for both flags.
         */
        fun createInstance(tomtomMap: TomTomMap): RoutingVisualization =
            DefaultRoutingVisualization(
                tomtomMap,
                StyleConfiguration(route = RouteStyle()),
                true,
                true,
                cameraController = DefaultCameraController(
                    map = tomtomMap,
                    configuration = CameraConfiguration(),
                ),
            )
    }
}
