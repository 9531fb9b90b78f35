package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.AnnouncementConflictResolutionStrategy as AnnouncementConflictResolutionStrategyProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.ComputationSource as PlanningSourceProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.ComputedAs as ComputedAsProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.JunctionViewMode as JunctionViewModeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.PlanningReason as PlanningReasonProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.UnitSystemType.Type as TypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.UnitSystemType.UnitSystem as UnitSystemProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.WaypointStatus as WaypointStatusProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.Direction as DirectionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.LaneSeparator as LaneSeparatorProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.SimpleCategory as SimpleCategoryProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass.TrafficSection as TrafficSectionProto
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.progress.RouteStopProgress
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.ForkPoint
import com.obsatro.sdk.routing.route.GuidanceProgress
import com.obsatro.sdk.routing.route.GuidanceProgressToken
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.routing.route.section.carpool.CarpoolSection
import com.obsatro.sdk.routing.route.section.cartrain.CarTrainSection
import com.obsatro.sdk.routing.route.section.country.CountrySection
import com.obsatro.sdk.routing.route.section.ferry.FerrySection
import com.obsatro.sdk.routing.route.section.lane.Direction
import com.obsatro.sdk.routing.route.section.lane.Lane
import com.obsatro.sdk.routing.route.section.lane.LaneSection
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator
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
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * Stateless converter from the stored navigation resume snapshot message to domain types. Its only
 * state is the shared UniqueIdCache, which fromProto resets on every call.
 */
object MapReferencesConverter {

