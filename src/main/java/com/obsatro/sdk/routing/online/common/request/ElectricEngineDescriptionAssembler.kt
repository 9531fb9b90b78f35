/*
 * Writes an electric engine's description as query parameters. A vehicle model ID changes the
 * output: the ID is sent instead of efficiency and consumption, and the maximum charge is dropped,
 * so only the current charge is sent from the charge level. Without an ID, efficiency, consumption
 * and both charge values are sent when present, all in kilowatt-based units.
 */
package com.obsatro.sdk.routing.online.common.request

import com.obsatro.sdk.routing.online.common.model.description.VehicleEngineJsonModel
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ElectricEngine
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.ElectricVehicleEfficiency
import okhttp3.HttpUrl

/**
 * Shares engine-type writing and common efficiency writing with the combustion assembler through
 * EngineDescriptionAssembler.
 */
internal object ElectricEngineDescriptionAssembler : EngineDescriptionAssembler() {
    private const val MAX_CHARGE = "maxChargeInkWh"
    private const val AUX_POWER = "auxiliaryPowerInkW"
    private const val CURRENT_CHARGE = "currentChargeInkWh"
    private const val CONSUMPTION_FOR_ALTITUDE_GAIN = "consumptionInkWhPerkmAltitudeGain"
    private const val RECUPERATION_FOR_ALTITUDE_LOSS = "recuperationInkWhPerkmAltitudeLoss"
    private const val SPEED_CONSUMPTION = "constantSpeedConsumptionInkWhPerHundredkm"
    private const val VEHICLE_MODEL_ID = "vehicleModelId"

    private fun assembleChargeLevel(
        builder: HttpUrl.Builder,
        chargeLevel: ChargeLevel,
        vehicleModelId: String?,
    ) {
        // Maximum charge is sent only when there is no model ID. Current charge is sent in both
        // cases.
        if (vehicleModelId == null) {
            ParametersAssembler.addParameterIfNotNull(
                builder,
                MAX_CHARGE,
                chargeLevel.maxCharge.inKilowattHours(),
            )
        }
        ParametersAssembler.addParameterIfNotNull(
            builder,
            CURRENT_CHARGE,
            chargeLevel.currentCharge.inKilowattHours(),
        )
    }

    private fun assembleConsumption(
        builder: HttpUrl.Builder,
        vehicleConsumption: ElectricVehicleConsumption,
    ) {
        ParametersAssembler.addParameterIfNotNull(
            builder,
            AUX_POWER,
            vehicleConsumption.auxiliaryPower?.inKilowatts(),
        )
        // The speed-consumption map must have 1 to 25 entries, or building the string throws
        // IllegalArgumentException.
        builder.addQueryParameter(
            SPEED_CONSUMPTION,
            generateVehicleConsumptionString(vehicleConsumption.speedConsumption),
        )
    }

    private fun assembleEngineEfficiency(
        builder: HttpUrl.Builder,
        efficiency: ElectricVehicleEfficiency,
    ) {
        assembleCommonEngineEfficiency(
            builder,
            velocityChange = efficiency.velocityChange,
            altitudeChange = efficiency.altitudeChange,
        )
        // When altitudeChangeEnergy is null, neither the altitude-gain consumption parameter nor
        // the altitude-loss recuperation parameter is added.
        ParametersAssembler.addParameterIfNotNull(
            builder,
            CONSUMPTION_FOR_ALTITUDE_GAIN,
            efficiency
                .altitudeChangeEnergy
                ?.consumptionForAltitudeGain
                ?.inKilowattHoursPerKilometer(),
        )
        ParametersAssembler.addParameterIfNotNull(
            builder,
            RECUPERATION_FOR_ALTITUDE_LOSS,
            efficiency
                .altitudeChangeEnergy
                ?.recuperationForAltitudeLoss
                ?.inKilowattHoursPerKilometer(),
        )
    }

    fun assembleElectricEngineDescription(
        builder: HttpUrl.Builder,
        descriptor: ElectricEngine,
        vehicleModelId: String? = null,
    ) {
        assembleEngineType(builder, VehicleEngineJsonModel.ELECTRIC)
        // addQueryParameter returns the builder and never null, so the run block runs only when
        // vehicleModelId is null.
        vehicleModelId?.let {
            builder.addQueryParameter(VEHICLE_MODEL_ID, it)
        } ?: run {
            descriptor.efficiency?.let { assembleEngineEfficiency(builder, it) }
            descriptor.consumption?.let { assembleConsumption(builder, it) }
        }
        // Charge level is handled after the model-ID branch. It receives the same ID, which
        // decides whether maximum charge is left out.
        descriptor.chargeLevel?.let {
            assembleChargeLevel(
                builder,
                it,
                vehicleModelId,
            )
        }
    }
}
