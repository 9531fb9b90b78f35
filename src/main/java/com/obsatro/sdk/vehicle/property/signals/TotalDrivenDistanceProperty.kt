/*
 * Carries an odometer Distance as an experimental VehicleProperty; the value is stored without any
 * range check.
 */
package com.obsatro.sdk.vehicle.property.signals

import com.obsatro.quantity.Distance
import com.obsatro.sdk.vehicle.ExperimentalVehicleDataApi
import com.obsatro.sdk.vehicle.property.PropertyId
import com.obsatro.sdk.vehicle.property.VehicleProperty

/**
 * Total driven distance property.
 * @property totalDrivenDistance Odometer reading.
 */
@ExperimentalVehicleDataApi
public class TotalDrivenDistanceProperty(
    val totalDrivenDistance: Distance,
) : VehicleProperty {
    public companion object {
        /**
         * Class-level PropertyId, read as TotalDrivenDistanceProperty.id with no instance needed.
         */
        val id = PropertyId.TotalDrivenDistance
    }
}
