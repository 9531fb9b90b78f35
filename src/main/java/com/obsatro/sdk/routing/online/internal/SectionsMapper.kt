package com.obsatro.sdk.routing.online.internal

import com.obsatro.quantity.Speed
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.carpool.CarpoolSection
import com.obsatro.sdk.routing.route.section.cartrain.CarTrainSection
import com.obsatro.sdk.routing.route.section.country.CountrySection
import com.obsatro.sdk.routing.route.section.ferry.FerrySection
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchRoadNumber
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchSection
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchStreetName
import com.obsatro.sdk.routing.route.section.lane.Lane
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import com.obsatro.sdk.routing.route.section.lowemissionzone.LowEmissionZoneSection
import com.obsatro.sdk.routing.route.section.motorway.MotorwaySection
import com.obsatro.sdk.routing.route.section.pedestrian.PedestrianSection
import com.obsatro.sdk.routing.route.section.roadshield.RoadShieldReference
import com.obsatro.sdk.routing.route.section.roadshield.RoadShieldSection
import com.obsatro.sdk.routing.route.section.speedlimit.SpeedLimitSection
import com.obsatro.sdk.routing.route.section.toll.TollSection
import com.obsatro.sdk.routing.route.section.tollvignette.TollVignetteSection
import com.obsatro.sdk.routing.route.section.traffic.Cause
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.routing.route.section.tunnel.TunnelSection
import com.obsatro.sdk.routing.route.section.unpaved.UnpavedSection
import com.obsatro.sdk.routing.route.section.urban.UrbanSection
import com.obsatro.sdk.routing.route.section.vehiclerestricted.VehicleRestrictedSection
import kotlin.time.Duration.Companion.seconds

