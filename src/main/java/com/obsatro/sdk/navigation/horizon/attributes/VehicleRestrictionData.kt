package com.obsatro.sdk.navigation.horizon.attributes

import com.obsatro.quantity.Distance

/**
 * A restriction for vehicles by their dimensions, weight or type.
 */
sealed class VehicleRestrictionData {
    /**
     * Whether the current vehicle violates the restriction.
     */
    abstract val restrictionViolated: Boolean

    /**
     * A maximum vehicle width.
     */
    data class Width(val value: Distance, override val restrictionViolated: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle height.
     */
    data class Height(val value: Distance, override val restrictionViolated: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle weight.
     */
    data class Weight(val value: com.obsatro.quantity.Weight, override val restrictionViolated: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle length.
     */
    data class Length(val value: Distance, override val restrictionViolated: Boolean) : VehicleRestrictionData()

    /**
     * A restricted vehicle type.
     */
    data class VehicleType(val value: RestrictedVehicleType, override val restrictionViolated: Boolean) : VehicleRestrictionData()
}
