package com.obsatro.sdk.traffic.common

/**
 * Experimental API for TrafficEvents models
 *
 * Used to mark traffic events models as experimental
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalCoreTrafficEventApi
