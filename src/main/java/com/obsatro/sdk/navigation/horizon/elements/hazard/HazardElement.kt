package com.obsatro.sdk.navigation.horizon.elements.hazard

import com.obsatro.quantity.Distance
import com.obsatro.sdk.hazards.model.Hazard
import com.obsatro.sdk.navigation.horizon.elements.HorizonElement

/**
 * A hazard on the path.
 *
 * @property hazard The hazard.
 */
public data class HazardElement(
    override val id: Int,
    override val pathId: Int,
    override val startOffset: Distance,
    override val endOffset: Distance,
    public val hazard: Hazard,
) : HorizonElement
