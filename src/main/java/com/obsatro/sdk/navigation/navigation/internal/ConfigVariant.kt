package com.obsatro.sdk.navigation.navigation.internal

/**
 * Holds one configuration variant: the road types, regions, announcement modes and instruction types
 * it applies to, and the triggering points per instruction type.
 */
data class ConfigVariant(
    val roadTypes: Set<SpecificRoadType>,
    val regions: Set<VoiceInstructionsRegionId>,
    val announcementModes: Set<NavigationVoiceInstructionsAnnouncementMode>,
    val instructionTypes: Set<NavigationAnnouncementType>,
    val triggeringPoints: Map<NavigationAnnouncementType, Set<TriggeringPoint>>,
)
