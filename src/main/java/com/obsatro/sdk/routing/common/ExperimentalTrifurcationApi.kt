package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for trifurcations.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalTrifurcationApi
