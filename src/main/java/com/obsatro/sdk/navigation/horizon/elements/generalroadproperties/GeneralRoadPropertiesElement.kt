package com.obsatro.sdk.navigation.horizon.elements.generalroadproperties

import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.road.RoadProperties
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A stretch of the path with the same general road properties.
 *
 * @property roadProperties The properties of the road.
 */
public data class GeneralRoadPropertiesElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val roadProperties: RoadProperties,
) : HorizonElement
