package com.obsatro.sdk.navigation.horizon.elements.vehiclerestriction

import com.obsatro.quantity.Distance

/**
 * A restriction for vehicles by their dimensions, weight or type.
 */
public sealed class VehicleRestrictionData {
    /**
     * Whether the current vehicle violates the restriction.
     */
    public abstract val violates: Boolean

    /**
     * A maximum vehicle width.
     */
    public data class Width(public val value: Distance, override val violates: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle height.
     */
    public data class Height(public val value: Distance, override val violates: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle weight.
     */
    public data class Weight(public val value: com.obsatro.quantity.Weight, override val violates: Boolean) : VehicleRestrictionData()

    /**
     * A maximum vehicle length.
     */
    public data class Length(public val value: Distance, override val violates: Boolean) : VehicleRestrictionData()

    /**
     * A restricted vehicle type.
     */
    public data class VehicleType(public val type: RestrictedVehicleType, override val violates: Boolean) : VehicleRestrictionData()
}
