/*
 * Converts SDK vehicle-model values into the offline routing engine's protobuf messages: energy
 * and fuel consumption, charge levels, efficiencies, charging connectors and parameters, and
 * engines. Each toProto extension builds one message, mostly through the generated Kotlin DSL
 * builders. The two engine mappers call the smaller mappers to fill their nested fields, so a
 * failure in any nested conversion aborts the whole engine conversion. Quantities are read in
 * whole units and narrowed with toInt(). A null optional SDK field leaves the matching proto field
 * unset. The connector and current-type mappers throw IllegalArgumentException for any value they
 * don't list.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Force
import com.obsatro.quantity.FuelConsumption
import com.obsatro.sdk.routing.offline.client.protos.ChargingStop
import com.obsatro.sdk.routing.offline.client.protos.ChargingStop.PlugType
import com.obsatro.sdk.routing.offline.client.protos.EngineOuterClass
import com.obsatro.sdk.routing.offline.client.protos.altitudeChangeEfficiency
import com.obsatro.sdk.routing.offline.client.protos.altitudeChangeEnergy
import com.obsatro.sdk.routing.offline.client.protos.chargeLevel
import com.obsatro.sdk.routing.offline.client.protos.chargingConnector
import com.obsatro.sdk.routing.offline.client.protos.chargingParameters
import com.obsatro.sdk.routing.offline.client.protos.combustionEngine
import com.obsatro.sdk.routing.offline.client.protos.combustionVehicleConsumption
import com.obsatro.sdk.routing.offline.client.protos.combustionVehicleEfficiency
import com.obsatro.sdk.routing.offline.client.protos.electricEngine
import com.obsatro.sdk.routing.offline.client.protos.electricVehicleConsumption
import com.obsatro.sdk.routing.offline.client.protos.electricVehicleEfficiency
import com.obsatro.sdk.routing.offline.client.protos.energyConsumption
import com.obsatro.sdk.routing.offline.client.protos.engine
import com.obsatro.sdk.routing.offline.client.protos.fuelConsumption
import com.obsatro.sdk.routing.offline.client.protos.voltageRange
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ChargingConnector
import com.obsatro.sdk.vehicle.ChargingParameters
import com.obsatro.sdk.vehicle.CombustionEngine
import com.obsatro.sdk.vehicle.CombustionVehicleConsumption
import com.obsatro.sdk.vehicle.CombustionVehicleEfficiency
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.ElectricEngine
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.ElectricVehicleEfficiency

internal fun Force.toProto(): EngineOuterClass.EnergyConsumption =
    energyConsumption {
        // Reads the value as whole watt-hours per 100 km and narrows it to Int for the proto
        // field.
        watthoursPer100Km = inWholeWattHoursPer100Kilometers().toInt()
    }

internal fun FuelConsumption.toProto(): EngineOuterClass.FuelConsumption =
    fuelConsumption {
        // Reads the value as whole millilitres per 100 km, narrowed to Int.
        millilitersPer100Km = inWholeMillilitersPer100Kilometers().toInt()
    }

internal fun ChargeLevel.toProto(): EngineOuterClass.ChargeLevel =
    chargeLevel {
        // Both fields are whole watt-hours, so current and max charge stay in the same unit for
        // any ratio the engine derives.
        currentChargeInWatthours = currentCharge.inWholeWattHours().toInt()
        maxChargeInWatthours = maxCharge.inWholeWattHours().toInt()
    }

internal fun ElectricVehicleEfficiency.toProto(): EngineOuterClass.ElectricVehicleEfficiency =
    electricVehicleEfficiency {
        // The this@toProto label is needed because inside the DSL block a bare altitudeChange
        // resolves to the builder's own property, not the SDK object's.
        this@toProto.altitudeChange?.let {
            altitudeChange = altitudeChangeEfficiency {
                // inUnitRange() yields the ratio form that the proto efficiency fields take. The
                // same call is used for the connector efficiencyRatio.
                downhill = it.downhill.inUnitRange()
                uphill = it.uphill.inUnitRange()
            }
        }
        this@toProto.velocityChange?.let {
            // Built with the plain Java builder rather than a DSL helper. The resulting message is
            // the same, and the combustion mapper repeats this construction.
            velocityChange = EngineOuterClass.VelocityChangeEfficiency.newBuilder()
                .setAcceleration(it.acceleration.inUnitRange())
                .setDeceleration(it.deceleration.inUnitRange())
                .build()
        }
        // Each energy field goes through its own toProto overload in this file. The sub-message is
        // set only when the SDK object has altitudeChangeEnergy.
        this@toProto.altitudeChangeEnergy?.let {
            altitudeChangeEnergy = altitudeChangeEnergy {
                consumptionForAltitudeGain = it.consumptionForAltitudeGain.toProto()
                recuperationForAltitudeLoss = it.recuperationForAltitudeLoss.toProto()
            }
        }
    }

/**
 * Only the listed connector types map to a plug type. Any other value reaches else and throws, so
 * a new ConnectorType needs a line here before it can be sent.
 */
