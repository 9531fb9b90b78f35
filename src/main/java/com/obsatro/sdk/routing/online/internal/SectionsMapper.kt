/*
 * Turns a list of deserialized route sections into a Sections value grouped by section kind,
 * taking the geometry, start offset and length of each section from the route's points. For each
 * JSON section the code takes the slice of route points between its start and end indices (both
 * inclusive) and drops consecutive duplicate points. It then builds a SectionLocation and reads
 * the offset and length from the first and last remaining points. A branch chosen by section type
 * adds one typed section to one of eighteen lists, and those lists become the Sections result.
 * Types without a branch are logged at warn level and skipped, and an empty input returns a
 * default Sections.
 */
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

/**
 * The class declares nothing itself and is abstract, so it cannot be instantiated; callers reach
 * the mapping only through the toSections extension in its companion object.
 */
internal abstract class SectionsMapper {
    internal companion object {
        /**
         * Precondition for every input section: startPointIndex must be at least zero and at most
         * endPointIndex, and endPointIndex must be below routePoints.size. Otherwise subList
         * throws IndexOutOfBoundsException or IllegalArgumentException, or, when startPointIndex
         * equals endPointIndex + 1, the empty slice makes first() throw NoSuchElementException.
         * The routePoints list is only read, never changed.
         */
        @Suppress("LongMethod", "CyclomaticComplexMethod")
        fun ArrayList<SectionJsonModel>.toSections(routePoints: List<RoutePoint>): Sections {
            // An empty input returns here before routePoints is touched, so an empty or mismatched
            // point list causes no error in that case.
            if (isEmpty()) {
                return Sections()
            }
            // One list per section kind; each keeps the sections of its kind in the order they
            // appear in the input list.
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

            // These six lists go to the Sections constructor together with the twelve above; the
            // named arguments there make their declaration order irrelevant.
            val laneInSections = arrayListOf<LaneSection>()
            val speedLimitSections = arrayListOf<SpeedLimitSection>()
            val roadShieldSections = arrayListOf<RoadShieldSection>()
            val unpavedSections = arrayListOf<UnpavedSection>()
            val lowEmissionZoneSections = arrayListOf<LowEmissionZoneSection>()
            val importantRoadStretchSections = arrayListOf<ImportantRoadStretchSection>()

            // Each JSON section is mapped on its own, with no check against the others, so
            // overlapping or out-of-order index ranges pass through unchanged.
            forEach { section ->
                val routePointsInSection = routePoints.subList(
                    fromIndex = section.startPointIndex,
                    toIndex = section.endPointIndex + 1,
                )
                // Removes only adjacent repeats, compared with RoutePoint equality: points [A, A,
                // B, B, C] become [A, B, C], while [A, B, A] stays as it is. Index 0 is always
                // kept, so a non-empty slice never becomes empty.
                val routePointsInSectionWithoutDups = arrayListOf<RoutePoint>().apply {
                    routePointsInSection.forEachIndexed { index, routePoint ->
                        if (index == 0 || routePoint != routePointsInSection[index - 1]) add(routePoint)
                    }
                }
                // The indices are the raw JSON ones, but the geometry comes from the deduplicated
                // points, so it can be shorter than the index range. For example, indices 4..8
                // where points 5 and 6 are equal give 5 indices but 4 coordinates.
                val location = SectionLocation(
                    startPointIndex = section.startPointIndex,
                    endPointIndex = section.endPointIndex,
                    geometry = routePointsInSectionWithoutDups.map { it.coordinate },
                )

                // The section's offset along the route is the routeOffset of its first point.
                val offset = routePointsInSectionWithoutDups.first().routeOffset
                // Length is the difference of the end and start route offsets: a section whose
                // first point has routeOffset 1200 and whose last has 1750 gets length 550. A
                // section with a single point, where start equals end, gets length zero.
                val length = routePointsInSectionWithoutDups.last().routeOffset -
                    routePointsInSectionWithoutDups.first().routeOffset

                // Each branch adds at most one section, so the total number of output sections
                // never exceeds the number of input sections.
                when (section.sectionType) {
                    // This branch, and the ferry, motorway, pedestrian, tunnel, urban, unpaved and
                    // low-emission-zone branches, carry only the shared location, offset and
                    // length, with no fields specific to the type.
                    JsonSectionType.CARPOOL -> {
                        carpoolSections.add(
                            CarpoolSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    // A car train section takes nothing from the JSON model beyond the common
                    // location values.
                    JsonSectionType.CAR_TRAIN -> {
                        carTrainSections.add(
                            CarTrainSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    // A missing country code is stored as an empty string instead of null, so
                    // consumers cannot tell an absent code from an empty one.
                    JsonSectionType.COUNTRY -> {
                        countrySections.add(
                            CountrySection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                countryCode = section.countryCode.orEmpty(),
                            ),
                        )
                    }
                    JsonSectionType.FERRY -> {
                        ferrySections.add(
                            FerrySection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    JsonSectionType.MOTORWAY -> {
                        motorwaySections.add(
                            MotorwaySection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    JsonSectionType.PEDESTRIAN -> {
                        pedestrianSections.add(
                            PedestrianSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    JsonSectionType.TOLL_ROAD -> {
                        // Maps each JSON payment method to the matching TollgatePaymentType, one
                        // for one. The when has no else and is used as a value, so adding a
                        // TollPaymentMethod constant stops compilation until it gets a branch
                        // here. toSet drops repeats: [CREDIT_CARD, CREDIT_CARD, ETC] becomes
                        // {CreditCard, Etc}.
                        val paymentMethods = section.tollPaymentTypes?.map { tollPaymentType ->
                            when (tollPaymentType) {
                                TollPaymentMethod.CASH_COINS_AND_BILLS -> {
                                    TollgatePaymentType.CashCoinsAndBills
                                }
                                TollPaymentMethod.CASH_BILLS_ONLY -> {
                                    TollgatePaymentType.CashBillsOnly
                                }
                                TollPaymentMethod.CASH_COINS_ONLY -> {
                                    TollgatePaymentType.CashCoinsOnly
                                }
                                TollPaymentMethod.CASH_EXACT_CHANGE -> {
                                    TollgatePaymentType.CashExactChange
                                }
                                TollPaymentMethod.CREDIT_CARD -> {
                                    TollgatePaymentType.CreditCard
                                }
                                TollPaymentMethod.DEBIT_CARD -> {
                                    TollgatePaymentType.DebitCard
                                }
                                TollPaymentMethod.TRAVEL_CARD -> {
                                    TollgatePaymentType.TravelCard
                                }
                                TollPaymentMethod.ETC -> {
                                    TollgatePaymentType.Etc
                                }
                                TollPaymentMethod.ETC_TRANSPONDER -> {
                                    TollgatePaymentType.EtcTransponder
                                }
                                TollPaymentMethod.ETC_VIDEO_CAMERA -> {
                                    TollgatePaymentType.EtcVideoCamera
                                }
                                TollPaymentMethod.SUBSCRIPTION -> {
                                    TollgatePaymentType.Subscription
                                }
                            }
                        }?.toSet()
                        // A missing payment list becomes an empty set, so a toll section is still
                        // created when the JSON gives no payment methods.
                        tollSections.add(
                            TollSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                paymentTypes = paymentMethods.orEmpty(),
                            ),
                        )
                    }
                    // Like the country branch, a vignette section with no country code gets an
                    // empty string.
                    JsonSectionType.TOLL_VIGNETTE -> {
                        tollVignetteSections.add(
                            TollVignetteSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                countryCode = section.countryCode.orEmpty(),
                            ),
                        )
                    }
                    // The effective speed is read as km/h and the delay as whole seconds, so
                    // delayInSeconds 90 becomes a Duration of 1m 30s. The TEC block is optional
                    // and stays null when absent; its cause list defaults to empty.
                    JsonSectionType.TRAFFIC -> {
                        trafficSections.add(
                            TrafficSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                simpleCategory = section.simpleCategory,
                                effectiveSpeed = Speed.kilometersPerHour(section.effectiveSpeedInKmh),
                                delay = section.delayInSeconds.seconds,
                                magnitudeOfDelay = when (section.magnitudeOfDelay) {
                                    // The JSON magnitude is a numeric code: 1 to 4 map in order to
                                    // MINOR, MODERATE, MAJOR and INDEFINITE.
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
                                        // Any other code, such as 0 or 5, leaves magnitudeOfDelay
                                        // null instead of failing the mapping.
                                        null
                                    }
                                },
                                tec = section.tec?.let { tecJsonModel ->
                                    Tec(
                                        effectCode = tecJsonModel.effectCode,
                                        causes = tecJsonModel.causes?.map { causeJsonModel ->
                                            Cause(
                                                mainCauseCode = causeJsonModel.mainCauseCode,
                                                subCauseCode = causeJsonModel.subCauseCode,
                                            )
                                        }.orEmpty(),
                                    )
                                },
                            ),
                        )
                    }
                    // Sections with other travel modes are dropped here without the warning that
                    // the final else branch logs.
                    JsonSectionType.TRAVEL_MODE -> {
                        // Only the "other" travel mode marks a vehicle-restricted stretch
                        if (section.travelMode == "other") {
                            vehicleRestrictedSections.add(
                                VehicleRestrictedSection(
                                    sectionLocation = location,
                                    routeOffset = offset,
                                    length = length,
                                ),
                            )
                        }
                    }
                    JsonSectionType.TUNNEL -> {
                        tunnelSections.add(
                            TunnelSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    JsonSectionType.URBAN -> {
                        urbanSections.add(
                            UrbanSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    // Missing lane and separator lists become empty lists. isManeuver is true only
                    // when the properties list contains exactly the string "IS_MANEUVER", and
                    // false when properties is null.
                    JsonSectionType.LANES -> {
                        laneInSections.add(
                            LaneSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                lanes = section.lanes?.map { laneJsonModel ->
                                    Lane(
                                        directions = laneJsonModel.directions,
                                        follow = laneJsonModel.follow,
                                    )
                                }.orEmpty(),
                                laneSeparators = section.laneSeparators.orEmpty(),
                                isManeuver = section.properties?.contains("IS_MANEUVER") ?: false,
                            ),
                        )
                    }
                    // The maximum speed limit from the JSON is read as km/h; no other unit is
                    // considered.
                    JsonSectionType.SPEED_LIMIT -> {
                        speedLimitSections.add(
                            SpeedLimitSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                speedLimit = Speed.kilometersPerHour(section.maxSpeedLimitInKmh),
                            ),
                        )
                    }
                    // A missing reference list becomes empty, and so does each reference's missing
                    // affix list. The reference and content strings are passed through as they
                    // are.
                    JsonSectionType.ROAD_SHIELDS -> {
                        roadShieldSections.add(
                            RoadShieldSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                roadShieldReferences = section.roadShieldReferences?.map { roadShieldJsonModel ->
                                    RoadShieldReference(
                                        reference = roadShieldJsonModel.reference,
                                        shieldContent = roadShieldJsonModel.shieldContent,
                                        affixes = roadShieldJsonModel.affixes.orEmpty(),
                                    )
                                }.orEmpty(),
                            ),
                        )
                    }
                    JsonSectionType.UNPAVED -> {
                        unpavedSections.add(
                            UnpavedSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    JsonSectionType.LOW_EMISSION_ZONE -> {
                        lowEmissionZoneSections.add(
                            LowEmissionZoneSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                            ),
                        )
                    }
                    // Unlike most branches, a missing street name or road-number list stays null
                    // here instead of becoming empty, so consumers must handle null for both
                    // fields.
                    JsonSectionType.IMPORTANT_ROAD_STRETCH -> {
                        importantRoadStretchSections.add(
                            ImportantRoadStretchSection(
                                sectionLocation = location,
                                routeOffset = offset,
                                length = length,
                                importantRoadStretchIndex = section.importantRoadStretchIndex,
                                streetName = section.streetName?.let {
                                    // Only the name text of the JSON street name is kept.
                                    ImportantRoadStretchStreetName(
                                        text = it.name,
                                    )
                                },
                                roadNumbers = section.roadNumbers?.map {
                                    // Each road number keeps only its text; the list order follows
                                    // the JSON.
                                    ImportantRoadStretchRoadNumber(
                                        text = it.roadNumber,
                                    )
                                },
                            ),
                        )
                    }
                    else -> {
                        // Section types without a branch above are logged under the tag
                        // "OnlineRouting" and then skipped; mapping goes on with the next section.
                        // The message does not name the type that was skipped.
                        val level = LogLevel.WARN
                        // The level check avoids building the log call when warnings are filtered
                        // out; the section is dropped either way.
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

            // The collected lists are handed over as they are, each holding only its own kind. A
            // kind with no matching input ends up as an empty list, not null.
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
