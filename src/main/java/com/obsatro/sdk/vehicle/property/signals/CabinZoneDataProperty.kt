package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.sdk.vehicle.CabinZoneData
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Cabin zone data property.
 * @property cabinZonesData List of Cabin Zones data.
 */
@ExperimentalVehicleDataApi
public class CabinZoneDataProperty(
    val cabinZonesData: List<CabinZoneData>,
) : VehicleProperty {
    /**
     * Type-level id. The constructor makes no check, so an empty cabinZonesData list is accepted.
     */
    public companion object {
        val id = PropertyId.CabinZoneData
    }
}
