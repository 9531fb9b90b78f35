package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for route consumption.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalConsumptionApi
