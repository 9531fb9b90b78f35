/*
 * Builds the default instruction configuration for guidance: a table of recommended trigger
 * distances and confirmation timings described by road category, map region, announcement mode,
 * maneuver type and guidance phase, plus a per-maneuver Boolean map named combinableInstructions.
 * Ordinary maneuvers take their phase values from the fixed entries in DefaultGuidanceTriggers,
 * while leaving a roundabout gets literal confirmation-phase values written out here. Nothing is
 * cached or shared between calls. Each call to create() assembles new lists and maps from the same
 * constants and hands both to the InstructionConfig constructor. As a result, the output changes
 * only when those constants or the literals change.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.navigation.internal.DefaultGuidanceTriggers.CONTROLLED_ACCESS_NORTH_AMERICA
import com.obsatro.sdk.navigation.navigation.internal.DefaultGuidanceTriggers.CONTROLLED_ACCESS_REST_OF_THE_WORLD
import com.obsatro.sdk.navigation.navigation.internal.ManeuverType.*
import com.obsatro.sdk.navigation.navigation.internal.RoadCategory.CITY
import com.obsatro.sdk.navigation.navigation.internal.RoadCategory.CONTROLLED_ACCESS
import com.obsatro.sdk.navigation.navigation.internal.RoadCategory.RURAL
import kotlin.time.Duration.Companion.seconds

/**
 * Has no fields or state, so create() depends only on DefaultGuidanceTriggers, GuidanceDefaults
 * and the literals inside it. Repeated calls from anywhere therefore give configurations with the
 * same content.
 */
internal object InstructionConfigFactory {

