package com.obsatro.sdk.map.display.visualization.navigation

import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.visualization.navigation.betterroute.BetterRouteVisualization
import com.obsatro.sdk.map.display.visualization.navigation.camera.style.CameraConfiguration
import com.obsatro.sdk.map.display.visualization.navigation.horizon.common.HorizonVisualization
import com.obsatro.sdk.map.display.visualization.navigation.horizon.safetylocation.SafetyLocationVisualization
import com.obsatro.sdk.map.display.visualization.routing.RoutingVisualization

/**
 * This class provides functionality for the navigation visualizations, such as setting unit system, guidance type,
 * managing visibility of route instructions, and others.
 */
interface NavigationVisualization : RoutingVisualization, AutoCloseable {

    /**
     * Specifies preferred guidance type.
     */
    var guidanceType: GuidanceType

    /**
     * Specifies preferred unit system.
     */
    var unitSystem: UnitSystem

    /**
     * Specifies powered visualization of safety locations.
     */
    val safetyLocationVisualization: SafetyLocationVisualization

    /**
     * Specifies powered visualization of horizon path.
     */
    val horizon: HorizonVisualization

    /**
     * Specifies powered visualization of better route.
     */
    val betterRoute: BetterRouteVisualization

    /**
     * Indicates whether camera management is enabled for the current active route on the map.
     */
    var cameraManagementEnabled: Boolean

    /**
     * Specifies whether the active route instructions are visible on the map.
     */
    override var areRouteInstructionsVisible: Boolean

    /**
     * Update the camera configuration for the navigation.
     *
     * @param cameraConfiguration The camera configuration to be set.
     */
    fun updateCameraConfiguration(cameraConfiguration: CameraConfiguration)

    /**
     * Registers the drawn segments (routes, horizon, lane-level guidance and better-route parts)
     * with the map again, so that they show after the map's style failed to load.
     */
    fun registerExtendedSegments()

    /**
     * Changes mode of camera tracking according to the given value.
     *
     * This will be removed from future releases after 2025-10-10.
     *
     * @param trackingMode Modes of camera tracking.
     */
    @Deprecated(
        message = "This will be removed from future releases after 2025-10-10.",
        replaceWith = ReplaceWith("TomTomMap.cameraTrackingMode"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Deprecated at WARNING level, so existing calls still compile. The ReplaceWith hint points
     * callers to TomTomMap.cameraTrackingMode, which lets the IDE rewrite call sites. Leave this
     * declaration in place while implementations still override it.
     */
    fun setCameraTrackingMode(trackingMode: CameraTrackingMode)
}
