package com.obsatro.sdk.navigation.horizon.elements.lowemissionzone

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A stretch of the path inside a low emission zone.
 */
public data class LowEmissionZoneElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
) : HorizonElement