    /**
     * The eight variants form two halves of four, one per road-category and region grouping. The
     * first four cover GuidanceDefaults.guidanceTypesWithoutRoundabout and copy all five phases,
     * FOLLOW through CONFIRMATION, one-to-one from the matching DefaultGuidanceTriggers entry, so
     * editing that entry changes them here. The last four cover EXIT_ROUNDABOUT alone and define
     * only CONFIRMATION. For example, a TURN on a rural road in North America falls under the
     * fourth variant with all five RURAL phases, while an EXIT_ROUNDABOUT there falls under the
     * eighth, which has no FOLLOW, FAR_AWAY, EARLY or MAIN entry. Every variant lists both
     * Comprehensive and Compact, so the table draws no distinction between those modes.
     */
    fun create(): InstructionConfig {
        // Controlled-access roads get separate North America and rest-of-world triggers. City and
        // rural roads share one variant across both regions. In every roundabout-exit entry the
        // feet value is three times the meters value and the yards value equals it, for example
        // 175 m = 525 ft = 175 yd. Keep the three units in step when you change a distance. The
        // exit distances and confirmation times are: North America controlled access, near 100 m
        // and far 175 m at 4 s and 7 s; rest-of-world controlled access, 100 m for both at 4 s;
        // city, 50 m at 3 s; rural, 100 m at 3 s. recommendedTime is zero in all of them.
        // Variants that share a road category and region stay separate because their maneuverTypes
        // sets differ. The combined variant set is the full table of recommended distances, so
        // removing a region, road category or phase from it leaves that combination without a
        // distance.
        val configVariants: List<ConfigVariant> = listOf(
            ConfigVariant(
                roadCategories = setOf(CONTROLLED_ACCESS),
                mapRegions = setOf(MapRegion.NORTH_AMERICA),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = GuidanceDefaults.guidanceTypesWithoutRoundabout,
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.FOLLOW to CONTROLLED_ACCESS_NORTH_AMERICA.triggers.follow,
                    GuidancePhase.FAR_AWAY to CONTROLLED_ACCESS_NORTH_AMERICA.triggers.farAway,
                    GuidancePhase.EARLY to CONTROLLED_ACCESS_NORTH_AMERICA.triggers.early,
                    GuidancePhase.MAIN to CONTROLLED_ACCESS_NORTH_AMERICA.triggers.main,
                    GuidancePhase.CONFIRMATION to CONTROLLED_ACCESS_NORTH_AMERICA.triggers.confirmation,
                )
            ),
            ConfigVariant(
                roadCategories = setOf(CONTROLLED_ACCESS),
                mapRegions = setOf(MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = GuidanceDefaults.guidanceTypesWithoutRoundabout,
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.FOLLOW to CONTROLLED_ACCESS_REST_OF_THE_WORLD.triggers.follow,
                    GuidancePhase.FAR_AWAY to CONTROLLED_ACCESS_REST_OF_THE_WORLD.triggers.farAway,
                    GuidancePhase.EARLY to CONTROLLED_ACCESS_REST_OF_THE_WORLD.triggers.early,
                    GuidancePhase.MAIN to CONTROLLED_ACCESS_REST_OF_THE_WORLD.triggers.main,
                    GuidancePhase.CONFIRMATION to CONTROLLED_ACCESS_REST_OF_THE_WORLD.triggers.confirmation,
                )
            ),
            ConfigVariant(
                roadCategories = setOf(CITY),
                mapRegions = setOf(MapRegion.NORTH_AMERICA, MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = GuidanceDefaults.guidanceTypesWithoutRoundabout,
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.FOLLOW to DefaultGuidanceTriggers.CITY.triggers.follow,
                    GuidancePhase.FAR_AWAY to DefaultGuidanceTriggers.CITY.triggers.farAway,
                    GuidancePhase.EARLY to DefaultGuidanceTriggers.CITY.triggers.early,
                    GuidancePhase.MAIN to DefaultGuidanceTriggers.CITY.triggers.main,
                    GuidancePhase.CONFIRMATION to DefaultGuidanceTriggers.CITY.triggers.confirmation,
                )
            ),
            ConfigVariant(
                roadCategories = setOf(RURAL),
                mapRegions = setOf(MapRegion.NORTH_AMERICA, MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = GuidanceDefaults.guidanceTypesWithoutRoundabout,
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.FOLLOW to DefaultGuidanceTriggers.RURAL.triggers.follow,
                    GuidancePhase.FAR_AWAY to DefaultGuidanceTriggers.RURAL.triggers.farAway,
                    GuidancePhase.EARLY to DefaultGuidanceTriggers.RURAL.triggers.early,
                    GuidancePhase.MAIN to DefaultGuidanceTriggers.RURAL.triggers.main,
                    GuidancePhase.CONFIRMATION to DefaultGuidanceTriggers.RURAL.triggers.confirmation,
                )
            ),
            ConfigVariant(
                roadCategories = setOf(CONTROLLED_ACCESS),
                mapRegions = setOf(MapRegion.NORTH_AMERICA),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = setOf(EXIT_ROUNDABOUT),
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.CONFIRMATION to RecommendedDistanceInfo(
                        recommendedDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(100),
                            distanceUS = Distance.feet(300),
                            distanceUK = Distance.yards(100),
                        ),
                        secondaryDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(175),
                            distanceUS = Distance.feet(525),
                            distanceUK = Distance.yards(175),
                        ),
                        minimumDuration = 4.seconds,
                        maximumDuration = 7.seconds,
                        recommendedTime = 0.seconds,
                    )
                )
            ),
            ConfigVariant(
                roadCategories = setOf(CONTROLLED_ACCESS),
                mapRegions = setOf(MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = setOf(EXIT_ROUNDABOUT),
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.CONFIRMATION to RecommendedDistanceInfo(
                        recommendedDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(100),
                            distanceUS = Distance.feet(300),
                            distanceUK = Distance.yards(100),
                        ),
                        secondaryDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(100),
                            distanceUS = Distance.feet(300),
                            distanceUK = Distance.yards(100),
                        ),
                        minimumDuration = 4.seconds,
                        maximumDuration = 4.seconds,
                        recommendedTime = 0.seconds,
                    )
                )
            ),
            ConfigVariant(
                roadCategories = setOf(CITY),
                mapRegions = setOf(MapRegion.NORTH_AMERICA, MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = setOf(EXIT_ROUNDABOUT),
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.CONFIRMATION to RecommendedDistanceInfo(
                        recommendedDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(50),
                            distanceUS = Distance.feet(150),
                            distanceUK = Distance.yards(50),
                        ),
                        secondaryDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(50),
                            distanceUS = Distance.feet(150),
                            distanceUK = Distance.yards(50),
                        ),
                        minimumDuration = 3.seconds,
                        maximumDuration = 3.seconds,
                        recommendedTime = 0.seconds,
                    )
                )
            ),
            ConfigVariant(
                roadCategories = setOf(RURAL),
                mapRegions = setOf(MapRegion.NORTH_AMERICA, MapRegion.REST_OF_THE_WORLD),
                announcementModes = setOf(AnnouncementMode.Comprehensive, AnnouncementMode.Compact),
                maneuverTypes = setOf(EXIT_ROUNDABOUT),
                guidancePhaseTriggers = mapOf(
                    GuidancePhase.CONFIRMATION to RecommendedDistanceInfo(
                        recommendedDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(100),
                            distanceUS = Distance.feet(300),
                            distanceUK = Distance.yards(100),
                        ),
                        secondaryDistance = DistanceInUnits(
                            distanceMetric = Distance.meters(100),
                            distanceUS = Distance.feet(300),
                            distanceUK = Distance.yards(100),
                        ),
                        minimumDuration = 3.seconds,
                        maximumDuration = 3.seconds,
                        recommendedTime = 0.seconds,
                    )
                )
            ),
        )
        // Maps each listed maneuver type to a Boolean. Nine are true: ENTER_AUTO_TRANSPORT,
        // ENTER_CARPOOL_LANE, EXIT_CARPOOL_LANE, EXIT_HIGHWAY, FORK, MANDATORY_TURN, MERGE,
        // SWITCH_HIGHWAY and TURN. The other ten are false, including ARRIVAL, DEPARTURE, WAYPOINT
        // and both roundabout types. Paired types do not always agree: entering auto transport is
        // true while exiting it is false, whereas both carpool-lane types are true. mapOf keeps
        // the last value for a repeated key, so listing a type twice silently replaces its earlier
        // flag instead of failing. A type missing from this map has no entry at all, which a
        // lookup sees as null rather than false.
        val combinableInstructions = mapOf(
            ARRIVAL to false,
            DEPARTURE to false,
            BORDER_CROSSING to false,
            ENTER_AUTO_TRANSPORT to true,
            EXIT_AUTO_TRANSPORT to false,
            ENTER_CARPOOL_LANE to true,
            EXIT_CARPOOL_LANE to true,
            EXIT_HIGHWAY to true,
            EXIT_ROUNDABOUT to false,
            FOLLOW to false,
            FORK to true,
            MANDATORY_TURN to true,
            MERGE to true,
            ROUNDABOUT to false,
            SWITCH_HIGHWAY to true,
            TOLLGATE to false,
            TURN_AROUND_WHEN_POSSIBLE to false,
            TURN to true,
            WAYPOINT to false,
        )
        // The variants are passed first and the flag map second, positionally. Because the lists
        // and maps above are built inside create(), two calls yield separate InstructionConfig
        // instances assembled from the same constants.
        return InstructionConfig(configVariants, combinableInstructions)
    }
}
