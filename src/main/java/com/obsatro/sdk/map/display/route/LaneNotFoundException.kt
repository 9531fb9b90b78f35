package com.obsatro.sdk.map.display.route

import com.obsatro.sdk.map.display.route.domain.LaneId

/**
 * Thrown when a lane is used after it was removed from the map.
 */
public class LaneNotFoundException(public val laneId: LaneId) :
    NoSuchElementException("Lane with id $laneId not found.")
