package com.obsatro.sdk.map.display.camera

/**
 * How the map camera follows the current location or the route.
 *
 * The follow modes carry the [FollowCameraOperatorConfig] that shapes the camera while following.
 * Two modes are equal when they are of the same kind and, for follow modes, have equal
 * configurations.
 */
public open class CameraTrackingMode internal constructor(
    private val name: String,
) {
    /**
     * Follows the current location with north at the top.
     */
    public class FollowNorthUp(public val config: FollowCameraOperatorConfig) :
        CameraTrackingMode("FollowNorthUp")

    /**
     * Follows the current location, rotating the map with the driving direction.
     */
    public class FollowDirection(public val config: FollowCameraOperatorConfig) :
        CameraTrackingMode("FollowDirection") {
        /**
         * Follow direction with the default configuration, equal to [followDirection].
         */
        public companion object : CameraTrackingMode("FollowDirection")
    }

    /**
     * Follows the route ahead, rotating the map with the route direction.
     */
    public class FollowRouteDirection(public val config: FollowCameraOperatorConfig) :
        CameraTrackingMode("FollowRouteDirection") {
        /**
         * Follow route direction with the default configuration, equal to [followRouteDirection].
         */
        public companion object : CameraTrackingMode("FollowRouteDirection")
    }

    /**
     * Follows the route ahead with north at the top.
     */
    public class FollowRouteNorthUp(public val config: FollowCameraOperatorConfig) :
        CameraTrackingMode("FollowRouteNorthUp")

    /**
     * The camera does not follow anything.
     */
    public object None : CameraTrackingMode("None")

    /**
     * The camera shows the whole route.
     */
    public object RouteOverview : CameraTrackingMode("RouteOverview")

    private val followConfig: FollowCameraOperatorConfig?
        get() = when {
            this is FollowNorthUp -> config
            this is FollowDirection -> config
            this is FollowRouteDirection -> config
            this is FollowRouteNorthUp -> config
            this === FollowDirection || this === FollowRouteDirection -> FollowCameraOperatorConfig()
            else -> null
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraTrackingMode) return false
        return name == other.name && followConfig == other.followConfig
    }

    override fun hashCode(): Int = 31 * name.hashCode() + (followConfig?.hashCode() ?: 0)

    override fun toString(): String =
        followConfig?.let { "CameraTrackingMode.$name(config=$it)" } ?: "CameraTrackingMode.$name"

    public companion object {
        /**
         * The camera does not follow anything.
         */
        public val none: CameraTrackingMode = None

        /**
         * The camera shows the whole route.
         */
        public val routeOverview: CameraTrackingMode = RouteOverview

        /**
         * [FollowNorthUp] with the default configuration.
         */
        public val followNorthUp: CameraTrackingMode = FollowNorthUp(FollowCameraOperatorConfig())

        /**
         * [FollowDirection] with the default configuration.
         */
        public val followDirection: CameraTrackingMode = FollowDirection(FollowCameraOperatorConfig())

        /**
         * [FollowRouteDirection] with the default configuration.
         */
        public val followRouteDirection: CameraTrackingMode =
            FollowRouteDirection(FollowCameraOperatorConfig())
    }
}
