package com.obsatro.sdk.map.display.visualization.navigation.camera

/**
 * Represents different camera tracking modes used in the navigation system.
 */
enum class NavigationCameraTrackingMode {
    /**
     * Declaration order fixes each constant's ordinal and the order of entries().
     */
    NAVIGATION,

    LANE_LEVEL,

    ARRIVAL,

    FREE_DRIVING,

    IDLE,

    WAYPOINT_ARRIVAL
}
