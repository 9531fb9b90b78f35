/*
 * Selects a style's vehicle-restriction layers using only layer name and metadata text; the stored
 * services and the filter argument are not read.
 */
package com.obsatro.sdk.map.display.common.internal

import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Layer
import com.obsatro.sdk.map.display.vehicle.domain.VehicleRepository

internal class VehicleRestrictionLayerFilter(
    val styleService: StyleLoadingController,
    val vehicleRepository: VehicleRepository,
) {
    companion object {
        /**
         * Matching ignores case, so "lez" matches, and layers keep their style order; a style with
         * no matching layer gives an empty list.
         */
        fun filterRestrictionLayers(filter: VehicleRestrictionLayerFilter, style: CompoundStyle): List<Layer> =
            style.layers.filter {
                it.name.contains("LEZ", true) ||
                    it.name.contains("Vehicle restriction", true) ||
                    it.metadata.contains("restriction_icon", true)
            }
    }
}
