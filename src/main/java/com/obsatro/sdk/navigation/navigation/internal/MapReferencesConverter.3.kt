package com.obsatro.sdk.navigation.navigation.internal

import com.google.protobuf.kotlin.toByteString
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.announcement.AnnouncementConflictResolutionStrategy
import com.obsatro.sdk.navigation.arrival.WaypointState
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.NavigationResumeSnapshotOuterClass
import com.obsatro.sdk.navigation.navigationresumesnapshot.protos.SectionsOuterClass
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.route.ComputedAs
import com.obsatro.sdk.routing.route.PlanningReason
import com.obsatro.sdk.routing.route.section.lane.Direction
import com.obsatro.sdk.routing.route.section.lane.LaneSeparator
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory

/**
 * Builds the protobuf form of a NavigationResumeSnapshot from the domain object. The helpers named
 * fromProto and fromProtoRouteStop are used here only for their results, which go straight into
 * proto builder setters. Nothing is written anywhere; the caller gets the built message.
 */
object MapReferencesConverter {

    /**
     * Every enum or sealed value with no listed case throws IllegalArgumentException. The whole
     * call then fails with no partial message, so a new domain value must be added here and to the
     * proto enums together. Only the magnitude-of-delay mapping is exhaustive without an else
     * branch, so only that one is checked at compile time.
     */
    fun toNavigationResumeSnapshot(navigationResumeSnapshot: NavigationResumeSnapshot) =
            with(NavigationResumeSnapshotOuterClass.NavigationResumeSnapshot.newBuilder()) {
                setDate(navigationResumeSnapshot.date)

                // route plan
                val routePlanning = navigationResumeSnapshot.routePlan

                val routePlanningBuilder = NavigationResumeSnapshotOuterClass.RoutePlan.newBuilder()

                val routeBuilder = NavigationResumeSnapshotOuterClass.NavigationRoute.newBuilder()
                    .setId(routePlanning.route.id.value)
                    .setSummary(fromProto(routePlanning.route.summary))
                    .addAllLegs(routePlanning.route.legs.map(::toProtoRouteLeg))
                    .addAllRouteStops(routePlanning.route.routeStops.map(ChargingInformationMapper::fromProtoRouteStop))

                // All sections are converted and built up front, before the route builder gets
                // them. Each list keeps the order of the domain lists, so proto index i matches
                // domain index i. An empty domain list gives an empty repeated field, not an
                // error.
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
                                                // This Direction table is repeated for lane.follow
                                                // below. Both must map the same values to the same
                                                // proto constants, or a lane's directions and its
                                                // follow value could disagree after a resume.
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
                                            // follow is optional. When it is null, the setter is
                                            // skipped and the proto field stays unset, because
                                            // generated protobuf setters throw
                                            // NullPointerException on null.
                                            lane.follow?.let { follow ->
                                                setFollow(when (follow) {
                                                    // This must stay identical to the directions table
                                                    // above. An unmapped follow value aborts the whole
                                                    // conversion, even when the lane's directions all
                                                    // map.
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
                                        // Every separator kind needs its own case. An unmapped one
                                        // fails the whole snapshot rather than being dropped from
                                        // the lane section.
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
                        // Despite its name, this holds the LaneSection already built above, not a
                        // builder. The map must yield finished messages for addAllLaneSections.
                        laneSectionBuilder
                    })
                    .addAllTrafficSections(routePlanning.route.sections.trafficSections.map { section ->
                        SectionsOuterClass.TrafficSection.newBuilder().apply {
                            // Each optional traffic field below is set only when present, so a
                            // missing value stays absent in the proto. It does not turn into a
                            // default that a reader could mistake for real data.
                            setSectionLocation(
                                SectionLocationMapper.fromProto(
                                    section.sectionLocation,
                                ),
                            )
                            setRouteOffset(
                                section.routeOffset.inMeters(),
                            )
                            setLength(section.length.inMeters())
                            setSimpleCategory(
                                when (section.simpleCategory) {
                                    // OTHER has its own proto constant. Any other SimpleCategory
                                    // still throws; it is not folded into kOther.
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
                            // Only whole units are kept here. Any fractional part of the speed
                            // does not survive the round trip.
                            setEffectiveSpeed(section.effectiveSpeed.inWholeKilometersPerHour())
                            // inWholeSeconds truncates toward zero, so a 90.7 s delay is stored as
                            // 90. A restored snapshot can show slightly less delay than the live
                            // route did.
                            setDelay(section.delay.inWholeSeconds)
                            // This when has no else, so adding a MagnitudeOfDelay value breaks
                            // compilation here instead of failing at run time.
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
                            // The TEC block is written only when present. Inside it, effectCode is
                            // always set, and each cause carries only the codes it has.
                            section.tec?.let { tec ->
                                setTec(
                                    SectionsOuterClass.Tec.newBuilder().run {
                                        setEffectCode(tec.effectCode)
                                        addAllCauses(tec.causes.map { cause ->
                                            SectionsOuterClass.Cause.newBuilder().apply {
                                                // Both cause codes are optional, and each is
                                                // converted with toInt() because the proto setters
                                                // take Int. A null code leaves its field unset
                                                // instead of writing a placeholder.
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
                                        // run returns the value of its last expression, so this
                                        // build() hands a finished Tec to setTec rather than its
                                        // builder.
                                        build()
                                    },
                                )
                            }
                            // Traffic section id is optional. It is skipped when null, since a
                            // null passed to a protobuf setter would throw.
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
                                        // shieldContent is optional and skipped when null.
                                        // reference and affixes are always written, and an empty
                                        // affixes list gives an empty repeated field.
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

                // The sections message is complete at this point. Later changes to the domain
                // route do not reach it, because it was built from the values read above.
                routeBuilder.setSections(sectionsBuilder)

                // Creation and last-update timestamps are both required here. Each is stored
                // twice, as epoch milliseconds and as a zoned time, so whatever reads this gets
                // both forms.
                routeBuilder.setModificationHistory(
                    NavigationResumeSnapshotOuterClass.RouteModificationHistory.newBuilder()
                        .setCreation(
                            NavigationResumeSnapshotOuterClass.RouteTimestamp.newBuilder()
                                .setTimestampInMillis(routePlanning.route.modificationHistory.creation.timestampInMillis)
                                .setTimeWithZone(routePlanning.route.modificationHistory.creation.timeWithZone.toProtoZonedDateTime())
                                .build(),
                        )
                        .setLastUpdate(
                            NavigationResumeSnapshotOuterClass.RouteTimestamp.newBuilder()
                                .setTimestampInMillis(routePlanning.route.modificationHistory.lastUpdate.timestampInMillis)
                                .setTimeWithZone(routePlanning.route.modificationHistory.lastUpdate.timeWithZone.toProtoZonedDateTime())
                                .build(),
                        )
                        .build(),
                )

                // Fork points keep their domain order, and each one stores its index and location.
                // forkingRouteId is stored as its raw value, so it must match route ids written
                // elsewhere in this message.
                routeBuilder.addAllForkPoints(routePlanning.route.forkPoints.map { forkPoint ->
                    NavigationResumeSnapshotOuterClass.ForkPoint.newBuilder()
                        .setForkingRouteId(forkPoint.forkingRouteId.value)
                        .setLocation(forkPoint.location.toGeoPoint())
                        .setIndex(forkPoint.index)
                        .build()
                })
                    .setGuidanceProgressOffset(routePlanning.route.guidanceProgressOffset.inMeters())
                    .setComputedAs(when (routePlanning.route.computedAs) {
                        // Only these two ComputedAs values can be stored. Any other value throws,
                        // and no snapshot is produced for that route.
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
                                // remainingBudget is optional per route point. Points without one
                                // leave the field unset, so readers must not expect it on every
                                // point.
                                routePoint.remainingBudget?.let {
                                    setRemainingBudget(it.toConsumption())
                                }
                            }
                            .build()
                    })
                    .setPlanningReason(when (routePlanning.route.planningReason) {
                        // Only these four planning reasons are supported. Any other reason throws
                        // with the value in the message, which helps tell which case is missing.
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

                // plannedWith is optional and set only when present. This keeps a null out of a
                // protobuf setter, which would throw.
                routePlanning.route.plannedWith?.let {
                    routeBuilder.setPlannedWith(
                        ChargingInformationMapper.toProto(it),
                    )
                }
                // guidanceProgress is optional. When it exists, its offset is always stored, and
                // its token is stored only when present, as raw bytes from token.data.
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

                // The route must be fully populated before build(). Fields set on routeBuilder
                // after this call would not reach the stored route plan.
                routePlanningBuilder.setRoute(routeBuilder.build())
                    .setRoutePlanningOptions(
                        ChargingInformationMapper.toProto(
                            navigationResumeSnapshot.routePlan.routePlanningOptions,
                        ),
                    )

                setRoutePlan(routePlanningBuilder.build())

                // The routeProgress map is flattened into repeated key/value entries keyed by
                // route id value. Entry order follows the map's iteration order, so readers should
                // match entries by key, not by position.
                addAllRouteProgress(
                    navigationResumeSnapshot.routeProgress.map { (routeId, routeProgress) ->
                        NavigationResumeSnapshotOuterClass.RouteProgressEntry.newBuilder()
                            .setKey(routeId.value)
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

                // Type and unit system are written as two separate fields. A Fixed or Dynamic type
                // with any of the three unit systems round-trips, and anything outside those
                // throws.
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

                // The language is stored as a language tag such as "en-GB", not as a display name.
                // It can be restored with Locale.forLanguageTag.
                setLanguage(navigationResumeSnapshot.language.toLanguageTag())

                // Waypoint status history keeps its order, so the last entry for a waypoint
                // reflects its latest state. Pending, Arrived and Departed are the only states
                // accepted.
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
                                ChargingInformationMapper.fromProtoItineraryPoint(
                                    status.waypoint,
                                ),
                            )
                            .build()
                    },
                )

                // Only Enabled and Disabled are stored. Any other junction view mode aborts the
                // conversion.
                setJunctionViewMode(
                    when (navigationResumeSnapshot.junctionViewMode) {
                        JunctionViewMode.Enabled -> NavigationResumeSnapshotOuterClass.JunctionViewMode.kEnabled
                        JunctionViewMode.Disabled -> NavigationResumeSnapshotOuterClass.JunctionViewMode.kDisabled
                        else -> throw IllegalArgumentException("Unknown JunctionViewMode")
                    },
                )

                // Only these two conflict resolution strategies map to proto values. Adding a
                // strategy requires a matching proto constant here.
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

                // This builds the top-level message from the outer builder that with() opened. The
                // route plan, route progress, unit system, language, waypoint history and both
                // mode fields set above all go into it.
                build()
            }
}