    /**
     * Converts a navigation resume snapshot message, with its route, sections, progress and settings,
     * into the domain snapshot.
     */
    fun fromProto(navigationResumeSnapshot: NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot): NavigationResumeSnapshot =
        navigationResumeSnapshot.run {
            // This runs before any id is looked up. The route id, fork point ids and route
            // progress keys all go through the same cache, so they must all resolve against the
            // state set up for this one conversion. The cache is shared object state, so this also
            // resets it for any other caller.
            UniqueIdCache.uniqueIds.clear()
            // Sections are built first as a standalone value and attached to the route further
            // down. Every section kind maps routeOffset and length as meters, so a stored 1500
            // becomes 1.5 km.
            val sections = routePlan.route.sections.run {
                Sections(
                    laneSections = laneSectionsList.map { laneSection ->
                        LaneSection(
                            sectionLocation = SectionLocationMapper.fromProto(laneSection.sectionLocation),
                            routeOffset = Distance.meters(laneSection.routeOffset),
                            length = Distance.meters(laneSection.length),
                            lanes = laneSection.lanesList.map { lane ->
                                Lane(
                                    directions = lane.directionsList.map { direction ->
                                        when (direction) {
                                            // Any direction value not listed here throws, and that
                                            // aborts the whole snapshot conversion rather than
                                            // dropping one lane. This includes a value added to
                                            // the schema later.
                                            DirectionProto.kDirStraight -> Direction.STRAIGHT
                                            DirectionProto.kDirSlightRight -> Direction.SLIGHT_RIGHT
                                            DirectionProto.kDirRight -> Direction.RIGHT
                                            DirectionProto.kDirSharpRight -> Direction.SHARP_RIGHT
                                            DirectionProto.kDirRightUTurn -> Direction.RIGHT_U_TURN
                                            DirectionProto.kDirSlightLeft -> Direction.SLIGHT_LEFT
                                            DirectionProto.kDirLeft -> Direction.LEFT
                                            DirectionProto.kDirSharpLeft -> Direction.SHARP_LEFT
                                            DirectionProto.kDirLeftUTurn -> Direction.LEFT_U_TURN
                                            else -> throw IllegalArgumentException("Unknown direction")
                                        }
                                    },
                                    follow = if (lane.hasFollow()) {
                                        // Follow is optional. Without the presence check, an unset
                                        // field would read as the default enum value instead of
                                        // null.
                                        when (lane.follow) {
                                            DirectionProto.kDirStraight -> Direction.STRAIGHT
                                            DirectionProto.kDirSlightRight -> Direction.SLIGHT_RIGHT
                                            DirectionProto.kDirRight -> Direction.RIGHT
                                            DirectionProto.kDirSharpRight -> Direction.SHARP_RIGHT
                                            DirectionProto.kDirRightUTurn -> Direction.RIGHT_U_TURN
                                            DirectionProto.kDirSlightLeft -> Direction.SLIGHT_LEFT
                                            DirectionProto.kDirLeft -> Direction.LEFT
                                            DirectionProto.kDirSharpLeft -> Direction.SHARP_LEFT
                                            DirectionProto.kDirLeftUTurn -> Direction.LEFT_U_TURN
                                            else -> throw IllegalArgumentException("Unknown direction")
                                        }
                                    } else {
                                        // An absent follow direction stays null rather than
                                        // defaulting to straight.
                                        null
                                    },
                                )
                            },
                            laneSeparators = laneSection.laneSeparatorsList.map { separator ->
                                when (separator) {
                                    // Separators keep the order of the stored list. An unmapped
                                    // value throws and fails the whole conversion.
                                    LaneSeparatorProto.kNoMarking -> LaneSeparator.NO_MARKING
                                    LaneSeparatorProto.kLongDashed -> LaneSeparator.LONG_DASHED
                                    LaneSeparatorProto.kDoubleSolid -> LaneSeparator.DOUBLE_SOLID
                                    LaneSeparatorProto.kSingleSolid -> LaneSeparator.SINGLE_SOLID
                                    LaneSeparatorProto.kSolidDashed -> LaneSeparator.SOLID_DASHED
                                    LaneSeparatorProto.kDashedSolid -> LaneSeparator.DASHED_SOLID
                                    LaneSeparatorProto.kShortDashed -> LaneSeparator.SHORT_DASHED
                                    LaneSeparatorProto.kShadedAreaMarking -> LaneSeparator.SHADED_AREA_MARKING
                                    LaneSeparatorProto.kDashedBlocks -> LaneSeparator.DASHED_BLOCKS
                                    LaneSeparatorProto.kDoubleDashed -> LaneSeparator.DOUBLE_DASHED
                                    LaneSeparatorProto.kCrossingAlert -> LaneSeparator.CROSSING_ALERT
                                    LaneSeparatorProto.kPhysicalDivider -> LaneSeparator.PHYSICAL_DIVIDER
                                    else -> throw IllegalArgumentException("Unknown lane separator")
                                }
                            },
                            isManeuver = laneSection.isManeuver,
                        )
                    },
                    trafficSections = trafficSectionsList.map { trafficSection ->
                        TrafficSection(
                            sectionLocation = SectionLocationMapper.fromProto(trafficSection.sectionLocation),
                            routeOffset = Distance.meters(trafficSection.routeOffset),
                            length = Distance.meters(trafficSection.length),
                            simpleCategory = when (trafficSection.simpleCategory) {
                                // An unlisted category throws, so a newer schema value cannot load
                                // on this mapping.
                                SimpleCategoryProto.kJam -> SimpleCategory.JAM
                                SimpleCategoryProto.kRoadWork -> SimpleCategory.ROAD_WORK
                                SimpleCategoryProto.kRoadClosure -> SimpleCategory.ROAD_CLOSURE
                                SimpleCategoryProto.kOther -> SimpleCategory.OTHER
                                else -> throw IllegalArgumentException("Unknown simple category")
                            },
                            effectiveSpeed = Speed.kilometersPerHour(trafficSection.effectiveSpeed),
                            delay = trafficSection.delay.seconds,
                            magnitudeOfDelay = if (trafficSection.hasMagnitudeOfDelay()) {
                                // Only checked when present, so an unset magnitude becomes null
                                // rather than the default enum value.
                                when (trafficSection.magnitudeOfDelay) {
                                    TrafficSectionProto.MagnitudeOfDelay.kMinor -> MagnitudeOfDelay.MINOR
                                    TrafficSectionProto.MagnitudeOfDelay.kModerate -> MagnitudeOfDelay.MODERATE
                                    TrafficSectionProto.MagnitudeOfDelay.kMajor -> MagnitudeOfDelay.MAJOR
                                    TrafficSectionProto.MagnitudeOfDelay.kIndefinite -> MagnitudeOfDelay.INDEFINITE
                                    else -> throw IllegalArgumentException("Unknown magnitude of delay")
                                }
                            } else {
                                // A missing magnitude stays null. The default enum value, if it is
                                // not listed above, would throw here.
                                null
                            },
                            tec = if (trafficSection.hasTec()) {
                                // Effect code and cause codes are copied as plain numbers without
                                // validation. Causes keep their stored order.
                                Tec(
                                    trafficSection.tec.effectCode,
                                    trafficSection.tec.causesList.map { cause ->
                                        Cause(
                                            cause.mainCauseCode,
                                            cause.subCauseCode,
                                        )
                                    },
                                )
                            } else {
                                null
                            },
                            id = if (trafficSection.hasId()) {
                                // The traffic id is passed through unchanged and does not go
                                // through UniqueIdCache, unlike route ids.
                                trafficSection.id
                            } else {
                                // An unset id maps to null rather than to the field's default
                                // value.
                                null
                            },
                        )
                    },
                    vehicleRestrictedSections = vehicleRestrictedSectionsList.map { vehicleRestrictedSection ->
                        VehicleRestrictedSection(
                            sectionLocation = SectionLocationMapper.fromProto(vehicleRestrictedSection.sectionLocation),
                            routeOffset = Distance.meters(vehicleRestrictedSection.routeOffset),
                            length = Distance.meters(vehicleRestrictedSection.length),
                        )
                    },
                    speedLimitSections = speedLimitSectionsList.map { speedLimitSection ->
                        SpeedLimitSection(
                            sectionLocation = SectionLocationMapper.fromProto(speedLimitSection.sectionLocation),
                            routeOffset = Distance.meters(speedLimitSection.routeOffset),
                            length = Distance.meters(speedLimitSection.length),
                            speedLimit = Speed.kilometersPerHour(speedLimitSection.speedLimit),
                        )
                    },
                    carpoolSections = carpoolSectionsList.map { carpoolSection ->
                        CarpoolSection(
                            sectionLocation = SectionLocationMapper.fromProto(carpoolSection.sectionLocation),
                            routeOffset = Distance.meters(carpoolSection.routeOffset),
                            length = Distance.meters(carpoolSection.length),
                        )
                    },
                    carTrainSections = carTrainSectionsList.map { carTrainSection ->
                        CarTrainSection(
                            sectionLocation = SectionLocationMapper.fromProto(carTrainSection.sectionLocation),
                            routeOffset = Distance.meters(carTrainSection.routeOffset),
                            length = Distance.meters(carTrainSection.length),
                        )
                    },
                    countrySections = countrySectionsList.map { countrySection ->
                        CountrySection(
                            sectionLocation = SectionLocationMapper.fromProto(countrySection.sectionLocation),
                            routeOffset = Distance.meters(countrySection.routeOffset),
                            length = Distance.meters(countrySection.length),
                            countryCode = countrySection.countryCode,
                        )
                    },
                    ferrySections = ferrySectionsList.map { ferrySection ->
                        FerrySection(
                            sectionLocation = SectionLocationMapper.fromProto(ferrySection.sectionLocation),
                            routeOffset = Distance.meters(ferrySection.routeOffset),
                            length = Distance.meters(ferrySection.length),
                        )
                    },
                    lowEmissionZoneSections = lowEmissionZoneSectionsList.map { lowEmissionZoneSection ->
                        LowEmissionZoneSection(
                            sectionLocation = SectionLocationMapper.fromProto(lowEmissionZoneSection.sectionLocation),
                            routeOffset = Distance.meters(lowEmissionZoneSection.routeOffset),
                            length = Distance.meters(lowEmissionZoneSection.length),
                        )
                    },
                    motorwaySections = motorwaySectionsList.map { motorwaySection ->
                        MotorwaySection(
                            sectionLocation = SectionLocationMapper.fromProto(motorwaySection.sectionLocation),
                            routeOffset = Distance.meters(motorwaySection.routeOffset),
                            length = Distance.meters(motorwaySection.length),
                        )
                    },
                    pedestrianSections = pedestrianSectionsList.map { pedestrianSection ->
                        PedestrianSection(
                            sectionLocation = SectionLocationMapper.fromProto(pedestrianSection.sectionLocation),
                            routeOffset = Distance.meters(pedestrianSection.routeOffset),
                            length = Distance.meters(pedestrianSection.length),
                        )
                    },
                    roadShieldSections = roadShieldSectionsList.map { roadShieldSection ->
                        RoadShieldSection(
                            sectionLocation = SectionLocationMapper.fromProto(roadShieldSection.sectionLocation),
                            routeOffset = Distance.meters(roadShieldSection.routeOffset),
                            length = Distance.meters(roadShieldSection.length),
                            roadShieldReferences = roadShieldSection.roadShieldReferencesList.map { roadShieldReference ->
                                RoadShieldReference(
                                    reference = roadShieldReference.reference,
                                    shieldContent = roadShieldReference.shieldContent,
                                    affixes = roadShieldReference.affixesList,
                                )
                            },
                        )
                    },
                    tollSections = tollSectionsList.map { tollSection ->
                        TollSection(
                            sectionLocation = SectionLocationMapper.fromProto(tollSection.sectionLocation),
                            routeOffset = Distance.meters(tollSection.routeOffset),
                            length = Distance.meters(tollSection.length),
                        )
                    },
                    tollVignetteSections = tollVignetteSectionsList.map { tollVignetteSection ->
                        TollVignetteSection(
                            sectionLocation = SectionLocationMapper.fromProto(tollVignetteSection.sectionLocation),
                            routeOffset = Distance.meters(tollVignetteSection.routeOffset),
                            length = Distance.meters(tollVignetteSection.length),
                            countryCode = tollVignetteSection.countryCode,
                        )
                    },
                    tunnelSections = tunnelSectionsList.map { tunnelSection ->
                        TunnelSection(
                            sectionLocation = SectionLocationMapper.fromProto(tunnelSection.sectionLocation),
                            routeOffset = Distance.meters(tunnelSection.routeOffset),
                            length = Distance.meters(tunnelSection.length),
                        )
                    },
                    unpavedSections = unpavedSectionsList.map { unpavedSection ->
                        UnpavedSection(
                            sectionLocation = SectionLocationMapper.fromProto(unpavedSection.sectionLocation),
                            routeOffset = Distance.meters(unpavedSection.routeOffset),
                            length = Distance.meters(unpavedSection.length),
                        )
                    },
                    urbanSections = urbanSectionsList.map { urbanSection ->
                        UrbanSection(
                            sectionLocation = SectionLocationMapper.fromProto(urbanSection.sectionLocation),
                            routeOffset = Distance.meters(urbanSection.routeOffset),
                            length = Distance.meters(urbanSection.length),
                        )
                    },
                )
            }
            // Inside this block, unqualified names resolve against the stored route message first.
            // That is why later lines still spell out routePlan.route explicitly.
            routePlan.route.run {
                // Calendar.getInstance() starts from the current time in the device's default time
                // zone. The fields set below overwrite the date and time, but the zone stays the
                // device's, not one read from the message. The month is passed unchanged, so it is
                // read with Calendar's zero-based convention (January = 0).
                val creationTimestamp = modificationHistory.creation.run {
                    RouteTimestamp(
                        timestampInMillis = timestampInMillis,
                        timeWithZone = Calendar.getInstance().apply {
                            set(
                                timeWithZone.year,
                                timeWithZone.month,
                                timeWithZone.dayOfMonth,
                                timeWithZone.hourOfDay,
                                timeWithZone.minute,
                                timeWithZone.second,
                            )
                            set(Calendar.MILLISECOND, timeWithZone.millisecond)
                        },
                    )
                }

                // Built the same way as the creation timestamp. The six-argument set leaves
                // MILLISECOND untouched, so without the separate millisecond set it would keep the
                // current wall-clock millis.
                val lastUpdateTimestamp = modificationHistory.lastUpdate.run {
                    RouteTimestamp(
                        timestampInMillis = timestampInMillis,
                        timeWithZone = Calendar.getInstance().apply {
                            set(
                                timeWithZone.year,
                                timeWithZone.month,
                                timeWithZone.dayOfMonth,
                                timeWithZone.hourOfDay,
                                timeWithZone.minute,
                                timeWithZone.second,
                            )
                            set(Calendar.MILLISECOND, timeWithZone.millisecond)
                        },
                    )
                }
                // This local shadows the message's modificationHistory. Both timestamps above must
                // read the stored fields before this declaration.
                val modificationHistory = RouteModificationHistory(
                    createdAt = creationTimestamp,
                    lastUpdatedAt = lastUpdateTimestamp,
                )

                // The route id and each forking route id go through UniqueIdCache. Route progress
                // keys further down do too, so they must match the ids produced here.
                val domainRoute = Route(
                    id = RouteId(UniqueIdCache.getUniqueId(routePlan.route.id)),
                    summary = fromProto(routePlan.route.summary),
                    legs = routePlan.route.legsList.map { fromProto(it) },
                    routeStops = routePlan.route.routeStopsList.map {
                        // Route stops are converted in stored order. The same conversion is reused
                        // for waypoint status entries below.
                        it.toDomainRouteStop()
                    },
                    sections = sections,
                    modificationHistory = modificationHistory,
                    forkPoints = routePlan.route.forkPointsList.map { forkPointProto ->
                        ForkPoint(
                            forkingRouteId = RouteId(UniqueIdCache.getUniqueId(forkPointProto.forkingRouteId)),
                            location = ProtoConverters.toGeoPoint(forkPointProto.location),
                            index = forkPointProto.index,
                        )
                    },
                    guidanceProgressOffset = Distance.meters(routePlan.route.guidanceProgressOffset),
                    computedAs = when (routePlan.route.computedAs) {
                        // Only primary and path-alternative routes are accepted. Any other stored
                        // value fails the whole snapshot.
                        ComputedAsProto.kPrimary -> ComputedAs.Primary
                        ComputedAsProto.kPathAlternative -> ComputedAs.PathAlternative
                        else -> throw IllegalArgumentException("Invalid value for ComputedAs: ${routePlan.route.computedAs}")
                    },
                    routePoints = routePlan.route.routePointsList.map { point ->
                        RoutePoint(
                            coordinate = ProtoConverters.toGeoPoint(point.coordinate),
                            routeOffset = Distance.meters(point.routeOffset),
                            travelTime = point.travelTime.seconds,
                            remainingBudget = if (point.hasRemainingBudget()) {
                                // The remaining budget is optional per point. Points without it
                                // get null rather than a zero consumption.
                                ProtoConverters.toConsumption(point.remainingBudget)
                            } else {
                                null
                            },
                        )
                    },
                    planningReason = when (routePlan.route.planningReason) {
                        // An unmapped planning reason throws and stops the conversion.
                        PlanningReasonProto.kRequested -> PlanningReason.Requested
                        PlanningReasonProto.kBlockage -> PlanningReason.Blockage
                        PlanningReasonProto.kBetterProposal -> PlanningReason.BetterProposal
                        PlanningReasonProto.kOutOfRange -> PlanningReason.OutOfRange
                        else -> throw IllegalArgumentException("Invalid PlanningReasonProto: ${routePlan.route.planningReason}")
                    },
                    planningOptions = if (routePlan.route.hasPlannedWith()) {
                        // Per-route planning options are optional. The plan-level options below
                        // are converted unconditionally.
                        routePlan.route.plannedWith.toDomainRoutePlanningOptions()
                    } else {
                        null
                    },
                    guidanceProgress = if (routePlan.route.hasGuidanceProgress()) {
                        // Guidance progress may be absent entirely. When present, its token is
                        // still optional while its offset is always read, as meters.
                        GuidanceProgress(
                            token = if (routePlan.route.guidanceProgress.hasToken()) {
                                // ByteString.toByteArray returns a new array, so the domain token
                                // does not share the message's buffer.
                                GuidanceProgressToken(routePlan.route.guidanceProgress.token.toByteArray())
                            } else {
                                null
                            },
                            offset = Distance.meters(routePlan.route.guidanceProgress.offset),
                        )
                    } else {
                        null
                    },
                    computationSource = when (routePlan.route.computationSource) {
                        // Each conversion creates a new source instance. An unmapped source value
                        // throws.
                        PlanningSourceProto.kOnline -> ComputationSource.Online()
                        PlanningSourceProto.kCache -> ComputationSource.Cache()
                        PlanningSourceProto.kOffline -> ComputationSource.Offline()
                        else -> throw IllegalArgumentException("Unknown Protos.PlanningSource value")
                    },
                )
                // The domain route is paired with the plan-level planning options, which are read
                // without a presence check.
                val domainRoutePlan = RoutePlan(
                    route = domainRoute,
                    routePlanningOptions = routePlan.routePlanningOptions.toDomainRoutePlanningOptions(),
                )

                // Keys are mapped through UniqueIdCache so they line up with the route id above.
                // With associate, a key that appears twice keeps only the last entry.
                val domainRouteProgress = routeProgressList.associate { entry ->
                    RouteId(UniqueIdCache.getUniqueId(entry.key)) to RouteProgress(
                        distanceAlongRoute = Distance.meters(entry.value.distanceAlongRoute),
                        remainingRouteStopsProgress = entry.value.remainingRouteStopsProgressList.map {
                            // UUID.fromString throws IllegalArgumentException on a malformed stop
                            // id, which fails the whole snapshot. Remaining time and traffic delay
                            // are stored as seconds, so 90 becomes 1m 30s.
                            RouteStopProgress(
                                routeStopId = RouteStopId(UUID.fromString(it.routeStopId)),
                                remainingTime = it.remainingTime.seconds,
                                remainingDistance = Distance.meters(it.remainingDistance),
                                remainingTrafficDelay = it.remainingTrafficDelay.seconds,
                            )
                        },
                    )
                }

                // The date field is passed through without conversion.
                NavigationResumeSnapshot(
                    date = date,
                    routePlan = domainRoutePlan,
                    routeProgress = domainRouteProgress,
                    unitSystem = with(unitSystem) {
                        // Inside with, unitSystem and type refer to fields of the unit system
                        // message, not to the outer snapshot.
                        val domainUnitSystem = when (unitSystem) {
                            UnitSystemProto.KMetric -> UnitSystem.Metric
                            UnitSystemProto.KUs -> UnitSystem.US
                            UnitSystemProto.KUk -> UnitSystem.UK
                            else -> throw IllegalArgumentException("Unknown UnitSystem")
                        }

                        // Fixed and Dynamic wrap the same converted system. Only the wrapper
                        // differs, so an unknown type throws even when the system itself is valid.
                        return@with when (type) {
                            TypeProto.kFixed -> UnitSystemType.Fixed(domainUnitSystem)
                            TypeProto.kDynamic -> UnitSystemType.Dynamic(domainUnitSystem)
                            else -> throw IllegalArgumentException("Unknown Protos type")
                        }
                    },
                    language = Locale.forLanguageTag(language),
                    waypointsStatus = waypointStatusHistoryList.map { waypointStatus ->
                        val waypointState = when (waypointStatus.state) {
                            // Waypoint statuses keep the stored history order. An unmapped state
                            // throws rather than being skipped.
                            WaypointStatusProto.WaypointState.kArrived -> WaypointState.Arrived
                            WaypointStatusProto.WaypointState.kDeparted -> WaypointState.Departed
                            WaypointStatusProto.WaypointState.kPending -> WaypointState.Pending
                            else -> throw IllegalArgumentException("Unknown Protos WaypointState")
                        }
                        // Each waypoint uses the same route stop conversion as the route's own
                        // stops.
                        WaypointStatus(
                            state = waypointState,
                            waypoint = waypointStatus.waypoint.toDomainRouteStop(),
                        )
                    },
                    junctionViewMode = when (junctionViewMode) {
                        // Only enabled and disabled are accepted. Any other stored mode fails the
                        // conversion.
                        JunctionViewModeProto.kEnabled -> JunctionViewMode.Enabled
                        JunctionViewModeProto.kDisabled -> JunctionViewMode.Disabled
                        else -> throw IllegalArgumentException("Unknown Protos JunctionViewMode")
                    },
                    announcementConflictResolutionStrategy = when (announcementConflictResolutionStrategy) {
                        // An unmapped strategy throws. This is the last mapping step, so an error
                        // here still discards everything converted before it.
                        AnnouncementConflictResolutionStrategyProto.kNoResolution -> AnnouncementConflictResolutionStrategy.NoResolution
                        AnnouncementConflictResolutionStrategyProto.kPriorityCancellation -> AnnouncementConflictResolutionStrategy.PriorityCancellation
                        else -> throw IllegalArgumentException("Unknown Protos AnnouncementConflictResolutionStrategy")
                    },
                )
            }
        }
}
