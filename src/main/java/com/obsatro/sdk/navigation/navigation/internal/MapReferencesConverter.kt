/*
 * Converts a navigation resume snapshot between domain objects and protobuf messages, in both
 * directions. Restoring starts at fromProto on the snapshot message. It clears UniqueIdCache and
 * then rebuilds the sections, the route with its legs, instructions and summaries, the route
 * progress and the guidance settings. Saving starts at toNavigationResumeSnapshot, which walks the
 * same structure and hands each leg to toProtoRouteLeg. The fromProto overloads that take
 * MapReferences or Summary build proto messages, so the argument type, not the name, gives the
 * direction. An enum table with an else branch throws IllegalArgumentException for any value it
 * does not list, and that aborts the whole conversion.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.google.protobuf.kotlin.toByteString
import com.obsatro.quantity.Angle
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.nds.NdsArcInfo
import com.obsatro.sdk.mapreferences.nds.NdsArcKey
import com.obsatro.sdk.mapreferences.nds.NdsMapId
import com.obsatro.sdk.mapreferences.nds.NdsMapReferences
import com.obsatro.sdk.mapreferences.nds.NdsRegionId
import com.obsatro.sdk.mapreferences.unified.GlobalMapVersionId
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReference
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences
import com.obsatro.sdk.mapreferences.unified.VersionedFeatureReference
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.arrival.WaypointStatus
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.AutoTransportType as AutoTransportTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.ExitDirection as ExitDirectionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.ItineraryPointRelativePosition as ItineraryPointRelativePositionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.MergeSide as MergeSideProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TollgatePaymentType as TollgatePaymentTypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.Instructions.TurnDirection as TurnDirectionProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass as Proto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.AnnouncementConflictResolutionStrategy as AnnouncementConflictResolutionStrategyProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.ComputationSource as PlanningSourceProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.ComputedAs as ComputedAsProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.JunctionViewMode as JunctionViewModeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.PlanningReason as PlanningReasonProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.UnitSystemType.Type as TypeProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.UnitSystemType.UnitSystem as UnitSystemProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass.WaypointStatus as WaypointStatusProto
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass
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
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.TollgatePaymentType
import com.obsatro.sdk.routing.route.instruction.Instruction
import com.obsatro.sdk.routing.route.instruction.arrival.ArrivalInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.AutoTransportType
import com.obsatro.sdk.routing.route.instruction.autotransport.EnterAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.autotransport.ExitAutoTransportInstruction
import com.obsatro.sdk.routing.route.instruction.bordercrossing.BorderCrossingInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.CarpoolLaneDirection
import com.obsatro.sdk.routing.route.instruction.carpoollane.EnterCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.carpoollane.ExitCarpoolLaneInstruction
import com.obsatro.sdk.routing.route.instruction.common.BorderCrossing
import com.obsatro.sdk.routing.route.instruction.common.Country
import com.obsatro.sdk.routing.route.instruction.common.ExitDirection
import com.obsatro.sdk.routing.route.instruction.common.ExitDirectionNew
import com.obsatro.sdk.routing.route.instruction.common.ItineraryPointRelativePosition
import com.obsatro.sdk.routing.route.instruction.common.Landmark
import com.obsatro.sdk.routing.route.instruction.common.TurnDirection
import com.obsatro.sdk.routing.route.instruction.departure.DepartureInstruction
import com.obsatro.sdk.routing.route.instruction.fork.ForkDirection
import com.obsatro.sdk.routing.route.instruction.fork.ForkInstruction
import com.obsatro.sdk.routing.route.instruction.highway.ExitHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.highway.SwitchHighwayInstruction
import com.obsatro.sdk.routing.route.instruction.mandatoryturn.MandatoryTurnInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeInstruction
import com.obsatro.sdk.routing.route.instruction.merge.MergeSide
import com.obsatro.sdk.routing.route.instruction.roundabout.ExitRoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.roundabout.RoundaboutInstruction
import com.obsatro.sdk.routing.route.instruction.tollgate.TollgateInstruction
import com.obsatro.sdk.routing.route.instruction.turn.TurnInstruction
import com.obsatro.sdk.routing.route.instruction.turnaroundwhenpossible.TurnAroundWhenPossibleInstruction
import com.obsatro.sdk.routing.route.instruction.waypoint.WaypointInstruction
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
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The object keeps no state of its own. The only shared state it touches is UniqueIdCache, which
 * the snapshot-level fromProto clears before it resolves any id. Per-field work goes to
 * SectionLocationMapper, ChargingInformationMapper, InstructionProtoMapper and ProtoConverters,
 * while the traversal order and the enum tables live here. Most enum tables appear twice, once for
 * each direction. A value added on one side needs the matching branch on the other, or that value
 * throws IllegalArgumentException on save or on restore. The leg, summary and map-reference
 * methods are called by the snapshot methods, and none of them calls a snapshot-level method.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@Suppress("StringShouldBeRawString", "LargeClass")
object MapReferencesConverter {

    /**
     * Converts a navigation resume snapshot message, with its route, sections, progress and settings,
     * into the domain snapshot.
     */
    fun fromProto(navigationResumeSnapshot: NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot): NavigationResumeSnapshot =
        navigationResumeSnapshot.run {
            // The clear runs before anything else. Every getUniqueId call in this restore then
            // works against entries made during this restore only. That covers the route id, fork
            // point ids and route progress keys here, and instruction ids inside the RouteLeg
            // overload. Without the clear, entries left by an earlier restore would stay in
            // uniqueIds and take part in resolving this snapshot's ids. A caller that restores a
            // single leg through the RouteLeg overload does not get this clear, so that path sees
            // whatever the cache already holds.
            UniqueIdCache.uniqueIds.clear()
            // Sections are converted before the route and kept in a local, so the Route
            // constructor further down receives them finished. run makes the proto Sections the
            // receiver, so laneSectionsList and the other list names read from it. Every section
            // kind converts its location through SectionLocationMapper.toSectionLocation and its
            // routeOffset and length from meters. A repeated field with no entries becomes an
            // empty list, not null. Only lanes, traffic, speed limits, countries, road shields and
            // toll vignettes carry data beyond location, offset and length.
            val sections = routePlan.route.sections.run {
                // Each section list comes from mapping its repeated proto field element by
                // element. The domain order is therefore the order in which
                // toNavigationResumeSnapshot wrote the sections. Nothing here sorts sections by
                // routeOffset or checks for overlaps or gaps; values are taken as stored. For
                // example, two speed-limit sections stored at offsets 500 and 200 meters stay in
                // that order, so any consumer that needs ascending offsets must sort them itself.
                Sections(
                    laneSections = laneSectionsList.map { laneSection ->
                        LaneSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(laneSection.sectionLocation),
                            routeOffset = Distance.meters(laneSection.routeOffset),
                            length = Distance.meters(laneSection.length),
                            lanes = laneSection.lanesList.map { lane ->
                                Lane(
                                    directions = lane.directionsList.map { direction ->
                                        when (direction) {
                                            // Nine lane directions are accepted. The same table
                                            // appears again for follow just below and, reversed,
                                            // twice in toNavigationResumeSnapshot, so a new
                                            // direction needs a branch in all four places. A
                                            // stored value outside these nine reaches the else
                                            // branch. Its IllegalArgumentException propagates
                                            // through every enclosing map call, so the whole
                                            // snapshot restore fails, not only this lane or lane
                                            // section.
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
                                        // follow is read only when hasFollow() reports the field
                                        // as present. Without that check, the getter of an unset
                                        // enum field returns the enum's default value, so a lane
                                        // saved with no follow direction would come back with a
                                        // real direction instead of null. The save side writes
                                        // follow only when it is not null, which keeps the two
                                        // directions consistent. A lane with follow set to LEFT
                                        // round-trips as LEFT, and a lane with none round-trips as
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
                                        null
                                    },
                                )
                            },
                            laneSeparators = laneSection.laneSeparatorsList.map { separator ->
                                when (separator) {
                                    // Twelve separator kinds map one to one onto LaneSeparator;
                                    // the reversed table is in toNavigationResumeSnapshot.
                                    // Separators are stored as a list separate from the lanes.
                                    // Both lists keep their stored order, and this code does not
                                    // check how their lengths relate. A lane section with three
                                    // lanes and any number of separators is restored as stored.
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
                            sectionLocation = SectionLocationMapper.toSectionLocation(trafficSection.sectionLocation),
                            routeOffset = Distance.meters(trafficSection.routeOffset),
                            length = Distance.meters(trafficSection.length),
                            simpleCategory = when (trafficSection.simpleCategory) {
                                // Four traffic categories are accepted. simpleCategory has no
                                // presence check, so an unset category is read as the enum's
                                // default value and mapped like any stored one. A category added
                                // to SimpleCategory needs a branch here and in the save table, or
                                // saving or restoring it throws IllegalArgumentException.
                                SimpleCategoryProto.kJam -> SimpleCategory.JAM
                                SimpleCategoryProto.kRoadWork -> SimpleCategory.ROAD_WORK
                                SimpleCategoryProto.kRoadClosure -> SimpleCategory.ROAD_CLOSURE
                                SimpleCategoryProto.kOther -> SimpleCategory.OTHER
                                else -> throw IllegalArgumentException("Unknown simple category")
                            },
                            effectiveSpeed = Speed.kilometersPerHour(trafficSection.effectiveSpeed),
                            delay = trafficSection.delay.seconds,
                            magnitudeOfDelay = if (trafficSection.hasMagnitudeOfDelay()) {
                                // Magnitude of delay is optional. Presence is checked first, so an
                                // unset field becomes null instead of the enum default. When
                                // present, only the four listed magnitudes are accepted. Just
                                // above, the effective speed is read as kilometres per hour, and
                                // the delay as seconds through Kotlin's .seconds extension, so a
                                // stored delay of 120 becomes a two-minute Duration.
                                when (trafficSection.magnitudeOfDelay) {
                                    TrafficSectionProto.MagnitudeOfDelay.kMinor -> MagnitudeOfDelay.MINOR
                                    TrafficSectionProto.MagnitudeOfDelay.kModerate -> MagnitudeOfDelay.MODERATE
                                    TrafficSectionProto.MagnitudeOfDelay.kMajor -> MagnitudeOfDelay.MAJOR
                                    TrafficSectionProto.MagnitudeOfDelay.kIndefinite -> MagnitudeOfDelay.INDEFINITE
                                    else -> throw IllegalArgumentException("Unknown magnitude of delay")
                                }
                            } else {
                                null
                            },
                            tec = if (trafficSection.hasTec()) {
                                // Tec is restored only when present. It keeps the stored effect
                                // code and rebuilds each cause from its main and sub cause codes,
                                // in the order the causes were stored. Tec and Cause receive their
                                // values by position, not by name. If the parameters of either
                                // constructor were reordered with matching types, codes would be
                                // swapped silently rather than rejected by the compiler.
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
                                // The traffic section id is optional. hasId() keeps an unset id as
                                // null instead of the getter's default value, and the save side
                                // writes the id only when it is not null, so a section without an
                                // id round-trips as null.
                                trafficSection.id
                            } else {
                                null
                            },
                        )
                    },
                    vehicleRestrictedSections = vehicleRestrictedSectionsList.map { vehicleRestrictedSection ->
                        VehicleRestrictedSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(vehicleRestrictedSection.sectionLocation),
                            routeOffset = Distance.meters(vehicleRestrictedSection.routeOffset),
                            length = Distance.meters(vehicleRestrictedSection.length),
                        )
                    },
                    speedLimitSections = speedLimitSectionsList.map { speedLimitSection ->
                        SpeedLimitSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(speedLimitSection.sectionLocation),
                            routeOffset = Distance.meters(speedLimitSection.routeOffset),
                            length = Distance.meters(speedLimitSection.length),
                            speedLimit = Speed.kilometersPerHour(speedLimitSection.speedLimit),
                        )
                    },
                    carpoolSections = carpoolSectionsList.map { carpoolSection ->
                        CarpoolSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(carpoolSection.sectionLocation),
                            routeOffset = Distance.meters(carpoolSection.routeOffset),
                            length = Distance.meters(carpoolSection.length),
                        )
                    },
                    carTrainSections = carTrainSectionsList.map { carTrainSection ->
                        CarTrainSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(carTrainSection.sectionLocation),
                            routeOffset = Distance.meters(carTrainSection.routeOffset),
                            length = Distance.meters(carTrainSection.length),
                        )
                    },
                    countrySections = countrySectionsList.map { countrySection ->
                        CountrySection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(countrySection.sectionLocation),
                            routeOffset = Distance.meters(countrySection.routeOffset),
                            length = Distance.meters(countrySection.length),
                            countryCode = countrySection.countryCode,
                        )
                    },
                    ferrySections = ferrySectionsList.map { ferrySection ->
                        FerrySection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(ferrySection.sectionLocation),
                            routeOffset = Distance.meters(ferrySection.routeOffset),
                            length = Distance.meters(ferrySection.length),
                        )
                    },
                    lowEmissionZoneSections = lowEmissionZoneSectionsList.map { lowEmissionZoneSection ->
                        LowEmissionZoneSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(lowEmissionZoneSection.sectionLocation),
                            routeOffset = Distance.meters(lowEmissionZoneSection.routeOffset),
                            length = Distance.meters(lowEmissionZoneSection.length),
                        )
                    },
                    motorwaySections = motorwaySectionsList.map { motorwaySection ->
                        MotorwaySection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(motorwaySection.sectionLocation),
                            routeOffset = Distance.meters(motorwaySection.routeOffset),
                            length = Distance.meters(motorwaySection.length),
                        )
                    },
                    pedestrianSections = pedestrianSectionsList.map { pedestrianSection ->
                        PedestrianSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(pedestrianSection.sectionLocation),
                            routeOffset = Distance.meters(pedestrianSection.routeOffset),
                            length = Distance.meters(pedestrianSection.length),
                        )
                    },
                    roadShieldSections = roadShieldSectionsList.map { roadShieldSection ->
                        RoadShieldSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(roadShieldSection.sectionLocation),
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
                            sectionLocation = SectionLocationMapper.toSectionLocation(tollSection.sectionLocation),
                            routeOffset = Distance.meters(tollSection.routeOffset),
                            length = Distance.meters(tollSection.length),
                        )
                    },
                    tollVignetteSections = tollVignetteSectionsList.map { tollVignetteSection ->
                        TollVignetteSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(tollVignetteSection.sectionLocation),
                            routeOffset = Distance.meters(tollVignetteSection.routeOffset),
                            length = Distance.meters(tollVignetteSection.length),
                            countryCode = tollVignetteSection.countryCode,
                        )
                    },
                    tunnelSections = tunnelSectionsList.map { tunnelSection ->
                        TunnelSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(tunnelSection.sectionLocation),
                            routeOffset = Distance.meters(tunnelSection.routeOffset),
                            length = Distance.meters(tunnelSection.length),
                        )
                    },
                    unpavedSections = unpavedSectionsList.map { unpavedSection ->
                        UnpavedSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(unpavedSection.sectionLocation),
                            routeOffset = Distance.meters(unpavedSection.routeOffset),
                            length = Distance.meters(unpavedSection.length),
                        )
                    },
                    urbanSections = urbanSectionsList.map { urbanSection ->
                        UrbanSection(
                            sectionLocation = SectionLocationMapper.toSectionLocation(urbanSection.sectionLocation),
                            routeOffset = Distance.meters(urbanSection.routeOffset),
                            length = Distance.meters(urbanSection.length),
                        )
                    },
                )
            }
            // The route block makes the proto route the nearest receiver, with the snapshot
            // message behind it. Bare names below therefore resolve against the route first and
            // the snapshot second. A route field later added with the same name as a snapshot
            // field, such as date or language, would change what those bare names read. The value
            // of this run, the NavigationResumeSnapshot built at its end, is also the value of the
            // outer run and so the function's result.
            routePlan.route.run {
                // Rebuilds the creation timestamp. The epoch milliseconds are copied as is, and
                // the calendar is rebuilt from separate fields. Calendar.getInstance() starts from
                // the current instant in the default zone, and set then overwrites year through
                // second. The stored month goes to Calendar unchanged, and Calendar counts January
                // as 0. The six-argument set leaves milliseconds untouched, so the separate
                // MILLISECOND set is needed: without it, a stored 10:15:30.250 would come back
                // with the milliseconds of the moment of the restore. No zone is read here, so the
                // calendar carries the default zone.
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

                // lastUpdate is rebuilt exactly like creation, in its own Calendar instance, so
                // the two timestamps never share one mutable calendar. The epoch milliseconds and
                // the calendar fields are stored independently of each other. Nothing here checks
                // that they describe the same moment, or that lastUpdate is not earlier than
                // creation.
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
                // Pairs the two rebuilt timestamps. This local shadows the proto
                // modificationHistory that the route receiver supplied a few lines up, so from
                // here on the bare name means the domain object. The two timestamp blocks must
                // stay above this declaration. Moved below it, they would resolve the bare name to
                // this local instead of the proto field and no longer compile against the proto's
                // creation and lastUpdate.
                val modificationHistory = RouteModificationHistory(
                    creation = creationTimestamp,
                    lastUpdate = lastUpdateTimestamp,
                )

                // Assembles the domain route. Its id, like the fork point ids below, goes through
                // UniqueIdCache.getUniqueId after the clear at the start. Legs are restored one at
                // a time through the RouteLeg overload of fromProto, which resolves every
                // instruction id through the same cache. Route stops go through
                // ChargingInformationMapper.toRouteStop. Both lists keep their stored order. The
                // summary goes through toSummary, which throws when exactly one of its zoned times
                // is present.
                val domainRoute = Route(
                    id = RouteId(UniqueIdCache.getUniqueId(routePlan.route.id)),
                    summary = toSummary(routePlan.route.summary),
                    legs = routePlan.route.legsList.map { fromProto(it) },
                    routeStops = routePlan.route.routeStopsList.map {
                        // Each stop is converted on its own. If the mapper throws for a stop, the
                        // exception leaves this function, because nothing here catches it, and the
                        // whole snapshot restore fails.
                        ChargingInformationMapper.toRouteStop(it)
                    },
                    sections = sections,
                    modificationHistory = modificationHistory,
                    forkPoints = routePlan.route.forkPointsList.map { forkPointProto ->
                        ForkPoint(
                            forkingRouteId = RouteId(UniqueIdCache.getUniqueId(forkPointProto.forkingRouteId)),
                            location = ProtoConverters.toGeoPoint(forkPointProto.location),
                            index = forkPointProto.index,
                            instructions = emptyList(),
                        )
                    },
                    guidanceProgressOffset = Distance.meters(routePlan.route.guidanceProgressOffset),
                    computedAs = when (routePlan.route.computedAs) {
                        // Two computedAs values are accepted. The fork points above always get an
                        // empty instruction list. The save side writes only the forking route id,
                        // location and index of each fork point, so fork-point instructions do not
                        // survive a save and restore. Each forking route id goes through
                        // UniqueIdCache exactly as the route's own id does, so a fork naming
                        // another route resolves through the same entries as that route's id.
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
                                // remainingBudget is optional per route point and is read through
                                // ProtoConverters.toConsumption only when present. Each point's
                                // coordinate goes through ProtoConverters.toGeoPoint, its offset
                                // from meters, and its travel time from seconds via .seconds. The
                                // save side writes travelTime.inWholeSeconds, so a travel time of
                                // 42.9 seconds is written as 42 and restores as 42 seconds.
                                ProtoConverters.toConsumption(point.remainingBudget)
                            } else {
                                null
                            },
                        )
                    },
                    planningReason = when (routePlan.route.planningReason) {
                        // Four planning reasons are accepted. planningReason, like computedAs and
                        // computationSource, has no presence check, so an unset field is mapped
                        // from the enum's default value rather than rejected. The save side has
                        // the mirror table. A reason present in only one of the two tables throws
                        // there.
                        PlanningReasonProto.kRequested -> PlanningReason.Requested
                        PlanningReasonProto.kBlockage -> PlanningReason.Blockage
                        PlanningReasonProto.kBetterProposal -> PlanningReason.BetterProposal
                        PlanningReasonProto.kOutOfRange -> PlanningReason.OutOfRange
                        else -> throw IllegalArgumentException("Invalid PlanningReasonProto: ${routePlan.route.planningReason}")
                    },
                    plannedWith = if (routePlan.route.hasPlannedWith()) {
                        // plannedWith is optional and goes through the same
                        // ChargingInformationMapper.toRoutePlanningOptions as the plan's
                        // routePlanningOptions further down. When it is absent, the route carries
                        // null, and the save side writes it back only when it is not null, so its
                        // absence round-trips.
                        ChargingInformationMapper.toRoutePlanningOptions(routePlan.route.plannedWith)
                    } else {
                        null
                    },
                    guidanceProgress = if (routePlan.route.hasGuidanceProgress()) {
                        // Guidance progress is restored only when present, and within it the token
                        // is optional again. The token bytes are copied out of the protobuf
                        // ByteString with toByteArray, which returns a new array, so the domain
                        // token does not share storage with the message. The offset has no
                        // presence check and is always read, in meters. A progress message without
                        // a token gives GuidanceProgress(token = null, offset = stored meters).
                        GuidanceProgress(
                            token = if (routePlan.route.guidanceProgress.hasToken()) {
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
                        // Each computation source is built as a fresh instance on every restore.
                        // The save side tells the three apart with is checks, so only the class
                        // matters across a round trip, never object identity. An unlisted value
                        // throws with a message naming the planning source.
                        PlanningSourceProto.kOnline -> ComputationSource.Online()
                        PlanningSourceProto.kCache -> ComputationSource.Cache()
                        PlanningSourceProto.kOffline -> ComputationSource.Offline()
                        else -> throw IllegalArgumentException("Unknown Protos.PlanningSource value")
                    },
                )
                // Pairs the restored route with the plan's own planning options.
                // routePlanningOptions has no presence check. For an unset message field, the
                // protobuf getter returns the default instance, so that instance is what the
                // mapper receives, rather than a null.
                val domainRoutePlan = RoutePlan(
                    route = domainRoute,
                    routePlanningOptions = ChargingInformationMapper.toRoutePlanningOptions(routePlan.routePlanningOptions),
                )

                // Route progress is stored as repeated key and value entries and turned into a map
                // keyed by RouteId. Each key string goes through the same UniqueIdCache as the
                // route id, so a progress entry for the main route resolves through the same
                // entries as the route itself. associate keeps the last pair for a repeated key,
                // so if two entries produce equal RouteIds, the later entry's progress wins. The
                // resulting map keeps entry order.
                val domainRouteProgress = routeProgressList.associate { entry ->
                    RouteId(UniqueIdCache.getUniqueId(entry.key)) to RouteProgress(
                        distanceAlongRoute = Distance.meters(entry.value.distanceAlongRoute),
                        remainingRouteStopsProgress = entry.value.remainingRouteStopsProgressList.map {
                            // Each stop's progress needs its route stop id as the string that
                            // UUID.toString writes on save. UUID.fromString throws
                            // IllegalArgumentException for a malformed string, and that aborts the
                            // restore. Remaining time and traffic delay are seconds, and remaining
                            // distance is meters. For example, remainingTime 600 becomes a
                            // ten-minute Duration.
                            RouteStopProgress(
                                routeStopId = RouteStopId(UUID.fromString(it.routeStopId)),
                                remainingTime = it.remainingTime.seconds,
                                remainingDistance = Distance.meters(it.remainingDistance),
                                remainingTrafficDelay = it.remainingTrafficDelay.seconds,
                            )
                        },
                    )
                }

                // Builds the result. date is handed over unchanged. language is rebuilt from its
                // BCP 47 tag with Locale.forLanguageTag, the inverse of the toLanguageTag call
                // used on save. The remaining settings are small enum tables, and each throws
                // IllegalArgumentException for a value it does not list.
                NavigationResumeSnapshot(
                    date = date,
                    routePlan = domainRoutePlan,
                    routeProgress = domainRouteProgress,
                    unitSystem = with(unitSystem) {
                        // Inside with(unitSystem), the proto UnitSystemType is the nearest
                        // receiver, so unitSystem and type here read its nested fields, not the
                        // snapshot's. The system is mapped first, into a local, because both the
                        // Fixed and the Dynamic wrapper take it. Three systems are accepted, and
                        // any other throws before the type is examined.
                        val domainUnitSystem = when (unitSystem) {
                            UnitSystemProto.KMetric -> UnitSystem.Metric
                            UnitSystemProto.KUs -> UnitSystem.US
                            UnitSystemProto.KUk -> UnitSystem.UK
                            else -> throw IllegalArgumentException("Unknown UnitSystem")
                        }

                        // return@with hands the chosen wrapper out of the lambda as the unitSystem
                        // argument. For example, a stored type kDynamic with a US system restores
                        // as UnitSystemType.Dynamic(UnitSystem.US). A type other than kFixed or
                        // kDynamic throws.
                        return@with when (type) {
                            TypeProto.kFixed -> UnitSystemType.Fixed(domainUnitSystem)
                            TypeProto.kDynamic -> UnitSystemType.Dynamic(domainUnitSystem)
                            else -> throw IllegalArgumentException("Unknown Protos type")
                        }
                    },
                    language = Locale.forLanguageTag(language),
                    waypointStatusHistory = waypointStatusHistoryList.map { waypointStatus ->
                        val waypointState = when (waypointStatus.state) {
                            // Three waypoint states are accepted. History entries keep their
                            // stored order. Each waypoint goes through
                            // ChargingInformationMapper.toRouteStop, the same mapper used for the
                            // route's own stops, so a waypoint and the matching route stop are
                            // converted identically.
                            WaypointStatusProto.WaypointState.kArrived -> WaypointState.Arrived
                            WaypointStatusProto.WaypointState.kDeparted -> WaypointState.Departed
                            WaypointStatusProto.WaypointState.kPending -> WaypointState.Pending
                            else -> throw IllegalArgumentException("Unknown Protos WaypointState")
                        }
                        // The state table runs before this constructor call, so an unknown state
                        // throws before the waypoint is converted.
                        WaypointStatus(
                            state = waypointState,
                            waypoint = ChargingInformationMapper.toRouteStop(waypointStatus.waypoint),
                        )
                    },
                    junctionViewMode = when (junctionViewMode) {
                        // Two junction view modes are accepted, and the announcement strategy
                        // below also accepts two values. Any other stored value throws rather than
                        // falling back to a default. A snapshot holding a value outside these
                        // tables cannot be restored at all, because the exception leaves fromProto
                        // after everything else has already been converted.
                        JunctionViewModeProto.kEnabled -> JunctionViewMode.Enabled
                        JunctionViewModeProto.kDisabled -> JunctionViewMode.Disabled
                        else -> throw IllegalArgumentException("Unknown Protos JunctionViewMode")
                    },
                    announcementConflictResolutionStrategy = when (announcementConflictResolutionStrategy) {
                        AnnouncementConflictResolutionStrategyProto.kNoResolution -> AnnouncementConflictResolutionStrategy.NoResolution
                        AnnouncementConflictResolutionStrategyProto.kPriorityCancellation -> AnnouncementConflictResolutionStrategy.PriorityCancellation
                        else -> throw IllegalArgumentException("Unknown Protos AnnouncementConflictResolutionStrategy")
                    },
                )
            }
        }

    /**
     * Builds the snapshot RouteLeg from a domain leg. Points go through
     * ProtoConverters.toProtoPoint. Each instruction is wrapped in an Instructions.Instruction
     * whose one-of case follows the instruction's runtime type. The summary goes through the
     * Summary overload of fromProto, and map references are set only when present.
     * toNavigationResumeSnapshot calls this once per leg, in leg order, and the RouteLeg overload
     * of fromProto reads the result back.
     */
    fun toProtoRouteLeg(leg: RouteLeg) =
        NavigationResumeSnapshotOuterClass.RouteLeg.newBuilder()
            .addAllPoints(leg.points.map(ProtoConverters::toProtoPoint))
            .addAllInstructions(
                leg.instructions.map { instruction: Instruction ->
                    val instructionBuilder = Instructions.Instruction.newBuilder()

                    // when takes the first branch whose is check matches. If one instruction class
                    // extended another, the subtype's branch would have to come before the
                    // supertype's. Every branch returns the wrapper builder from its setter, and
                    // the else branch throws, which is why build() can follow the whole when.
                    // Which types are built inline and which are left to InstructionProtoMapper
                    // differs between saving and restoring, so a field change has to be checked in
                    // both this function and the leg restore.
                    when (instruction) {
                        is ArrivalInstruction -> instructionBuilder.setArrivalInstruction(
                            Instructions.ArrivalInstruction.newBuilder()
                                .setArrivalSide(
                                    when (instruction.arrivalSide) {
                                        // Four arrival sides are accepted, the same four that the
                                        // waypoint side table uses on restore. After its
                                        // type-specific field, every inline branch writes the same
                                        // common fields: offset in meters, maneuver point, driving
                                        // side, the combine flag, announcements, route path and
                                        // the id's inner value. The id is later resolved through
                                        // UniqueIdCache on restore.
                                        ItineraryPointRelativePosition.Undetermined -> Instructions.ItineraryPointRelativePosition.kPositionUndetermined
                                        ItineraryPointRelativePosition.Left -> Instructions.ItineraryPointRelativePosition.kPositionLeft
                                        ItineraryPointRelativePosition.Right -> Instructions.ItineraryPointRelativePosition.kPositionRight
                                        ItineraryPointRelativePosition.Ahead -> Instructions.ItineraryPointRelativePosition.kPositionAhead
                                        else -> throw IllegalArgumentException("Unknown ItineraryPointRelativePosition value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Optional fields are written only when not null, because
                                    // protobuf builder setters reject null. A field left unwritten
                                    // reads back with its has...() check false, and the restore
                                    // side turns that into null again. The same block repeats in
                                    // every inline branch, with a few type-specific additions at
                                    // its end.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Among the inline branches, only arrival writes a route stop.
                                    // It is converted by
                                    // ChargingInformationMapper.fromProtoRouteStop, as on the
                                    // route's own stop list, and is left unset when null.
                                    instruction.routeStop?.let { setRouteStop(ChargingInformationMapper.fromProtoRouteStop(it)) }
                                }
                                .build(),
                        )

                        is BorderCrossingInstruction -> instructionBuilder.setBorderCrossingInstruction(
                            Instructions.BorderCrossingInstruction.newBuilder()
                                .setBorderCrossing(
                                    instruction.borderCrossing.let {
                                        // Border crossing is not nullable for this instruction, so
                                        // it is built without a null check. Each country keeps its
                                        // code and a name converted through
                                        // fromProtoTextWithPhonetics. The auto transport branches
                                        // below build their optional border crossing with the same
                                        // code, so the country fields must change in all three
                                        // places together.
                                        Instructions.BorderCrossing.newBuilder()
                                            .setFromCountry(
                                                Instructions.Country.newBuilder()
                                                    .setCode(it.fromCountry.code)
                                                    .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                    .build(),
                                            ).setToCountry(
                                                Instructions.Country.newBuilder()
                                                    .setCode(it.toCountry.code)
                                                    .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                    .build(),
                                            ).build()
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Border crossing has no maneuver view, exit number or route
                                    // stop, so its optional block ends with the traffic light
                                    // offset.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is DepartureInstruction -> instructionBuilder.setDepartureInstruction(
                            Instructions.DepartureInstruction.newBuilder()
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Departure carries no type-specific field. Apart from the
                                    // common fields, only the wrapper's one-of case tells it apart
                                    // from other instructions on restore.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is EnterCarpoolLaneInstruction -> instructionBuilder.setEnterCarpoolLaneInstruction(
                            Instructions.EnterCarpoolLaneInstruction.newBuilder()
                                .setCarpoolLaneDirection(
                                    when (instruction.carpoolLaneDirection) {
                                        // Enter and exit carpool instructions share one four-value
                                        // direction table. Either instruction can therefore hold
                                        // any of the enter or exit directions, and this code
                                        // writes what it is given without checking the pairing.
                                        CarpoolLaneDirection.EnterOnLeft -> Instructions.CarpoolLaneDirection.kEnterOnLeft
                                        CarpoolLaneDirection.EnterOnRight -> Instructions.CarpoolLaneDirection.kEnterOnRight
                                        CarpoolLaneDirection.ExitOnLeft -> Instructions.CarpoolLaneDirection.kExitOnLeft
                                        CarpoolLaneDirection.ExitOnRight -> Instructions.CarpoolLaneDirection.kExitOnRight
                                        else -> throw IllegalArgumentException("Unknown CarpoolLaneDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is ExitCarpoolLaneInstruction -> instructionBuilder.setExitCarpoolLaneInstruction(
                            Instructions.ExitCarpoolLaneInstruction.newBuilder()
                                .setCarpoolLaneDirection(
                                    when (instruction.carpoolLaneDirection) {
                                        // Same four-value table as the enter branch. The two
                                        // carpool messages carry the same fields here, so the
                                        // wrapper's one-of case is what tells restore which
                                        // instruction to build.
                                        CarpoolLaneDirection.EnterOnLeft -> Instructions.CarpoolLaneDirection.kEnterOnLeft
                                        CarpoolLaneDirection.EnterOnRight -> Instructions.CarpoolLaneDirection.kEnterOnRight
                                        CarpoolLaneDirection.ExitOnLeft -> Instructions.CarpoolLaneDirection.kExitOnLeft
                                        CarpoolLaneDirection.ExitOnRight -> Instructions.CarpoolLaneDirection.kExitOnRight
                                        else -> throw IllegalArgumentException("Unknown CarpoolLaneDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is ExitHighwayInstruction -> instructionBuilder.setExitHighwayInstruction(
                            Instructions.ExitHighwayInstruction.newBuilder()
                                .setExitDirection(
                                    when (instruction.exitDirection) {
                                        // Only LEFT and RIGHT exits are accepted. Exit highway
                                        // uses ExitDirection, while switch highway is restored
                                        // with ExitDirectionNew. The two instructions thus use
                                        // different domain types for the same proto ExitDirection
                                        // enum.
                                        ExitDirection.LEFT -> Instructions.ExitDirection.kExitLeft
                                        ExitDirection.RIGHT -> Instructions.ExitDirection.kExitRight
                                        else -> throw IllegalArgumentException("Unknown ExitDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Among the inline branches, only exit highway and fork write
                                    // a maneuver view. It goes through
                                    // InstructionProtoMapper.fromProtoManeuverView and is written
                                    // only when it is not null.
                                    instruction.maneuverView?.let {
                                        setManeuverView(InstructionProtoMapper.fromProtoManeuverView(it))
                                    }
                                }
                                .build(),
                        )

                        is ForkInstruction -> instructionBuilder.setForkInstruction(
                            Instructions.ForkInstruction.newBuilder()
                                .setForkDirection(
                                    when (instruction.forkDirection) {
                                        // Two fork directions are accepted, Left and Right; any
                                        // other value throws.
                                        ForkDirection.Left -> Instructions.ForkDirection.kForkLeft
                                        ForkDirection.Right -> Instructions.ForkDirection.kForkRight
                                        else -> throw IllegalArgumentException("Unknown ForkDirection value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Fork shares the optional maneuver view with exit highway.
                                    // Switch highway, which also restores a maneuver view, is
                                    // written by InstructionProtoMapper instead of here.
                                    instruction.maneuverView?.let {
                                        setManeuverView(InstructionProtoMapper.fromProtoManeuverView(it))
                                    }
                                }
                                .build(),
                        )

                        is MandatoryTurnInstruction -> instructionBuilder.setMandatoryTurnInstruction(
                            Instructions.MandatoryTurnInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setTurnDirection(InstructionProtoMapper.toProtoTurnDirection(instruction.turnDirection))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Mandatory turn writes its angle in degrees and its direction
                                    // through InstructionProtoMapper.toProtoTurnDirection. The
                                    // plain turn instruction, by contrast, is written entirely by
                                    // InstructionProtoMapper, and its direction table on restore
                                    // is inline in the leg overload of fromProto.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                }
                                .build(),
                        )

                        is EnterAutoTransportInstruction -> instructionBuilder.setEnterAutoTransportInstruction(
                            Instructions.EnterAutoTransportInstruction.newBuilder()
                                .setAutoTransportType(
                                    when (instruction.autoTransportType) {
                                        // Two transport kinds are accepted, car train and ship or
                                        // hovercraft. The exit branch uses the same table, and
                                        // restore mirrors it with AutoTransportTypeProto.
                                        AutoTransportType.CarTrain -> Instructions.AutoTransportType.kCarTrain
                                        AutoTransportType.ShipOrHovercraft -> Instructions.AutoTransportType.kShipOrHovercraft
                                        else -> throw IllegalArgumentException("Unknown AutoTransportType value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Among the inline branches, only the two auto transport
                                    // instructions carry an optional border crossing. It is
                                    // written with the same country builder as the border crossing
                                    // instruction, and on restore hasBorderCrossing() decides
                                    // whether it comes back. Inside the nested let, it is the same
                                    // non-null border crossing.
                                    instruction.borderCrossing?.let {
                                        setBorderCrossing(
                                            it.let {
                                                Instructions.BorderCrossing.newBuilder()
                                                    .setFromCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.fromCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                            .build(),
                                                    ).setToCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.toCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                            .build(),
                                                    ).build()
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is ExitAutoTransportInstruction -> instructionBuilder.setExitAutoTransportInstruction(
                            Instructions.ExitAutoTransportInstruction.newBuilder()
                                .setAutoTransportType(
                                    when (instruction.autoTransportType) {
                                        // Same two-value table as enter auto transport. The
                                        // wrapper case alone tells these two messages apart on
                                        // restore.
                                        AutoTransportType.CarTrain -> Instructions.AutoTransportType.kCarTrain
                                        AutoTransportType.ShipOrHovercraft -> Instructions.AutoTransportType.kShipOrHovercraft
                                        else -> throw IllegalArgumentException("Unknown AutoTransportType value")
                                    },
                                )
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // The exit branch writes the optional border crossing exactly
                                    // as the enter branch does. A change to the country fields
                                    // must be made in both save branches and in both inline
                                    // restore branches.
                                    instruction.borderCrossing?.let {
                                        setBorderCrossing(
                                            it.let {
                                                Instructions.BorderCrossing.newBuilder()
                                                    .setFromCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.fromCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.fromCountry.name))
                                                            .build(),
                                                    ).setToCountry(
                                                        Instructions.Country.newBuilder()
                                                            .setCode(it.toCountry.code)
                                                            .setName(InstructionProtoMapper.fromProtoTextWithPhonetics(it.toCountry.name))
                                                            .build(),
                                                    ).build()
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is ExitRoundaboutInstruction -> instructionBuilder.setExitRoundaboutInstruction(
                            Instructions.ExitRoundaboutInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setQuantizedTurnAngle(InstructionProtoMapper.toProtoQuantizedTurnAngle(instruction.quantizedTurnAngle))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Exit roundabout and roundabout write a turn angle in degrees
                                    // and a quantized turn angle through toProtoQuantizedTurnAngle
                                    // before the common fields. Their optional blocks end with the
                                    // exit number.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // exitNumber is written only when not null, converted with
                                    // toInt() for the proto field.
                                    instruction.exitNumber?.let { setExitNumber(it.toInt()) }
                                }
                                .build(),
                        )

                        is MergeInstruction -> instructionBuilder.setMergeInstruction(
                            Instructions.MergeInstruction.newBuilder()
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Merge side is optional and has two values. A null side
                                    // leaves the field unset, so restore's hasMergeSide() check
                                    // yields null again. Any other side throws inside the let.
                                    instruction.mergeSide?.let {
                                        setMergeSide(
                                            when (it) {
                                                MergeSide.TO_LEFT_LANE -> Instructions.MergeSide.kToLeftLane
                                                MergeSide.TO_RIGHT_LANE -> Instructions.MergeSide.kToRightLane
                                                else -> throw IllegalArgumentException("Unknown MergeSide value")
                                            },
                                        )
                                    }
                                }
                                .build(),
                        )

                        is RoundaboutInstruction -> instructionBuilder.setRoundaboutInstruction(
                            Instructions.RoundaboutInstruction.newBuilder()
                                .setTurnAngle(instruction.turnAngle.inDegrees())
                                .setQuantizedTurnAngle(InstructionProtoMapper.toProtoQuantizedTurnAngle(instruction.quantizedTurnAngle))
                                .setRouteOffset(instruction.routeOffset.inMeters())
                                .setManeuverPoint(ProtoConverters.toProtoPoint(instruction.maneuverPoint))
                                .setDrivingSide(InstructionProtoMapper.fromProtoDrivingSide(instruction.drivingSide))
                                .setCombineWithNext(instruction.combineWithNext)
                                .addAllAnnouncements(instruction.announcements.map(InstructionProtoMapper::fromProtoAnnouncement))
                                .addAllRoutePath(instruction.routePath.map(InstructionProtoMapper::fromProtoInstructionPoint))
                                .setId(instruction.id.value)
                                .apply {
                                    // Roundabout is written like exit roundabout, with the same
                                    // angle, quantized angle and exit number handling. The fields
                                    // written here are the same for both, so the wrapper case
                                    // decides which class restore builds.
                                    instruction.previousSignificantRoad?.let {
                                        setPreviousSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.nextSignificantRoad?.let {
                                        setNextSignificantRoad(InstructionProtoMapper.fromProtoRoad(it))
                                    }
                                    instruction.intersectionName?.let {
                                        setIntersectionName(InstructionProtoMapper.fromProtoTextWithPhonetics(it))
                                    }
                                    instruction.signpost?.let {
                                        setSignpost(InstructionProtoMapper.fromProtoSignpost(it))
                                    }
                                    instruction.landmark?.let {
                                        setLandmark(InstructionProtoMapper.toProtoLandmark(it))
                                    }
                                    instruction.sideStreetOffset?.let {
                                        setSideStreetOffset(it.inMeters())
                                    }
                                    instruction.trafficLightOffset?.let {
                                        setTrafficLightOffset(it.inMeters())
                                    }
                                    // Same optional exit number handling as exit roundabout.
                                    instruction.exitNumber?.let { setExitNumber(it.toInt()) }
                                }
                                .build(),
                        )

                        is SwitchHighwayInstruction -> instructionBuilder.setSwitchHighwayInstruction(InstructionProtoMapper.toProtoSwitchHighwayInstruction(instruction))

                        is TollgateInstruction -> instructionBuilder.setTollgateInstruction(InstructionProtoMapper.toProtoTollgateInstruction(instruction))

                        is TurnAroundWhenPossibleInstruction -> instructionBuilder.setTurnAroundWhenPossibleInstruction(InstructionProtoMapper.toProtoTurnAroundWhenPossibleInstruction(instruction))

                        is TurnInstruction -> instructionBuilder.setTurnInstruction(InstructionProtoMapper.toProtoTurnInstruction(instruction))

                        is WaypointInstruction -> instructionBuilder.setWaypointInstruction(InstructionProtoMapper.toProtoWaypointInstruction(instruction))

                        else -> throw IllegalArgumentException("Unknown instruction type : $instruction")
                    }.build()
                },
            )
            .setSummary(fromProto(leg.summary))
            .apply {
                // Map references are optional per leg. The MapReferences overload of fromProto
                // builds the proto, choosing the NDS or the unified case from the runtime type of
                // the references.
                leg.mapReferences?.let {
                    setMapReferences(fromProto(it))
                }
            }
            .build()

    /**
     * Builds the snapshot proto from a domain snapshot inside with(builder). Bare setters
     * therefore act on the snapshot builder, and the final build() is the return value. The route
     * gets its own builder, which collects sections, history, fork points, enums, planned options
     * and guidance progress before it is built and placed in the plan. Route progress, unit
     * system, language, waypoint history and the two guidance settings follow. The snapshot-level
     * fromProto reads the result back.
     */
    fun toNavigationResumeSnapshot(navigationResumeSnapshot: NavigationResumeSnapshot) =
            with(NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot.newBuilder()) {
                // The date is written as the domain snapshot holds it and read back unchanged on
                // restore.
                setDate(navigationResumeSnapshot.date)

                // route plan
                val routePlanning = navigationResumeSnapshot.routePlan

                // The plan builder stays empty until the route message is complete at the end of
                // the route section.
                val routePlanningBuilder = NavigationResumeSnapshotOuterClass.RoutePlan.newBuilder()

                // The route id is written from the id's inner value, and on restore that value
                // passes through UniqueIdCache.getUniqueId. Legs go through toProtoRouteLeg in
                // order, and route stops go through ChargingInformationMapper.fromProtoRouteStop
                // in order.
                val routeBuilder = NavigationResumeSnapshotOuterClass.NavigationRoute.newBuilder()
                    .setId(routePlanning.route.id.value.value)
                    .setSummary(fromProto(routePlanning.route.summary))
                    .addAllLegs(routePlanning.route.legs.map(::toProtoRouteLeg))
                    .addAllRouteStops(routePlanning.route.routeStops.map(ChargingInformationMapper::fromProtoRouteStop))

                // Every section list goes into one Sections message. Each section writes its
                // location through SectionLocationMapper.fromProto and its offset and length in
                // meters, keeping list order. Kinds without extra data stop there; the others add
                // exactly the fields that their restore counterparts read.
                val sectionsBuilder = SectionsOuterClass.Sections.newBuilder()
                    .addAllLaneSections(routePlanning.route.sections.laneSections.map { section ->
                        val laneSectionBuilder =
                            SectionsOuterClass.LaneSection.newBuilder()
                                .setSectionLocation(
                                    SectionLocationMapper.fromProto(
                                        section.sectionLocation,
                                    ),
                                )
                                .setRouteOffset(section.routeOffset.inMeters())
                                .setLength(section.length.inMeters())
                                .addAllLanes(section.lanes.map { lane ->
                                    SectionsOuterClass.Lane.newBuilder()
                                        .addAllDirections(lane.directions.map { direction ->
                                            when (direction) {
                                                // Reverse of the nine-direction restore table. The
                                                // same mapping repeats for follow below, so both
                                                // tables must change together.
                                                Direction.STRAIGHT ->
                                                    SectionsOuterClass.Direction.kDirStraight
                                                Direction.SLIGHT_RIGHT ->
                                                    SectionsOuterClass.Direction.kDirSlightRight
                                                Direction.RIGHT ->
                                                    SectionsOuterClass.Direction.kDirRight
                                                Direction.SHARP_RIGHT ->
                                                    SectionsOuterClass.Direction.kDirSharpRight
                                                Direction.RIGHT_U_TURN ->
                                                    SectionsOuterClass.Direction.kDirRightUTurn
                                                Direction.SLIGHT_LEFT ->
                                                    SectionsOuterClass.Direction.kDirSlightLeft
                                                Direction.LEFT ->
                                                    SectionsOuterClass.Direction.kDirLeft
                                                Direction.SHARP_LEFT ->
                                                    SectionsOuterClass.Direction.kDirSharpLeft
                                                Direction.LEFT_U_TURN ->
                                                    SectionsOuterClass.Direction.kDirLeftUTurn
                                                else -> throw IllegalArgumentException(
                                                    "Unknown direction",
                                                )
                                            }
                                        })
                                        .apply {
                                            // follow is written only when not null, because the
                                            // builder setter rejects null. On restore, hasFollow()
                                            // then yields null again.
                                            lane.follow?.let { follow ->
                                                setFollow(when (follow) {
                                                    Direction.STRAIGHT ->
                                                        SectionsOuterClass.Direction.kDirStraight
                                                    Direction.SLIGHT_RIGHT ->
                                                        SectionsOuterClass.Direction.kDirSlightRight
                                                    Direction.RIGHT ->
                                                        SectionsOuterClass.Direction.kDirRight
                                                    Direction.SHARP_RIGHT ->
                                                        SectionsOuterClass.Direction.kDirSharpRight
                                                    Direction.RIGHT_U_TURN ->
                                                        SectionsOuterClass.Direction.kDirRightUTurn
                                                    Direction.SLIGHT_LEFT ->
                                                        SectionsOuterClass.Direction.kDirSlightLeft
                                                    Direction.LEFT ->
                                                        SectionsOuterClass.Direction.kDirLeft
                                                    Direction.SHARP_LEFT ->
                                                        SectionsOuterClass.Direction.kDirSharpLeft
                                                    Direction.LEFT_U_TURN ->
                                                        SectionsOuterClass.Direction.kDirLeftUTurn
                                                    else -> throw IllegalArgumentException(
                                                        "Unknown direction",
                                                    )
                                                })
                                            }
                                        }
                                        .build()
                                })
                                .addAllLaneSeparators(section.laneSeparators.map { laneSeparator ->
                                    when (laneSeparator) {
                                        // Reverse of the twelve-separator restore table.
                                        LaneSeparator.NO_MARKING ->
                                            SectionsOuterClass.LaneSeparator.kNoMarking
                                        LaneSeparator.LONG_DASHED ->
                                            SectionsOuterClass.LaneSeparator.kLongDashed
                                        LaneSeparator.DOUBLE_SOLID ->
                                            SectionsOuterClass.LaneSeparator.kDoubleSolid
                                        LaneSeparator.SINGLE_SOLID ->
                                            SectionsOuterClass.LaneSeparator.kSingleSolid
                                        LaneSeparator.SOLID_DASHED ->
                                            SectionsOuterClass.LaneSeparator.kSolidDashed
                                        LaneSeparator.DASHED_SOLID ->
                                            SectionsOuterClass.LaneSeparator.kDashedSolid
                                        LaneSeparator.SHORT_DASHED ->
                                            SectionsOuterClass.LaneSeparator.kShortDashed
                                        LaneSeparator.SHADED_AREA_MARKING ->
                                            SectionsOuterClass.LaneSeparator.kShadedAreaMarking
                                        LaneSeparator.DASHED_BLOCKS ->
                                            SectionsOuterClass.LaneSeparator.kDashedBlocks
                                        LaneSeparator.DOUBLE_DASHED ->
                                            SectionsOuterClass.LaneSeparator.kDoubleDashed
                                        LaneSeparator.CROSSING_ALERT ->
                                            SectionsOuterClass.LaneSeparator.kCrossingAlert
                                        LaneSeparator.PHYSICAL_DIVIDER ->
                                            SectionsOuterClass.LaneSeparator.kPhysicalDivider
                                        else -> throw IllegalArgumentException(
                                            "Unknown lane separator",
                                        )
                                    }
                                })
                                .setIsManeuver(section.isManeuver)
                                .build()
                        // laneSectionBuilder already holds the built LaneSection, because the
                        // chain above ends with build(). The lambda therefore hands a message, not
                        // a builder, to addAllLaneSections.
                        laneSectionBuilder
                    })
                    .addAllTrafficSections(routePlanning.route.sections.trafficSections.map { section ->
                        SectionsOuterClass.TrafficSection.newBuilder().apply {
                            // Traffic sections use apply on a builder and build afterwards, so
                            // each setter is a statement and the optional magnitude, tec and id
                            // can be skipped in place.
                            setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            setRouteOffset(
                                section.routeOffset.inMeters(),
                            )
                            setLength(section.length.inMeters())
                            // Reverse of the four-category restore table.
                            setSimpleCategory(
                                when (section.simpleCategory) {
                                    SimpleCategory.JAM ->
                                        SectionsOuterClass.SimpleCategory.kJam
                                    SimpleCategory.ROAD_WORK ->
                                        SectionsOuterClass.SimpleCategory.kRoadWork
                                    SimpleCategory.ROAD_CLOSURE ->
                                        SectionsOuterClass.SimpleCategory.kRoadClosure
                                    SimpleCategory.OTHER -> SectionsOuterClass.SimpleCategory.kOther
                                    else -> throw IllegalArgumentException(
                                        "Unknown simple category",
                                    )
                                },
                            )
                            // Effective speed is written in whole kilometres per hour through
                            // Speed's own conversion and read back with Speed.kilometersPerHour.
                            setEffectiveSpeed(section.effectiveSpeed.inWholeKilometersPerHour())
                            // Delay uses Duration.inWholeSeconds, which drops the fraction: a
                            // delay of 12.6 seconds is stored as 12 and restores as 12 seconds.
                            setDelay(section.delay.inWholeSeconds)
                            // This when has no else, so every MagnitudeOfDelay value must have a
                            // branch, and adding a value to that type fails compilation here until
                            // one is added. A null magnitude leaves the field unset, and restore's
                            // hasMagnitudeOfDelay() then gives null.
                            section.magnitudeOfDelay?.let { magnitudeOfDelay ->
                                setMagnitudeOfDelay(
                                    when (magnitudeOfDelay) {
                                        MagnitudeOfDelay.MINOR -> SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kMinor
                                        MagnitudeOfDelay.MODERATE -> SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kModerate
                                        MagnitudeOfDelay.MAJOR -> SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kMajor
                                        MagnitudeOfDelay.INDEFINITE -> SectionsOuterClass.TrafficSection.MagnitudeOfDelay.kIndefinite
                                    },
                                )
                            }
                            // Tec is written only when present. run makes the Tec builder the
                            // receiver and returns its build(). Each cause writes its main and sub
                            // codes only when they are not null, converted with toInt().
                            section.tec?.let { tec ->
                                setTec(
                                    SectionsOuterClass.Tec.newBuilder().run {
                                        setEffectCode(tec.effectCode)
                                        addAllCauses(tec.causes.map { cause ->
                                            SectionsOuterClass.Cause.newBuilder().apply {
                                                cause.mainCauseCode?.let {
                                                    setMainCauseCode(
                                                        it.toInt(),
                                                    )
                                                }
                                                cause.subCauseCode?.let {
                                                    setSubCauseCode(
                                                        it.toInt(),
                                                    )
                                                }
                                            }.build()
                                        })
                                        build()
                                    },
                                )
                            }
                            // The section id is optional and skipped when null.
                            section.id?.let { setId(it) }
                        }.build()
                    })
                    .addAllVehicleRestrictedSections(routePlanning.route.sections.vehicleRestrictedSections.map { section ->
                        SectionsOuterClass.VehicleRestrictedSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllSpeedLimitSections(routePlanning.route.sections.speedLimitSections.map { section ->
                        SectionsOuterClass.SpeedLimitSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .setSpeedLimit(section.speedLimit.inWholeKilometersPerHour())
                            .build()
                    })
                    .addAllCarpoolSections(routePlanning.route.sections.carpoolSections.map { section ->
                        SectionsOuterClass.CarpoolSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllCarTrainSections(routePlanning.route.sections.carTrainSections.map { section ->
                        SectionsOuterClass.CarTrainSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllCountrySections(routePlanning.route.sections.countrySections.map { section ->
                        SectionsOuterClass.CountrySection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .setCountryCode(section.countryCode)
                            .build()
                    })
                    .addAllFerrySections(routePlanning.route.sections.ferrySections.map { section ->
                        SectionsOuterClass.FerrySection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllLowEmissionZoneSections(routePlanning.route.sections.lowEmissionZoneSections.map { section ->
                        SectionsOuterClass.LowEmissionZoneSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllMotorwaySections(routePlanning.route.sections.motorwaySections.map { section ->
                        SectionsOuterClass.MotorwaySection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllPedestrianSections(routePlanning.route.sections.pedestrianSections.map { section ->
                        SectionsOuterClass.PedestrianSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllRoadShieldSections(routePlanning.route.sections.roadShieldSections.map { section ->
                        SectionsOuterClass.RoadShieldSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .addAllRoadShieldReferences(section.roadShieldReferences.map { roadShieldReference ->
                                SectionsOuterClass.RoadShieldReference.newBuilder()
                                    .setReference(
                                        roadShieldReference.reference,
                                    )
                                    .addAllAffixes(roadShieldReference.affixes)
                                    .apply {
                                        // Shield content is optional and skipped when null; the
                                        // reference and the affix list are always written.
                                        roadShieldReference.shieldContent?.let {
                                            setShieldContent(it)
                                        }
                                    }
                                    .build()
                            })
                            .build()
                    })
                    .addAllTollSections(routePlanning.route.sections.tollSections.map { section ->
                        SectionsOuterClass.TollSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllTollVignetteSections(routePlanning.route.sections.tollVignetteSections.map { section ->
                        SectionsOuterClass.TollVignetteSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .setCountryCode(section.countryCode)
                            .build()
                    })
                    .addAllTunnelSections(routePlanning.route.sections.tunnelSections.map { section ->
                        SectionsOuterClass.TunnelSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllUnpavedSections(routePlanning.route.sections.unpavedSections.map { section ->
                        SectionsOuterClass.UnpavedSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .addAllUrbanSections(routePlanning.route.sections.urbanSections.map { section ->
                        SectionsOuterClass.UrbanSection.newBuilder()
                            .setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            .setRouteOffset(section.routeOffset.inMeters())
                            .setLength(section.length.inMeters())
                            .build()
                    })
                    .build()

                // sectionsBuilder already holds the built Sections message, because its chain ends
                // with build(); it is attached to the route here.
                routeBuilder.setSections(sectionsBuilder)

                // Writes creation and last update, each as its epoch milliseconds plus the
                // calendar converted by ProtoConverters.toProtoCalendar. Restore rebuilds both
                // calendars from those fields, in the default zone.
                routeBuilder.setModificationHistory(
                    NavigationResumeSnapshotOuterClass.RouteModificationHistory.newBuilder()
                        .setCreation(
                            NavigationResumeSnapshotOuterClass.RouteTimestamp.newBuilder()
                                .setTimestampInMillis(routePlanning.route.modificationHistory.creation.timestampInMillis)
                                .setTimeWithZone(ProtoConverters.toProtoCalendar(routePlanning.route.modificationHistory.creation.timeWithZone))
                                .build(),
                        )
                        .setLastUpdate(
                            NavigationResumeSnapshotOuterClass.RouteTimestamp.newBuilder()
                                .setTimestampInMillis(routePlanning.route.modificationHistory.lastUpdate.timestampInMillis)
                                .setTimeWithZone(ProtoConverters.toProtoCalendar(routePlanning.route.modificationHistory.lastUpdate.timeWithZone))
                                .build(),
                        )
                        .build(),
                )

                // Fork points keep only the forking route id, location and index. Their
                // instructions are not written, and restore gives each fork point an empty
                // instruction list. addAllForkPoints returns routeBuilder, so the chain that
                // follows keeps filling the same route.
                routeBuilder.addAllForkPoints(routePlanning.route.forkPoints.map { forkPoint ->
                    NavigationResumeSnapshotOuterClass.ForkPoint.newBuilder()
                        .setForkingRouteId(forkPoint.forkingRouteId.value.value)
                        .setLocation(forkPoint.location.toGeoPoint())
                        .setIndex(forkPoint.index)
                        .build()
                })
                    .setGuidanceProgressOffset(routePlanning.route.guidanceProgressOffset.inMeters())
                    .setComputedAs(when (routePlanning.route.computedAs) {
                        // Reverse of the two-value computedAs table.
                        ComputedAs.Primary -> NavigationResumeSnapshotOuterClass.ComputedAs.kPrimary
                        ComputedAs.PathAlternative -> NavigationResumeSnapshotOuterClass.ComputedAs.kPathAlternative
                        else -> throw IllegalArgumentException(
                            "Invalid value for ComputedAs: ${routePlanning.route.computedAs}",
                        )
                    })
                    .addAllRoutePoints(routePlanning.route.routePoints.map { routePoint ->
                        NavigationResumeSnapshotOuterClass.RoutePoint.newBuilder()
                            .setCoordinate(routePoint.coordinate.toGeoPoint())
                            .setRouteOffset(routePoint.routeOffset.inMeters())
                            .setTravelTime(routePoint.travelTime.inWholeSeconds)
                            .apply {
                                // remainingBudget is optional per route point. Travel time goes
                                // out in whole seconds, so fractions of a second are dropped.
                                routePoint.remainingBudget?.let {
                                    setRemainingBudget(it.toConsumption())
                                }
                            }
                            .build()
                    })
                    .setPlanningReason(when (routePlanning.route.planningReason) {
                        // Reverse of the four-value planning reason table.
                        PlanningReason.Requested -> NavigationResumeSnapshotOuterClass.PlanningReason.kRequested
                        PlanningReason.Blockage -> NavigationResumeSnapshotOuterClass.PlanningReason.kBlockage
                        PlanningReason.BetterProposal -> NavigationResumeSnapshotOuterClass.PlanningReason.kBetterProposal
                        PlanningReason.OutOfRange -> NavigationResumeSnapshotOuterClass.PlanningReason.kOutOfRange
                        else -> throw IllegalArgumentException(
                            "Invalid PlanningReason: ${routePlanning.route.planningReason}",
                        )
                    })
                    .setComputationSource(when (routePlanning.route.computationSource) {
                        is ComputationSource.Online -> NavigationResumeSnapshotOuterClass.ComputationSource.kOnline
                        is ComputationSource.Cache -> NavigationResumeSnapshotOuterClass.ComputationSource.kCache
                        is ComputationSource.Offline -> NavigationResumeSnapshotOuterClass.ComputationSource.kOffline
                        else -> throw IllegalArgumentException("Unknown PlanningSource value")
                    })

                // plannedWith is optional. with(ChargingInformationMapper) supplies the mapper as
                // the receiver in scope for the toProto call.
                routePlanning.route.plannedWith?.let {
                    routeBuilder.setPlannedWith(
                        with(ChargingInformationMapper) { it.toProto() },
                    )
                }
                // Guidance progress and its inner token are each written only when present. The
                // token bytes become a ByteString through the protobuf Kotlin toByteString
                // extension, and restore reads them back with toByteArray.
                routePlanning.route.guidanceProgress?.let { guidanceProgress ->
                    routeBuilder.setGuidanceProgress(
                        NavigationResumeSnapshotOuterClass.GuidanceProgress.newBuilder()
                            .setOffset(guidanceProgress.offset.inMeters())
                            .apply {
                                guidanceProgress.token?.let { token ->
                                    setToken(token.data.toByteString())
                                }
                            }
                            .build(),
                    )
                }

                // routeBuilder.build() takes the route as it stands at this point, after
                // plannedWith and guidance progress were set. Moving this line earlier would leave
                // those two out of the saved route. The plan's routePlanningOptions has no null
                // check and is always written.
                routePlanningBuilder.setRoute(routeBuilder.build())
                    .setRoutePlanningOptions(
                        with(ChargingInformationMapper) {
                            navigationResumeSnapshot.routePlan.routePlanningOptions.toProto()
                        },
                    )

                // The finished plan is set on the snapshot builder before progress and settings
                // are added.
                setRoutePlan(routePlanningBuilder.build())

                // Each map entry becomes a RouteProgressEntry keyed by the route id's inner value,
                // written in the map's iteration order. Restore's associate rebuilds a map in that
                // same entry order.
                addAllRouteProgress(
                    navigationResumeSnapshot.routeProgress.map { (routeId, routeProgress) ->
                        NavigationResumeSnapshotOuterClass.RouteProgressEntry.newBuilder()
                            .setKey(routeId.value.value)
                            .setValue(
                                NavigationResumeSnapshotOuterClass.RouteProgress.newBuilder()
                                    .setDistanceAlongRoute(routeProgress.distanceAlongRoute.inMeters())
                                    .addAllRemainingRouteStopsProgress(
                                        routeProgress
                                            .remainingRouteStopsProgress.map { stopProgress ->
                                                NavigationResumeSnapshotOuterClass
                                                    .RouteStopProgress.newBuilder()
                                                    .setRouteStopId(
                                                        stopProgress.routeStopId.value.toString(),
                                                    )
                                                    .setRemainingTime(
                                                        stopProgress.remainingTime
                                                            .inWholeSeconds,
                                                    )
                                                    .setRemainingDistance(
                                                        stopProgress.remainingDistance
                                                            .inMeters(),
                                                    )
                                                    .setRemainingTrafficDelay(
                                                        stopProgress
                                                            .remainingTrafficDelay
                                                            .inWholeSeconds,
                                                    )
                                                    .build()
                                            },
                                    )
                                    .build(),
                            )
                            .build()
                    },
                )

                // Unit system is written as two fields, the kind and the system; restore reads
                // them in the opposite order, system first. For example,
                // UnitSystemType.Fixed(UnitSystem.UK) is written as kFixed with kUk.
                setUnitSystem(
                    NavigationResumeSnapshotOuterClass.UnitSystemType.newBuilder()
                        .setType(
                            when (navigationResumeSnapshot.unitSystem) {
                                is UnitSystemType.Fixed ->
                                    NavigationResumeSnapshotOuterClass.UnitSystemType.Type.kFixed
                                is UnitSystemType.Dynamic ->
                                    NavigationResumeSnapshotOuterClass.UnitSystemType.Type.kDynamic
                                else -> throw IllegalArgumentException("Unknown UnitSystemType")
                            },
                        )
                        .setUnitSystem(
                            when (navigationResumeSnapshot.unitSystem.unitSystem) {
                                // Reverse of the three-system restore table.
                                UnitSystem.Metric ->
                                    NavigationResumeSnapshotOuterClass.UnitSystemType
                                        .UnitSystem.kMetric
                                UnitSystem.US ->
                                    NavigationResumeSnapshotOuterClass.UnitSystemType
                                        .UnitSystem.kUs
                                UnitSystem.UK ->
                                    NavigationResumeSnapshotOuterClass.UnitSystemType
                                        .UnitSystem.kUk
                                else -> throw IllegalArgumentException("Unknown UnitSystem")
                            },
                        )
                        .build(),
                )

                // The locale is stored as a BCP 47 tag.
                setLanguage(navigationResumeSnapshot.language.toLanguageTag())

                // Waypoint history is written in list order. Each state comes from a three-value
                // table, and each waypoint goes through
                // ChargingInformationMapper.fromProtoRouteStop.
                addAllWaypointStatusHistory(
                    navigationResumeSnapshot.waypointStatusHistory.map { status ->
                        NavigationResumeSnapshotOuterClass.WaypointStatus.newBuilder()
                            .setState(
                                when (status.state) {
                                    WaypointState.Arrived -> NavigationResumeSnapshotOuterClass.WaypointStatus.WaypointState.kArrived
                                    WaypointState.Departed -> NavigationResumeSnapshotOuterClass.WaypointStatus.WaypointState.kDeparted
                                    WaypointState.Pending -> NavigationResumeSnapshotOuterClass.WaypointStatus.WaypointState.kPending
                                    else -> throw IllegalArgumentException("Unknown WaypointState")
                                },
                            )
                            .setWaypoint(
                                ChargingInformationMapper.fromProtoRouteStop(
                                    status.waypoint,
                                ),
                            )
                            .build()
                    },
                )

                // Reverse of the two-value junction view table.
                setJunctionViewMode(
                    when (navigationResumeSnapshot.junctionViewMode) {
                        JunctionViewMode.Enabled -> NavigationResumeSnapshotOuterClass.JunctionViewMode.kEnabled
                        JunctionViewMode.Disabled -> NavigationResumeSnapshotOuterClass.JunctionViewMode.kDisabled
                        else -> throw IllegalArgumentException("Unknown JunctionViewMode")
                    },
                )

                // Reverse of the two-value announcement strategy table.
                setAnnouncementConflictResolutionStrategy(
                    when (navigationResumeSnapshot.announcementConflictResolutionStrategy) {
                        AnnouncementConflictResolutionStrategy.NoResolution ->
                            NavigationResumeSnapshotOuterClass.AnnouncementConflictResolutionStrategy.kNoResolution
                        AnnouncementConflictResolutionStrategy.PriorityCancellation ->
                            NavigationResumeSnapshotOuterClass.AnnouncementConflictResolutionStrategy.kPriorityCancellation
                        else -> throw IllegalArgumentException(
                            "Unknown AnnouncementConflictResolutionStrategy",
                        )
                    },
                )

                // build() runs on the snapshot builder that with received and becomes the
                // function's result.
                build()
            }

    // Converts map references between the SDK model and their protobuf form in both directions,
    // covering the NDS and unified variants.
    fun fromProto(references: MapReferences): Proto.MapReferences =
        Proto.MapReferences.newBuilder().apply {
            // The when is a statement inside apply and picks which one-of alternative to fill.
            // Assigning ndsMapReferences or unifiedMapReferences uses Kotlin property syntax for
            // the Java builder setters. A MapReferences of any other type matches neither branch,
            // so the resulting message has no case set, and toMapReferences rejects it.
            when (references) {
                is NdsMapReferences -> {
                    ndsMapReferences = Proto.NdsMapReferences.newBuilder()
                        .apply {
                            // The NDS map id is always written from its product, baseline and
                            // supplier ids.
                            mapId = Proto.NdsMapId.newBuilder()
                                .setProductId(references.mapId.productId)
                                .setBaselineId(references.mapId.baselineId)
                                .setSupplierId(references.mapId.supplierId)
                                .build()

                            // One arc info is written per arc, in list order. Arc keys are
                            // unsigned 64-bit in the domain and signed in the proto. toLong keeps
                            // the bits, so a key of 18446744073709551615 is stored as -1, and
                            // toULong on restore returns the original. Lengths, offsets and travel
                            // distance are in meters.
                            addAllArcInfos(
                                references.arcInfos.map {
                                    Proto.NdsArcInfo.newBuilder()
                                        .setArcKey(it.arcKey.value.toLong())
                                        .setArcLength(it.arcLength.inMeters())
                                        .setArcTailOffset(it.arcTailOffset.inMeters())
                                        .setArcHeadOffset(it.arcHeadOffset.inMeters())
                                        .setTravelDistance(it.travelDistance.inMeters())
                                        .setRegionId(
                                            Proto.NdsRegionId.newBuilder()
                                                .setRegionId(it.regionId.regionId)
                                                .setVersionId(it.regionId.versionId)
                                                .build()
                                        )
                                        .apply {
                                            // The tail segment index is optional and written with
                                            // toInt() only when not null. Restore checks
                                            // hasArcTailSegmentIndex(), so an unset index comes
                                            // back as null.
                                            it.arcTailSegmentIndex?.let {
                                                setArcTailSegmentIndex(it.toInt())
                                            }
                                        }
                                        .build()
                                }
                            )
                        }.build()
                }

                is UnifiedMapReferences -> {
                    // Unified references store the global map version and, for each reference, the
                    // feature id and feature version. All three are unsigned in the domain and are
                    // written as signed longs by bit reinterpretation; restore returns them with
                    // toULong. Each reference also keeps its length, head offset, tail offset and
                    // travel distance in meters.
                    unifiedMapReferences = Proto.UnifiedMapReferences.newBuilder()
                        .setVersionId(references.versionId.value.toLong())
                        .addAllReferences(
                            references.references.map {
                                Proto.UnifiedMapReference.newBuilder()
                                    .setFeatureReference(
                                        Proto.VersionedFeatureReference.newBuilder()
                                            .setFeatureId(it.featureReference.featureId.toLong())
                                            .setFeatureVersion(it.featureReference.featureVersion.toLong())
                                            .build()
                                    )
                                    .setLength(it.length.inMeters())
                                    .setHeadOffset(it.headOffset.inMeters())
                                    .setTailOffset(it.tailOffset.inMeters())
                                    .setTravelDistance(it.travelDistance.inMeters())
                                    .build()
                            }
                        )
                        .build()
                }
            }
        }.build()

    /**
     * Restores map references from the proto by reading which one-of case is set. NDS and unified
     * each get a branch. A message with no case set reaches else and throws
     * IllegalArgumentException.
     */
    fun toMapReferences(references: Proto.MapReferences): MapReferences =
        when (references.mapReferencesTypeCase) {
            Proto.MapReferences.MapReferencesTypeCase.NDS_MAP_REFERENCES -> {
                // Reads the NDS alternative; the map id fields are copied as stored.
                val nds = references.ndsMapReferences

                NdsMapReferences(
                    mapId = NdsMapId(
                        productId = nds.mapId.productId,
                        baselineId = nds.mapId.baselineId,
                        supplierId = nds.mapId.supplierId
                    ),
                    arcInfos = nds.arcInfosList.map {
                        // Arc keys go back to unsigned with toULong, which restores keys above
                        // Long.MAX_VALUE that were stored as negative numbers. The tail segment
                        // index is null when its presence check fails, rather than the getter's
                        // default.
                        NdsArcInfo(
                            arcKey = NdsArcKey(it.arcKey.toULong()),
                            arcLength = Distance.meters(it.arcLength),
                            arcTailOffset = Distance.meters(it.arcTailOffset),
                            arcHeadOffset = Distance.meters(it.arcHeadOffset),
                            travelDistance = Distance.meters(it.travelDistance),
                            regionId = NdsRegionId(
                                regionId = it.regionId.regionId,
                                versionId = it.regionId.versionId
                            ),
                            arcTailSegmentIndex = if (it.hasArcTailSegmentIndex()) it.arcTailSegmentIndex else null
                        )
                    }
                )
            }

            Proto.MapReferences.MapReferencesTypeCase.UNIFIED_MAP_REFERENCES -> {
                // The unified branch mirrors the save side: the version id and both feature
                // numbers go back to ULong, and distances are read as meters.
                val unified = references.unifiedMapReferences

                UnifiedMapReferences(
                    versionId = GlobalMapVersionId(unified.versionId.toULong()),
                    references = unified.referencesList.map {
                        UnifiedMapReference(
                            featureReference = VersionedFeatureReference(
                                it.featureReference.featureId.toULong(),
                                it.featureReference.featureVersion.toULong()
                            ),
                            length = Distance.meters(it.length),
                            headOffset = Distance.meters(it.headOffset),
                            tailOffset = Distance.meters(it.tailOffset),
                            travelDistance = Distance.meters(it.travelDistance)
                        )
                    }
                )
            }

            else -> throw IllegalArgumentException("Unknown map references type")
        }

    /**
     * Restores a route leg, including all of its instructions, from its snapshot proto form.
     */
    fun fromProto(protoRouteLeg: NavigationResumeSnapshotOuterClass.RouteLeg): com.obsatro.sdk.routing.route.RouteLeg {
        // Instructions are restored in stored order, so the list matches what toProtoRouteLeg
        // wrote. Points and maneuver points go through fromProtoGeoPoint. Instruction ids go
        // through UniqueIdCache, which the snapshot-level fromProto clears first. A direct call to
        // this overload does not clear the cache, so it resolves ids against whatever the cache
        // already holds.
        return com.obsatro.sdk.routing.route.RouteLeg(
            points = protoRouteLeg.pointsList.map { protoGeoPoint ->
                fromProtoGeoPoint(
                    protoGeoPoint = protoGeoPoint,
                )
            },
            instructions = protoRouteLeg.instructionsList.map { protoInstruction ->
                when (protoInstruction.instructionTypeCase) {
                    // Arrival through mandatory turn are restored entirely by
                    // InstructionProtoMapper. The branches from enter auto transport onward build
                    // the domain instruction inline.
                    Instructions.Instruction.InstructionTypeCase.ARRIVAL_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoArrivalInstruction(
                            protoInstruction.arrivalInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.BORDER_CROSSING_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoBorderCrossingInstruction(
                            protoInstruction.borderCrossingInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.DEPARTURE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoDepartureInstruction(
                            protoInstruction.departureInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.ENTER_CARPOOL_LANE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoEnterCarpoolLaneInstruction(
                            protoInstruction.enterCarpoolLaneInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.EXIT_CARPOOL_LANE_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoExitCarpoolLaneInstruction(
                            protoInstruction.exitCarpoolLaneInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.EXIT_HIGHWAY_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoExitHighwayInstruction(
                            protoInstruction.exitHighwayInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.FORK_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoForkInstruction(
                            protoInstruction.forkInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.MANDATORY_TURN_INSTRUCTION ->
                        InstructionProtoMapper.fromProtoMandatoryTurnInstruction(
                            protoInstruction.mandatoryTurnInstruction,
                        )
                    Instructions.Instruction.InstructionTypeCase.ENTER_AUTO_TRANSPORT_INSTRUCTION -> {
                        // The let parameter reuses the name protoInstruction and shadows the
                        // wrapper, so every field read inside comes from the typed
                        // enter-auto-transport message. Two transport kinds are accepted. The id
                        // goes through UniqueIdCache.getUniqueId, as in every inline branch.
                        protoInstruction.enterAutoTransportInstruction.let { protoInstruction ->
                            EnterAutoTransportInstruction(
                                autoTransportType = when (protoInstruction.autoTransportType) {
                                    AutoTransportTypeProto.kCarTrain -> AutoTransportType.CarTrain
                                    AutoTransportTypeProto.kShipOrHovercraft -> AutoTransportType.ShipOrHovercraft
                                    else -> throw IllegalArgumentException(
                                        "Unknown AutoTransportTypeProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    // Each optional message is read only when its has...() check
                                    // is true. The getter of an unset message field returns the
                                    // default instance, not null, so without the check an absent
                                    // road would reach the mapper as that default instance instead
                                    // of restoring as null.
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    // Landmarks come back through
                                    // InstructionProtoMapper.landmarkValueOf, the restore
                                    // counterpart of the toProtoLandmark call used on save.
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    // Side street and traffic light offsets are optional numbers.
                                    // The presence check keeps an unset offset as null instead of
                                    // the getter's default.
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                borderCrossing = if (protoInstruction.hasBorderCrossing()) {
                                    // Border crossing is rebuilt only when present, with each
                                    // country taken from its code and its name passed through
                                    // fromProtoTextWithPhonetics.
                                    protoInstruction.borderCrossing.let { protoBorderCrossing ->
                                        BorderCrossing(
                                            fromCountry = protoBorderCrossing.fromCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                            toCountry = protoBorderCrossing.toCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.EXIT_AUTO_TRANSPORT_INSTRUCTION -> {
                        // Exit auto transport restores the same fields with the same tables as the
                        // enter branch; only the wrapper's one-of case decides which class is
                        // built.
                        protoInstruction.exitAutoTransportInstruction.let { protoInstruction ->
                            ExitAutoTransportInstruction(
                                autoTransportType = when (protoInstruction.autoTransportType) {
                                    AutoTransportTypeProto.kCarTrain -> AutoTransportType.CarTrain
                                    AutoTransportTypeProto.kShipOrHovercraft -> AutoTransportType.ShipOrHovercraft
                                    else -> throw IllegalArgumentException(
                                        "Unknown AutoTransportTypeProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                borderCrossing = if (protoInstruction.hasBorderCrossing()) {
                                    protoInstruction.borderCrossing.let { protoBorderCrossing ->
                                        BorderCrossing(
                                            fromCountry = protoBorderCrossing.fromCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                            toCountry = protoBorderCrossing.toCountry.let { country ->
                                                Country(
                                                    code = country.code,
                                                    name = InstructionProtoMapper.fromProtoTextWithPhonetics(
                                                        protoTextWithPhonetics = country.name,
                                                    ),
                                                )
                                            },
                                        )
                                    }
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.EXIT_ROUNDABOUT_INSTRUCTION -> {
                        // Exit roundabout restores its turn angle from degrees and its quantized
                        // angle through quantizedTurnAngleValueOf. exitNumber is taken from the
                        // getter as read.
                        protoInstruction.exitRoundaboutInstruction.let { protoInstruction ->
                            ExitRoundaboutInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                quantizedTurnAngle = InstructionProtoMapper.quantizedTurnAngleValueOf(
                                    protoQuantizedTurnAngle = protoInstruction.quantizedTurnAngle,
                                ),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                exitNumber = protoInstruction.exitNumber,
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.MERGE_INSTRUCTION -> {
                        // Merge has no required type-specific field; its optional merge side
                        // follows the common fields.
                        protoInstruction.mergeInstruction.let { protoInstruction ->
                            MergeInstruction(
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                mergeSide = if (protoInstruction.hasMergeSide()) {
                                    // A present merge side accepts two values and throws for any
                                    // other; an absent one gives null.
                                    when (protoInstruction.mergeSide) {
                                        MergeSideProto.kToLeftLane -> MergeSide.TO_LEFT_LANE
                                        MergeSideProto.kToRightLane -> MergeSide.TO_RIGHT_LANE
                                        else -> throw IllegalArgumentException(
                                            "Unknown Instructions.MergeSide value",
                                        )
                                    }
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.ROUNDABOUT_INSTRUCTION -> {
                        // Roundabout restores like exit roundabout, with angle, quantized angle
                        // and exit number; here the two differ only in the class built.
                        protoInstruction.roundaboutInstruction.let { protoInstruction ->
                            RoundaboutInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                quantizedTurnAngle = InstructionProtoMapper.quantizedTurnAngleValueOf(
                                    protoQuantizedTurnAngle = protoInstruction.quantizedTurnAngle,
                                ),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                exitNumber = protoInstruction.exitNumber,
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.SWITCH_HIGHWAY_INSTRUCTION -> {
                        // Switch highway maps the proto exit direction into ExitDirectionNew.
                        // combineWithNext and announcements are not passed for this type, and the
                        // maneuver view is restored only when present.
                        protoInstruction.switchHighwayInstruction.let { protoInstruction ->
                            SwitchHighwayInstruction(
                                exitDirectionNew = when (protoInstruction.exitDirection) {
                                    ExitDirectionProto.kExitLeft -> ExitDirectionNew.Left
                                    ExitDirectionProto.kExitRight -> ExitDirectionNew.Right
                                    else -> throw IllegalArgumentException(
                                        "Unknown ExitSectionsProtos.Direction value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                                maneuverView = if (protoInstruction.hasManeuverView()) {
                                    InstructionProtoMapper.fromProtoManeuverView(
                                        protoManeuverView = protoInstruction.maneuverView,
                                    )
                                } else {
                                    null
                                },
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TOLLGATE_INSTRUCTION -> {
                        // The tollgate name is optional. Eleven payment types are accepted.
                        protoInstruction.tollgateInstruction.let { protoInstruction ->
                            TollgateInstruction(
                                tollgateName = if (protoInstruction.hasTollgateName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.tollgateName,
                                    )
                                } else {
                                    null
                                },
                                paymentTypes = protoInstruction.paymentTypesList.map { paymentType ->
                                    when (paymentType) {
                                        // Payment types are collected with toSet, which drops
                                        // repeats and keeps first-seen order. For example, stored
                                        // [kCreditCard, kEtc, kCreditCard] restores as
                                        // {CreditCard, Etc}. Any unlisted type throws.
                                        TollgatePaymentTypeProto.kCashCoinsAndBills -> TollgatePaymentType.CashCoinsAndBills
                                        TollgatePaymentTypeProto.kCashBillsOnly -> TollgatePaymentType.CashBillsOnly
                                        TollgatePaymentTypeProto.kCashCoinsOnly -> TollgatePaymentType.CashCoinsOnly
                                        TollgatePaymentTypeProto.kCashExactChange -> TollgatePaymentType.CashExactChange
                                        TollgatePaymentTypeProto.kCreditCard -> TollgatePaymentType.CreditCard
                                        TollgatePaymentTypeProto.kDebitCard -> TollgatePaymentType.DebitCard
                                        TollgatePaymentTypeProto.kTravelCard -> TollgatePaymentType.TravelCard
                                        TollgatePaymentTypeProto.kEtc -> TollgatePaymentType.Etc
                                        TollgatePaymentTypeProto.kEtcTransponder -> TollgatePaymentType.EtcTransponder
                                        TollgatePaymentTypeProto.kEtcVideoCamera -> TollgatePaymentType.EtcVideoCamera
                                        TollgatePaymentTypeProto.kSubscription -> TollgatePaymentType.Subscription
                                        else -> throw IllegalArgumentException(
                                            "Unknown Instructions.TollgatePaymentType value",
                                        )
                                    }
                                }.toSet(),
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TURN_AROUND_WHEN_POSSIBLE_INSTRUCTION -> {
                        // Turn around when possible has only the common fields.
                        protoInstruction.turnAroundWhenPossibleInstruction.let { protoInstruction ->
                            TurnAroundWhenPossibleInstruction(
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.TURN_INSTRUCTION -> {
                        // The turn angle comes back from degrees as an Angle; the direction table
                        // follows.
                        protoInstruction.turnInstruction.let { protoInstruction ->
                            TurnInstruction(
                                turnAngle = Angle.degrees(protoInstruction.turnAngle),
                                turnDirection = when (protoInstruction.turnDirection) {
                                    // Eight turn directions are accepted. Any other stored value
                                    // throws IllegalArgumentException and aborts the restore of
                                    // the leg.
                                    TurnDirectionProto.kTurnLeft -> TurnDirection.TurnLeft
                                    TurnDirectionProto.kTurnRight -> TurnDirection.TurnRight
                                    TurnDirectionProto.kGoStraight -> TurnDirection.GoStraight
                                    TurnDirectionProto.kTurnAround -> TurnDirection.TurnAround
                                    TurnDirectionProto.kSharpLeft -> TurnDirection.SharpLeft
                                    TurnDirectionProto.kSharpRight -> TurnDirection.SharpRight
                                    TurnDirectionProto.kBearLeft -> TurnDirection.BearLeft
                                    TurnDirectionProto.kBearRight -> TurnDirection.BearRight
                                    else -> throw IllegalArgumentException(
                                        "Unknown TurnSectionsProtos.Direction value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                combineWithNext = protoInstruction.combineWithNext,
                                announcements = protoInstruction.announcementsList.map { announcement ->
                                    InstructionProtoMapper.fromProtoAnnouncement(
                                        protoAnnouncement = announcement,
                                    )
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    Instructions.Instruction.InstructionTypeCase.WAYPOINT_INSTRUCTION -> {
                        // Waypoint uses the four-position side table. combineWithNext and
                        // announcements are not passed for this type.
                        protoInstruction.waypointInstruction.let { protoInstruction ->
                            WaypointInstruction(
                                waypointSide = when (protoInstruction.waypointSide) {
                                    ItineraryPointRelativePositionProto.kPositionUndetermined -> ItineraryPointRelativePosition.Undetermined
                                    ItineraryPointRelativePositionProto.kPositionLeft -> ItineraryPointRelativePosition.Left
                                    ItineraryPointRelativePositionProto.kPositionRight -> ItineraryPointRelativePosition.Right
                                    ItineraryPointRelativePositionProto.kPositionAhead -> ItineraryPointRelativePosition.Ahead
                                    else -> throw IllegalArgumentException(
                                        "Unknown ItineraryPointRelativePositionProto value",
                                    )
                                },
                                routeOffset = Distance.meters(protoInstruction.routeOffset),
                                maneuverPoint = fromProtoGeoPoint(
                                    protoGeoPoint = protoInstruction.maneuverPoint,
                                ),
                                drivingSide = InstructionProtoMapper.fromProtoDrivingSide(
                                    protoDrivingSide = protoInstruction.drivingSide,
                                ),
                                routeStop = if (protoInstruction.hasRouteStop()) {
                                    // The route stop is optional and goes through
                                    // ChargingInformationMapper.toRouteStop only when present.
                                    ChargingInformationMapper.toRouteStop(
                                        stop = protoInstruction.routeStop,
                                    )
                                } else {
                                    null
                                },
                                previousSignificantRoad = if (protoInstruction.hasPreviousSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.previousSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                nextSignificantRoad = if (protoInstruction.hasNextSignificantRoad()) {
                                    InstructionProtoMapper.fromProtoRoad(
                                        protoRoad = protoInstruction.nextSignificantRoad,
                                    )
                                } else {
                                    null
                                },
                                routePath = protoInstruction.routePathList.map { instructionPointCoordinates ->
                                    InstructionProtoMapper.fromProtoInstructionPoint(
                                        protoInstructionPoint = instructionPointCoordinates,
                                    )
                                },
                                intersectionName = if (protoInstruction.hasIntersectionName()) {
                                    InstructionProtoMapper.fromProtoTextWithPhonetics(
                                        protoTextWithPhonetics = protoInstruction.intersectionName,
                                    )
                                } else {
                                    null
                                },
                                signpost = if (protoInstruction.hasSignpost()) {
                                    InstructionProtoMapper.fromProtoSignpost(
                                        protoSignpost = protoInstruction.signpost,
                                    )
                                } else {
                                    null
                                },
                                landmark = if (protoInstruction.hasLandmark()) {
                                    InstructionProtoMapper.landmarkValueOf(
                                        protoLandmark = protoInstruction.landmark,
                                    )
                                } else {
                                    null
                                },
                                sideStreetOffset = if (protoInstruction.hasSideStreetOffset()) {
                                    Distance.meters(protoInstruction.sideStreetOffset)
                                } else {
                                    null
                                },
                                trafficLightOffset = if (protoInstruction.hasTrafficLightOffset()) {
                                    Distance.meters(protoInstruction.trafficLightOffset)
                                } else {
                                    null
                                },
                                id = UniqueIdCache.getUniqueId(
                                    id = protoInstruction.id,
                                ),
                            )
                        }
                    }
                    else -> {
                        // Reached for any case not listed above, including an unset one-of, which
                        // protobuf reports as its own not-set case.
                        throw IllegalArgumentException(
                            "Unknown proto instruction type : $protoInstruction",
                        )
                    }
                }
            },
            summary = toSummary(
                summary = protoRouteLeg.summary,
            ),
            mapReferences = if (protoRouteLeg.hasMapReferences()) {
                // Map references are optional per leg. If the message is present but has no case
                // set, toMapReferences throws.
                toMapReferences(
                    references = protoRouteLeg.mapReferences,
                )
            } else {
                null
            },
        )
    }

    // Maps route summaries to and from their navigation resume snapshot counterparts,
    // including the time, calendar, consumption and distance fields of each summary.
    fun fromProto(summary: Summary): NavigationResumeSnapshotOuterClass.Summary {
        // Writes both time forms for departure and arrival: calendar fields from
        // departureTimeWithZone, and zoned date-times from departureTime, both through
        // ProtoConverters. The zoned setters run unconditionally, so a summary written here has
        // both zoned fields present, and toSummary takes its zoned path.
        return NavigationResumeSnapshotOuterClass.Summary.newBuilder()
            .setLength(summary.length.inMeters())
            .setTravelTime(summary.travelTime.inWholeSeconds)
            .setTrafficDelay(summary.trafficDelay.inWholeSeconds)
            .setTrafficLength(summary.trafficLength.inMeters())
            .setDepartureTimeWithZone(ProtoConverters.toProtoCalendar(summary.departureTimeWithZone))
            .setArrivalTimeWithZone(ProtoConverters.toProtoCalendar(summary.arrivalTimeWithZone))
            .setDepartureTime(ProtoConverters.toProtoZonedDateTime(summary.departureTime))
            .setArrivalTime(ProtoConverters.toProtoZonedDateTime(summary.arrivalTime))
            .apply {
                // The three consumption values and the reachable offset are optional and written
                // only when not null.
                summary.consumptionForWholeLength?.let { setConsumptionForWholeLength(ProtoConverters.toProtoConsumption(it)) }
                summary.consumptionUpToReachableOffset?.let { setConsumptionUpToReachableOffset(ProtoConverters.toProtoConsumption(it)) }
                summary.remainingBudget?.let { setRemainingBudget(ProtoConverters.toProtoConsumption(it)) }
                summary.reachableOffset?.let { setReachableOffset(it.inMeters()) }
            }.build()
    }

    /**
     * Restores a Summary. Lengths are meters and durations whole seconds. Departure and arrival
     * times come from either the zoned fields or the calendar fields, and the when at the end
     * picks the Summary constructor that matches the source it found.
     */
    fun toSummary(summary: NavigationResumeSnapshotOuterClass.Summary): Summary {
        val length = Distance.meters(summary.length)
        // toDuration(DurationUnit.SECONDS) turns the stored count into a Duration, so 3600 becomes
        // one hour.
        val travelTime = summary.travelTime.toDuration(DurationUnit.SECONDS)
        val trafficDelay = summary.trafficDelay.toDuration(DurationUnit.SECONDS)
        val trafficLength = Distance.meters(summary.trafficLength)
        // This local holds the zoned departure time read from the departureTime field; the
        // departureTime local below holds the calendar.
        val departureTimeWithZone =
            if (summary.hasDepartureTime()) {
                ProtoConverters.toZonedDateTime(summary.departureTime)
            } else {
                null
            }
        val arrivalTimeWithZone =
            if (summary.hasArrivalTime()) {
                ProtoConverters.toZonedDateTime(summary.arrivalTime)
            } else {
                null
            }
        // Falls back to the calendar fields when no zoned time was stored.
        val departureTime =
            if (!summary.hasDepartureTime()) {
                // Built only when no zoned departure time exists. Calendar.getInstance() supplies
                // the default zone. The six-argument set does not touch milliseconds, hence the
                // separate set, and the month is taken in Calendar's January-as-0 form.
                val protoDepartureTime = summary.departureTimeWithZone
                Calendar.getInstance().apply {
                    set(protoDepartureTime.year, protoDepartureTime.month, protoDepartureTime.dayOfMonth, protoDepartureTime.hourOfDay, protoDepartureTime.minute, protoDepartureTime.second)
                    set(Calendar.MILLISECOND, protoDepartureTime.millisecond)
                }
            } else {
                null
            }
        val arrivalTime =
            if (!summary.hasArrivalTime()) {
                // Same as the departure calendar, for arrival.
                val protoArrivalTime = summary.arrivalTimeWithZone
                Calendar.getInstance().apply {
                    set(protoArrivalTime.year, protoArrivalTime.month, protoArrivalTime.dayOfMonth, protoArrivalTime.hourOfDay, protoArrivalTime.minute, protoArrivalTime.second)
                    set(Calendar.MILLISECOND, protoArrivalTime.millisecond)
                }
            } else {
                null
            }
        // The three consumption values and the reachable offset are null when absent.
        val consumptionForWholeLength =
            if (summary.hasConsumptionForWholeLength()) {
                ProtoConverters.toConsumption(summary.consumptionForWholeLength)
            } else {
                null
            }
        val consumptionUpToReachableOffset =
            if (summary.hasConsumptionUpToReachableOffset()) {
                ProtoConverters.toConsumption(summary.consumptionUpToReachableOffset)
            } else {
                null
            }
        val remainingBudget =
            if (summary.hasRemainingBudget()) {
                ProtoConverters.toConsumption(summary.remainingBudget)
            } else {
                null
            }
        val reachableOffset: Distance? =
            if (summary.hasReachableOffset()) {
                Distance.meters(summary.reachableOffset)
            } else {
                null
            }

        // There are four outcomes. Both zoned times present takes the zoned constructor, and both
        // absent takes the calendar one. If exactly one zoned time is present, each pair contains
        // a null and the call throws. For example, with only departureTime present,
        // arrivalTimeWithZone is null and the departure calendar is null, so the third branch
        // throws.
        return when {
            departureTimeWithZone != null && arrivalTimeWithZone != null ->
                Summary(
                    length,
                    travelTime,
                    trafficDelay,
                    trafficLength,
                    departureTimeWithZone,
                    arrivalTimeWithZone,
                    consumptionForWholeLength,
                    consumptionUpToReachableOffset,
                    remainingBudget,
                    reachableOffset,
                )

            departureTime != null && arrivalTime != null ->
                Summary(
                    length,
                    travelTime,
                    trafficDelay,
                    trafficLength,
                    departureTime,
                    arrivalTime,
                    consumptionForWholeLength,
                    consumptionUpToReachableOffset,
                    remainingBudget,
                    reachableOffset,
                )

            // Reached only when exactly one zoned time is present. With only departure zoned, the
            // departure calendar is null and this branch throws; with only arrival zoned, the else
            // branch throws.
            departureTime == null -> throw IllegalArgumentException("Departure time with zone must not be null")

            else -> throw IllegalArgumentException("Arrival time with zone must not be null")
        }
    }
}
