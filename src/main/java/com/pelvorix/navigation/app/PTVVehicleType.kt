/*
 * Maps each of the eight app vehicle types to the SDK VehicleType with the same name.
 */
package com.pelvorix.navigation.app

import com.obsatro.sdk.vehicle.VehicleType

@Suppress("UNUSED_PARAMETER")
enum class PTVVehicleType {
    Bicycle,
    Bus,
    Car,
    Motorcycle,
    Pedestrian,
    Taxi,
    Truck,
    Van,
    ;

    @Suppress("IDENTIFIER_LENGTH")
    companion object {
        /**
         * The when is exhaustive over the enum, so a new constant will not compile until it is
         * mapped here.
         */
        fun getTomTomVehicleType(type: PTVVehicleType): VehicleType {
            return when (type) {
                Bicycle -> VehicleType.Bicycle
                Bus -> VehicleType.Bus
                Car -> VehicleType.Car
                Motorcycle -> VehicleType.Motorcycle
                Pedestrian -> VehicleType.Pedestrian
                Taxi -> VehicleType.Taxi
                Truck -> VehicleType.Truck
                Van -> VehicleType.Van
            }
        }
    }
}
