package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.RoutePlanningOptionsOuterClass as RoutePlanningOptionsProto
import com.obsatro.sdk.routing.options.ChargingStopsStrategy
import com.obsatro.sdk.routing.options.RouteInformationMode
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.AlternativeType
import com.obsatro.sdk.routing.options.calculation.ArrivalSidePreference
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.obsatro.sdk.routing.options.calculation.ConsiderTraffic
import com.obsatro.sdk.routing.options.calculation.ReconstructionMode
import com.obsatro.sdk.routing.options.calculation.Vignettes
import com.obsatro.sdk.routing.options.calculation.WaypointOptimization
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode
import com.obsatro.sdk.vehicle.CargoCapable
import com.obsatro.sdk.vehicle.CurrentType
import com.obsatro.sdk.vehicle.HazmatClass
import com.obsatro.sdk.vehicle.Motorized
import com.obsatro.sdk.vehicle.VehicleType

/**
 * Mapper for Navigation ProtoBuf messages.
 */
internal object ChargingInformationMapper {

    /**
     * Converts the domain options into the navigation resume snapshot protobuf message. Nullable
     * fields are copied only when set, so an unset field stays absent in the message rather than
     * holding a default. Any value outside the branches listed below throws
     * IllegalArgumentException and aborts the whole conversion, so each new value in a domain type
     * needs its own branch here.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "ThrowsCount", "ComplexMethod")
    fun RoutePlanningOptions.toProto(): RoutePlanningOptionsProto.RoutePlanningOptions =
        RoutePlanningOptionsProto.RoutePlanningOptions.newBuilder().apply {
            // Origin, destination and waypoints go through the same fromProto extension, and
            // waypoint order is kept.
            val itinerary = this@toProto.itinerary
            setItinerary(
                RoutePlanningOptionsProto.Itinerary.newBuilder()
                    .setOrigin(itinerary.origin.fromProto())
                    .setDestination(itinerary.destination.fromProto())
                    .addAllWaypoints(itinerary.waypoints.map { it.fromProto() })
                    .build(),
            )

            // One entry is added per leg, in the same order as routeLegOptions. Supporting points
            // keep their order, and an empty list yields no entries.
            addAllRouteLegOptions(
                this@toProto.routeLegOptions.map { options ->
                    RoutePlanningOptionsProto.RouteLegOptions.newBuilder().apply {
                        addAllSupportingPoints(options.supportingPoints.map { it.toGeoPoint() })
                        options.chargingInformation?.let {
                            setChargingInformation(it.fromChargingInformationProto())
                        }
                        options.routeType?.let { setRouteType(it.fromProtoRouteType()) }
                    }.build()
                },
            )

            // The builder is filled inside apply and attached by also at the end. The vehicle
            // message is therefore always set and carries at least the type.
            RoutePlanningOptionsProto.Vehicle.newBuilder().apply {
                // Only these eight types map; any other VehicleType throws.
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

                // Stored in meters per second, so 90 km/h becomes 25.0.
                this@toProto.vehicle.maxSpeed?.let { maxSpeed ->
                    setMaxSpeed(maxSpeed.inMetersPerSecond())
                }
                val vehicle = this@toProto.vehicle

                // Engine, dimension, commercial, trailer and model fields are only written for
                // Motorized vehicles. Any other vehicle gets just its type and max speed, plus its
                // cargo fields if it is CargoCapable.
                if (vehicle is Motorized) {
                    setIsCommercial(vehicle.isCommercial)
                    setHasTrailer(vehicle.hasTrailer)

                    vehicle.electricEngine?.let { engine ->
                        val electricEngine = RoutePlanningOptionsProto.ElectricEngine.newBuilder()

                        engine.consumption?.let { consumption ->
                            val consumptionBuilder =
                                RoutePlanningOptionsProto.ElectricVehicleConsumption.newBuilder()
                            consumption.auxiliaryPower?.let {
                                consumptionBuilder.setAuxiliaryPower(it.inWatts())
                            }

                            // One entry is added per speed point, in iteration order, with
                            // consumption in kWh per 100 km. For example, 90 km/h at 0.18 kWh/km
                            // gives speed 25.0 and consumption 18.0.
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
                            electricEngine.setConsumption(consumptionBuilder.build())
                        }

                        engine.efficiency?.let { efficiency ->
                            val efficiencyBuilder =
                                RoutePlanningOptionsProto.ElectricVehicleEfficiency.newBuilder()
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
                            // Forces for altitude gain and loss are written in newtons.
                            efficiency.altitudeChangeEnergy?.let { altitudeChangeEnergy ->
                                efficiencyBuilder.setAltitudeChangeEnergy(
                                    RoutePlanningOptionsProto.AltitudeChangeEnergy.newBuilder()
                                        .setConsumptionForAltitudeGain(altitudeChangeEnergy.consumptionForAltitudeGain.inNewtons())
                                        .setRecuperationForAltitudeLoss(altitudeChangeEnergy.recuperationForAltitudeLoss.inNewtons())
                                        .build(),
                                )
                            }
                            electricEngine.setEfficiency(efficiencyBuilder.build())
                        }

                        // Both charges are in joules, and 1 kWh is 3,600,000 J. A 75 kWh battery
                        // therefore gives a max charge of 270,000,000.
                        engine.chargeLevel?.let { chargeLevel ->
                            electricEngine.setChargeLevel(
                                RoutePlanningOptionsProto.ChargeLevel.newBuilder()
                                    .setCurrentCharge(chargeLevel.currentCharge.inJoules())
                                    .setMaxCharge(chargeLevel.maxCharge.inJoules())
                                    .build(),
                            )
                        }

                        engine.chargingParameters?.let { chargingParameters ->
                            val chargingParametersBuilder =
                                RoutePlanningOptionsProto.ChargingParameters.newBuilder()

                            // One message is added per connector, in list order. A current type
                            // other than the three listed throws.
                            chargingParametersBuilder.addAllChargingConnectors(
                                chargingParameters.chargingConnectors.map { connector ->
                                    RoutePlanningOptionsProto.ChargingConnector.newBuilder()
                                        .setCurrentType(
                                            when (connector.currentType) {
                                                CurrentType.AcSinglePhase -> RoutePlanningOptionsProto.CurrentType.kAcSinglePhase
                                                CurrentType.AcThreePhase -> RoutePlanningOptionsProto.CurrentType.kAcThreePhase
                                                CurrentType.Dc -> RoutePlanningOptionsProto.CurrentType.kDc
                                                else -> throw IllegalArgumentException("Unknown CurrentType value")
                                            },
                                        )
                                        .addAllPlugTypes(
                                            connector.plugTypes.map {
                                                it.toConnectorTypeProto()
                                            },
                                        )
                                        .setEfficiency(connector.efficiency.inUnitRange())
                                        .setBaseLoad(connector.baseLoad.inWatts())
                                        .setMaxPower(connector.maxPower.inWatts())
                                        .setMaxVoltage(connector.maxVoltage.inVolts())
                                        .setMaxCurrent(connector.maxCurrent.inAmperes())
                                        .apply {
                                            // The voltage range is optional per connector, unlike
                                            // the max voltage and current, which are always
                                            // written.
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

                            // inWholeSeconds truncates toward zero, so an offset of 90.9 s is
                            // stored as 90 and any sub-second offset becomes 0.
                            chargingParametersBuilder.setChargingTimeOffset(
                                chargingParameters.chargingTimeOffset.inWholeSeconds,
                            )

                            // Each curve point pairs stored energy in joules with charging power
                            // in watts, and points keep iteration order. For example, 20 kWh at
                            // 150 kW becomes 72,000,000 and 150,000.
                            chargingParameters.batteryCurve.forEach { (energy, power) ->
                                chargingParametersBuilder.addBatteryCurve(
                                    RoutePlanningOptionsProto.BatteryCurveEntry.newBuilder()
                                        .setEnergy(energy.inJoules())
                                        .setPower(power.inWatts())
                                        .build(),
                                )
                            }
                            electricEngine.setChargingParameters(chargingParametersBuilder.build())
                        }
                        // The electric engine is set even when consumption, efficiency, charge
                        // level and charging parameters are all null. An empty ElectricEngine
                        // message still records that an electric engine was present.
                        setElectricEngine(electricEngine.build())
                    }

                    // This block is independent of the electric engine block, so a vehicle with
                    // both engines gets both messages. As in the electric case, the combustion
                    // engine message is set even when all its sub-fields are null.
                    vehicle.combustionEngine?.let { engine ->
                        val combustionEngine =
                            RoutePlanningOptionsProto.CombustionEngine.newBuilder()

                        engine.consumption?.let { consumption ->
                            val consumptionBuilder =
                                RoutePlanningOptionsProto.CombustionVehicleConsumption.newBuilder()

                            // Speed is in m/s and fuel in liters per 100 km, one entry per speed
                            // point in iteration order. For example, 60 km/h at 6 l/100 km gives
                            // 16.67 and 6.0.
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

                            consumption.auxiliaryPower?.let {
                                // Combustion auxiliary power is a fuel rate in liters per hour,
                                // not watts as on the electric engine.
                                consumptionBuilder.setAuxiliaryPower(it.inLitersPerHour())
                            }

                            combustionEngine.setConsumption(consumptionBuilder.build())
                        }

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
                            combustionEngine.setEfficiency(efficiencyBuilder.build())
                        }

                        engine.currentFuel?.let {
                            combustionEngine.setCurrentFuel(it.inLiters())
                        }
                        setCombustionEngine(combustionEngine.build())
                    }

                    // Every dimension is optional and copied only when set. Weights are in
                    // kilograms and sizes in meters, so a 3.5 t weight becomes 3500.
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
                            // toInt() converts the axle count to the Int the builder takes.
                            dimensionsBuilder.setNumberOfAxles(it.toInt())
                        }
                        dimensions.trailerWeight?.let {
                            dimensionsBuilder.setTrailerWeight(it.inKilograms())
                        }
                        setDimensions(dimensionsBuilder.build())
                    }
                    vehicle.modelId?.let { setModelId(it) }
                }

                // This is checked separately from Motorized, so a vehicle that is both gets both
                // groups of fields.
                if (vehicle is CargoCapable) {
                    // Classes keep the input order, and an empty collection adds no entries.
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

            // The mode is always set, and only Complete and FirstIncrement are accepted.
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

            // Always set; only AnySide and CurbSide map, and anything else throws.
            setArrivalSidePreference(
                when (this@toProto.arrivalSidePreference) {
                    ArrivalSidePreference.AnySide ->
                        RoutePlanningOptionsProto.ArrivalSidePreference.kAnySide
                    ArrivalSidePreference.CurbSide ->
                        RoutePlanningOptionsProto.ArrivalSidePreference.kCurbSide
                    else -> throw IllegalArgumentException("Unknown ArrivalSidePreference value")
                },
            )

            // Optional; when set, the value must be Track, Route or Update.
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

            // This is the top-level route type, separate from the per-leg route type mapped above.
            // Each is set only when its own value is non-null.
            this@toProto.routeType?.let { setRouteType(it.fromProtoRouteType()) }
            this@toProto.considerTraffic?.let { considerTrafficValue ->
                setConsiderTraffic(
                    when (considerTrafficValue) {
                        ConsiderTraffic.Yes -> RoutePlanningOptionsProto.ConsiderTraffic.kYes
                        ConsiderTraffic.No -> RoutePlanningOptionsProto.ConsiderTraffic.kNo
                        else -> throw IllegalArgumentException("Unknown ConsiderTraffic value")
                    },
                )
            }
            this@toProto.avoidOptions?.let { avoidOptionsValue ->
                setAvoidOptions(
                    RoutePlanningOptionsProto.AvoidOptions.newBuilder()
                        .addAllAvoidTypes(
                            avoidOptionsValue.avoidTypes.map { avoidType ->
                                when (avoidType) {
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
                            avoidOptionsValue.vignettes?.let { vignettes ->
                                val vignettesBuilder =
                                    RoutePlanningOptionsProto.Vignettes.newBuilder()

                                // Fills either allow or avoid with the country list, matching the
                                // variant. The countries are copied as given.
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
                                setVignettes(vignettesBuilder.build())
                            }
                        }
                        .build(),
                )
            }

            // Departure and arrival times are each copied when set; nothing here requires that
            // only one of them is present.
            this@toProto.departAt?.let { setDepartAt(it.time) }
            this@toProto.arriveAt?.let { setArriveAt(it.time) }

            // maxAlternatives is always copied. The deviation time is truncated to whole seconds,
            // and the deviation distance is in meters.
            this@toProto.alternativeRoutesOptions?.let { options ->
                setAlternativeRoutesOptions(
                    RoutePlanningOptionsProto.AlternativeRoutesOptions.newBuilder()
                        .setMaxAlternatives(options.maxAlternatives)
                        .apply {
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
                            options.minDeviationTime?.let { timeDuration ->
                                setMinDeviationTime(timeDuration.inWholeSeconds)
                            }
                            options.minDeviationDistance?.let { distance ->
                                setMinDeviationDistance(distance.inMeters())
                            }
                        }
                        .build(),
                )
            }

            // The language is written as a language tag, so English (United Kingdom) becomes
            // "en-GB".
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
                                InstructionPhoneticsType.Ipa -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeIpa
                                InstructionPhoneticsType.Lhp -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeLhp
                                InstructionPhoneticsType.None -> RoutePlanningOptionsProto.InstructionPhoneticsType.kTypeNone
                                else -> throw IllegalArgumentException("Unknown InstructionPhoneticsType value")
                            },
                        )
                        .setExtendedSections(
                            when (options.extendedSections) {
                                ExtendedSections.None -> RoutePlanningOptionsProto.ExtendedSections.kSectionNone
                                ExtendedSections.All -> RoutePlanningOptionsProto.ExtendedSections.kSectionAll
                                else -> throw IllegalArgumentException("Unknown ExtendedSections value")
                            },
                        )
                        .build(),
                )
            }

            // Charge limits here are in kilowatt-hours, unlike the charge level above, which is in
            // joules. 10 kWh is written as 10.0 here but would be 36,000,000 there. Charging parks
            // are stored in their toString() form.
            this@toProto.chargingOptions?.let { options ->
                setChargingOptions(
                    RoutePlanningOptionsProto.ChargingOptions.newBuilder()
                        .setMinChargeAtDestination(options.minChargeAtDestination.inKilowattHours())
                        .setMinChargeAtChargingStops(options.minChargeAtChargingStops.inKilowattHours())
                        .addAllAvoidChargingParks(options.avoidChargingParks.map { it.toString() })
                        .setChargingStopsStrategy(
                            when (options.chargingStopsStrategy) {
                                ChargingStopsStrategy.AutomaticFastest -> RoutePlanningOptionsProto.ChargingStopsStrategy.kAutomaticFastest
                                ChargingStopsStrategy.ManualFastest -> RoutePlanningOptionsProto.ChargingStopsStrategy.kManualFastest
                                else -> throw IllegalArgumentException("Unknown ChargingStopsStrategy value")
                            },
                        )
                        .apply {
                            // Operators and providers with no brand are dropped by mapNotNull, and
                            // only the brand name is kept. For example, three preferred operators
                            // where one has no brand yield two names, and the output lists keep
                            // the input order.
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
                                setChargingOptionsPreference(preferenceBuilder.build())
                            }
                            // Written in kilowatt-hours, like the other charge limits, and only
                            // when set.
                            options.criticalMinChargeAtDestination?.let {
                                setCriticalMinChargeAtDestination(
                                    it.inKilowattHours(),
                                )
                            }
                        }
                        .build(),
                )
            }

            // Extras are copied as a whole map, and the custom endpoint is stored in its
            // toString() form.
            this@toProto.queryOptions?.let { options ->
                setQueryOptions(
                    RoutePlanningOptionsProto.QueryOptions.newBuilder().apply {
                        putAllExtras(options.extras)
                        options.customEndpoint?.let { setCustomEndpoint(it.toString()) }
                        options.trackingId?.let { setTrackingId(it) }
                    }.build(),
                )
            }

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
}
