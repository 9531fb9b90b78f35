/*
 * Translates route sections between the offline routing client's protocol-buffer messages and the
 * SDK's domain section types, in both directions. When reading, each proto section carries start
 * and end indices into the route's point list. convertSection slices those points, clamping the
 * end to the list, and each per-type converter builds its domain object from the slice's
 * coordinates and route offsets, or returns null when the start lies past the list.
 * convertRouteSections runs every converter over its proto list and drops the nulls. When writing,
 * createProtoSections builds messages that keep only the indices plus type-specific fields, so
 * geometry and offsets must be rebuilt from the same route points when read back. Toll payment
 * types, traffic categories and delay magnitudes are mapped both ways; unrecognized toll payment
 * types, and TEC codes unknown when writing, raise IllegalArgumentException.
 */
package com.obsatro.sdk.directions.binding.internal

import com.obsatro.quantity.Speed
import com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.section.Section
import com.obsatro.sdk.routing.route.section.SectionLocation
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.carpool.CarpoolSection
import com.obsatro.sdk.routing.route.section.cartrain.CarTrainSection
import com.obsatro.sdk.routing.route.section.country.CountrySection
import com.obsatro.sdk.routing.route.section.ferry.FerrySection
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchRoadNumber
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchSection
import com.obsatro.sdk.routing.route.section.importantroadstretch.ImportantRoadStretchStreetName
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
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.routing.route.section.tunnel.TunnelSection
import com.obsatro.sdk.routing.route.section.unpaved.UnpavedSection
import com.obsatro.sdk.routing.route.section.urban.UrbanSection
import com.obsatro.sdk.routing.route.section.vehiclerestricted.VehicleRestrictedSection
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Clamps a section's end index to the last valid index of routePoints, so a section reported past
 * the end of the route still ends at its final point. Example: with 10 points, an endPointIndex of
 * 15 becomes 9, while 7 stays 7. An empty list would yield -1, but convertSection returns null
 * before reaching here whenever the start index is not negative.
 */
fun getLastRoutePointIndex(
    endPointIndex: Int,
    routePoints: List<RoutePoint>,
) = (if (endPointIndex >= routePoints.size) {
    // This is the last valid index; callers add 1 to turn it into subList's exclusive bound.
    routePoints.size - 1
} else {
    endPointIndex
})

/**
 * Shared slicing step behind every per-type converter below. It takes the route points from the
 * section's start index through its clamped end index, inclusive, and hands that slice to
 * createSection. It returns null without calling createSection when the start index is at or
 * beyond the number of route points, so an out-of-range section is dropped rather than failing.
 */
inline fun <T> convertSection(
    section: SectionsOuterClass.Section,
    routePoints: List<RoutePoint>,
    createSection: (List<RoutePoint>) -> T,
): T? {
    // A start index equal to size is already out of range. This check also makes the function
    // return null for an empty point list.
    return if (section.startPointIndex >= routePoints.size) {
        null
    } else {
        // subList takes an exclusive end, hence the +1 on the clamped index. Example: start 3 and
        // end 15 over 10 points give subList(3, 10), that is points 3 through 9. When the start is
        // not above the clamped end, the slice holds at least one point, which the converters rely
        // on when calling first() and last().
        createSection(
            routePoints.subList(
                section.startPointIndex,
                getLastRoutePointIndex(section.endPointIndex, routePoints) + 1,
            ),
        )
    }
}

