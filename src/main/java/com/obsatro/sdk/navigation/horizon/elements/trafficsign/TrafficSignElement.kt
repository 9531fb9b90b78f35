package com.obsatro.sdk.navigation.horizon.elements.trafficsign

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A traffic sign on the path.
 *
 * @property category The category of the sign.
 * @property location Where the sign is placed, if known.
 */
public data class TrafficSignElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val category: TrafficSignCategory,
    public val location: TrafficSignLocation?,
) : HorizonElement
