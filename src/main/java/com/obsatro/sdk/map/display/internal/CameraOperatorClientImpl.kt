/*
 * Maps each public camera mode to one engine operator mode, sets it through the interaction
 * adapter and publishes the change. Overview modes clear the stored follow configuration, and
 * follow modes store the one given. After close, every mode call throws.
 */
package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.map.display.camera.FollowCameraOperatorConfig
import com.obsatro.sdk.map.display.camera.domain.CameraOperatorClient
import com.obsatro.sdk.maps.display.engine.CameraOperatorMode
import com.obsatro.sdk.maps.display.engine.Map

/**
 * Selects the engine's camera operator and reports each change of it. The follow configuration
 * last given is kept with the mode.
 */
internal class CameraOperatorClientImpl(
    private val map: Map,
    private val mapInteractionPublisher: EventPublisher<MapInteraction>,
    private val mapInteractionAdapter: MapInteractionAdapter,
) : CameraOperatorClient {
    /**
     * The configuration of the follow mode selected last, or null for the other modes.
     */
    var followConfig: FollowCameraOperatorConfig? = null
        private set

    private var closed = false

    override fun setMapOverviewMode() = select(CameraOperatorMode.kNone, null)

    override fun setRouteOverviewMode() = select(CameraOperatorMode.kRouteOverview, null)

    override fun setNorthUpFollowPositionMode(config: FollowCameraOperatorConfig) =
        select(CameraOperatorMode.kFollowPositionNorthUp, config)

    override fun setDirectionUpFollowPositionMode(config: FollowCameraOperatorConfig) =
        select(CameraOperatorMode.kFollowPositionDirectionUp, config)

    override fun setFollowRouteMode(config: FollowCameraOperatorConfig) =
        select(CameraOperatorMode.kFollowRouteDirectionUp, config)

    override fun setNorthUpFollowRouteMode(config: FollowCameraOperatorConfig) =
        select(CameraOperatorMode.kFollowRouteNorthUp, config)

    private fun select(mode: CameraOperatorMode, config: FollowCameraOperatorConfig?) {
        // The config is stored before the engine mode changes and the change is published last, so
        // subscribers that read followConfig see the new value.
        check(!closed) { "Instance has been closed." }
        followConfig = config
        mapInteractionAdapter.select(mode)
        mapInteractionPublisher.publish(MapInteraction(mode))
    }

    override fun close() {
        if (closed) return
        // Closing returns the engine to the free camera mode without publishing a MapInteraction
        // and leaves followConfig as it was. A second close does nothing.
        mapInteractionAdapter.select(CameraOperatorMode.kNone)
        closed = true
    }
}
