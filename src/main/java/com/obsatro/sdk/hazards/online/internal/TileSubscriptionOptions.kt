package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.hazards.model.HazardType
import com.obsatro.sdk.location.GeoBoundingBox
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

/**
 * Internal mapping used to subscribe a listener to hazard entries that intersect the given [GeoBoundingBox].
 * @property boundingBoxes A mapping of bounding boxes to a set of subscribed [HazardType].
 */

internal data class TileSubscriptionOptions(
    val boundingBoxes: ConcurrentHashMap<GeoBoundingBox, HashSet<HazardType>> = ConcurrentHashMap(),
)
