/*
 * Compares the vehicle stored in a route plan's planning options with the one the vehicle provider
 * returns at runtime, and throws IllegalStateException when they disagree in a way navigation does
 * not accept. Each vehicle is classified by which engines it has, if it is motorized. A powertrain
 * difference between two supported kinds is only logged as a warning. Any other powertrain
 * difference throws, as do a vehicle-type difference and charging options on an electric plan
 * paired with a non-electric runtime vehicle.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.common.isElectric
import com.obsatro.sdk.navigation.navigation.internal.PowertrainType.Combustion
import com.obsatro.sdk.navigation.navigation.internal.PowertrainType.Electric
import com.obsatro.sdk.navigation.navigation.internal.PowertrainType.Hybrid
import com.obsatro.sdk.navigation.navigation.internal.PowertrainType.None
import com.obsatro.sdk.routing.options.ChargingOptions
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleProvider
import kotlin.reflect.KClass

object RoutePlanVehicleValidator {

    /**
     * Only None and Combustion are listed. A difference within this pair, such as planned
     * Combustion and runtime None, is logged, while a difference involving Electric or Hybrid
     * throws.
     */
    val supportedEngines = listOf(None, Combustion)

    // Tag under which engine mismatch warnings are logged.
    val logTag: KClass<PowertrainType> = PowertrainType::class

    /**
     * Non-motorized vehicles count as None, the same as a motorized one with no engine. The
     * both-engines test comes first so that a hybrid is not classed as Electric.
     */
    fun Vehicle.powertrainOf(): PowertrainType {
        return when (this) {
            is Motorized -> {
                when {
                    electricEngine != null && combustionEngine != null -> {
                        Hybrid
                    }

                    electricEngine != null -> {
                        Electric
                    }

                    combustionEngine != null -> {
                        Combustion
                    }

                    else -> {
                        None
                    }
                }
            }

            else -> {
                None
            }
        }
    }

    /**
     * The checks run in order, charging, then type, then powertrain, and the first one that fails
     * throws. Example: planned Hybrid, runtime Combustion, same type, no charging options; Hybrid
     * is not supported, so the last branch throws.
     */
    fun validate(routePlan: RoutePlan, vehicleProvider: VehicleProvider) {
        val runtimeVehicle = vehicleProvider.vehicle

        val options = routePlan.routePlanningOptions
        val vehicle = options.vehicle
        val chargingOptions: ChargingOptions? = options.chargingOptions

        // Without charging options this check is skipped, whatever the engines are.
        if (vehicle.isElectric && chargingOptions != null && !runtimeVehicle.isElectric) {
            throw IllegalStateException(
                "Vehicle used when route was planned does not match the one provided by navigation's vehicle provider. " +
                    "Provided vehicle does not have an electric engine but charging options were set in route planning options.",
            )
        }
        if (vehicle.type != runtimeVehicle.type) {
            throw IllegalStateException(
                "Vehicle used when route was planned does not match the one provided by navigation's vehicle provider. " +
                    "Provided vehicle type (${runtimeVehicle.type}) is not the same as " +
                    "vehicle type used when route was planned (${vehicle.type})",
            )
        } else if (supportedEngines.contains(vehicle.powertrainOf()) &&
            supportedEngines.contains(runtimeVehicle.powertrainOf())
        ) {
            // Mismatches between supported engines are only reported, not rejected.
            if (vehicle.powertrainOf() != runtimeVehicle.powertrainOf()) {
                val level = LogLevel.WARN
                // The warning text is built only when WARN is loggable, and validation returns
                // normally either way.
                if (Logger.isLoggable(level)) {
                    Logger.__writeln_internal_do_not_use__(
                        logTag,
                        level,
                        "Vehicle used when route was planned does not match the one provided by navigation's vehicle provider. " +
                            "Provided vehicle engine (${runtimeVehicle.powertrainOf()}) is not the same as " +
                            "vehicle engine used when route was planned (${vehicle.powertrainOf()})",
                        null,
                    )
                }
            }
        } else if (vehicle.powertrainOf() != runtimeVehicle.powertrainOf()) {
            throw IllegalStateException(
                "Vehicle used when route was planned does not match " +
                    "the one provided by navigation's vehicle provider. " +
                    "Provided vehicle engine (${runtimeVehicle.powertrainOf()}) is not the same as " +
                    "vehicle engine used when route was planned (${vehicle.powertrainOf()})",
            )
        }
    }
}
