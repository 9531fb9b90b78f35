package com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A stretch of the path with restrictions by vehicle dimensions, weight or type.
 *
 * @property restrictions The restrictions.
 */
public data class VehicleRestrictionElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val restrictions: List<VehicleRestrictionData>,
) : HorizonElement