/**
 * Builds a CarpoolSection from the slice. Its location keeps the proto's raw start and end indices
 * (the end is not clamped here) together with the slice's coordinates. The start offset is the
 * first point's routeOffset, and the length is the last offset minus the first. Example: slice
 * offsets 100, 180 and 350 give start 100 and length 250.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.CarpoolSection.convertCarpoolSection(
    routePoints: List<RoutePoint>,
): CarpoolSection? = convertSection(section, routePoints) { points ->
    CarpoolSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Same slicing and offset arithmetic as the carpool converter; nothing beyond the embedded index
 * range is read from the message.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.CarTrainSection.convertCarTrainSection(
    routePoints: List<RoutePoint>,
): CarTrainSection? = convertSection(section, routePoints) { points ->
    CarTrainSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Adds the message's countryCode, passed through unchanged; createProtoSections writes it back
 * with setCountryCode.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.CountrySection.convertCountrySection(
    routePoints: List<RoutePoint>,
): CountrySection? = convertSection(section, routePoints) { points ->
    CountrySection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        countryCode,
    )
}

/**
 * Reads only the embedded index range. A slice of a single point gets a length of zero, since
 * first() and last() are the same point.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.FerrySection.convertFerrySection(
    routePoints: List<RoutePoint>,
): FerrySection? = convertSection(section, routePoints) { points ->
    FerrySection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Index-only conversion; the result is null, and convertRouteSections drops it, when the start
 * index is at or past the route point count.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.LowEmissionZoneSection.convertLowEmissionZoneSection(
    routePoints: List<RoutePoint>,
): LowEmissionZoneSection? = convertSection(section, routePoints) { points ->
    LowEmissionZoneSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Coordinates, start offset and length all come from the route points, not from the proto message.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.MotorwaySection.convertMotorwaySection(
    routePoints: List<RoutePoint>,
): MotorwaySection? = convertSection(section, routePoints) { points ->
    MotorwaySection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Inside the lambda, section is the receiver message's embedded index range, the same one passed
 * to convertSection.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.PedestrianSection.convertPedestrianSection(
    routePoints: List<RoutePoint>,
): PedestrianSection? = convertSection(section, routePoints) { points ->
    PedestrianSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Also converts each road shield entry of the message, in order, into a RoadShieldReference
 * carrying the reference, the optional shield content and the affixes.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.RoadShieldSection.convertRoadShieldSection(
    routePoints: List<RoutePoint>,
): RoadShieldSection? = convertSection(section, routePoints) { points ->
    RoadShieldSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        roadShieldList.map {
            // shieldContent is null unless hasShieldContent reports the field as set, so an unset
            // field is not turned into content. createProtoRoadShieldSection writes it back only
            // when it is non-null, which keeps the two directions consistent.
            RoadShieldReference(
                reference = it.reference,
                shieldContent = it.takeIf { reference -> reference.hasShieldContent() }?.shieldContent,
                affixes = it.affixesList,
            )
        },
    )
}

/**
 * Wraps the message's integer speedLimitInKmh in a Speed in kilometres per hour. On the way back,
 * createProtoSections writes whole kilometres per hour as an Int.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.SpeedLimitSection.convertSpeedLimitSection(
    routePoints: List<RoutePoint>,
): SpeedLimitSection? = convertSection(section, routePoints) { points ->
    SpeedLimitSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        Speed.kilometersPerHour(speedLimitInKmh),
    )
}

/**
 * Maps each proto toll payment constant one to one onto TollgatePaymentType. The when has no else,
 * so it must stay exhaustive over the proto enum, and a new proto constant will not compile here
 * until it is mapped. UNRECOGNIZED, which protobuf's Java enums use for numbers this build does
 * not know, throws IllegalArgumentException. That exception aborts the toll section and with it
 * the whole convertRouteSections call.
 */
@Suppress("DEPRECATION", "CyclomaticComplexMethod")
fun SectionsOuterClass.TollPaymentType.toTollgatePaymentType(): TollgatePaymentType = when (this) {
    SectionsOuterClass.TollPaymentType.kCashBillsOnly -> TollgatePaymentType.CashBillsOnly
    SectionsOuterClass.TollPaymentType.kCashCoinsAndBills -> TollgatePaymentType.CashCoinsAndBills
    SectionsOuterClass.TollPaymentType.kCashCoinsOnly -> TollgatePaymentType.CashCoinsOnly
    SectionsOuterClass.TollPaymentType.kCashExactChange -> TollgatePaymentType.CashExactChange
    SectionsOuterClass.TollPaymentType.kCreditCard -> TollgatePaymentType.CreditCard
    SectionsOuterClass.TollPaymentType.kDebitCard -> TollgatePaymentType.DebitCard
    SectionsOuterClass.TollPaymentType.kTravelCard -> TollgatePaymentType.TravelCard
    SectionsOuterClass.TollPaymentType.kETC -> TollgatePaymentType.Etc
    SectionsOuterClass.TollPaymentType.kETCTransponder -> TollgatePaymentType.EtcTransponder
    SectionsOuterClass.TollPaymentType.kETCVideoCamera -> TollgatePaymentType.EtcVideoCamera
    SectionsOuterClass.TollPaymentType.kSubscription -> TollgatePaymentType.Subscription
    SectionsOuterClass.TollPaymentType.UNRECOGNIZED ->
        throw IllegalArgumentException("Unexpected tollgate payment type $this.")
}

