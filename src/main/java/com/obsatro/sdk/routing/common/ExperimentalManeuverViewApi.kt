package com.obsatro.sdk.routing.common

/**
 * Marks the experimental maneuver view API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalManeuverViewApi
