package com.obsatro.sdk.map.display.visualization.navigation.camera.style

import com.obsatro.sdk.map.display.visualization.routing.camera.style.ZoomToRoutesConfiguration

/**
 * Configuration for the camera visualisation on the map.
 *
 * @property zoomToRoutes is used to set the configuration of the camera that zooms to the routes in the map.
 * @property arrivalConfiguration is used to set the configuration of the camera on arrival.
 * @property onRouteNavigation is used to set the configuration of the camera that follows the route.
 * @property offRouteNavigation is used to set the configuration of the camera during off-route mode.
 */
public class CameraViewConfiguration(
    public val zoomToRoutes: ZoomToRoutesConfiguration = ZoomToRoutesConfiguration(),
    public val arrivalConfiguration: ArrivalConfiguration = ArrivalConfiguration(),
    public val onRouteNavigation: NavigationConfiguration =
        NavigationConfiguration.DEFAULT_ON_ROUTE_NAVIGATION_CONFIGURATION,
    public val offRouteNavigation: NavigationConfiguration =
        NavigationConfiguration.DEFAULT_OFF_ROUTE_NAVIGATION_CONFIGURATION,
)
