package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.route.domain.Lane
import com.obsatro.sdk.map.display.route.domain.LaneClient
import com.obsatro.sdk.map.display.route.domain.LaneId

/**
 * Keeps the lanes the map shows. The engine draws lanes from the map data with the lane-level
 * style layers, so this client holds the lanes and whether they are shown.
 */
internal class ChargingInfoMapper : LaneClient {
    private val lanes = linkedMapOf<LaneId, Lane>()

    /**
     * Whether the lanes are shown.
     */
    var isVisible: Boolean = true
        private set

    val currentLanes: List<Lane> get() = lanes.values.toList()

    override fun add(lane: Lane) {
        lanes[lane.id] = lane
    }

    override fun remove(lane: Lane) {
        lanes.remove(lane.id)
    }

    override fun update(lane: Lane) {
        lanes[lane.id] = lane
    }

    override fun clear() {
        lanes.clear()
    }

    override fun hide() {
        isVisible = false
    }

    override fun show() {
        isVisible = true
    }
}
