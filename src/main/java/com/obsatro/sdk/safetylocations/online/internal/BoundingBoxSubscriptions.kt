package com.obsatro.sdk.safetylocations.online.internal

import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import java.util.concurrent.ConcurrentHashMap

/**
 * The bounding boxes a listener subscribed on one tile, each with the safety location types
 * subscribed for it.
 */
data class BoundingBoxSubscriptions(
    val boundingBoxes: ConcurrentHashMap<GeoBoundingBox, HashSet<SafetyLocationType>> = ConcurrentHashMap(),
)