/**
 * Inverse of toTollgatePaymentType; being private, it serves only the toll branch of
 * createProtoSections. The else branch throws IllegalArgumentException for any TollgatePaymentType
 * value not listed, which fails the entire createProtoSections call.
 */
private fun TollgatePaymentType.toProtoTollPaymentType(): SectionsOuterClass.TollPaymentType = when (this) {
    TollgatePaymentType.CashBillsOnly -> SectionsOuterClass.TollPaymentType.kCashBillsOnly
    TollgatePaymentType.CashCoinsAndBills -> SectionsOuterClass.TollPaymentType.kCashCoinsAndBills
    TollgatePaymentType.CashCoinsOnly -> SectionsOuterClass.TollPaymentType.kCashCoinsOnly
    TollgatePaymentType.CashExactChange -> SectionsOuterClass.TollPaymentType.kCashExactChange
    TollgatePaymentType.CreditCard -> SectionsOuterClass.TollPaymentType.kCreditCard
    TollgatePaymentType.DebitCard -> SectionsOuterClass.TollPaymentType.kDebitCard
    TollgatePaymentType.TravelCard -> SectionsOuterClass.TollPaymentType.kTravelCard
    TollgatePaymentType.Etc -> SectionsOuterClass.TollPaymentType.kETC
    TollgatePaymentType.EtcTransponder -> SectionsOuterClass.TollPaymentType.kETCTransponder
    TollgatePaymentType.EtcVideoCamera -> SectionsOuterClass.TollPaymentType.kETCVideoCamera
    TollgatePaymentType.Subscription -> SectionsOuterClass.TollPaymentType.kSubscription
    else -> throw IllegalArgumentException("Unexpected tollgate payment type $this.")
}

/**
 * Maps every payment type through toTollgatePaymentType and collects the results into a Set.
 * Repeated entries collapse, while toSet keeps first-seen order. Example: kETC, kCreditCard, kETC
 * yield Etc and CreditCard.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.TollSection.convertTollSection(
    routePoints: List<RoutePoint>,
): TollSection? = convertSection(section, routePoints) { points ->
    TollSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        tollPaymentTypeList.map { it.toTollgatePaymentType() }.toSet(),
    )
}

/**
 * Like the country converter, this passes countryCode through unchanged; its proto list is named
 * tollVignettesSectionList.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.TollVignetteSection.convertTollVignetteSection(
    routePoints: List<RoutePoint>,
): TollVignetteSection? = convertSection(section, routePoints) { points ->
    TollVignetteSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        countryCode,
    )
}

/**
 * Converts a compact traffic event to Tec. The effect code is the proto enum's numeric value plus
 * one, and createProtoTrafficEventCompact subtracts the one again. Example: effectCodeValue 4
 * gives effect code 5, which is written back as number 4.
 */
fun SectionsOuterClass.TrafficEventCompact.convertTec(): Tec {
    val effectCode = effectCodeValue + 1
    // Each cause keeps the raw numeric main cause value rather than an enum, plus the sub cause as
    // given, in list order. A main cause number without a proto constant passes through here but
    // makes createProtoTrafficEventCompact throw when written back.
    val causes = causeList.map { Cause(it.mainCauseValue, it.subCause) }
    return Tec(effectCode, causes)
}