internal fun ConnectorType.toProto(): PlugType = when (this) {
    ConnectorType.Iec62196Type1 -> PlugType.kIEC_62196_Type_1_Outlet
    ConnectorType.Iec62196Type2Outlet -> PlugType.kIEC_62196_Type_2_Outlet
    ConnectorType.Iec62196Type3 -> PlugType.kIEC_62196_Type_3_Outlet
    ConnectorType.Iec62196Type2CableAttached -> PlugType.kIEC_62196_Type_2_Connector_Cable_Attached
    ConnectorType.Iec62196Type1Ccs -> PlugType.kCombo_to_IEC_62196_Type_1_Base
    ConnectorType.Iec62196Type2Ccs -> PlugType.kCombo_to_IEC_62196_Type_2_Base
    ConnectorType.StandardHouseholdCountrySpecific -> PlugType.kStandard_Household_Country_Specific
    ConnectorType.Gbt20234Part2 -> PlugType.kChina_GB_Part_2
    ConnectorType.Gbt20234Part3 -> PlugType.kChina_GB_Part_3
    ConnectorType.Iec60309DcWhite -> PlugType.kIEC_309_DC_Plug
    ConnectorType.Iec60309Ac1PhaseBlue -> PlugType.kIEC_60309_1_Phase
    ConnectorType.Iec60309Ac3PhaseRed -> PlugType.kIEC_60309_3_Phase
    ConnectorType.Tesla -> PlugType.kTesla_Connector
    ConnectorType.Chademo -> PlugType.kCHAdeMO
    else -> throw IllegalArgumentException("Unsupported connector type: $this")
}

internal fun ChargingConnector.toProto(): EngineOuterClass.ChargingConnector =
    chargingConnector {
        currentType =
            when (this@toProto.currentType) {
                // DC and the two AC variants are the only current types mapped. Anything else
                // throws, as the connector mapper does.
                CurrentType.Dc -> ChargingStop.CurrentType.kDC
                CurrentType.AcSinglePhase -> ChargingStop.CurrentType.kAC1
                CurrentType.AcThreePhase -> ChargingStop.CurrentType.kAC3
                else -> {
                    throw IllegalArgumentException("Unsupported current type: ${this@toProto.currentType}")
                }
            }
        // The left-hand plugTypes is the builder's repeated field. One unsupported plug type
        // throws and fails the whole connector, not just that entry.
        plugTypes.addAll(this@toProto.plugTypes.map { it.toProto() })
        efficiencyRatio = efficiency.inUnitRange()
        baseLoadInWatts = baseLoad.inWholeWatts().toInt()
        maxPowerInWatts = maxPower.inWholeWatts().toInt()
        maxVoltageInVolts = maxVoltage.inWholeVolts().toInt()
        maxCurrentInAmperes = maxCurrent.inWholeAmperes().toInt()
        // voltageRangeData is set only when a range is present, with both bounds in whole volts.
        this@toProto.voltageRange?.let {
            voltageRangeData = voltageRange {
                minVoltageInVolts = it.minVoltage.inWholeVolts().toInt()
                maxVoltageInVolts = it.maxVoltage.inWholeVolts().toInt()
            }
        }
    }

