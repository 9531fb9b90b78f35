package com.obsatro.sdk.navigation.horizon.annotation

/**
 * Marks the experimental API for the current average speed in average speed zones on the horizon.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalHorizonCurrentAverageSpeedZoneApi
