package com.obsatro.sdk.map.display.camera.domain

import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig

/**
 * Selects the camera operator of the map engine, which moves the camera on its own while following
 * the location or the route.
 */
internal interface CameraOperatorClient : AutoCloseable {
    /**
     * The camera stays where it is put.
     */
    fun setMapOverviewMode()

    /**
     * The camera shows the whole route.
     */
    fun setRouteOverviewMode()

    /**
     * The camera follows the location with north up.
     */
    fun setNorthUpFollowPositionMode(config: FollowCameraOperatorConfig)

    /**
     * The camera follows the location, rotated with the driving direction.
     */
    fun setDirectionUpFollowPositionMode(config: FollowCameraOperatorConfig)

    /**
     * The camera follows the route, rotated with the route direction.
     */
    fun setFollowRouteMode(config: FollowCameraOperatorConfig)

    /**
     * The camera follows the route with north up.
     */
    fun setNorthUpFollowRouteMode(config: FollowCameraOperatorConfig)
}
