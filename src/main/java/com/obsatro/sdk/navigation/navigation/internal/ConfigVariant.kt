package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.guidance.AnnouncementMode

/**
 * Holds one configuration variant: the road categories, map regions, announcement modes and maneuver
 * types it applies to, and the triggering point for each guidance phase.
 */
internal data class ConfigVariant(
    val roadCategories: Set<RoadCategory>,
    val mapRegions: Set<MapRegion>,
    val announcementModes: Set<AnnouncementMode>,
    val maneuverTypes: Set<ManeuverType>,
    val guidancePhaseTriggers: Map<GuidancePhase, RecommendedDistanceInfo>,
)