/**
 * Besides location and offsets, this maps category and delay magnitude to domain enums and carries
 * the optional TEC and event id. The effective speed becomes a Speed in km/h. delayInSeconds is
 * widened to Long and read as whole seconds, so 90 becomes a Duration of 1m 30s.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.TrafficSection.convertTrafficSection(
    routePoints: List<RoutePoint>,
): TrafficSection? = convertSection(section, routePoints) { points ->
    TrafficSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        when (this@convertTrafficSection.category) {
            // Only jam, road work and road closure have their own SimpleCategory. Every other
            // category, including unrecognized values, becomes OTHER and is therefore written back
            // as kOther.
            SectionsOuterClass.TrafficCategory.kJam -> SimpleCategory.JAM
            SectionsOuterClass.TrafficCategory.kRoadWork -> SimpleCategory.ROAD_WORK
            SectionsOuterClass.TrafficCategory.kRoadClosure -> SimpleCategory.ROAD_CLOSURE
            else -> SimpleCategory.OTHER
        },
        Speed.kilometersPerHour(effectiveSpeedInKmh),
        delayInSeconds.toLong().toDuration(DurationUnit.SECONDS),
        when (this@convertTrafficSection.delayMagnitude) {
            // Minor, moderate and major map directly; anything else, including kUndefined and
            // kUnknown, becomes INDEFINITE. Because createProtoTrafficSection writes INDEFINITE as
            // kUndefined, a section read with kUnknown is written back as kUndefined.
            SectionsOuterClass.TrafficDelayMagnitude.kMinor -> MagnitudeOfDelay.MINOR
            SectionsOuterClass.TrafficDelayMagnitude.kModerate -> MagnitudeOfDelay.MODERATE
            SectionsOuterClass.TrafficDelayMagnitude.kMajor -> MagnitudeOfDelay.MAJOR
            else -> MagnitudeOfDelay.INDEFINITE
        },
        if (hasTec()) {
            // The TEC is converted only when hasTec reports it present and is otherwise null, so
            // an absent field is not turned into a default event.
            tec.convertTec()
        } else {
            null
        },
        if (hasEventId()) {
            // The event id follows the same presence rule; createProtoTrafficSection sets it again
            // only when the domain id is non-null.
            eventId
        } else {
            null
        },
    )
}

/**
 * Builds a VehicleRestrictedSection from the index range alone; the message's travel mode is not
 * read. convertRouteSections calls this only for messages whose isPermissible is false.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.TravelModeSection.convertTravelModeSection(
    routePoints: List<RoutePoint>,
): VehicleRestrictedSection? = convertSection(section, routePoints) { points ->
    VehicleRestrictedSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Index-only conversion. Writing it back through createProtoSections keeps only the index range.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.TunnelSection.convertTunnelSection(
    routePoints: List<RoutePoint>,
): TunnelSection? = convertSection(section, routePoints) { points ->
    TunnelSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Index-only conversion with the shared offset arithmetic.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.UrbanSection.convertUrbanSection(
    routePoints: List<RoutePoint>,
): UrbanSection? = convertSection(section, routePoints) { points ->
    UrbanSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Index-only conversion with the shared offset arithmetic.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.UnpavedSection.convertUnpavedSection(
    routePoints: List<RoutePoint>,
): UnpavedSection? = convertSection(section, routePoints) { points ->
    UnpavedSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map { it.coordinate },
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
    )
}

/**
 * Adds the stretch index, an optional street name and optional road numbers. The street name is
 * wrapped only when hasStreetName reports it set, and road numbers become null rather than an
 * empty list when the message has none. Example: an empty roadNumbersList gives null, for which
 * createProtoImportantRoadStretchSection adds nothing, so an empty list and a missing one encode
 * alike.
 */
@Suppress("LongMethod")
fun SectionsOuterClass.ImportantRoadStretchSection.convertImportantRoadStretchSection(
    routePoints: List<RoutePoint>,
): ImportantRoadStretchSection? = convertSection(section, routePoints) { points ->
    ImportantRoadStretchSection(
        SectionLocation(
            section.startPointIndex,
            section.endPointIndex,
            points.map(RoutePoint::coordinate),
        ),
        points.first().routeOffset,
        points.last().routeOffset - points.first().routeOffset,
        importantRoadStretchIndex,
        streetName.takeIf { hasStreetName() }?.let { ImportantRoadStretchStreetName(it) },
        roadNumbersList.takeIf { it.isNotEmpty() }?.map { ImportantRoadStretchRoadNumber(it) },
    )
}

/**
 * Converts a list of protocol-buffer-generated sections to a list of SDK's Section model.
 *
 * @receiver [SectionsOuterClass.Sections] object related to the result of sections request
 * @param routePoints List of routePoints
 * @return a Sections with the converted sections
 */
