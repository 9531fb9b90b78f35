/*
 * Groups mutable vehicle settings; travel mode and tunnel code start null, dimensions
 * default-built, load classes empty.
 */
package com.obsatro.sdk.map.display.dataprovider.internal

import com.obsatro.sdk.map.display.dataprovider.tile.internal.VehicleRestrictionsTravelMode
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.VehicleDimensions

internal data class VehicleParams(
    var travelMode: VehicleRestrictionsTravelMode? = null,
    var dimensions: VehicleDimensions = VehicleDimensions(),
    val loadType: LinkedHashSet<HazmatClass> = linkedSetOf(),
    var adrTunnelRestrictionCode: AdrTunnelRestrictionCode? = null
)
