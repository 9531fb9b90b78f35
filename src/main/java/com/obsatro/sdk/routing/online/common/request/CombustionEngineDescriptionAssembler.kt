/*
 * Writes a combustion engine's description as query parameters. The engine type goes first, then
 * the optional efficiency, consumption and current fuel, each in the liter-based unit named by its
 * parameter. The shared efficiency and consumption-string logic comes from the base assembler.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.routing.online.common.model.description.VehicleEngineJsonModel
import com.obsatro.sdk.vehicle.CombustionEngine
import com.obsatro.sdk.vehicle.CombustionVehicleConsumption
import com.obsatro.sdk.vehicle.CombustionVehicleEfficiency
import okhttp3.HttpUrl

internal object CombustionEngineDescriptionAssembler : EngineDescriptionAssembler() {
    private const val AUXILIARY_POWER = "auxiliaryPowerInLitersPerHour"
    private const val SPEED_CONSUMPTION = "constantSpeedConsumptionInLitersPerHundredkm"
    private const val CURRENT_FUEL_LEVEL = "currentFuelInLiters"
    private const val FUEL_ENERGY_DENSITY = "fuelEnergyDensityInMJoulesPerLiter"

    private fun assembleConsumption(
        builder: HttpUrl.Builder,
        vehicleConsumption: CombustionVehicleConsumption,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            builder,
            AUXILIARY_POWER,
            vehicleConsumption.auxiliaryPower?.inLitersPerHour(),
        )
        // This parameter is always added once consumption exists. The speed map must hold 1 to 25
        // entries, or building the string throws IllegalArgumentException.
        builder.addQueryParameter(
            SPEED_CONSUMPTION,
            generateVehicleConsumptionString(vehicleConsumption.speedConsumption),
        )
    }

    private fun assembleEngineEfficiency(
        builder: HttpUrl.Builder,
        efficiency: CombustionVehicleEfficiency,
    ) {
        assembleCommonEngineEfficiency(
            builder,
            velocityChange = efficiency.velocityChange,
            altitudeChange = efficiency.altitudeChange,
        )
        // Fuel energy density is read without a null check, so it is sent whenever efficiency is
        // present.
        ParametersAssembler.addParameterIfNotNull(
            builder,
            FUEL_ENERGY_DENSITY,
            efficiency.fuelEnergyDensity.inMegajoulesPerLiter(),
        )
    }

    fun assembleCombustionEngineDescription(
        builder: HttpUrl.Builder,
        descriptor: CombustionEngine,
    ) {
        assembleEngineType(builder, VehicleEngineJsonModel.COMBUSTION)
        descriptor.efficiency?.let {
            assembleEngineEfficiency(builder, it)
        }
        // Each optional block is skipped entirely when it is null. An engine with nothing set
        // yields only the engine type and, if set, the current fuel.
        descriptor.consumption?.let {
            assembleConsumption(builder, it)
        }
        ParametersAssembler.addParameterIfNotNull(
            builder,
            CURRENT_FUEL_LEVEL,
            descriptor.currentFuel?.inLiters(),
        )
    }
}