internal fun ChargingParameters.toProto(): EngineOuterClass.ChargingParameters =
    chargingParameters {
        // Battery curve keys become whole watt-hours and values become whole watts. If two keys
        // reduce to the same whole watt-hour value, associate keeps the later entry.
        this.batteryCurve.putAll(
            this@toProto.batteryCurve.entries.associate {
                it.key.inWholeWattHours().toInt() to it.value.inWholeWatts().toInt()
            }
        )
        // Connectors keep their SDK order. An exception from any connector propagates out of this
        // mapper.
        this.chargingConnectors.addAll(this@toProto.chargingConnectors.map { it.toProto() })
        // Duration.inWholeSeconds drops any fractional second, so an offset of 90.9 s is sent as
        // 90.
        chargingTimeOffsetInSeconds = chargingTimeOffset.inWholeSeconds.toInt()
    }

internal fun CombustionVehicleEfficiency.toProto(): EngineOuterClass.CombustionVehicleEfficiency =
    combustionVehicleEfficiency {
        this@toProto.altitudeChange?.let {
            altitudeChange = altitudeChangeEfficiency {
                downhill = it.downhill.inUnitRange()
                uphill = it.uphill.inUnitRange()
            }
        }
        this@toProto.velocityChange?.let {
            velocityChange = EngineOuterClass.VelocityChangeEfficiency.newBuilder()
                .setAcceleration(it.acceleration.inUnitRange())
                .setDeceleration(it.deceleration.inUnitRange())
                .build()
        }
        // Unlike the optional efficiency parts, fuel energy density is always written, in whole
        // joules per litre.
        fuelEnergyDensityInJoulesPerLiter = fuelEnergyDensity.inWholeJoulesPerLiter().toInt()
    }

internal fun ElectricVehicleConsumption.toProto(): EngineOuterClass.ElectricVehicleConsumption =
    electricVehicleConsumption {
        // Auxiliary power is written in whole watts only when present. Otherwise auxPowerInWatts
        // keeps the proto default.
        this@toProto.auxiliaryPower?.let { this.auxPowerInWatts = it.inWholeWatts().toInt() }
        this.consumptionForSpeedInMetersPerHour.putAll(
            speedConsumption.entries.associate {
                // Each speed key becomes whole metres per hour, so 36 km/h is stored as 36000.
                // Keys that reduce to the same integer collapse to the last entry.
                it.key.inWholeMetersPerHour().toInt() to it.value.toProto()
            }
        )
    }

internal fun CombustionVehicleConsumption.toProto(): EngineOuterClass.CombustionVehicleConsumption =
    combustionVehicleConsumption {
        this@toProto.auxiliaryPower?.let {
            // The combustion auxiliary load is a fuel rate in whole millilitres per hour, not a
            // power in watts.
            this.auxPowerInMillilitersPerHour = it.inWholeMillilitersPerHour().toInt()
        }
        this.consumptionForSpeedInMetersPerHour.putAll(
            speedConsumption.entries.associate {
                it.key.inWholeMetersPerHour().toInt() to it.value.toProto()
            }
        )
    }

internal fun ElectricEngine.toProto(): EngineOuterClass.Engine =
    engine {
        electricEngine = electricEngine {
            // Only non-null SDK parts are set. An ElectricEngine with every part null still
            // produces an Engine with an empty electric sub-message.
            this@toProto.chargeLevel?.let { this.chargeLevel = it.toProto() }
            this@toProto.consumption?.let { this.consumption = it.toProto() }
            this@toProto.efficiency?.let { this.efficiency = it.toProto() }
            this@toProto.chargingParameters?.let { this.chargingParameters = it.toProto() }
        }
    }

internal fun CombustionEngine.toProto(): EngineOuterClass.Engine =
    engine {
        combustionEngine = combustionEngine {
            // Current fuel is sent in whole millilitres when known. The consumption and efficiency
            // sub-messages are mapped by the combustion overloads above.
            this@toProto.currentFuel?.let { this.currentFuelInMilliliters = it.inWholeMilliliters().toInt() }
            this@toProto.consumption?.let { this.consumption = it.toProto() }
            this@toProto.efficiency?.let { this.efficiency = it.toProto() }
        }
    }
