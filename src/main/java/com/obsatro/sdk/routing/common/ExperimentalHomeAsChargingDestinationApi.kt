package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for using home as a charging destination.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalHomeAsChargingDestinationApi
