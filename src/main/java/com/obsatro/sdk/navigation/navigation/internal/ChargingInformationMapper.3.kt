package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.ElectricCurrent
import com.obsatro.quantity.Energy
import com.obsatro.quantity.EnergyDensity
import com.obsatro.quantity.Force
import com.obsatro.quantity.FuelConsumption
import com.obsatro.quantity.FuelPerTime
import com.obsatro.quantity.Power
import com.obsatro.quantity.Ratio
import com.obsatro.quantity.Speed
import com.obsatro.quantity.Voltage
import com.obsatro.quantity.Volume
import com.obsatro.quantity.Weight
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass
import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.AltitudeChangeEnergy
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ChargingConnector
import com.obsatro.sdk.vehicle.ChargingParameters
import com.obsatro.sdk.vehicle.CombustionEngine
import com.obsatro.sdk.vehicle.CombustionVehicleConsumption
import com.obsatro.sdk.vehicle.CombustionVehicleEfficiency
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.ElectricEngine
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.ElectricVehicleEfficiency
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.VelocityChangeEfficiency
import com.obsatro.sdk.vehicle.VoltageRange
import kotlin.time.Duration.Companion.seconds

/**
 * Rebuilds vehicle options from the route planning snapshot protos. Optional proto fields are
 * checked with has...() so an unset field becomes null instead of the proto default of zero.
 */
object ChargingInformationMapper {
    /**
     * Only the listed constants map. Any other value, including one the generated enum does not
     * recognise, throws IllegalArgumentException, so a new HazmatClass constant needs its own
     * branch here.
     */
    fun toHazmatClass(hc: RoutePlanningOptionsOuterClass.HazmatClass) =
        when (hc) {
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass1Explosive -> HazmatClass.unClass1Explosive
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass2Gas -> HazmatClass.unClass2Gas
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass3FlammableLiquid -> HazmatClass.unClass3FlammableLiquid
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass4FlammableSolid -> HazmatClass.unClass4FlammableSolid
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass5Oxidizing -> HazmatClass.unClass5Oxidizing
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass6Toxic -> HazmatClass.unClass6Toxic
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass7Radioactive -> HazmatClass.unClass7Radioactive
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass8Corrosive -> HazmatClass.unClass8Corrosive
            RoutePlanningOptionsOuterClass.HazmatClass.kUnClass9Misc -> HazmatClass.unClass9Misc
            RoutePlanningOptionsOuterClass.HazmatClass.kIntlExplosive -> HazmatClass.intlExplosive
            RoutePlanningOptionsOuterClass.HazmatClass.kIntlGeneral -> HazmatClass.intlGeneral
            RoutePlanningOptionsOuterClass.HazmatClass.kIntlHarmfulToWater -> HazmatClass.intlHarmfulToWater
            else -> throw IllegalArgumentException("Unknown HazmatClassProto value")
        }

    /**
     * Proto values are plain numbers: weights are kilograms and lengths are meters. An unset field
     * becomes null rather than 0 kg or 0 m.
     */
    fun toVehicleDimensions(dimensions: RoutePlanningOptionsOuterClass.VehicleDimensions) =
        VehicleDimensions(
            weight = if (dimensions.hasWeight()) Weight.kilograms(dimensions.weight) else null,
            axleWeight = if (dimensions.hasAxleWeight()) Weight.kilograms(dimensions.axleWeight) else null,
            length = if (dimensions.hasLength()) Distance.meters(dimensions.length) else null,
            width = if (dimensions.hasWidth()) Distance.meters(dimensions.width) else null,
            height = if (dimensions.hasHeight()) Distance.meters(dimensions.height) else null,
            numberOfAxles = if (dimensions.hasNumberOfAxles()) dimensions.numberOfAxles else null,
            trailerWeight = if (dimensions.hasTrailerWeight()) Weight.kilograms(dimensions.trailerWeight) else null,
        )

    /**
     * The speed consumption list becomes a map keyed by speed in m/s. If two entries share a
     * speed, associate keeps the later one.
     */
    fun toCombustionEngine(engine: RoutePlanningOptionsOuterClass.CombustionEngine) =
        CombustionEngine(
            consumption = engine.takeIf { it.hasConsumption() }?.consumption?.run {
                CombustionVehicleConsumption(
                    auxiliaryPower = takeIf { hasAuxiliaryPower() }?.auxiliaryPower?.run { FuelPerTime.litersPerHour(this) },
                    speedConsumption = speedConsumptionList.associate { entry ->
                        Speed.metersPerSecond(entry.speed) to
                            FuelConsumption.litersPer100Kilometers(
                                entry.fuelConsumption,
                            )
                    },
                )
            },
            efficiency = engine.takeIf { it.hasEfficiency() }?.efficiency?.run {
                // Velocity and altitude changes are optional, but fuelEnergyDensity is read
                // without a presence check, so the proto's stored value always passes through as
                // joules per liter.
                CombustionVehicleEfficiency(
                    velocityChange =
                        takeIf { hasVelocityChange() }
                            ?.velocityChange?.run {
                                // The acceleration and deceleration values are wrapped with
                                // Ratio.unitRange as they are stored.
                                VelocityChangeEfficiency(
                                    acceleration = Ratio.unitRange(acceleration),
                                    deceleration = Ratio.unitRange(deceleration),
                                )
                            },
                    altitudeChange =
                        takeIf { hasAltitudeChange() }
                            ?.altitudeChange?.run {
                                AltitudeChangeEfficiency(
                                    uphill = Ratio.unitRange(uphill),
                                    downhill = Ratio.unitRange(downhill),
                                )
                            },
                    fuelEnergyDensity = EnergyDensity.joulesPerLiter(fuelEnergyDensity),
                )
            },
            currentFuel = engine.takeIf { it.hasCurrentFuel() }?.let { Volume.liters(it.currentFuel) },
        )

