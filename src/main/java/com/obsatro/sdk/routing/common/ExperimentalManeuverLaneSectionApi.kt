package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for maneuver lane sections.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalManeuverLaneSectionApi
