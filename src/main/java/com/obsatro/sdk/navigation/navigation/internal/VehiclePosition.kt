/*
 * Mutable record of vehicle position, charge and status flags; it starts off route, not map
 * matched, not replanning and enabled, with zero timestamps and a zero charge level.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Energy
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.vehicle.ChargeLevel

internal class VehiclePosition {
    var vehicleState: ChargingData? = null
    var lastUpdate: Long = 0L
    var isOnRoute: Boolean = false
    var timestamp: Long = 0L
    var isReplanning: Boolean = false
    var position: GeoPoint? = null
    /**
     * Starts with both energy values at zero rather than null, so readers need no null check.
     */
    var chargeLevel: ChargeLevel = ChargeLevel(Energy.ZERO, Energy.ZERO)
    var isMapMatched: Boolean = false
    var isEnabled: Boolean = true

    companion object {
        /**
         * Fixed when the class loads at 10 meters and 10 watt-hours.
         */
        val DISTANCE_THRESHOLD: Distance = Distance.meters(10)
        val ENERGY_THRESHOLD: Energy = Energy.wattHours(10)
    }
}
