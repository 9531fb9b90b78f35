package com.obsatro.sdk.map.display.route

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.map.display.common.internal.LaneClientSession
import com.obsatro.sdk.map.display.common.internal.MainThreadChecker
import com.obsatro.sdk.map.display.route.domain.LaneId
import com.obsatro.sdk.map.display.route.domain.LaneUpdate
import com.obsatro.sdk.map.display.route.domain.Lane as DomainLane

/**
 * This class represents a lane displayed on the map.
 *
 * Lane object is returned by [RouteController.addLane] method.
 */
public class Lane internal constructor(
    private val laneId: LaneId,
    private val service: LaneClientSession,
) {

    /**
     * A unique identifier of the Lane.
     */
    public val id: LaneId = laneId

    /**
     * The lane state lives in the session and is looked up on each access. After the lane is
     * removed, this throws LaneNotFoundException.
     */
    private fun findLaneById(id: LaneId): DomainLane =
        service.run {
            ensureOpen()
            items.firstOrNull { it.id == id }
                ?: throw LaneNotFoundException(id)
        }

    /**
     * A null field in the update keeps the current value, so only the changed fields need to be
     * set. Assigning null to progress therefore leaves it unchanged.
     */
    private fun update(update: LaneUpdate) {
        service.run {
            ensureOpen()
            ensureOpen()
            val lane = items.firstOrNull { it.id == laneId }
                ?: throw LaneNotFoundException(laneId)
            val updatedLane = lane.copy(
                geometry = update.geometry ?: lane.geometry,
                progress = update.progress ?: lane.progress,
            )
            // The client is updated before the local list, so if this call throws, items still
            // holds the old lane.
            laneClient.update(updatedLane)
            ensureOpen()
            // Removing and then adding keeps one entry per id, and the updated lane moves to the
            // end of items.
            items.removeAll { it.id == updatedLane.id }
            items.add(updatedLane)
        }
    }

    /**
     * The geometry of the lane.
     *
     * Every time this value is set, current geometry is replaced by a new one.
     *
     * @see LaneOptions.geometry
     */
    public var geometry: List<GeoPoint>
        get() {
            // Lane properties may only be read or written on the main thread.
            MainThreadChecker.assertMainThread()
            return findLaneById(laneId).geometry
        }
        set(value) {
            MainThreadChecker.assertMainThread()
            update(LaneUpdate(geometry = value))
        }

    /**
     * The progress of the lane.
     *
     * @see LaneOptions.progress
     */
    public var progress: Distance?
        get() {
            MainThreadChecker.assertMainThread()
            return findLaneById(laneId).progress
        }
        set(value) {
            MainThreadChecker.assertMainThread()
            update(LaneUpdate(progress = value))
        }

    /**
     * Removes the lane from the map.
     */
    public fun remove() {
        MainThreadChecker.assertMainThread()
        // The lookup runs first, so calling remove on a lane that is already gone throws
        // LaneNotFoundException rather than doing nothing.
        val lane = findLaneById(laneId)
        service.run {
            ensureOpen()
            laneClient.remove(lane)
            items.remove(lane)
        }
    }
}
