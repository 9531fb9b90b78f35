package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Contains information about restricted vehicle types.
 */
@JvmInline
value class RestrictedVehicleType private constructor(
    @Suppress("unused")
    private val value: Int,
) {
    /**
     * The constructor is private, so these two are the only instances. Equality compares their
     * wrapped Int.
     */
    companion object {
        /** All motorized vehicles are restricted. */
        val AllMotorizedVehicles = RestrictedVehicleType(0)

        /** Trucks are restricted. */
        val Truck = RestrictedVehicleType(1)
    }
}
