// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

/**
 * Which camera operator moves the camera on its own.
 */
public enum CameraOperatorMode {
    kNone,
    kRouteOverview,
    kFollowPositionNorthUp,
    kFollowPositionDirectionUp,
    kFollowRouteDirectionUp,
    kFollowRouteNorthUp,
}
