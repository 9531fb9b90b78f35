package com.obsatro.sdk.routing.options

import com.obsatro.quantity.Energy
import com.obsatro.sdk.routing.common.ExperimentalHomeAsChargingDestinationApi
import com.obsatro.sdk.vehicle.ExperimentalChargingParkApi
import java.util.UUID

/**
 * Stores options concerning Electric Vehicle charging stops calculation in the routing request.
 *
 * @property minChargeAtDestination Minimum charge level at the final destination.
 * @property minChargeAtChargingStops Minimum charge level at each Charging Stop.
 * @property avoidChargingParks List of IDs of charging parks which must be ignored\
 * if they are along the calculated traffic agnostic route.
 * @property chargingStopsStrategy The strategy to use for selecting charging stops from a traffic
 * agnostic route along which the recharge points are placed.
 * The default strategy is [ChargingStopsStrategy.AutomaticFastest].
 * @property preference A preference for Electric Vehicle charging stops calculation in the routing request.
 */
class ChargingOptions(
    val minChargeAtDestination: Energy,
    val minChargeAtChargingStops: Energy,
    val avoidChargingParks: List<UUID> = emptyList(),
    val chargingStopsStrategy: ChargingStopsStrategy = ChargingStopsStrategy.AutomaticFastest,
) {
    /**
     * Set only by the constructor that takes it, and null when any other constructor is used.
     */
    private var _minChargeAtFirstChargingStop: Energy? = null

    val minChargeAtFirstChargingStop: Energy? get() = _minChargeAtFirstChargingStop

    /**
     * Starts as an empty preference unless a constructor taking preference replaces it after
     * delegation.
     */
    private var _preference: ChargingOptionsPreference = ChargingOptionsPreference()

    @ExperimentalChargingParkApi
    val preference: ChargingOptionsPreference get() = _preference

    @ExperimentalHomeAsChargingDestinationApi
    private var _criticalMinChargeAtDestination: Energy? = null

    @ExperimentalHomeAsChargingDestinationApi
    val criticalMinChargeAtDestination: Energy? get() = _criticalMinChargeAtDestination

    @ExperimentalChargingParkApi
    constructor(
        minChargeAtDestination: Energy,
        minChargeAtChargingStops: Energy,
        avoidChargingParks: List<UUID>,
        chargingStopsStrategy: ChargingStopsStrategy,
        preference: ChargingOptionsPreference,
    ) : this(minChargeAtDestination, minChargeAtChargingStops, avoidChargingParks, chargingStopsStrategy) {
        _preference = preference
    }

    /**
     * Unlike the constructor above, this also takes criticalMinChargeAtDestination, which stays
     * null when omitted.
     */
    @ExperimentalHomeAsChargingDestinationApi
    @ExperimentalChargingParkApi
    constructor(
        minChargeAtDestination: Energy,
        minChargeAtChargingStops: Energy,
        avoidChargingParks: List<UUID>,
        chargingStopsStrategy: ChargingStopsStrategy,
        preference: ChargingOptionsPreference,
        criticalMinChargeAtDestination: Energy? = null,
    ) : this(minChargeAtDestination, minChargeAtChargingStops, avoidChargingParks, chargingStopsStrategy) {
        _preference = preference
        _criticalMinChargeAtDestination = criticalMinChargeAtDestination
    }

    /**
     * minChargeAtFirstChargingStop has a default but comes before required parameters, so leaving
     * it out needs named arguments.
     */
    constructor(
        minChargeAtDestination: Energy,
        minChargeAtChargingStops: Energy,
        minChargeAtFirstChargingStop: Energy? = null,
        avoidChargingParks: List<UUID>,
        chargingStopsStrategy: ChargingStopsStrategy,
        preference: ChargingOptionsPreference,
        criticalMinChargeAtDestination: Energy? = null,
    ) : this(
        minChargeAtDestination,
        minChargeAtChargingStops,
        avoidChargingParks,
        chargingStopsStrategy,
        preference,
        criticalMinChargeAtDestination,
    ) {
        // Runs after delegation, so the other values are already set. With
        // minChargeAtChargingStops at 20 kWh, 25 kWh fails, while 15 kWh or null passes.
        require(minChargeAtFirstChargingStop == null || minChargeAtFirstChargingStop <= minChargeAtChargingStops) {
            "minChargeAtFirstChargingStop should be not greater than minChargeAtChargingStops."
        }
        _minChargeAtFirstChargingStop = minChargeAtFirstChargingStop
    }

    /**
     * Equality and hashCode cover only the four primary-constructor values. Preference and the
     * charge levels set by secondary constructors take no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ChargingOptions

        if (minChargeAtDestination != other.minChargeAtDestination) return false
        if (minChargeAtChargingStops != other.minChargeAtChargingStops) return false
        if (avoidChargingParks != other.avoidChargingParks) return false
        if (chargingStopsStrategy != other.chargingStopsStrategy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = minChargeAtDestination.hashCode()
        result = 31 * result + minChargeAtChargingStops.hashCode()
        result = 31 * result + avoidChargingParks.hashCode()
        result = 31 * result + chargingStopsStrategy.hashCode()
        return result
    }

    /**
     * Like equals, this lists only the four primary-constructor values.
     */
    override fun toString(): String {
        return "ChargingOptions(" +
            "minChargeAtDestination=$minChargeAtDestination, " +
            "minChargeAtChargingStops=$minChargeAtChargingStops, " +
            "avoidChargingParks=$avoidChargingParks, " +
            "chargingStopsStrategy=$chargingStopsStrategy)"
    }
}
