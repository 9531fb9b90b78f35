package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer

/**
 * Picks the vehicle restriction layers of a style, the layers the vehicle controller hides.
 */
internal class HideVehicleRestrictionsFilter(
    private val filter: VehicleRestrictionLayerFilter,
) : (CompoundStyle) -> List<Layer> {

    override fun invoke(style: CompoundStyle): List<Layer> =
        VehicleRestrictionLayerFilter.filterRestrictionLayers(filter, style)
}
