/*
 * Translates route planning data between the SDK's domain types and the protobuf messages of the
 * navigation resume snapshot. RoutePlanningOptions.toProto walks the itinerary, leg options,
 * vehicle and option groups, calling the itinerary point, place, route type and charging
 * information writers. toRoutePlanningOptions mirrors it with the matching readers and the engine,
 * dimension and hazmat helpers. The object holds no state, so its functions can be called in any
 * order. Null domain fields are left unset and read back through has-checks as null, and every
 * enum translation throws IllegalArgumentException on a value it does not list.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Angle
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
import com.obsatro.sdk.common.uri.UriProvider
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.EntryPoint
import com.obsatro.sdk.location.EntryType
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.PersonalLocationType
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass as PlanningProtos
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass as RoutePlanningOptionsProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ChargingInformation as ChargingInformationProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorDetails as ConnectorDetailsProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType as ConnectorTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kChademo
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kGbt20234Part2
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kGbt20234Part3
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309Ac1PhaseBlue
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309Ac3PhaseRed
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec60309DcWhite
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type1
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type1CCS
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2CCS
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2CableAttached
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type2Outlet
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kIec62196Type3
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kStandardHouseholdCountrySpecific
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.ConnectorType.kTesla
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kAcSinglePhase
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kAcThreePhase
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.CurrentType.kDc
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass.PaymentOption as PaymentOptionProto
import com.obsatro.sdk.routing.options.ChargingOptions
import com.obsatro.sdk.routing.options.ChargingOptionsPreference
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.Itinerary
import com.obsatro.sdk.routing.options.ItineraryPoint
import com.obsatro.sdk.routing.options.ItineraryPointId
import com.obsatro.sdk.routing.options.PersonalChargingCapability
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RouteLegOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.WaypointType
import com.obsatro.sdk.routing.options.calculation.AlternativeRoutesOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.AvoidOptions
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.Vignettes
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.description.QueryOptions
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import com.obsatro.sdk.routing.route.RoadSide
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.AltitudeChangeEfficiency
import com.obsatro.sdk.vehicle.AltitudeChangeEnergy
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.ChargeLevel
import com.obsatro.sdk.vehicle.ChargingConnector
import com.obsatro.sdk.vehicle.ChargingInformation
import com.obsatro.sdk.vehicle.ChargingParameters
import com.obsatro.sdk.vehicle.CombustionEngine
import com.obsatro.sdk.vehicle.CombustionVehicleConsumption
import com.obsatro.sdk.vehicle.CombustionVehicleEfficiency
import com.obsatro.sdk.vehicle.ConnectorDetails
import com.obsatro.sdk.vehicle.ConnectorType
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.ElectricEngine
import com.obsatro.sdk.vehicle.ElectricVehicleConsumption
import com.obsatro.sdk.vehicle.ElectricVehicleEfficiency
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.PaymentOption
import com.obsatro.sdk.vehicle.PaymentOptionMethod
import com.obsatro.sdk.vehicle.Vehicle
import com.obsatro.sdk.vehicle.VehicleDimensions
import com.obsatro.sdk.vehicle.VehicleType
import com.obsatro.sdk.vehicle.VelocityChangeEfficiency
import com.obsatro.sdk.vehicle.VoltageRange
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Mapper for Navigation ProtoBuf messages.
 */
internal object ChargingInformationMapper {

