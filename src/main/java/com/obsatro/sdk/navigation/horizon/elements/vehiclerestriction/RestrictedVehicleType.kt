/*
 * Names the vehicle type a restriction targets as an inline Int wrapper whose private constructor
 * limits values to the two companion constants; toString returns the constant's name, or Invalid
 * for any other number.
 */
package com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction

/**
 * The type of vehicle a restriction applies to.
 */
@JvmInline
public value class RestrictedVehicleType private constructor(private val value: Int) {
    public companion object {
        public val AllMotorizedVehicles: RestrictedVehicleType = RestrictedVehicleType(0)
        public val Truck: RestrictedVehicleType = RestrictedVehicleType(1)
    }

    override fun toString(): String = when (this) {
        AllMotorizedVehicles -> "AllMotorizedVehicles"
        Truck -> "Truck"
        else -> "Invalid"
    }
}