fun SectionsOuterClass.Sections.convertRouteSections(
    routePoints: List<RoutePoint>,
): Sections {
    // Each proto list is converted in its own order. mapNotNull drops entries whose start index
    // lies beyond the route points, so a domain list can be shorter than its proto list.
    // Permissible travel mode sections are filtered out before conversion, so only restricted ones
    // reach vehicleRestrictedSections. An exception from toTollgatePaymentType propagates and
    // aborts the whole call.
    return Sections(
        carpoolSections = carpoolSectionList.mapNotNull { it.convertCarpoolSection(routePoints) },
        carTrainSections = carTrainSectionList.mapNotNull { it.convertCarTrainSection(routePoints) },
        countrySections = countrySectionList.mapNotNull { it.convertCountrySection(routePoints) },
        ferrySections = ferrySectionList.mapNotNull { it.convertFerrySection(routePoints) },
        lowEmissionZoneSections = lowEmissionZoneSectionList.mapNotNull { it.convertLowEmissionZoneSection(routePoints) },
        motorwaySections = motorwaySectionList.mapNotNull { it.convertMotorwaySection(routePoints) },
        pedestrianSections = pedestrianSectionList.mapNotNull { it.convertPedestrianSection(routePoints) },
        roadShieldSections = roadShieldSectionList.mapNotNull { it.convertRoadShieldSection(routePoints) },
        speedLimitSections = speedLimitSectionList.mapNotNull { it.convertSpeedLimitSection(routePoints) },
        tollSections = tollSectionList.mapNotNull { it.convertTollSection(routePoints) },
        tollVignetteSections = tollVignettesSectionList.mapNotNull { it.convertTollVignetteSection(routePoints) },
        trafficSections = trafficSectionList.mapNotNull { it.convertTrafficSection(routePoints) },
        vehicleRestrictedSections = travelModeSectionList.filterNot { it.isPermissible }
            .mapNotNull { it.convertTravelModeSection(routePoints) },
        tunnelSections = tunnelSectionList.mapNotNull { it.convertTunnelSection(routePoints) },
        urbanSections = urbanSectionList.mapNotNull { it.convertUrbanSection(routePoints) },
        unpavedSections = unpavedSectionList.mapNotNull { it.convertUnpavedSection(routePoints) },
        importantRoadStretchSections = importantRoadStretchSectionList.mapNotNull {
            it.convertImportantRoadStretchSection(routePoints)
        },
    )
}

/**
 * Writes only the start and end indices of a domain section's location. Coordinates, start offset
 * and length are not stored, so reading the message back needs the same route points to rebuild
 * them. The read side keeps these indices unclamped, so they survive a round trip unchanged.
 */
fun createProtoSection(section: Section): SectionsOuterClass.Section = SectionsOuterClass.Section.newBuilder()
    .setStartPointIndex(section.sectionLocation.startPointIndex)
    .setEndPointIndex(section.sectionLocation.endPointIndex)
    .build()

/**
 * Inverse of convertTec: the domain effect code is reduced by one before lookup, so effect code 5
 * becomes proto number 4. forNumber returns null for a number without a constant, and
 * requireNotNull then throws IllegalArgumentException.
 */
fun createProtoTrafficEventCompact(tec: Tec): SectionsOuterClass.TrafficEventCompact {
    val builder = SectionsOuterClass.TrafficEventCompact.newBuilder().setEffectCode(
        requireNotNull(SectionsOuterClass.TecEffectCode.forNumber(tec.effectCode - 1)) {
            "Unknown TEC effect code"
        },
    )
    // Causes are added in list order. A missing sub cause code is written as 0, so null and 0 read
    // back the same.
    tec.causes.forEach { cause ->
        builder.addCause(
            SectionsOuterClass.TecCause.newBuilder()
                .apply {
                    // The main cause is set only when mainCauseCode is non-null. A number with no
                    // proto constant throws IllegalArgumentException through requireNotNull.
                    cause.mainCauseCode?.let {
                        setMainCause(
                            requireNotNull(SectionsOuterClass.TecMainCause.forNumber(it)) {
                                "Unknown TEC main cause"
                            },
                        )
                    }
                }
                .setSubCause(cause.subCauseCode ?: 0)
                .build(),
        )
    }
    return builder.build()
}

/**
 * Writes the index range, category, speed in whole km/h as an Int, delay magnitude, and the
 * optional TEC and event id. Delay goes through inWholeSeconds, which drops the fractional part,
 * so a delay of 90.7 seconds is written as 90.
 */
