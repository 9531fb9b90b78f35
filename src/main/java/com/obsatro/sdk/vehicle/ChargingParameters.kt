package com.obsatro.sdk.vehicle

import com.obsatro.quantity.Energy
import com.obsatro.quantity.Power
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A class representing a vehicle battery's charging parameters.
 *
 * @param batteryCurve The battery curve represents the usable battery's charging curve
 *   as provided / exposed by the vehicle. The battery curve needs to relate to the
 *   usable battery level and the required
 *   usable power for charging. These percentages are based on the way how the user-controllable
 *   battery level is exposed to the end-user.
 *   Note: If there are changes happening with the battery or user-level configuration while
 *   actually driving, the battery curve should reflect the new state.
 * @param chargingConnectors The charging connectors of the vehicle.
 * @param chargingTimeOffset An offset added to the planned time of arrival.
 * All relevant stakeholders should agree on these values, as they affect the
 * calculation of the time of arrival and the estimated charging stops.
 * The value should be derived from historical data.
 * If a specific charging connector is detected before reaching
 * the charging location, the offset may be reduced to reflect increased certainty.
 * By default, it is set to 180 seconds.
 * @constructor Creates a [ChargingParameters].
 * @throws IllegalArgumentException If the charging connectors are empty.
 * @throws IllegalArgumentException If the charging connectors overlap.
 */
public data class ChargingParameters(
    val batteryCurve: Map<Energy, Power>,
    val chargingConnectors: List<ChargingConnector>,
    val chargingTimeOffset: Duration = 180.toDuration(DurationUnit.SECONDS),
) {
    /**
     * The empty check comes first, so an empty list gets its own message before the overlap check
     * runs. The battery curve is not validated, and an empty map is accepted.
     */
    init {
        require(chargingConnectors.isNotEmpty()) {
            "Charging connectors must not be empty"
        }
        // Throws IllegalArgumentException whenever chargingConnectorsOverlap returns true for the
        // list.
        require(!chargingConnectorsOverlap(chargingConnectors)) {
            "Charging connectors must not overlap"
        }
    }
}