    fun toElectricEngine(engine: RoutePlanningOptionsOuterClass.ElectricEngine) =
        ElectricEngine(
            consumption = engine.takeIf { it.hasConsumption() }?.consumption?.run {
                // Electric consumption is energy per distance, which has the dimension of force.
                // For example, 1 kWh/100 km is 3.6e6 J over 1e5 m, or 36 N. Duplicate speeds keep
                // the later entry.
                ElectricVehicleConsumption(
                    auxiliaryPower = takeIf { hasAuxiliaryPower() }?.auxiliaryPower?.run { Power.watts(this) },
                    speedConsumption =
                        speedConsumptionList.associate { entry ->
                            Speed.metersPerSecond(entry.speed) to
                                Force.kilowattHoursPer100Kilometers(
                                    entry.electricConsumption,
                                )
                        },
                )
            },
            efficiency = engine.takeIf { it.hasEfficiency() }?.efficiency?.run {
                ElectricVehicleEfficiency(
                    velocityChange =
                        takeIf { hasVelocityChange() }
                            ?.velocityChange
                            ?.run {
                                VelocityChangeEfficiency(
                                    acceleration = Ratio.unitRange(acceleration),
                                    deceleration = Ratio.unitRange(deceleration),
                                )
                            },
                    altitudeChange =
                        takeIf { hasAltitudeChange() }
                            ?.altitudeChange
                            ?.run {
                                AltitudeChangeEfficiency(
                                    uphill = Ratio.unitRange(uphill),
                                    downhill = Ratio.unitRange(downhill),
                                )
                            },
                    altitudeChangeEnergy =
                        takeIf { hasAltitudeChangeEnergy() }
                            ?.altitudeChangeEnergy
                            ?.run {
                                // Altitude energy values are stored as newtons, meaning joules per
                                // meter of altitude change.
                                AltitudeChangeEnergy(
                                    consumptionForAltitudeGain =
                                        Force.newtons(
                                            this.consumptionForAltitudeGain,
                                        ),
                                    recuperationForAltitudeLoss =
                                        Force.newtons(
                                            recuperationForAltitudeLoss,
                                        ),
                                )
                            },
                )
            },
            chargeLevel =
                engine.takeIf { it.hasChargeLevel() }?.chargeLevel?.run {
                    // Charge values are joules. For example, 1 kWh is 3.6e6 J, so a 75 kWh battery
                    // is stored as 2.7e8.
                    ChargeLevel(
                        currentCharge = Energy.joules(currentCharge),
                        maxCharge = Energy.joules(maxCharge),
                    )
                },
            chargingParameters =
                engine.takeIf { it.hasChargingParameters() }?.chargingParameters?.run {
                    // The charging curve map is keyed by battery energy in joules, with power in
                    // watts as the value. A repeated energy keeps the later entry.
                    // chargingTimeOffset is whole seconds, so 90 becomes 1m 30s.
                    ChargingParameters(
                        chargingCurve =
                            batteryCurveList.associate { entry ->
                                Energy.joules(entry.energy) to Power.watts(entry.power)
                            },
                        chargingConnectors =
                            chargingConnectorsList.map { connector ->
                                ChargingConnector(
                                    currentType =
                                        when (connector.currentType) {
                                            // Any current type other than these three throws,
                                            // which fails the whole engine mapping, not just this
                                            // connector.
                                            RoutePlanningOptionsOuterClass.CurrentType.kAcSinglePhase -> CurrentType.acSinglePhase
                                            RoutePlanningOptionsOuterClass.CurrentType.kAcThreePhase -> CurrentType.acThreePhase
                                            RoutePlanningOptionsOuterClass.CurrentType.kDc -> CurrentType.dc
                                            else -> throw IllegalArgumentException("Unknown CurrentTypeProto value")
                                        },
                                    plugTypes =
                                        connector.plugTypesList.map {
                                            // Plug types keep the proto list order.
                                            it.fromConnectorTypeProto()
                                        },
                                    efficiency = Ratio.unitRange(connector.efficiency),
                                    baseLoad = Power.watts(connector.baseLoad),
                                    maxPower = Power.watts(connector.maxPower),
                                    maxVoltage = Voltage.volts(connector.maxVoltage),
                                    maxCurrent = ElectricCurrent.amperes(connector.maxCurrent),
                                    voltageRange =
                                        connector.takeIf { it.hasVoltageRange() }?.voltageRange?.run {
                                            // The voltage range is optional and null when unset.
                                            // It is separate from the connector's own maxVoltage,
                                            // which is always read.
                                            VoltageRange(
                                                minVoltage = Voltage.volts(minVoltage),
                                                maxVoltage = Voltage.volts(
                                                    maxVoltage,
                                                ),
                                            )
                                        },
                                )
                            },
                        chargingTimeOffset = chargingTimeOffset.seconds,
                    )
                },
        )
}