internal abstract class SectionsMapper {
    internal companion object {
        /**
         * Turns the route's JSON sections into typed section lists. Every section's
         * startPointIndex and endPointIndex must address routePoints, with start ≤ end + 1.
         */
        @Suppress("LongMethod", "CyclomaticComplexMethod")
        fun ArrayList<SectionJsonModel>.toSections(routePoints: List<RoutePoint>): Sections {
            // Empty input returns the default Sections() without reading routePoints, so no index
            // check happens.
            if (isEmpty()) {
                return Sections()
            }
            val carpoolSections = arrayListOf<CarpoolSection>()
            val carTrainSections = arrayListOf<CarTrainSection>()
            val countrySections = arrayListOf<CountrySection>()
            val ferrySections = arrayListOf<FerrySection>()
            val motorwaySections = arrayListOf<MotorwaySection>()
            val pedestrianSections = arrayListOf<PedestrianSection>()
            val tollSections = arrayListOf<TollSection>()
            val tollVignetteSections = arrayListOf<TollVignetteSection>()
            val trafficSections = arrayListOf<TrafficSection>()
            val vehicleRestrictedSections = arrayListOf<VehicleRestrictedSection>()
            val tunnelSections = arrayListOf<TunnelSection>()
            val urbanSections = arrayListOf<UrbanSection>()

            val laneInSections = arrayListOf<LaneSection>()
            val speedLimitSections = arrayListOf<SpeedLimitSection>()
            val roadShieldSections = arrayListOf<RoadShieldSection>()
            val unpavedSections = arrayListOf<UnpavedSection>()
            val lowEmissionZoneSections = arrayListOf<LowEmissionZoneSection>()
            val importantRoadStretchSections = arrayListOf<ImportantRoadStretchSection>()

            // The section's end index is inclusive, so the slice runs to endPointIndex + 1.
            // Indices outside routePoints throw here for every section, even one whose type is
            // later dropped as unsupported.
            forEach { section ->
                val routePointsInSection = routePoints.subList(
                    fromIndex = section.startPointIndex,
                    toIndex = section.endPointIndex + 1,
                )
                // Only adjacent repeats are dropped, so points [A, A, B, A] become [A, B, A]. The
                // first point is always kept, so the result is empty only when the slice itself is
                // empty.
                val routePointsInSectionWithoutDups = arrayListOf<RoutePoint>().apply {
                    routePointsInSection.forEachIndexed { index, routePoint ->
                        if (index == 0 || routePoint != routePointsInSection[index - 1]) add(routePoint)
                    }
                }
                // The indices still refer to the full routePoints list, while the coordinates are
                // deduplicated. The number of coordinates can therefore be less than endPointIndex
                // - startPointIndex + 1.
                val location = SectionLocation(
                    startPointIndex = section.startPointIndex,
                    endPointIndex = section.endPointIndex,
                    coordinates = routePointsInSectionWithoutDups.map { it.coordinate },
                )

                // first() and last() throw when the slice is empty, which happens when
                // endPointIndex is startPointIndex - 1. For example, first and last offsets of
                // 1200 and 3450 give offset 1200 and length 2250. A single distinct point gives
                // length 0.
                val offset = routePointsInSectionWithoutDups.first().routeOffset
                // Because duplicates were removed, a repeated end point does not change last(), so
                // the length is unaffected.
                val length = routePointsInSectionWithoutDups.last().routeOffset -
                    routePointsInSectionWithoutDups.first().routeOffset

                // Each JSON section lands in at most one list, chosen by its type. Unsupported
                // types and non-"other" travel modes produce nothing.
                when (section.sectionType) {
                    SectionType.CARPOOL -> {
                        carpoolSections.add(
                            CarpoolSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.CAR_TRAIN -> {
                        carTrainSections.add(
                            CarTrainSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.COUNTRY -> {
                        // A missing country code becomes an empty string rather than null.
                        countrySections.add(
                            CountrySection(
                                location = location,
                                offset = offset,
                                length = length,
                                code = section.countryCode.orEmpty(),
                            ),
                        )
                    }
                    SectionType.FERRY -> {
                        ferrySections.add(
                            FerrySection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.MOTORWAY -> {
                        motorwaySections.add(
                            MotorwaySection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.PEDESTRIAN -> {
                        pedestrianSections.add(
                            PedestrianSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.TOLL_ROAD -> {
                        // The inner when is used as a value and has no else branch, so a new
                        // TollPaymentType constant fails compilation until it is mapped here.
                        // toSet() collapses repeated payment types, and a missing list later
                        // becomes an empty set.
                        val paymentMethods = section.tollPaymentTypes?.map { tollPaymentType ->
                            when (tollPaymentType) {
                                TollPaymentType.CASH_COINS_AND_BILLS -> {
                                    TollgatePaymentType.CashCoinsAndBills
                                }
                                TollPaymentType.CASH_BILLS_ONLY -> {
                                    TollgatePaymentType.CashBillsOnly
                                }
                                TollPaymentType.CASH_COINS_ONLY -> {
                                    TollgatePaymentType.CashCoinsOnly
                                }
                                TollPaymentType.CASH_EXACT_CHANGE -> {
                                    TollgatePaymentType.CashExactChange
                                }
                                TollPaymentType.CREDIT_CARD -> {
                                    TollgatePaymentType.CreditCard
                                }
                                TollPaymentType.DEBIT_CARD -> {
                                    TollgatePaymentType.DebitCard
                                }
                                TollPaymentType.TRAVEL_CARD -> {
                                    TollgatePaymentType.TravelCard
                                }
                                TollPaymentType.ETC -> {
                                    TollgatePaymentType.Etc
                                }
                                TollPaymentType.ETC_TRANSPONDER -> {
                                    TollgatePaymentType.EtcTransponder
                                }
                                TollPaymentType.ETC_VIDEO_CAMERA -> {
                                    TollgatePaymentType.EtcVideoCamera
                                }
                                TollPaymentType.SUBSCRIPTION -> {
                                    TollgatePaymentType.Subscription
                                }
                            }
                        }?.toSet()
                        tollSections.add(
                            TollSection(
                                location = location,
                                offset = offset,
                                length = length,
                                paymentMethods = paymentMethods.orEmpty(),
                            ),
                        )
                    }
                    // The vignette country falls back to an empty string in the same way as the
                    // country section code.
                    SectionType.TOLL_VIGNETTE -> {
                        tollVignetteSections.add(
                            TollVignetteSection(
                                location = location,
                                offset = offset,
                                length = length,
                                country = section.countryCode.orEmpty(),
                            ),
                        )
                    }
                    SectionType.TRAFFIC -> {
                        // effectiveSpeed is read as km/h and delay as whole seconds. A missing tec
                        // stays null, while a tec without causes gets an empty cause list.
                        trafficSections.add(
                            TrafficSection(
                                location = location,
                                offset = offset,
                                length = length,
                                simpleCategory = section.simpleCategory,
                                effectiveSpeed = Speed.kilometersPerHour(section.effectiveSpeedInKmh),
                                delay = section.delayInSeconds.seconds,
                                magnitudeOfDelay = when (section.magnitudeOfDelay) {
                                    // Only codes 1 to 4 have a magnitude. Any other value,
                                    // including 0 or a negative number, leaves magnitudeOfDelay
                                    // null instead of failing.
                                    1 -> {
                                        MagnitudeOfDelay.MINOR
                                    }
                                    2 -> {
                                        MagnitudeOfDelay.MODERATE
                                    }
                                    3 -> {
                                        MagnitudeOfDelay.MAJOR
                                    }
                                    4 -> {
                                        MagnitudeOfDelay.INDEFINITE
                                    }
                                    else -> {
                                        null
                                    }
                                },
                                tec = section.tec?.let { tecJsonModel ->
                                    Tec(
                                        causeOfRoadCondition = tecJsonModel.effectCode,
                                        causes = tecJsonModel.causes?.map { causeJsonModel ->
                                            Cause(
                                                mainCause = causeJsonModel.mainCauseCode,
                                                subCause = causeJsonModel.subCauseCode,
                                            )
                                        }.orEmpty(),
                                    )
                                },
                            ),
                        )
                    }
                    SectionType.TRAVEL_MODE -> {
                        // Only the "other" travel mode marks a vehicle-restricted stretch
                        if (section.travelMode == "other") {
                            // Other travel modes are dropped without the warning used for
                            // unsupported section types.
                            vehicleRestrictedSections.add(
                                VehicleRestrictedSection(
                                    location = location,
                                    offset = offset,
                                    length = length,
                                ),
                            )
                        }
                    }
                    SectionType.TUNNEL -> {
                        tunnelSections.add(
                            TunnelSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.URBAN -> {
                        urbanSections.add(
                            UrbanSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.LANE -> {
                        // Missing lanes or laneSeparators become empty lists. isManeuver is true
                        // only when properties is present and contains exactly "IS_MANEUVER", so a
                        // null properties list gives false.
                        laneInSections.add(
                            LaneSection(
                                location = location,
                                offset = offset,
                                length = length,
                                lanes = section.lanes?.map { laneJsonModel ->
                                    Lane(
                                        directions = laneJsonModel.directions,
                                        isValid = laneJsonModel.isValid,
                                    )
                                }.orEmpty(),
                                laneSeparators = section.laneSeparators.orEmpty(),
                                isManeuver = section.properties?.contains("IS_MANEUVER") ?: false,
                            ),
                        )
                    }
                    SectionType.SPEED_LIMIT -> {
                        // The maximum speed limit from the JSON is taken as km/h.
                        speedLimitSections.add(
                            SpeedLimitSection(
                                location = location,
                                offset = offset,
                                length = length,
                                speedLimit = Speed.kilometersPerHour(section.maxSpeedLimitInKmh),
                            ),
                        )
                    }
                    // Missing shield references give an empty list, and a missing additionalInfo
                    // gives an empty country list on each reference.
                    SectionType.ROAD_SHIELD -> {
                        roadShieldSections.add(
                            RoadShieldSection(
                                location = location,
                                offset = offset,
                                length = length,
                                roadShieldReferences = section.roadShieldReferences?.map { roadShieldJsonModel ->
                                    RoadShieldReference(
                                        number = roadShieldJsonModel.number,
                                        type = roadShieldJsonModel.type,
                                        additionalCountryList = roadShieldJsonModel.additionalInfo.orEmpty(),
                                    )
                                }.orEmpty(),
                            ),
                        )
                    }
                    SectionType.UNPAVED_ROAD -> {
                        unpavedSections.add(
                            UnpavedSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    SectionType.LOW_EMISSION_ZONE -> {
                        lowEmissionZoneSections.add(
                            LowEmissionZoneSection(
                                location = location,
                                offset = offset,
                                length = length,
                            ),
                        )
                    }
                    // Unlike the other sections, a missing streetName or roadNumbers stays null
                    // here instead of defaulting to empty.
                    SectionType.IMPORTANT_ROAD_STRETCH -> {
                        importantRoadStretchSections.add(
                            ImportantRoadStretchSection(
                                location = location,
                                offset = offset,
                                length = length,
                                index = section.importantRoadStretchIndex,
                                streetName = section.streetName?.let {
                                    ImportantRoadStretchStreetName(
                                        name = it.name,
                                    )
                                },
                                roadNumbers = section.roadNumbers?.map {
                                    ImportantRoadStretchRoadNumber(
                                        roadNumber = it.roadNumber,
                                    )
                                },
                            ),
                        )
                    }
                    else -> {
                        // An unsupported section is skipped, not treated as an error. The warning
                        // is written only when WARN is loggable, and it does not name the
                        // offending type.
                        val level = LogLevel.WARN
                        if (Logger.isLoggable(level)) {
                            Logger.__writeln_internal_do_not_use__(
                                "OnlineRouting",
                                level,
                                "Unsupported section type. It cannot be converted from JSON",
                                null,
                            )
                        }
                    }
                }
            }

            // Each list keeps the order in which its sections appeared in the input.
            return Sections(
                laneSections = laneInSections,
                trafficSections = trafficSections,
                vehicleRestrictedSections = vehicleRestrictedSections,
                speedLimitSections = speedLimitSections,
                carpoolSections = carpoolSections,
                carTrainSections = carTrainSections,
                countrySections = countrySections,
                ferrySections = ferrySections,
                lowEmissionZoneSections = lowEmissionZoneSections,
                motorwaySections = motorwaySections,
                pedestrianSections = pedestrianSections,
                roadShieldSections = roadShieldSections,
                tollSections = tollSections,
                tollVignetteSections = tollVignetteSections,
                tunnelSections = tunnelSections,
                unpavedSections = unpavedSections,
                urbanSections = urbanSections,
                importantRoadStretchSections = importantRoadStretchSections,
            )
        }
    }
}
