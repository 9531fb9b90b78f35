package com.obsatro.sdk.routing.options

import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.vehicle.ExperimentalChargingParkApi

/**
 * Stores options concerning preference of Electric Vehicle charging stops calculation in the routing request.
 *
 * @property preferChargePointOperators Set of the operators of charging points which are preferred in the routing.
 * @property avoidChargePointOperators Set of the operators of charging points which must be avoided in the routing.
 * @property preferMobilityServiceProviders Set of the mobility service providers which are preferred in the routing.
 * @property preferPlugAndChargeProviders Set of the Plug&Charge providers which are preferred in the routing.
 */
@ExperimentalChargingParkApi
class ChargingOptionsPreference(
    val preferChargePointOperators: Set<ChargePointOperator> = emptySet(),
    val avoidChargePointOperators: Set<ChargePointOperator> = emptySet(),
    val preferMobilityServiceProviders: Set<EMobilityServiceProvider> = emptySet(),
    val preferPlugAndChargeProviders: Set<EMobilityServiceProvider> = emptySet(),
) {
    /**
     * Prints every set in declaration order, including empty ones.
     */
    override fun toString(): String =
        "ChargingOptionsPreference(preferChargePointOperators=$preferChargePointOperators, avoidChargePointOperators=$avoidChargePointOperators, preferMobilityServiceProviders=$preferMobilityServiceProviders, preferPlugAndChargeProviders=$preferPlugAndChargeProviders)"

    /**
     * All four sets take part. Set equality ignores order, so the same operators given in a
     * different order compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact same class is required, so an instance of any other type never compares equal.
        if (other == null || this::class != other::class) return false

        other as ChargingOptionsPreference

        if (preferChargePointOperators != other.preferChargePointOperators) return false
        if (avoidChargePointOperators != other.avoidChargePointOperators) return false
        if (preferMobilityServiceProviders != other.preferMobilityServiceProviders) return false
        if (preferPlugAndChargeProviders != other.preferPlugAndChargeProviders) return false

        return true
    }

    /**
     * Combines the same four sets as equals, so equal preferences hash equally. The factor 31
     * keeps each set's position in the result.
     */
    override fun hashCode(): Int {
        var result = preferChargePointOperators.hashCode()
        result = 31 * result + avoidChargePointOperators.hashCode()
        result = 31 * result + preferMobilityServiceProviders.hashCode()
        result = 31 * result + preferPlugAndChargeProviders.hashCode()
        return result
    }
}