fun createProtoTrafficSection(trafficSection: TrafficSection): SectionsOuterClass.TrafficSection =
    SectionsOuterClass.TrafficSection.newBuilder()
        .setSection(createProtoSection(trafficSection))
        .setCategory(
            when (trafficSection.simpleCategory) {
                // Each SimpleCategory constant has its own branch and there is no else, so adding
                // a category requires a mapping here.
                SimpleCategory.JAM -> SectionsOuterClass.TrafficCategory.kJam
                SimpleCategory.OTHER -> SectionsOuterClass.TrafficCategory.kOther
                SimpleCategory.ROAD_CLOSURE -> SectionsOuterClass.TrafficCategory.kRoadClosure
                SimpleCategory.ROAD_WORK -> SectionsOuterClass.TrafficCategory.kRoadWork
            },
        )
        .setEffectiveSpeedInKmh(trafficSection.effectiveSpeed.inWholeKilometersPerHour().toInt())
        .setDelayInSeconds(trafficSection.delay.inWholeSeconds.toInt())
        .setDelayMagnitude(
            when (trafficSection.magnitudeOfDelay) {
                // INDEFINITE and a null magnitude stay distinct when written: INDEFINITE gives
                // kUndefined and null gives kUnknown. When read back, both become INDEFINITE.
                MagnitudeOfDelay.INDEFINITE -> SectionsOuterClass.TrafficDelayMagnitude.kUndefined
                MagnitudeOfDelay.MAJOR -> SectionsOuterClass.TrafficDelayMagnitude.kMajor
                MagnitudeOfDelay.MINOR -> SectionsOuterClass.TrafficDelayMagnitude.kMinor
                MagnitudeOfDelay.MODERATE -> SectionsOuterClass.TrafficDelayMagnitude.kModerate
                null -> SectionsOuterClass.TrafficDelayMagnitude.kUnknown
            },
        )
        .apply {
            // The TEC is set only when present, through createProtoTrafficEventCompact, which
            // throws for unknown effect or main cause codes.
            trafficSection.tec?.let {
                setTec(createProtoTrafficEventCompact(it))
            }
        }.apply {
            trafficSection.id?.let {
                setEventId(it)
            }
        }.build()

/**
 * Every call writes isPermissible false and travel mode kOtherSection. On read,
 * convertRouteSections keeps exactly the non-permissible messages, so restricted sections survive
 * a round trip.
 */
fun createProtoTravelModeSection(restrictedSection: VehicleRestrictedSection): SectionsOuterClass.TravelModeSection =
    SectionsOuterClass.TravelModeSection.newBuilder()
        .setSection(createProtoSection(restrictedSection))
        .setIsPermissible(false).apply {
            // This assignment uses Kotlin property syntax on the builder and calls setTravelMode.
            travelMode = SectionsOuterClass.TravelModeSection.SectionTravelMode.kOtherSection
        }
        .build()

/**
 * Writes the index range and every road shield reference in order. All affixes are written, and
 * shield content is written only when it is non-null.
 */
fun createProtoRoadShieldSection(roadShieldSection: RoadShieldSection): SectionsOuterClass.RoadShieldSection =
    SectionsOuterClass.RoadShieldSection.newBuilder()
        .setSection(createProtoSection(roadShieldSection))
        .addAllRoadShield(
            roadShieldSection.roadShieldReferences.map {
                SectionsOuterClass.RoadShieldReference.newBuilder()
                    .setReference(it.reference)
                    .apply {
                        it.shieldContent?.let { shieldContent ->
                            setShieldContent(shieldContent)
                        }
                    }
                    .addAllAffixes(it.affixes)
                    .build()
            },
        )
        .build()

/**
 * Writes the index range, the stretch index, the street name text when present and the road number
 * texts when present.
 */
