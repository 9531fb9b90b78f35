/*
 * Extension properties and a check that read a vehicle's electric charge state. Each one casts to
 * Motorized and then reaches the electric engine. For vehicles that are not motorized, the
 * properties yield null or false. isCharged instead treats any missing piece as charged and logs
 * an error naming that piece.
 */
package com.obsatro.sdk.navigation.common

import com.obsatro.quantity.Energy
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ElectricEngine
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle

private const val TAG = "Vehicle"

val Vehicle.chargeLevel: ChargeLevel? get() = (this as? Motorized)?.electricEngine?.chargeLevel

val Vehicle.hasChargeLevel: Boolean get() = (this as? Motorized)?.electricEngine?.chargeLevel != null

/**
 * Counts as electric once the engine is present, even if that engine reports no charge level.
 */
val Vehicle.isElectric: Boolean get() = this is Motorized && electricEngine != null

/**
 * Checks if given [Vehicle] is charged to at least [targetChargeLevel].
 * Vehicles without charge information are treated as charged.
 */
fun Vehicle.isCharged(targetChargeLevel: Energy): Boolean = when {
    // Missing data at any step returns true: not motorized, no ElectricEngine, or no charge level.
    // Only a known level is compared, so a current charge below the target gives false and an
    // equal charge gives true.
    this is Motorized -> when (val electricEngine = this.electricEngine) {
        is ElectricEngine -> when (val chargeLevel = electricEngine.chargeLevel) {
            null -> {
                // The guard means the logger is called only when ERROR is enabled.
                if (Logger.isLoggable(LogLevel.ERROR)) {
                    Logger.__writeln_internal_do_not_use__(
                        TAG,
                        LogLevel.ERROR,
                        "Vehicle does not have current charge information. Marking as charged.",
                        null
                    )
                }
                true
            }

            else -> chargeLevel.currentCharge >= targetChargeLevel
        }

        else -> {
            if (Logger.isLoggable(LogLevel.ERROR)) {
                Logger.__writeln_internal_do_not_use__(
                    TAG,
                    LogLevel.ERROR,
                    "Vehicle is not electric. Marking as charged.",
                    null
                )
            }
            true
        }
    }

    else -> {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(
                TAG,
                LogLevel.ERROR,
                "Vehicle is not motorized. Marking as charged.",
                null
            )
        }
        true
    }
}
