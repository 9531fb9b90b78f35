package com.obsatro.sdk.navigation.mapmatching.common

/**
 * Configuration for Map Matcher
 *
 * @property matcherType explicitly set type of the map matcher,
 *  null to use the default
 * @property inputProcessorType explicitly set type of the input processor,
 *  null to use the default
 * @property enablePathExpansion explicitly enables or disables path expansion,
 *  null to use the default
 */
data class MapMatchingConfiguration(
    val matcherType: MatcherType? = null,
    val inputProcessorType: InputProcessorType? = null,
    val enablePathExpansion: Boolean? = null
)