fun createProtoImportantRoadStretchSection(
    importantRoadStretchSection: ImportantRoadStretchSection,
): SectionsOuterClass.ImportantRoadStretchSection =
    SectionsOuterClass.ImportantRoadStretchSection.newBuilder()
        .setSection(createProtoSection(importantRoadStretchSection))
        .setImportantRoadStretchIndex(importantRoadStretchSection.importantRoadStretchIndex)
        .apply {
            // The street name is set only when present, so hasStreetName stays false on read for a
            // missing name.
            importantRoadStretchSection.streetName?.let { setStreetName(it.text) }
            // A null list adds nothing. An empty list also adds nothing, and
            // convertImportantRoadStretchSection reads either case back as null road numbers.
            importantRoadStretchSection.roadNumbers?.let {
                addAllRoadNumbers(it.map(ImportantRoadStretchRoadNumber::text))
            }
        }.build()

/**
 * Creates auto-generated proto Sections corresponding to the input domain SDK Sections.
 *
 * @param sections domain Sections
 * @return [SectionsOuterClass.Sections] message
 */
fun createProtoSections(sections: Sections): SectionsOuterClass.Sections = SectionsOuterClass.Sections.newBuilder()
    .addAllCarpoolSection(
        sections.carpoolSections.map {
            // Carpool sections keep only their index range; start offset and length come back from
            // route points on read.
            SectionsOuterClass.CarpoolSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllCarTrainSection(
        sections.carTrainSections.map {
            // Car train sections likewise write only their index range.
            SectionsOuterClass.CarTrainSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllCountrySection(
        sections.countrySections.map {
            // Country sections add the country code, which convertCountrySection passes through
            // unchanged.
            SectionsOuterClass.CountrySection.newBuilder()
                .setSection(createProtoSection(it))
                .setCountryCode(it.countryCode)
                .build()
        },
    )
    .addAllFerrySection(
        sections.ferrySections.map {
            // Ferry sections write only their index range.
            SectionsOuterClass.FerrySection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllMotorwaySection(
        sections.motorwaySections.map {
            // Motorway sections write only their index range.
            SectionsOuterClass.MotorwaySection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllPedestrianSection(
        sections.pedestrianSections.map {
            // Pedestrian sections write only their index range.
            SectionsOuterClass.PedestrianSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllTollSection(
        sections.tollSections.map {
            // The index range and the payment types are written for toll sections.
            SectionsOuterClass.TollSection.newBuilder()
                .setSection(createProtoSection(it))
                .addAllTollPaymentType(it.paymentTypes.map { type -> type.toProtoTollPaymentType() })
                .build()
        },
    )
    .addAllTollVignettesSection(
        sections.tollVignetteSections.map {
            // Vignette sections add their country code; this proto list is the one read back as
            // tollVignettesSectionList.
            SectionsOuterClass.TollVignetteSection.newBuilder()
                .setSection(createProtoSection(it))
                .setCountryCode(it.countryCode)
                .build()
        },
    )
    .addAllTrafficSection(
        sections.trafficSections.map { createProtoTrafficSection(it) },
    )
    .addAllTravelModeSection(
        sections.vehicleRestrictedSections.map { createProtoTravelModeSection(it) },
    )
    .addAllTunnelSection(
        sections.tunnelSections.map {
            // Tunnel sections write only their index range.
            SectionsOuterClass.TunnelSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllUrbanSection(
        sections.urbanSections.map {
            // Urban sections write only their index range.
            SectionsOuterClass.UrbanSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllUnpavedSection(
        sections.unpavedSections.map {
            // Unpaved sections write only their index range.
            SectionsOuterClass.UnpavedSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllLowEmissionZoneSection(
        sections.lowEmissionZoneSections.map {
            // Low-emission zone sections write only their index range.
            SectionsOuterClass.LowEmissionZoneSection.newBuilder()
                .setSection(createProtoSection(it))
                .build()
        },
    )
    .addAllSpeedLimitSection(
        sections.speedLimitSections.map {
            // The speed limit is written in whole km/h as an Int, and convertSpeedLimitSection
            // wraps it back in a Speed.
            SectionsOuterClass.SpeedLimitSection.newBuilder()
                .setSection(createProtoSection(it))
                .setSpeedLimitInKmh(it.speedLimit.inWholeKilometersPerHour().toInt())
                .build()
        },
    )
    .addAllRoadShieldSection(
        sections.roadShieldSections.map { createProtoRoadShieldSection(it) },
    )
    .addAllImportantRoadStretchSection(
        sections.importantRoadStretchSections.map { createProtoImportantRoadStretchSection(it) },
    )
    .build()