    /**
     * Builds the whole protobuf snapshot of these options in one pass. Each nested message gets
     * its own builder, which is filled and then built before being set on its parent, so a
     * sub-message exists only when its domain counterpart is non-null. Mode and arrival side
     * preference are written in every case. An enum value that a mapping does not cover aborts the
     * whole conversion with IllegalArgumentException, so callers never receive a half-filled
     * message.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "ThrowsCount", "ComplexMethod")
    fun RoutePlanningOptions.toProto(): RoutePlanningOptionsProto.RoutePlanningOptions =
        RoutePlanningOptionsProto.RoutePlanningOptions.newBuilder().apply {
            // Inside apply the receiver is the protobuf builder, whose getters share names with
            // the domain properties, so every read of the source options is qualified with
            // this@toProto. An unqualified itinerary here would resolve to the builder's own
            // current field instead of the domain value.
            val itinerary = this@toProto.itinerary
            // Origin, destination and waypoints all go through fromProtoItineraryPoint, which
            // returns the protobuf itinerary point. Waypoints are added in list order, and
            // toItineraryPoint rebuilds the list in that same order, so waypoint positions survive
            // a round trip.
            setItinerary(
                RoutePlanningOptionsProto.Itinerary.newBuilder()
                    .setOrigin(fromProtoItineraryPoint(itinerary.origin))
                    .setDestination(fromProtoItineraryPoint(itinerary.destination))
                    .addAllWaypoints(itinerary.waypoints.map { fromProtoItineraryPoint(it) })
                    .build(),
            )

            // One protobuf leg is added per domain leg, in the same order, so leg positions are
            // kept when toRoutePlanningOptions maps routeLegOptionsList back into RouteLegOptions.
            addAllRouteLegOptions(
                this@toProto.routeLegOptions.map { options ->
                    RoutePlanningOptionsProto.RouteLegOptions.newBuilder().apply {
                        // Supporting points are copied in order; the reader turns each one back
                        // through ProtoConverters.toGeoPoint.
                        addAllSupportingPoints(options.supportingPoints.map { it.toGeoPoint() })
                        // Charging information and route type are optional per leg. Leaving them
                        // unset lets the reader's hasChargingInformation and hasRouteType checks
                        // restore null instead of a default value.
                        options.chargingInformation?.let {
                            setChargingInformation(fromChargingInformationProto(it))
                        }
                        // The per-leg route type uses the same writer, fromProtoRouteType, as the
                        // options-wide route type further down.
                        options.routeType?.let { setRouteType(fromProtoRouteType(it)) }
                    }.build()
                },
            )

            // The vehicle message is assembled in its own builder and attached by the trailing
            // also, after every field below has been set. Inside also the vehicle builder arrives
            // as it, not as receiver, so setVehicle there resolves to the outer options builder.
            RoutePlanningOptionsProto.Vehicle.newBuilder().apply {
                setType(
                    when (this@toProto.vehicle.type) {
                        VehicleType.Car -> RoutePlanningOptionsProto.VehicleType.kCar
                        VehicleType.Truck -> RoutePlanningOptionsProto.VehicleType.kTruck
                        VehicleType.Motorcycle -> RoutePlanningOptionsProto.VehicleType.kMotorcycle
                        VehicleType.Bicycle -> RoutePlanningOptionsProto.VehicleType.kBicycle
                        VehicleType.Pedestrian -> RoutePlanningOptionsProto.VehicleType.kPedestrian
                        VehicleType.Bus -> RoutePlanningOptionsProto.VehicleType.kBus
                        VehicleType.Taxi -> RoutePlanningOptionsProto.VehicleType.kTaxi
                        VehicleType.Van -> RoutePlanningOptionsProto.VehicleType.kVan
                        else -> throw IllegalArgumentException("Unknown VehicleType value")
                    },
                )

                // Speeds are stored in metres per second: a 36 km/h limit is written as 10.0 and
                // read back with Speed.metersPerSecond. A null limit leaves the field unset.
                this@toProto.vehicle.maxSpeed?.let { maxSpeed ->
                    setMaxSpeed(maxSpeed.inMetersPerSecond())
                }
                // Captured in a local so that the smart casts to Motorized and CargoCapable below
                // apply to a stable value rather than to a property read.
                val vehicle = this@toProto.vehicle

                // Commercial and trailer flags, engines, dimensions and model id are written only
                // for Motorized vehicles; other vehicles carry only the type and the maximum
                // speed.
                if (vehicle is Motorized) {
                    setIsCommercial(vehicle.isCommercial)
                    setHasTrailer(vehicle.hasTrailer)

                    // An electric engine whose parts are all null still produces an empty
                    // ElectricEngine message. toElectricEngine turns that message into an
                    // ElectricEngine with every part null, because each has-check fails.
                    vehicle.electricEngine?.let { engine ->
                        val electricEngine = RoutePlanningOptionsProto.ElectricEngine.newBuilder()

                        // Consumption is optional; when it is null the engine message simply lacks
                        // it and the reader yields a null consumption.
                        engine.consumption?.let { consumption ->
                            val consumptionBuilder =
                                RoutePlanningOptionsProto.ElectricVehicleConsumption.newBuilder()
                            // Auxiliary power is stored in watts, the unit Power.watts expects
                            // when toElectricEngine reads it back.
                            consumption.auxiliaryPower?.let {
                                consumptionBuilder.setAuxiliaryPower(it.inWatts())
                            }

                            // The speed-to-consumption map is flattened into repeated entries in
                            // the map's iteration order, pairing metres per second with kWh per
                            // 100 km; for example 25.0 m/s at 16 kWh/100 km becomes one entry
                            // (25.0, 16.0). The reader pairs the entries again with associate.
                            consumption.speedConsumption.forEach { (speed, consumptionValue) ->
                                consumptionBuilder.addSpeedConsumption(
                                    RoutePlanningOptionsProto.ElectricVehicleConsumptionEntry
                                        .newBuilder()
                                        .setSpeed(speed.inMetersPerSecond())
                                        .setElectricConsumption(
                                            consumptionValue.inKilowattHoursPer100Kilometers(),
                                        )
                                        .build(),
                                )
                            }
                            // The consumption message is attached only after all entries are
                            // added, because build() freezes the builder's contents at that
                            // moment.
                            electricEngine.setConsumption(consumptionBuilder.build())
                        }

                        engine.efficiency?.let { efficiency ->
                            val efficiencyBuilder =
                                RoutePlanningOptionsProto.ElectricVehicleEfficiency.newBuilder()
                            // Acceleration and deceleration efficiencies are ratios written with
                            // inUnitRange and restored with Ratio.unitRange. The velocity and
                            // altitude sub-messages are each set only when present.
                            efficiency.velocityChange?.let { velocityChange ->
                                efficiencyBuilder.setVelocityChange(
                                    RoutePlanningOptionsProto.VelocityChangeEfficiency.newBuilder()
                                        .setAcceleration(velocityChange.acceleration.inUnitRange())
                                        .setDeceleration(velocityChange.deceleration.inUnitRange())
                                        .build(),
                                )
                            }
                            // Uphill and downhill efficiencies use the same ratio encoding as the
                            // velocity change efficiencies above.
                            efficiency.altitudeChange?.let { altitudeChange ->
                                efficiencyBuilder.setAltitudeChange(
                                    RoutePlanningOptionsProto.AltitudeChangeEfficiency.newBuilder()
                                        .setUphill(altitudeChange.uphill.inUnitRange())
                                        .setDownhill(altitudeChange.downhill.inUnitRange())
                                        .build(),
                                )
                            }
                            // Energy spent per altitude gain and recovered per altitude loss is
                            // written as a force in newtons and read back through Force.newtons.
                            efficiency.altitudeChangeEnergy?.let { altitudeChangeEnergy ->
                                efficiencyBuilder.setAltitudeChangeEnergy(
                                    RoutePlanningOptionsProto.AltitudeChangeEnergy.newBuilder()
                                        .setConsumptionForAltitudeGain(altitudeChangeEnergy.consumptionForAltitudeGain.inNewtons())
                                        .setRecuperationForAltitudeLoss(altitudeChangeEnergy.recuperationForAltitudeLoss.inNewtons())
                                        .build(),
                                )
                            }
                            // Efficiency is attached after its optional parts, so a present
                            // efficiency with all parts null still yields an empty efficiency
                            // message.
                            electricEngine.setEfficiency(efficiencyBuilder.build())
                        }

                        // Charge levels are in joules in both directions; a 50 kWh battery, for
                        // example, is written as 1.8e8.
                        engine.chargeLevel?.let { chargeLevel ->
                            electricEngine.setChargeLevel(
                                RoutePlanningOptionsProto.ChargeLevel.newBuilder()
                                    .setCurrentCharge(chargeLevel.currentCharge.inJoules())
                                    .setMaxCharge(chargeLevel.maxCharge.inJoules())
                                    .build(),
                            )
                        }

                        // Charging parameters always bring the connector list, the charging time
                        // offset and the battery curve together whenever the parameters themselves
                        // exist.
                        engine.chargingParameters?.let { chargingParameters ->
                            val chargingParametersBuilder =
                                RoutePlanningOptionsProto.ChargingParameters.newBuilder()

                            // Connector order is kept, since the reader maps
                            // chargingConnectorsList back into a list in the same order.
                            chargingParametersBuilder.addAllChargingConnectors(
                                chargingParameters.chargingConnectors.map { connector ->
                                    RoutePlanningOptionsProto.ChargingConnector.newBuilder()
                                        .setCurrentType(
                                            when (connector.currentType) {
                                                // Current types map one to one; an unmapped value
                                                // throws and fails the whole options conversion.
                                                CurrentType.AcSinglePhase -> RoutePlanningOptionsProto.CurrentType.kAcSinglePhase
                                                CurrentType.AcThreePhase -> RoutePlanningOptionsProto.CurrentType.kAcThreePhase
                                                CurrentType.Dc -> RoutePlanningOptionsProto.CurrentType.kDc
                                                else -> throw IllegalArgumentException("Unknown CurrentType value")
                                            },
                                        )
                                        .addAllPlugTypes(
                                            connector.plugTypes.map {
                                                // Plug types go through the shared ConnectorType
                                                // writer that charging connector details also use,
                                                // so both places accept the same set of connectors.
                                                it.toConnectorTypeProto()
                                            },
                                        )
                                        .setEfficiency(connector.efficiency.inUnitRange())
                                        .setBaseLoad(connector.baseLoad.inWatts())
                                        .setMaxPower(connector.maxPower.inWatts())
                                        .setMaxVoltage(connector.maxVoltage.inVolts())
                                        .setMaxCurrent(connector.maxCurrent.inAmperes())
                                        .apply {
                                            // The voltage range is optional per connector, while
                                            // efficiency, base load, maximum power, voltage and
                                            // current above are set for every connector.
                                            connector.voltageRange?.let { voltageRange ->
                                                setVoltageRange(
                                                    RoutePlanningOptionsProto.VoltageRange.newBuilder()
                                                        .setMinVoltage(voltageRange.minVoltage.inVolts())
                                                        .setMaxVoltage(voltageRange.maxVoltage.inVolts())
                                                        .build(),
                                                )
                                            }
                                        }
                                        .build()
                                },
                            )

                            // inWholeSeconds truncates toward zero, so an offset of 90.7 s is
                            // stored as 90 and reads back as exactly 90 s.
                            chargingParametersBuilder.setChargingTimeOffset(
                                chargingParameters.chargingTimeOffset.inWholeSeconds,
                            )

                            // The battery curve is written as energy in joules paired with power
                            // in watts, one repeated entry per map entry, in iteration order.
                            chargingParameters.batteryCurve.forEach { (energy, power) ->
                                chargingParametersBuilder.addBatteryCurve(
                                    RoutePlanningOptionsProto.BatteryCurveEntry.newBuilder()
                                        .setEnergy(energy.inJoules())
                                        .setPower(power.inWatts())
                                        .build(),
                                )
                            }
                            // Charging parameters are attached once connectors, offset and curve
                            // are all in the builder.
                            electricEngine.setChargingParameters(chargingParametersBuilder.build())
                        }
                        // The electric engine is built and set on the vehicle only after all of
                        // its optional parts were added.
                        setElectricEngine(electricEngine.build())
                    }

                    // The combustion engine mirrors the electric one but measures fuel in litres:
                    // consumption in litres per 100 km and auxiliary use in litres per hour.
                    vehicle.combustionEngine?.let { engine ->
                        val combustionEngine =
                            RoutePlanningOptionsProto.CombustionEngine.newBuilder()

                        engine.consumption?.let { consumption ->
                            val consumptionBuilder =
                                RoutePlanningOptionsProto.CombustionVehicleConsumption.newBuilder()

                            // For example 27.78 m/s at 6.5 L/100 km becomes one entry (27.78,
                            // 6.5); toCombustionEngine restores the pair via associate.
                            consumption.speedConsumption.forEach { (speed, fuelConsumption) ->
                                consumptionBuilder.addSpeedConsumption(
                                    RoutePlanningOptionsProto.SpeedConsumptionEntry.newBuilder()
                                        .setSpeed(speed.inMetersPerSecond())
                                        .setFuelConsumption(
                                            fuelConsumption.inLitersPer100Kilometers(),
                                        )
                                        .build(),
                                )
                            }

                            // Auxiliary fuel use is optional and stored in litres per hour, the
                            // unit FuelPerTime.litersPerHour reads.
                            consumption.auxiliaryPower?.let {
                                consumptionBuilder.setAuxiliaryPower(it.inLitersPerHour())
                            }

                            combustionEngine.setConsumption(consumptionBuilder.build())
                        }

                        // Fuel energy density is written for every combustion efficiency, in
                        // joules per litre, and the reader takes it without a presence check.
                        engine.efficiency?.let { efficiency ->
                            val efficiencyBuilder =
                                RoutePlanningOptionsProto.CombustionVehicleEfficiency.newBuilder()
                                    .setFuelEnergyDensity(efficiency.fuelEnergyDensity.inJoulesPerLiter())

                            efficiency.velocityChange?.let { velocityChange ->
                                efficiencyBuilder.setVelocityChange(
                                    RoutePlanningOptionsProto.VelocityChangeEfficiency.newBuilder()
                                        .setAcceleration(velocityChange.acceleration.inUnitRange())
                                        .setDeceleration(velocityChange.deceleration.inUnitRange())
                                        .build(),
                                )
                            }
                            efficiency.altitudeChange?.let { altitudeChange ->
                                efficiencyBuilder.setAltitudeChange(
                                    RoutePlanningOptionsProto.AltitudeChangeEfficiency.newBuilder()
                                        .setUphill(altitudeChange.uphill.inUnitRange())
                                        .setDownhill(altitudeChange.downhill.inUnitRange())
                                        .build(),
                                )
                            }
                            // Efficiency is attached after its optional velocity and altitude
                            // parts.
                            combustionEngine.setEfficiency(efficiencyBuilder.build())
                        }

                        // Current fuel is written in litres only when known; the reader restores
                        // null when hasCurrentFuel is false.
                        engine.currentFuel?.let {
                            combustionEngine.setCurrentFuel(it.inLiters())
                        }
                        setCombustionEngine(combustionEngine.build())
                    }

                    // Each dimension is optional on its own; weights are in kilograms and lengths
                    // in metres, and unset fields read back as null through toVehicleDimensions.
                    vehicle.dimensions?.let { dimensions ->
                        val dimensionsBuilder =
                            RoutePlanningOptionsProto.VehicleDimensions.newBuilder()
                        dimensions.weight?.let { dimensionsBuilder.setWeight(it.inKilograms()) }
                        dimensions.axleWeight?.let {
                            dimensionsBuilder.setAxleWeight(it.inKilograms())
                        }
                        dimensions.length?.let { dimensionsBuilder.setLength(it.inMeters()) }
                        dimensions.width?.let { dimensionsBuilder.setWidth(it.inMeters()) }
                        dimensions.height?.let { dimensionsBuilder.setHeight(it.inMeters()) }
                        dimensions.numberOfAxles?.let {
                            // The axle count is narrowed with toInt() to fit the protobuf integer
                            // field.
                            dimensionsBuilder.setNumberOfAxles(it.toInt())
                        }
                        dimensions.trailerWeight?.let {
                            dimensionsBuilder.setTrailerWeight(it.inKilograms())
                        }
                        // Dimensions are attached even when every field is null, which reads back
                        // as a VehicleDimensions with all fields null.
                        setDimensions(dimensionsBuilder.build())
                    }
                    // The model id is written as given; the reader keeps it only when hasModelId
                    // is true.
                    vehicle.modelId?.let { setModelId(it) }
                }

                // Cargo data is checked independently of Motorized, so a vehicle implementing both
                // interfaces gets both groups of fields.
                if (vehicle is CargoCapable) {
                    // Hazmat classes map one to one to protobuf constants and are written in the
                    // domain collection's iteration order; the reader collects them back into a
                    // set through toHazmatClass.
                    addAllHazmatClasses(
                        vehicle.hazmatClasses.map { hc ->
                            when (hc) {
                                HazmatClass.unClass1Explosive -> RoutePlanningOptionsProto.HazmatClass.kUnClass1Explosive
                                HazmatClass.unClass2Gas -> RoutePlanningOptionsProto.HazmatClass.kUnClass2Gas
                                HazmatClass.unClass3FlammableLiquid -> RoutePlanningOptionsProto.HazmatClass.kUnClass3FlammableLiquid
                                HazmatClass.unClass4FlammableSolid -> RoutePlanningOptionsProto.HazmatClass.kUnClass4FlammableSolid
                                HazmatClass.unClass5Oxidizing -> RoutePlanningOptionsProto.HazmatClass.kUnClass5Oxidizing
                                HazmatClass.unClass6Toxic -> RoutePlanningOptionsProto.HazmatClass.kUnClass6Toxic
                                HazmatClass.unClass7Radioactive -> RoutePlanningOptionsProto.HazmatClass.kUnClass7Radioactive
                                HazmatClass.unClass8Corrosive -> RoutePlanningOptionsProto.HazmatClass.kUnClass8Corrosive
                                HazmatClass.unClass9Misc -> RoutePlanningOptionsProto.HazmatClass.kUnClass9Misc
                                HazmatClass.intlExplosive -> RoutePlanningOptionsProto.HazmatClass.kIntlExplosive
                                HazmatClass.intlGeneral -> RoutePlanningOptionsProto.HazmatClass.kIntlGeneral
                                HazmatClass.intlHarmfulToWater -> RoutePlanningOptionsProto.HazmatClass.kIntlHarmfulToWater
                                else -> throw IllegalArgumentException("Unknown HazmatClass value")
                            }
                        },
                    )

                    // The ADR tunnel code is optional; only codes B to E are mapped, and any other
                    // value throws.
                    vehicle.adrTunnelRestrictionCode?.let { code ->
                        setAdrTunnelRestrictionCode(
                            when (code) {
                                AdrTunnelRestrictionCode.B -> RoutePlanningOptionsProto.AdrTunnelRestrictionCode.kB
                                AdrTunnelRestrictionCode.C -> RoutePlanningOptionsProto.AdrTunnelRestrictionCode.kC
                                AdrTunnelRestrictionCode.D -> RoutePlanningOptionsProto.AdrTunnelRestrictionCode.kD
                                AdrTunnelRestrictionCode.E -> RoutePlanningOptionsProto.AdrTunnelRestrictionCode.kE
                                else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCode value")
                            },
                        )
                    }
                }
            }.also { setVehicle(it.build()) }

            // Mode is non-null and written in every case, because toRoutePlanningOptions reads it
            // without a presence check; let only names the value for the when.
            this@toProto.mode.let {
                setMode(
                    when (it) {
                        RouteInformationMode.Complete ->
                            RoutePlanningOptionsProto.RouteInformationMode.kComplete
                        RouteInformationMode.FirstIncrement ->
                            RoutePlanningOptionsProto.RouteInformationMode.kFirstIncrement
                        else -> throw IllegalArgumentException("Unknown RouteInformationMode value")
                    },
                )
            }

            // Arrival side preference is likewise non-null and written in every case, matching a
            // reader that does not check presence.
            setArrivalSidePreference(
                when (this@toProto.arrivalSidePreference) {
                    ArrivalSidePreference.AnySide ->
                        RoutePlanningOptionsProto.ArrivalSidePreference.kAnySide
                    ArrivalSidePreference.CurbSide ->
                        RoutePlanningOptionsProto.ArrivalSidePreference.kCurbSide
                    else -> throw IllegalArgumentException("Unknown ArrivalSidePreference value")
                },
            )

            // Reconstruction mode is optional; an unset field comes back as null through
            // hasReconstructionMode.
            this@toProto.reconstructionMode?.let { reconstructionModeValue ->
                setReconstructionMode(
                    when (reconstructionModeValue) {
                        ReconstructionMode.Track ->
                            RoutePlanningOptionsProto.ReconstructionMode.kTrack
                        ReconstructionMode.Route ->
                            RoutePlanningOptionsProto.ReconstructionMode.kRoute
                        ReconstructionMode.Update ->
                            RoutePlanningOptionsProto.ReconstructionMode.kUpdate
                        else -> throw IllegalArgumentException("Unknown ReconstructionMode value")
                    },
                )
            }

            // The options-wide route type uses the same writer as the per-leg route type.
            this@toProto.routeType?.let { setRouteType(fromProtoRouteType(it)) }
            // Traffic consideration is written only when set, so an absent choice stays distinct
            // from an explicit No after a round trip.
            this@toProto.considerTraffic?.let { considerTrafficValue ->
                setConsiderTraffic(
                    when (considerTrafficValue) {
                        ConsiderTraffic.Yes -> RoutePlanningOptionsProto.ConsiderTraffic.kYes
                        ConsiderTraffic.No -> RoutePlanningOptionsProto.ConsiderTraffic.kNo
                        else -> throw IllegalArgumentException("Unknown ConsiderTraffic value")
                    },
                )
            }
            // Avoid options carry three parts: avoided road types, avoided bounding boxes stored
            // as top-left and bottom-right points, and an optional vignette rule.
            this@toProto.avoidOptions?.let { avoidOptionsValue ->
                setAvoidOptions(
                    RoutePlanningOptionsProto.AvoidOptions.newBuilder()
                        .addAllAvoidTypes(
                            avoidOptionsValue.avoidTypes.map { avoidType ->
                                when (avoidType) {
                                    // Road types to avoid map one to one; an unmapped type throws.
                                    AvoidType.TollRoads -> RoutePlanningOptionsProto.AvoidType.kTollRoads
                                    AvoidType.Ferries -> RoutePlanningOptionsProto.AvoidType.kFerries
                                    AvoidType.UnpavedRoads -> RoutePlanningOptionsProto.AvoidType.kUnpavedRoads
                                    AvoidType.Motorways -> RoutePlanningOptionsProto.AvoidType.kMotorways
                                    AvoidType.Tunnels -> RoutePlanningOptionsProto.AvoidType.kTunnels
                                    AvoidType.CarPools -> RoutePlanningOptionsProto.AvoidType.kCarPools
                                    AvoidType.CarTrains -> RoutePlanningOptionsProto.AvoidType.kCarTrains
                                    AvoidType.AlreadyUsedRoads -> RoutePlanningOptionsProto.AvoidType.kAlreadyUsedRoads
                                    AvoidType.LowEmissionZones -> RoutePlanningOptionsProto.AvoidType.kLowEmissionZones
                                    AvoidType.BorderCrossings -> RoutePlanningOptionsProto.AvoidType.kBorderCrossings
                                    else -> throw IllegalArgumentException("Unknown AvoidType value")
                                }
                            },
                        )
                        .addAllAvoidAreas(
                            avoidOptionsValue.avoidAreas.map { geoBoundingBox ->
                                RoutePlanningOptionsProto.GeoBoundingBox.newBuilder()
                                    .setTopLeft(geoBoundingBox.topLeft.toGeoPoint())
                                    .setBottomRight(geoBoundingBox.bottomRight.toGeoPoint())
                                    .build()
                            },
                        )
                        .apply {
                            // Allow fills the allow sub-message and Avoid the avoid one, each with
                            // its country list. The reader checks allow first and otherwise
                            // requires avoid, throwing when a vignettes message has neither.
                            avoidOptionsValue.vignettes?.let { vignettes ->
                                val vignettesBuilder =
                                    RoutePlanningOptionsProto.Vignettes.newBuilder()

                                when (vignettes) {
                                    is Vignettes.Allow -> {
                                        vignettesBuilder.setAllow(
                                            RoutePlanningOptionsProto.Vignettes.Allow.newBuilder()
                                                .addAllCountries(vignettes.countries)
                                                .build(),
                                        )
                                    }

                                    is Vignettes.Avoid -> {
                                        vignettesBuilder.setAvoid(
                                            RoutePlanningOptionsProto.Vignettes.Avoid.newBuilder()
                                                .addAllCountries(vignettes.countries)
                                                .build(),
                                        )
                                    }
                                }
                                // The vignettes message is attached only when the domain value is
                                // non-null.
                                setVignettes(vignettesBuilder.build())
                            }
                        }
                        .build(),
                )
            }

            // Times are stored as epoch milliseconds from Date.time; a Date at 1,000 ms is written
            // as 1000 and restored with Date(1000).
            this@toProto.departAt?.let { setDepartAt(it.time) }
            this@toProto.arriveAt?.let { setArriveAt(it.time) }

            // maxAlternatives is written whenever alternative options exist; the alternative type,
            // minimum deviation time and minimum deviation distance are each optional.
            this@toProto.alternativeRoutesOptions?.let { options ->
                setAlternativeRoutesOptions(
                    RoutePlanningOptionsProto.AlternativeRoutesOptions.newBuilder()
                        .setMaxAlternatives(options.maxAlternatives)
                        .apply {
                            // Alternative types map one to one; an unmapped type throws.
                            options.alternativeType?.let { altType ->
                                setAlternativeType(
                                    when (altType) {
                                        AlternativeType.BetterRoute -> RoutePlanningOptionsProto.AlternativeType.kBetterRoute
                                        AlternativeType.AnyRoute -> RoutePlanningOptionsProto.AlternativeType.kAnyRoute
                                        AlternativeType.LocalRoute -> RoutePlanningOptionsProto.AlternativeType.kLocalRoute
                                        else -> throw IllegalArgumentException("Unknown AlternativeType value")
                                    },
                                )
                            }
                            // Deviation time is truncated to whole seconds, so 2.5 s is stored as
                            // 2.
                            options.minDeviationTime?.let { timeDuration ->
                                setMinDeviationTime(timeDuration.inWholeSeconds)
                            }
                            // Deviation distance is written in metres and restored with
                            // Distance.meters.
                            options.minDeviationDistance?.let { distance ->
                                setMinDeviationDistance(distance.inMeters())
                            }
                        }
                        .build(),
                )
            }

            // Guidance options are written as one group: the locale as a language tag via
            // toLanguageTag, such as en-US, plus three enum choices that are set whenever guidance
            // options exist.
            this@toProto.guidanceOptions?.let { options ->
                setGuidanceOptions(
                    RoutePlanningOptionsProto.GuidanceOptions.newBuilder()
                        .setLanguage(options.language.toLanguageTag())
                        .setRoadShieldReferences(
                            when (options.roadShieldReferences) {
                                RoadShieldReferences.None -> RoutePlanningOptionsProto.RoadShieldReferences.kNone
                                RoadShieldReferences.All -> RoutePlanningOptionsProto.RoadShieldReferences.kAll
                                else -> throw IllegalArgumentException("Unknown RoadShieldReferences value")
                            },
                        )
                        .setPhoneticsType(
                            when (options.phoneticsType) {
                                // Phonetics types map to protobuf constants carrying a kType
                                // prefix; an unmapped type throws.
                                InstructionPhoneticsType.Ipa -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeIpa
                                InstructionPhoneticsType.Lhp -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeLhp
                                InstructionPhoneticsType.None -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeNone
                                else -> throw IllegalArgumentException("Unknown InstructionPhoneticsType value")
                            },
                        )
                        .setExtendedSections(
                            when (options.extendedSections) {
                                // Extended sections map to constants carrying a kSection prefix;
                                // an unmapped value throws.
                                ExtendedSections.None -> RoutePlanningOptionsProto.ExtendedSections.kSectionNone
                                ExtendedSections.All -> RoutePlanningOptionsProto.ExtendedSections.kSectionAll
                                else -> throw IllegalArgumentException("Unknown ExtendedSections value")
                            },
                        )
                        .build(),
                )
            }

            // Charge thresholds here are in kilowatt-hours, unlike charge levels and route stop
            // energies, which use joules. toRoutePlanningOptions reads them back with
            // Energy.kilowattHours, so both sides must change together.
            this@toProto.chargingOptions?.let { options ->
                setChargingOptions(
                    RoutePlanningOptionsProto.ChargingOptions.newBuilder()
                        .setMinChargeAtDestination(options.minChargeAtDestination.inKilowattHours())
                        .setMinChargeAtChargingStops(options.minChargeAtChargingStops.inKilowattHours())
                        .addAllAvoidChargingParks(options.avoidChargingParks.map { it.toString() })
                        .setChargingStopsStrategy(
                            when (options.chargingStopsStrategy) {
                                // Charging stop strategies map one to one; an unmapped strategy
                                // throws.
                                ChargingStopsStrategy.AutomaticFastest -> RoutePlanningOptionsProto.ChargingStopsStrategy.kAutomaticFastest
                                ChargingStopsStrategy.ManualFastest -> RoutePlanningOptionsProto.ChargingStopsStrategy.kManualFastest
                                else -> throw IllegalArgumentException("Unknown ChargingStopsStrategy value")
                            },
                        )
                        .apply {
                            // The preference is non-null and written whenever charging options
                            // exist. Operators and providers are stored only as brand names, and
                            // entries whose brand is null are dropped by mapNotNull, so they do
                            // not reappear after a round trip.
                            options.preference.let { preference ->
                                val preferenceBuilder =
                                    RoutePlanningOptionsProto.ChargingOptionsPreference.newBuilder()
                                        .addAllPreferChargingParkOperators(
                                            preference.preferChargePointOperators.mapNotNull {
                                                it.brand?.name
                                            },
                                        )
                                        .addAllAvoidChargingParkOperators(
                                            preference.avoidChargePointOperators.mapNotNull {
                                                it.brand?.name
                                            },
                                        )
                                        .addAllPreferMobilityServiceProviders(
                                            preference.preferMobilityServiceProviders.mapNotNull {
                                                it.brand?.name
                                            },
                                        )
                                        .addAllPreferPlugAndChargeProviders(
                                            preference.preferPlugAndChargeProviders.mapNotNull {
                                                it.brand?.name
                                            },
                                        )
                                // The preference message is attached only after all four name
                                // lists are added.
                                setChargingOptionsPreference(preferenceBuilder.build())
                            }
                            // The critical minimum charge at the destination is optional and, like
                            // the other thresholds, in kilowatt-hours.
                            options.criticalMinChargeAtDestination?.let {
                                setCriticalMinChargeAtDestination(
                                    it.inKilowattHours(),
                                )
                            }
                        }
                        .build(),
                )
            }

            // Query options copy the extras map, the custom endpoint in its string form and the
            // tracking id; endpoint and tracking id are set only when present.
            this@toProto.queryOptions?.let { options ->
                setQueryOptions(
                    RoutePlanningOptionsProto.QueryOptions.newBuilder().apply {
                        // putAllExtras copies every key and value of the extras map into the
                        // protobuf map field.
                        putAllExtras(options.extras)
                        options.customEndpoint?.let { setCustomEndpoint(it.toString()) }
                        options.trackingId?.let { setTrackingId(it) }
                    }.build(),
                )
            }

            // Waypoint optimisation is optional; its protobuf constants carry a w prefix.
            this@toProto.waypointOptimization?.let { optimization ->
                setWaypointOptimization(
                    when (optimization) {
                        WaypointOptimization.DistanceBased ->
                            RoutePlanningOptionsProto.WaypointOptimization.wDistanceBased
                        WaypointOptimization.None ->
                            RoutePlanningOptionsProto.WaypointOptimization.wNone
                        else -> throw IllegalArgumentException("Unknown WaypointOptimization value")
                    },
                )
            }
        }.build()

    /*
     * Utility object for mapping route planning options from their protobuf representation to the public one.
     */
    /**
     * Converts protobuf route planning options to their public domain representation.
     *
     * @param options The protobuf route planning options.
     * @return The corresponding domain route planning options.
     */
    @JvmStatic
    fun toRoutePlanningOptions(
        options: RoutePlanningOptionsOuterClass.RoutePlanningOptions,
    ): RoutePlanningOptions {
        // The itinerary is rebuilt from origin, destination and waypoints through
        // toItineraryPoint, which throws if a stored id does not parse as a UUID.
        val itineraryProto = options.itinerary
        val itinerary = Itinerary(
            toItineraryPoint(itineraryProto.origin),
            toItineraryPoint(itineraryProto.destination),
            itineraryProto.waypointsList.map { toItineraryPoint(it) },
        )
        // Each optional value is restored to null when its has-check fails, matching toProto,
        // which skips null values.
        val routeType = if (options.hasRouteType()) toRouteType(options.routeType) else null
        // The traffic choice is mapped back only when present; an unmapped value throws.
        val considerTraffic = if (options.hasConsiderTraffic()) {
            when (options.considerTraffic) {
                RoutePlanningOptionsOuterClass.ConsiderTraffic.kYes -> ConsiderTraffic.Yes
                RoutePlanningOptionsOuterClass.ConsiderTraffic.kNo -> ConsiderTraffic.No
                else -> throw IllegalArgumentException("Unknown ConsiderTrafficProto value")
            }
        } else {
            null
        }
        // Avoid options are rebuilt only when the message is present.
        val avoidOptions = if (options.hasAvoidOptions()) {
            val avoidOptionsProto = options.avoidOptions
            // Avoid types and areas are collected into sets, so duplicates collapse while the
            // first-seen order is kept.
            val avoidTypes = avoidOptionsProto.avoidTypesList.map { avoidType ->
                when (avoidType) {
                    RoutePlanningOptionsOuterClass.AvoidType.kTollRoads -> AvoidType.TollRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kFerries -> AvoidType.Ferries
                    RoutePlanningOptionsOuterClass.AvoidType.kUnpavedRoads -> AvoidType.UnpavedRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kMotorways -> AvoidType.Motorways
                    RoutePlanningOptionsOuterClass.AvoidType.kTunnels -> AvoidType.Tunnels
                    RoutePlanningOptionsOuterClass.AvoidType.kCarPools -> AvoidType.CarPools
                    RoutePlanningOptionsOuterClass.AvoidType.kCarTrains -> AvoidType.CarTrains
                    RoutePlanningOptionsOuterClass.AvoidType.kAlreadyUsedRoads -> AvoidType.AlreadyUsedRoads
                    RoutePlanningOptionsOuterClass.AvoidType.kLowEmissionZones -> AvoidType.LowEmissionZones
                    RoutePlanningOptionsOuterClass.AvoidType.kBorderCrossings -> AvoidType.BorderCrossings
                    else -> throw IllegalArgumentException("Unknown AvoidTypeProto value")
                }
            }.toSet()
            val avoidAreas = avoidOptionsProto.avoidAreasList.map { boundingBox ->
                GeoBoundingBox(
                    ProtoConverters.toGeoPoint(boundingBox.topLeft),
                    ProtoConverters.toGeoPoint(boundingBox.bottomRight),
                )
            }.toSet()
            // Allow is checked before avoid; when vignettes are present but neither sub-message is
            // set, the conversion fails with IllegalArgumentException.
            val vignettes = if (avoidOptionsProto.hasVignettes()) {
                val vignettesProto = avoidOptionsProto.vignettes
                if (vignettesProto.hasAllow()) {
                    Vignettes.Allow(vignettesProto.allow.countriesList)
                } else {
                    if (!vignettesProto.hasAvoid()) {
                        throw IllegalArgumentException("Unknown Vignettes Proto value")
                    }
                    Vignettes.Avoid(vignettesProto.avoid.countriesList)
                }
            } else {
                null
            }
            AvoidOptions(avoidTypes, avoidAreas, vignettes)
        } else {
            null
        }
        // Legs are rebuilt positionally as supporting points, optional charging information and
        // optional route type, in the stored order.
        val routeLegOptions = options.routeLegOptionsList.map { legOptions ->
            RouteLegOptions(
                legOptions.supportingPointsList.map { ProtoConverters.toGeoPoint(it) },
                if (legOptions.hasChargingInformation()) {
                    toChargingInformation(legOptions.chargingInformation)
                } else {
                    null
                },
                if (legOptions.hasRouteType()) toRouteType(legOptions.routeType) else null,
            )
        }
        // The vehicle message is read without a presence check, and its type field alone picks the
        // Vehicle subclass.
        val vehicleProto = options.vehicle
        val vehicle = when (vehicleProto.type) {
            // Pedestrian and bicycle keep only the maximum speed, read without a presence check,
            // so an unset speed yields the field's protobuf default rather than null.
            RoutePlanningOptionsOuterClass.VehicleType.kPedestrian ->
                Vehicle.Pedestrian(Speed.metersPerSecond(vehicleProto.maxSpeed))

            RoutePlanningOptionsOuterClass.VehicleType.kBicycle ->
                Vehicle.Bicycle(Speed.metersPerSecond(vehicleProto.maxSpeed))

            // Car, motorcycle, taxi and bus share one positional argument layout: speed,
            // commercial flag, electric engine, combustion engine, dimensions, model id and
            // trailer flag.
            RoutePlanningOptionsOuterClass.VehicleType.kCar -> Vehicle.Car(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            RoutePlanningOptionsOuterClass.VehicleType.kMotorcycle -> Vehicle.Motorcycle(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            // Van additionally reads hazmat classes and the ADR tunnel code, so its arguments are
            // first gathered in locals.
            RoutePlanningOptionsOuterClass.VehicleType.kVan -> {
                val maxSpeed = if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null
                val isCommercial = vehicleProto.isCommercial
                val electricEngine =
                    if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null
                val combustionEngine =
                    if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null
                val dimensions =
                    if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null
                val modelId = if (vehicleProto.hasModelId()) vehicleProto.modelId else null
                // Hazmat classes go through toHazmatClass and collapse into a set; any unmapped
                // class throws.
                val hazmatClasses = vehicleProto.hazmatClassesList.map { toHazmatClass(it) }.toSet()
                // The tunnel code is optional and maps codes B to E back; any other stored code
                // throws.
                val adrTunnelRestrictionCode = if (vehicleProto.hasAdrTunnelRestrictionCode()) {
                    when (vehicleProto.adrTunnelRestrictionCode) {
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kB -> AdrTunnelRestrictionCode.B
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kC -> AdrTunnelRestrictionCode.C
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kD -> AdrTunnelRestrictionCode.D
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kE -> AdrTunnelRestrictionCode.E
                        else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCodeProto value")
                    }
                } else {
                    null
                }
                Vehicle.Van(
                    maxSpeed,
                    isCommercial,
                    electricEngine,
                    combustionEngine,
                    dimensions,
                    modelId,
                    vehicleProto.hasTrailer,
                    hazmatClasses,
                    adrTunnelRestrictionCode,
                )
            }

            RoutePlanningOptionsOuterClass.VehicleType.kTaxi -> Vehicle.Taxi(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            RoutePlanningOptionsOuterClass.VehicleType.kBus -> Vehicle.Bus(
                if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null,
                vehicleProto.isCommercial,
                if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null,
                if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null,
                if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null,
                if (vehicleProto.hasModelId()) vehicleProto.modelId else null,
                vehicleProto.hasTrailer,
            )

            // Truck reads the same fields as Van, decoded the same way.
            RoutePlanningOptionsOuterClass.VehicleType.kTruck -> {
                val maxSpeed = if (vehicleProto.hasMaxSpeed()) Speed.metersPerSecond(vehicleProto.maxSpeed) else null
                val isCommercial = vehicleProto.isCommercial
                val electricEngine =
                    if (vehicleProto.hasElectricEngine()) toElectricEngine(vehicleProto.electricEngine) else null
                val combustionEngine =
                    if (vehicleProto.hasCombustionEngine()) toCombustionEngine(vehicleProto.combustionEngine) else null
                val dimensions =
                    if (vehicleProto.hasDimensions()) toVehicleDimensions(vehicleProto.dimensions) else null
                val modelId = if (vehicleProto.hasModelId()) vehicleProto.modelId else null
                val hazmatClasses = vehicleProto.hazmatClassesList.map { toHazmatClass(it) }.toSet()
                val adrTunnelRestrictionCode = if (vehicleProto.hasAdrTunnelRestrictionCode()) {
                    when (vehicleProto.adrTunnelRestrictionCode) {
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kB -> AdrTunnelRestrictionCode.B
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kC -> AdrTunnelRestrictionCode.C
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kD -> AdrTunnelRestrictionCode.D
                        RoutePlanningOptionsOuterClass.AdrTunnelRestrictionCode.kE -> AdrTunnelRestrictionCode.E
                        else -> throw IllegalArgumentException("Unknown AdrTunnelRestrictionCodeProto value")
                    }
                } else {
                    null
                }
                // The remaining truck parameters keep their default values.
                Vehicle.Truck(
                    maxSpeed,
                    isCommercial,
                    electricEngine,
                    combustionEngine,
                    dimensions,
                    modelId,
                    hasTrailer = vehicleProto.hasTrailer,
                    hazmatClasses = hazmatClasses,
                    adrTunnelRestrictionCode = adrTunnelRestrictionCode,
                )
            }

            else -> throw IllegalArgumentException("Unknown VehicleType value")
        }
        // Mode and arrival side are read without presence checks, matching toProto, which writes
        // them in every case.
        val mode = when (options.mode) {
            RoutePlanningOptionsOuterClass.RouteInformationMode.kComplete -> RouteInformationMode.Complete
            RoutePlanningOptionsOuterClass.RouteInformationMode.kFirstIncrement -> RouteInformationMode.FirstIncrement
            else -> throw IllegalArgumentException("Unknown RouteInformationModeProto value")
        }
        val arrivalSidePreference = when (options.arrivalSidePreference) {
            RoutePlanningOptionsOuterClass.ArrivalSidePreference.kAnySide -> ArrivalSidePreference.AnySide
            RoutePlanningOptionsOuterClass.ArrivalSidePreference.kCurbSide -> ArrivalSidePreference.CurbSide
            else -> throw IllegalArgumentException("Unknown ArrivalSidePreferenceProto value")
        }
        // Reconstruction mode returns to null when absent.
        val reconstructionMode = if (options.hasReconstructionMode()) {
            when (options.reconstructionMode) {
                RoutePlanningOptionsOuterClass.ReconstructionMode.kTrack -> ReconstructionMode.Track
                RoutePlanningOptionsOuterClass.ReconstructionMode.kRoute -> ReconstructionMode.Route
                RoutePlanningOptionsOuterClass.ReconstructionMode.kUpdate -> ReconstructionMode.Update
                else -> throw IllegalArgumentException("Unknown ReconstructionModeProto value")
            }
        } else {
            null
        }
        // Epoch milliseconds turn back into Date instances, so a stored 1000 becomes a Date one
        // second after the epoch.
        val departAt = if (options.hasDepartAt()) Date(options.departAt) else null
        val arriveAt = if (options.hasArriveAt()) Date(options.arriveAt) else null
        // Alternative route options are rebuilt only when present, with the count taken as stored.
        val alternativeRoutesOptions = if (options.hasAlternativeRoutesOptions()) {
            val alternativeRoutesOptionsProto = options.alternativeRoutesOptions
            val maxAlternatives = alternativeRoutesOptionsProto.maxAlternatives
            val alternativeType = if (alternativeRoutesOptionsProto.hasAlternativeType()) {
                when (alternativeRoutesOptionsProto.alternativeType) {
                    RoutePlanningOptionsOuterClass.AlternativeType.kBetterRoute -> AlternativeType.BetterRoute
                    RoutePlanningOptionsOuterClass.AlternativeType.kAnyRoute -> AlternativeType.AnyRoute
                    RoutePlanningOptionsOuterClass.AlternativeType.kLocalRoute -> AlternativeType.LocalRoute
                    else -> throw IllegalArgumentException("Unknown AlternativeTypeProto value")
                }
            } else {
                null
            }
            // Stored seconds become a Duration, so 90 gives 1m 30s.
            val minDeviationTime = if (alternativeRoutesOptionsProto.hasMinDeviationTime()) {
                alternativeRoutesOptionsProto.minDeviationTime.toDuration(DurationUnit.SECONDS)
            } else {
                null
            }
            val minDeviationDistance = if (alternativeRoutesOptionsProto.hasMinDeviationDistance()) {
                Distance.meters(alternativeRoutesOptionsProto.minDeviationDistance)
            } else {
                null
            }
            // The constructor order here is count, type, distance, then time, which differs from
            // the order the fields are written in; keep it when changing AlternativeRoutesOptions.
            AlternativeRoutesOptions(maxAlternatives, alternativeType, minDeviationDistance, minDeviationTime)
        } else {
            null
        }
        val guidanceOptions = if (options.hasGuidanceOptions()) {
            val guidanceOptionsProto = options.guidanceOptions
            // Locale.forLanguageTag reverses toLanguageTag, so en-US comes back as the English,
            // United States locale.
            val language = Locale.forLanguageTag(guidanceOptionsProto.language)
            val roadShieldReferences = when (guidanceOptionsProto.roadShieldReferences) {
                RoutePlanningOptionsOuterClass.RoadShieldReferences.kNone -> RoadShieldReferences.None
                RoutePlanningOptionsOuterClass.RoadShieldReferences.kAll -> RoadShieldReferences.All
                else -> throw IllegalArgumentException("Unknown RoadShieldReferencesProto value")
            }
            val phoneticsType = when (guidanceOptionsProto.phoneticsType) {
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeIpa -> InstructionPhoneticsType.Ipa
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeLhp -> InstructionPhoneticsType.Lhp
                RoutePlanningOptionsOuterClass.InstructionPhoneticsType.kTypeNone -> InstructionPhoneticsType.None
                else -> throw IllegalArgumentException("Unknown InstructionPhoneticsTypeProto value")
            }
            val extendedSections = when (guidanceOptionsProto.extendedSections) {
                RoutePlanningOptionsOuterClass.ExtendedSections.kSectionNone -> ExtendedSections.None
                RoutePlanningOptionsOuterClass.ExtendedSections.kSectionAll -> ExtendedSections.All
                else -> throw IllegalArgumentException("Unknown ExtendedSectionsProto value")
            }
            GuidanceOptions(language, roadShieldReferences, phoneticsType, extendedSections)
        } else {
            null
        }
        // Charging options are rebuilt with both required thresholds in kilowatt-hours and the
        // avoided park ids parsed as UUIDs.
        val chargingOptions = if (options.hasChargingOptions()) {
            val chargingOptionsProto = options.chargingOptions
            val minChargeAtDestination = Energy.kilowattHours(chargingOptionsProto.minChargeAtDestination)
            val minChargeAtChargingStops = Energy.kilowattHours(chargingOptionsProto.minChargeAtChargingStops)
            // UUID.fromString throws IllegalArgumentException on a malformed id, which fails the
            // whole conversion.
            val avoidChargingParks = chargingOptionsProto.avoidChargingParksList.map { UUID.fromString(it) }
            val chargingStopsStrategy = when (chargingOptionsProto.chargingStopsStrategy) {
                RoutePlanningOptionsOuterClass.ChargingStopsStrategy.kAutomaticFastest ->
                    ChargingStopsStrategy.AutomaticFastest

                RoutePlanningOptionsOuterClass.ChargingStopsStrategy.kManualFastest ->
                    ChargingStopsStrategy.ManualFastest

                else -> throw IllegalArgumentException("Unknown ChargingStopsStrategyProto value")
            }
            // The critical minimum charge is optional and restored in kilowatt-hours.
            val criticalMinChargeAtDestination = if (chargingOptionsProto.hasCriticalMinChargeAtDestination()) {
                Energy.kilowattHours(chargingOptionsProto.criticalMinChargeAtDestination)
            } else {
                null
            }
            // The preference is read without a presence check; an unset message gives empty lists
            // and so empty sets.
            val preferenceProto = chargingOptionsProto.chargingOptionsPreference
            // Each stored brand name is passed to ChargePointOperatorMapper or
            // EMobilityServiceProviderMapper and the results are gathered into sets, matching the
            // name-only form that toProto writes.
            val chargingOptionsPreference = ChargingOptionsPreference(
                preferenceProto.preferChargingParkOperatorsList.asSequence()
                    .map { ChargePointOperatorMapper(it) }.toSet(),
                preferenceProto.avoidChargingParkOperatorsList.asSequence()
                    .map { ChargePointOperatorMapper(it) }.toSet(),
                preferenceProto.preferMobilityServiceProvidersList.asSequence()
                    .map { EMobilityServiceProviderMapper(it) }.toSet(),
                preferenceProto.preferPlugAndChargeProvidersList.asSequence()
                    .map { EMobilityServiceProviderMapper(it) }.toSet(),
            )
            ChargingOptions(
                minChargeAtDestination,
                minChargeAtChargingStops,
                avoidChargingParks,
                chargingStopsStrategy,
                chargingOptionsPreference,
                criticalMinChargeAtDestination,
            )
        } else {
            null
        }
        // Query options take the protobuf extras map view, parse the endpoint string with
        // UriProvider.fromString and keep the tracking id only when present.
        val queryOptions = if (options.hasQueryOptions()) {
            val queryOptionsProto = options.queryOptions
            val extras = queryOptionsProto.extrasMap
            val customEndpoint = if (queryOptionsProto.hasCustomEndpoint()) {
                UriProvider.fromString(queryOptionsProto.customEndpoint)
            } else {
                null
            }
            val trackingId = if (queryOptionsProto.hasTrackingId()) queryOptionsProto.trackingId else null
            QueryOptions(extras, customEndpoint, trackingId)
        } else {
            null
        }
        // Waypoint optimisation is optional and returns to null when absent.
        val waypointOptimization = if (options.hasWaypointOptimization()) {
            when (options.waypointOptimization) {
                RoutePlanningOptionsOuterClass.WaypointOptimization.wDistanceBased ->
                    WaypointOptimization.DistanceBased

                RoutePlanningOptionsOuterClass.WaypointOptimization.wNone -> WaypointOptimization.None
                else -> throw IllegalArgumentException("Unknown WaypointOptimizationProto value")
            }
        } else {
            null
        }
        // All sixteen values are passed positionally, so their order must follow the
        // RoutePlanningOptions constructor exactly.
        return RoutePlanningOptions(
            itinerary,
            routeType,
            considerTraffic,
            avoidOptions,
            departAt,
            arriveAt,
            alternativeRoutesOptions,
            guidanceOptions,
            routeLegOptions,
            vehicle,
            chargingOptions,
            queryOptions,
            waypointOptimization,
            mode,
            arrivalSidePreference,
            reconstructionMode,
        )
    }

    /**
     * Reverses the hazmat mapping in toProto; the Van and Truck branches call it for each stored
     * class.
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
     * Rebuilds dimensions with each field null when unset, using kilograms for weights and metres
     * for lengths, as the writer does.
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
     * Each optional sub-message goes through takeIf on its has-check, so an absent part yields
     * null and the run block that builds the domain object is skipped.
     */
    fun toCombustionEngine(engine: RoutePlanningOptionsOuterClass.CombustionEngine) =
        CombustionEngine(
            consumption = engine.takeIf { it.hasConsumption() }?.consumption?.run {
                // Inside run the receiver is the consumption message, so hasAuxiliaryPower and
                // speedConsumptionList refer to it; associate keeps the last entry when two
                // entries share a speed.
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
                // Fuel energy density is taken without a presence check, matching the writer,
                // which sets it for every efficiency.
                CombustionVehicleEfficiency(
                    velocityChange =
                        takeIf { hasVelocityChange() }
                            ?.velocityChange?.run {
                                // Ratios are restored with Ratio.unitRange, the counterpart of
                                // inUnitRange on the writing side.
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

    /**
     * Reverses the electric engine writer: consumption, efficiency, charge level and charging
     * parameters are each restored only when their has-check passes.
     */
    fun toElectricEngine(engine: RoutePlanningOptionsOuterClass.ElectricEngine) =
        ElectricEngine(
            consumption = engine.takeIf { it.hasConsumption() }?.consumption?.run {
                // Consumption per speed is read as kWh per 100 km into a Force, the unit written
                // by inKilowattHoursPer100Kilometers.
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
                // Each of the three efficiency parts is optional and becomes null when its
                // has-check fails.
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
                                // Both force values resolve to the altitude change energy message,
                                // the innermost run receiver.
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
                    // Both charges are restored in joules.
                    ChargeLevel(
                        currentCharge = Energy.joules(currentCharge),
                        maxCharge = Energy.joules(maxCharge),
                    )
                },
            chargingParameters =
                engine.takeIf { it.hasChargingParameters() }?.chargingParameters?.run {
                    // The battery curve is rebuilt with associate, so when two entries share an
                    // energy the last power wins.
                    ChargingParameters(
                        batteryCurve =
                            batteryCurveList.associate { entry ->
                                Energy.joules(entry.energy) to Power.watts(entry.power)
                            },
                        chargingConnectors =
                            chargingConnectorsList.map { connector ->
                                ChargingConnector(
                                    currentType =
                                        when (connector.currentType) {
                                            // Current types map back one to one; an unmapped value
                                            // throws.
                                            RoutePlanningOptionsOuterClass.CurrentType.kAcSinglePhase -> CurrentType.AcSinglePhase
                                            RoutePlanningOptionsOuterClass.CurrentType.kAcThreePhase -> CurrentType.AcThreePhase
                                            RoutePlanningOptionsOuterClass.CurrentType.kDc -> CurrentType.Dc
                                            else -> throw IllegalArgumentException("Unknown CurrentTypeProto value")
                                        },
                                    plugTypes =
                                        connector.plugTypesList.map {
                                            // Plug types go through the shared ConnectorType
                                            // reader.
                                            it.toConnectorTypeId()
                                        },
                                    efficiency = Ratio.unitRange(connector.efficiency),
                                    baseLoad = Power.watts(connector.baseLoad),
                                    maxPower = Power.watts(connector.maxPower),
                                    maxVoltage = Voltage.volts(connector.maxVoltage),
                                    maxCurrent = ElectricCurrent.amperes(connector.maxCurrent),
                                    voltageRange =
                                        connector.takeIf { it.hasVoltageRange() }?.voltageRange?.run {
                                            // Inside this run, minVoltage and maxVoltage resolve
                                            // to the voltage range message, not the connector.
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

    /**
     * Maps a domain route type to its protobuf form: the type tag in every case, plus hilliness
     * and windingness only for Thrilling and only when non-null.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoRouteType(type: com.obsatro.sdk.routing.options.calculation.RouteType): PlanningProtos.RouteType {
        val builder = PlanningProtos.RouteType.newBuilder()
        val kType = when (type) {
            is com.obsatro.sdk.routing.options.calculation.RouteType.Fast -> PlanningProtos.RouteType.Type.kFast
            is com.obsatro.sdk.routing.options.calculation.RouteType.Short -> PlanningProtos.RouteType.Type.kShort
            is com.obsatro.sdk.routing.options.calculation.RouteType.Efficient -> PlanningProtos.RouteType.Type.kEfficient
            is com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling -> PlanningProtos.RouteType.Type.kThrilling
            else -> throw IllegalArgumentException("Unknown RouteType value")
        }
        builder.setType(kType)
        // Only Thrilling carries tuning; for the other types both fields stay unset.
        if (type is com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling) {
            type.hilliness?.also {
                val kHilliness = when (it) {
                    com.obsatro.sdk.routing.options.calculation.Hilliness.Low -> PlanningProtos.Hilliness.kLow
                    com.obsatro.sdk.routing.options.calculation.Hilliness.Normal -> PlanningProtos.Hilliness.kNormal
                    com.obsatro.sdk.routing.options.calculation.Hilliness.High -> PlanningProtos.Hilliness.kHigh
                    else -> throw IllegalArgumentException("Unknown Hilliness value")
                }
                builder.setHilliness(kHilliness)
            }
            type.windingness?.also {
                val windingness = when (it) {
                    com.obsatro.sdk.routing.options.calculation.Windingness.Low -> PlanningProtos.Windingness.wLow
                    com.obsatro.sdk.routing.options.calculation.Windingness.Normal -> PlanningProtos.Windingness.wNormal
                    com.obsatro.sdk.routing.options.calculation.Windingness.High -> PlanningProtos.Windingness.wHigh
                    else -> throw IllegalArgumentException("Unknown Windingness value")
                }
                builder.setWindingness(windingness)
            }
        }
        return builder.build()
    }

    /**
     * Reverses fromProtoRouteType. Fast, Short and Efficient are referenced without a constructor
     * call, while Thrilling is built with its optional hilliness and windingness.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun toRouteType(type: PlanningProtos.RouteType): com.obsatro.sdk.routing.options.calculation.RouteType {
        val routeType = when (type.type) {
            PlanningProtos.RouteType.Type.kFast -> com.obsatro.sdk.routing.options.calculation.RouteType.Fast
            PlanningProtos.RouteType.Type.kShort -> com.obsatro.sdk.routing.options.calculation.RouteType.Short
            PlanningProtos.RouteType.Type.kEfficient -> com.obsatro.sdk.routing.options.calculation.RouteType.Efficient
            PlanningProtos.RouteType.Type.kThrilling ->
                com.obsatro.sdk.routing.options.calculation.RouteType.Thrilling(
                    hilliness = if (type.hasHilliness()) {
                        when (type.hilliness) {
                            PlanningProtos.Hilliness.kLow -> com.obsatro.sdk.routing.options.calculation.Hilliness.Low
                            PlanningProtos.Hilliness.kNormal -> com.obsatro.sdk.routing.options.calculation.Hilliness.Normal
                            PlanningProtos.Hilliness.kHigh -> com.obsatro.sdk.routing.options.calculation.Hilliness.High
                            else -> throw IllegalArgumentException("Unknown PlanningProtos.Hilliness value")
                        }
                    } else {
                        null
                    },
                    windingness = if (type.hasWindingness()) {
                        when (type.windingness) {
                            PlanningProtos.Windingness.wLow -> com.obsatro.sdk.routing.options.calculation.Windingness.Low
                            PlanningProtos.Windingness.wNormal -> com.obsatro.sdk.routing.options.calculation.Windingness.Normal
                            PlanningProtos.Windingness.wHigh -> com.obsatro.sdk.routing.options.calculation.Windingness.High
                            else -> throw IllegalArgumentException("Unknown PlanningProtos.Windingness value")
                        }
                    } else {
                        null
                    },
                )
            else -> throw IllegalArgumentException("Unknown PlanningProtos.RouteType value")
        }
        return routeType
    }

    /**
     * Writes one itinerary point: place via toProto, pause time truncated to whole seconds, id and
     * optional charging station id as UUID strings, optional heading in degrees, and two optional
     * enums.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoItineraryPoint(point: ItineraryPoint): PlanningProtos.ItineraryPoint {
        val builder = PlanningProtos.ItineraryPoint.newBuilder()
            .setPlace(toProto(point.place))
            .setPauseTime(point.pauseTime.inWholeSeconds)
            .setId(point.id.value.toString())
        // Heading is written in degrees, so a quarter turn is 90.0; it stays unset when unknown.
        point.heading?.also {
            builder.setHeading(it.inDegrees())
        }
        point.chargingStationId?.also {
            builder.setChargingStationId(it.value.toString())
        }
        point.waypointType?.also {
            val waypointType = when (it) {
                WaypointType.AutoGenerated -> PlanningProtos.WaypointType.kAutoGenerated
                WaypointType.UserDefined -> PlanningProtos.WaypointType.kUserDefined
                else -> throw IllegalArgumentException("Unknown WaypointType value")
            }
            builder.setWaypointType(waypointType)
        }
        point.personalChargingCapability?.also {
            val personalChargingCapability = when (it) {
                PersonalChargingCapability.NoPersonalCharger -> PlanningProtos.PersonalChargingCapability.kNoPersonalCharger
                PersonalChargingCapability.HomeCharger -> PlanningProtos.PersonalChargingCapability.kHomeCharger
                else -> throw IllegalArgumentException("Unknown PersonalChargingCapability value")
            }
            builder.setPersonalChargingCapability(personalChargingCapability)
        }
        return builder.build()
    }

    /**
     * Reads an itinerary point; the id must parse as a UUID or UUID.fromString throws, and
     * optional fields become null when their has-check fails.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun toItineraryPoint(point: PlanningProtos.ItineraryPoint): ItineraryPoint {
        return ItineraryPoint(
            id = ItineraryPointId(UUID.fromString(point.id)),
            place = fromProto(point.place),
            heading = if (point.hasHeading()) {
                Angle.degrees(point.heading)
            } else {
                null
            },
            pauseTime = point.pauseTime.seconds,
            chargingStationId = if (point.hasChargingStationId()) {
                // The station id is wrapped in ItineraryPointId, the same wrapper as the point id.
                ItineraryPointId(
                    UUID.fromString(
                        point.chargingStationId,
                    ),
                )
            } else {
                null
            },
            waypointType = if (point.hasWaypointType()) {
                when (point.waypointType) {
                    PlanningProtos.WaypointType.kAutoGenerated -> WaypointType.AutoGenerated
                    PlanningProtos.WaypointType.kUserDefined -> WaypointType.UserDefined
                    else -> throw IllegalArgumentException("Unknown PlanningProtos.WaypointType value")
                }
            } else {
                null
            },
            personalChargingCapability = if (point.hasPersonalChargingCapability()) {
                when (point.personalChargingCapability) {
                    PlanningProtos.PersonalChargingCapability.kNoPersonalCharger -> PersonalChargingCapability.NoPersonalCharger
                    PlanningProtos.PersonalChargingCapability.kHomeCharger -> PersonalChargingCapability.HomeCharger
                    else -> throw IllegalArgumentException("Unknown PlanningProtos.PersonalChargingCapability value")
                }
            } else {
                null
            },
        )
    }

    /**
     * Writes a route stop: id as UUID string, place, navigable coordinates in order, route offset
     * in metres and the source type, then the optional road side, arrival energy in joules and
     * charging information.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length")
    fun fromProtoRouteStop(stop: RouteStop): PlanningProtos.RouteStop {
        val builder = PlanningProtos.RouteStop.newBuilder()
            .setId(stop.id.value.toString())
            .setPlace(toProto(stop.place))
            .addAllNavigableCoordinates(stop.navigableCoordinates.map { it.toProtoGeoPoint() })
            .setRouteOffset(stop.routeOffset.inMeters())
            .setSourceType(
                when (stop.sourceType) {
                    RouteStop.SourceType.AutoGenerated -> PlanningProtos.RouteStop.SourceType.kAutoGenerated
                    RouteStop.SourceType.UserDefined -> PlanningProtos.RouteStop.SourceType.kUserDefined
                    else -> throw IllegalArgumentException("Unknown SourceType value")
                },
            )
            .also {
                // Inside also, it is the RouteStop builder; the nested lambdas name their values
                // so they don't shadow it.
                stop.roadSide?.let { roadSide ->
                    it.setRoadSide(
                        when (roadSide) {
                            RoadSide.LEFT -> PlanningProtos.RouteStop.RoadSide.kLeft
                            RoadSide.RIGHT -> PlanningProtos.RouteStop.RoadSide.kRight
                            else -> throw IllegalArgumentException("Unknown RoadSide value")
                        },
                    )
                }
                stop.arrivalEnergy?.also { arrivalEnergy ->
                    it.setArrivalEnergy(arrivalEnergy.inJoules())
                }
                stop.chargingInformation?.also { chargingInformation ->
                    it.setChargingInformation(fromChargingInformationProto(chargingInformation))
                }
            }
        return builder.build()
    }

    /**
     * Reverses fromProtoRouteStop; the source type is required, and road side, arrival energy and
     * charging information become null when unset.
     */
    @JvmStatic
    @Suppress("ktlint:standard:max-line-length", "ktlint:standard:comment-wrapping")
    fun toRouteStop(stop: PlanningProtos.RouteStop): RouteStop {
        return RouteStop(
            id = RouteStopId(UUID.fromString(stop.id)),
            place = fromProto(stop.place),
            navigableCoordinates = stop.navigableCoordinatesList.map { coordinate ->
                coordinate.toGeoPoint()
            },
            routeOffset = Distance.meters(stop.routeOffset),
            roadSide = if (stop.hasRoadSide()) {
                when (stop.roadSide) {
                    PlanningProtos.RouteStop.RoadSide.kLeft -> RoadSide.LEFT
                    PlanningProtos.RouteStop.RoadSide.kRight -> RoadSide.RIGHT
                    else -> throw IllegalArgumentException("Unknown RoadSideProto value")
                }
            } else {
                null
            },
            arrivalEnergy = (
                if (stop.hasArrivalEnergy()) {
                    Energy.joules(stop.arrivalEnergy)
                } else {
                    null
                }
            ),
            chargingInformation = (
                if (stop.hasChargingInformation()) {
                    toChargingInformation(stop.chargingInformation)
                } else {
                    null
                }
            ),
            sourceType = when (stop.sourceType) {
                PlanningProtos.RouteStop.SourceType.kAutoGenerated -> RouteStop.SourceType.AutoGenerated
                PlanningProtos.RouteStop.SourceType.kUserDefined -> RouteStop.SourceType.UserDefined
                else -> throw IllegalArgumentException("Unknown SourceTypeProto value")
            },
        )
    }

    /*
     * Utilities for converting between [ChargingInformation] models and their protobuf counterparts.
     */
    /**
     * Converts [ChargingInformation] into [ChargingInformationProto].
     *
     * @param chargingInformation the source charging information to convert.
     * @return protobuf representation of the provided charging information.
     */
    fun fromChargingInformationProto(chargingInformation: ChargingInformation):
        ChargingInformationProto {
        // Target charge is in joules and charging time in whole seconds, so a 45.5 s charge comes
        // back as 45 s.
        return ChargingInformationProto.newBuilder()
            .setTargetCharge(chargingInformation.targetCharge.inJoules())
            .setChargingTime(chargingInformation.chargingTime.inWholeSeconds)
            .setChargingParkUuid(chargingInformation.chargingParkUuid.toString())
            .setConnectorDetails(chargingInformation.connectorDetails.toConnectorDetailsProto())
            .addAllPaymentOptions(
                chargingInformation.chargingParkPaymentOptions.map { paymentOption ->
                    PaymentOptionProto.newBuilder()
                        .setMethod(
                            when (paymentOption.method) {
                                // Unknown is an ordinary method here and maps to kUnknown; only
                                // methods outside these four throw.
                                PaymentOptionMethod.Unknown -> PaymentOptionProto.PaymentOptionMethod.kUnknown
                                PaymentOptionMethod.NoPayment -> PaymentOptionProto.PaymentOptionMethod.kNoPayment
                                PaymentOptionMethod.Direct -> PaymentOptionProto.PaymentOptionMethod.kDirect
                                PaymentOptionMethod.Subscription -> PaymentOptionProto.PaymentOptionMethod.kSubscription
                                else -> throw IllegalArgumentException("Unknown PaymentOptionMethod value")
                            },
                        )
                        .addAllBrands(paymentOption.brands)
                        .build()
                },
            )
            .apply {
                // Charging power in watts and the operator name are optional; the domain property
                // chargePointOperatorName fills the protobuf field chargingParkOperatorName.
                chargingInformation.chargingPower?.let { setChargingPower(it.inWatts()) }
                chargingInformation.chargePointOperatorName?.let {
                    setChargingParkOperatorName(it)
                }
            }
            .build()
    }

    /**
     * Converts protobuf [chargingInformationProto] into [ChargingInformation].
     *
     * @param chargingInformationProto the protobuf object to convert.
     * @return [ChargingInformation] provided by the [chargingInformationProto].
     */
    fun toChargingInformation(chargingInformationProto: ChargingInformationProto):
        ChargingInformation =
        ChargingInformation(
            targetCharge = Energy.joules(chargingInformationProto.targetCharge),
            chargingTime = chargingInformationProto.chargingTime.seconds,
            chargingParkUuid = UUID.fromString(chargingInformationProto.chargingParkUuid),
            connectorDetails = chargingInformationProto.connectorDetails.toConnectorDetails(),
            chargingPower = if (chargingInformationProto.hasChargingPower()) {
                // Power is restored in watts only when present, otherwise null.
                Power.watts(chargingInformationProto.chargingPower)
            } else {
                null
            },
            chargePointOperatorName = if (chargingInformationProto.hasChargingParkOperatorName()) {
                // The operator name returns to chargePointOperatorName only when
                // hasChargingParkOperatorName is true.
                chargingInformationProto.chargingParkOperatorName
            } else {
                null
            },
            chargingParkPaymentOptions =
                chargingInformationProto.paymentOptionsList.map { paymentOption ->
                    PaymentOption(
                        method = when (paymentOption.method) {
                            // Payment methods map back one to one, with their brand lists copied
                            // as stored.
                            PaymentOptionProto.PaymentOptionMethod.kUnknown -> PaymentOptionMethod.Unknown
                            PaymentOptionProto.PaymentOptionMethod.kNoPayment -> PaymentOptionMethod.NoPayment
                            PaymentOptionProto.PaymentOptionMethod.kDirect -> PaymentOptionMethod.Direct
                            PaymentOptionProto.PaymentOptionMethod.kSubscription -> PaymentOptionMethod.Subscription
                            else -> throw IllegalArgumentException("Unknown PaymentOptionProto.PaymentOptionMethod value")
                        },
                        brands = paymentOption.brandsList,
                    )
                },
        )

    /**
     * Converts this protobuf [ConnectorDetailsProto] into [ConnectorDetails].
     *
     * @return [ConnectorDetails] provided by this [ConnectorDetailsProto].
     */
    private fun ConnectorDetailsProto.toConnectorDetails(): ConnectorDetails =
        ConnectorDetails(
            connectorType = connectorType.toConnectorTypeId(),
            ratedPower = Power.watts(ratedPower),
            current = ElectricCurrent.amperes(current),
            currentType = if (hasCurrentType()) {
                // Current type is the only connector detail read behind a presence check; rated
                // power, current and voltage are read directly, so an unset field yields the
                // protobuf default.
                when (currentType) {
                    kAcSinglePhase -> CurrentType.AcSinglePhase
                    kAcThreePhase -> CurrentType.AcThreePhase
                    kDc -> CurrentType.Dc
                    else -> throw IllegalArgumentException("Unknown CurrentTypeProto value")
                }
            } else {
                null
            },
            voltage = Voltage.volts(voltage),
        )

    /**
     * Converts this [ConnectorDetails] into [ConnectorDetailsProto].
     *
     * @return protobuf representation of these connector details.
     */
    private fun ConnectorDetails.toConnectorDetailsProto(): ConnectorDetailsProto =
        ConnectorDetailsProto.newBuilder()
            .setConnectorType(connectorType.toConnectorTypeProto())
            .apply {
                // Qualified receiver: the builder has getters of the same names.
                this@toConnectorDetailsProto.ratedPower?.let { setRatedPower(it.inWatts()) }
                // Each optional detail is set only when non-null, while the connector type above
                // is written in every case.
                this@toConnectorDetailsProto.current?.let { setCurrent(it.inAmperes()) }
                this@toConnectorDetailsProto.currentType?.let {
                    setCurrentType(
                        when (it) {
                            CurrentType.AcSinglePhase -> kAcSinglePhase
                            CurrentType.AcThreePhase -> kAcThreePhase
                            CurrentType.Dc -> kDc
                            else -> throw IllegalArgumentException("Unknown CurrentType value")
                        },
                    )
                }
                this@toConnectorDetailsProto.voltage?.let { setVoltage(it.inVolts()) }
            }
            .build()

    /**
     * Transforms [ConnectorType] to [ConnectorTypeProto].
     *
     * @return Instance of [ConnectorTypeProto] corresponding to this [ConnectorType].
     */
    fun ConnectorType.toConnectorTypeProto(): ConnectorTypeProto =
        when (this) {
            // Fourteen connector types map one to one; the protobuf names spell CCS in capitals.
            ConnectorType.StandardHouseholdCountrySpecific -> kStandardHouseholdCountrySpecific
            ConnectorType.Iec62196Type1 -> kIec62196Type1
            ConnectorType.Iec62196Type1Ccs -> kIec62196Type1CCS
            ConnectorType.Iec62196Type2CableAttached -> kIec62196Type2CableAttached
            ConnectorType.Iec62196Type2Outlet -> kIec62196Type2Outlet
            ConnectorType.Iec62196Type2Ccs -> kIec62196Type2CCS
            ConnectorType.Iec62196Type3 -> kIec62196Type3
            ConnectorType.Chademo -> kChademo
            ConnectorType.Gbt20234Part2 -> kGbt20234Part2
            ConnectorType.Gbt20234Part3 -> kGbt20234Part3
            ConnectorType.Iec60309Ac3PhaseRed -> kIec60309Ac3PhaseRed
            ConnectorType.Iec60309Ac1PhaseBlue -> kIec60309Ac1PhaseBlue
            ConnectorType.Iec60309DcWhite -> kIec60309DcWhite
            ConnectorType.Tesla -> kTesla
            else -> throw IllegalArgumentException("Unknown ConnectorType value")
        }

    /**
     * Transforms [ConnectorTypeProto] to [ConnectorType].
     *
     * @return Instance of [ConnectorType] corresponding to this [ConnectorTypeProto].
     */
    fun ConnectorTypeProto.toConnectorTypeId():
        ConnectorType =
        when (this) {
            // Reverses toConnectorTypeProto for the same fourteen values; anything else throws.
            kStandardHouseholdCountrySpecific -> ConnectorType.StandardHouseholdCountrySpecific
            kIec62196Type1 -> ConnectorType.Iec62196Type1
            kIec62196Type1CCS -> ConnectorType.Iec62196Type1Ccs
            kIec62196Type2CableAttached -> ConnectorType.Iec62196Type2CableAttached
            kIec62196Type2Outlet -> ConnectorType.Iec62196Type2Outlet
            kIec62196Type2CCS -> ConnectorType.Iec62196Type2Ccs
            kIec62196Type3 -> ConnectorType.Iec62196Type3
            kChademo -> ConnectorType.Chademo
            kGbt20234Part2 -> ConnectorType.Gbt20234Part2
            kGbt20234Part3 -> ConnectorType.Gbt20234Part3
            kIec60309Ac3PhaseRed -> ConnectorType.Iec60309Ac3PhaseRed
            kIec60309Ac1PhaseBlue -> ConnectorType.Iec60309Ac1PhaseBlue
            kIec60309DcWhite -> ConnectorType.Iec60309DcWhite
            kTesla -> ConnectorType.Tesla
            else -> throw IllegalArgumentException("Unknown RouteStopProtos.ConnectorType value")
        }

    /**
     * Writes a place: coordinate, name, entry points and personal location types in every case,
     * and the address only when present.
     */
    fun toProto(place: Place): RoutePlanningOptionsOuterClass.Place {
        val placeBuilder = RoutePlanningOptionsOuterClass.Place.newBuilder()
            .setCoordinate(place.coordinate.toProtoGeoPoint())
            .setName(place.name)
            .addAllEntryPoints(place.entryPoints.map { entryPoint ->
                RoutePlanningOptionsOuterClass.EntryPoint.newBuilder()
                    .setType(
                        when (entryPoint.type) {
                            // Entry types map one to one; an unmapped type throws.
                            EntryType.Main -> RoutePlanningOptionsOuterClass.EntryType.kMain
                            EntryType.Minor -> RoutePlanningOptionsOuterClass.EntryType.kMinor
                            else -> {
                                throw IllegalArgumentException("Unknown EntryType value")
                            }
                        }
                    )
                    .setPosition(entryPoint.position.toProtoGeoPoint())
                    .build()
            })
            .addAllTypes(place.types.map { type ->
                when (type) {
                    // Personal location types map one to one; an unmapped type throws.
                    PersonalLocationType.Home -> RoutePlanningOptionsOuterClass.PersonalLocationType.kHome

                    PersonalLocationType.Work -> RoutePlanningOptionsOuterClass.PersonalLocationType.kWork

                    PersonalLocationType.Favorite -> RoutePlanningOptionsOuterClass.PersonalLocationType.kFavorite

                    PersonalLocationType.Recent -> RoutePlanningOptionsOuterClass.PersonalLocationType.kRecent
                    else -> {
                        throw IllegalArgumentException("Unknown PersonalLocationType value")
                    }
                }
            })

        // The address is built with buildPartial, which skips the required-field check that build
        // performs, before being set on the place.
        place.address?.let { address ->
            placeBuilder.setAddress(
                RoutePlanningOptionsOuterClass.Address.newBuilder()
                    .setStreetNumber(address.streetNumber)
                    .setStreetName(address.streetName)
                    .setMunicipalitySubdivision(address.municipalitySubdivision)
                    .setMunicipality(address.municipality)
                    .setCountrySecondarySubdivision(address.countrySecondarySubdivision)
                    .setCountryTertiarySubdivision(address.countryTertiarySubdivision)
                    .setCountrySubdivision(address.countrySubdivision)
                    .setPostalCode(address.postalCode)
                    .setExtendedPostalCode(address.extendedPostalCode)
                    .setCountryCode(address.countryCode)
                    .setCountry(address.country)
                    .setCountryCodeIso3(address.countryCodeIso3)
                    .setFreeformAddress(address.freeformAddress)
                    .setCountrySubdivisionName(address.countrySubdivisionName)
                    .setLocalName(address.localName)
                    .setStreetNameAndNumber(address.streetNameAndNumber)
                    .setPostalName(address.postalName)
                    .setCountrySubdivisionCode(address.countrySubdivisionCode)
                    .setNeighborhoodName(address.neighborhoodName)
                    .buildPartial()
            )
        }

        // The place itself uses build, so the builder's initialization check applies here.
        return placeBuilder.build()
    }

    /**
     * Reverses toProto(place); the address is restored only when hasAddress is true, and personal
     * location types collapse into a set.
     */
    fun fromProto(place: RoutePlanningOptionsOuterClass.Place): Place {
        return Place(
            coordinate = place.coordinate.toGeoPoint(),
            name = place.name,
            address = if (place.hasAddress()) {
                Address(
                    streetNumber = place.address.streetNumber,
                    streetName = place.address.streetName,
                    municipalitySubdivision = place.address.municipalitySubdivision,
                    municipality = place.address.municipality,
                    countrySecondarySubdivision = place.address.countrySecondarySubdivision,
                    countryTertiarySubdivision = place.address.countryTertiarySubdivision,
                    countrySubdivision = place.address.countrySubdivision,
                    postalCode = place.address.postalCode,
                    extendedPostalCode = place.address.extendedPostalCode,
                    countryCode = place.address.countryCode,
                    country = place.address.country,
                    countryCodeIso3 = place.address.countryCodeIso3,
                    freeformAddress = place.address.freeformAddress,
                    countrySubdivisionName = place.address.countrySubdivisionName,
                    localName = place.address.localName,
                    streetNameAndNumber = place.address.streetNameAndNumber,
                    postalName = place.address.postalName,
                    countrySubdivisionCode = place.address.countrySubdivisionCode,
                    neighborhoodName = place.address.neighborhoodName
                )
            } else {
                null
            },
            entryPoints = place.entryPointsList.map { entryPointProto ->
                EntryPoint(
                    type = when (entryPointProto.type) {
                        // Entry types map back one to one; an unmapped type throws.
                        RoutePlanningOptionsOuterClass.EntryType.kMain -> EntryType.Main
                        RoutePlanningOptionsOuterClass.EntryType.kMinor -> EntryType.Minor
                        else -> throw IllegalArgumentException("Unknown EntryTypeProto value")
                    },
                    position = entryPointProto.position.toGeoPoint()
                )
            },
            types = place.typesList.map { personalLocationProto ->
                when (personalLocationProto) {
                    // Personal location types map back one to one; an unmapped type throws.
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kHome -> PersonalLocationType.Home
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kWork -> PersonalLocationType.Work
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kFavorite -> PersonalLocationType.Favorite
                    RoutePlanningOptionsOuterClass.PersonalLocationType.kRecent -> PersonalLocationType.Recent
                    else -> throw IllegalArgumentException("Unknown PlaceType.Type value")
                }
            }.toSet()
        )
    }
}
