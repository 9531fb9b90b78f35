package com.obsatro.sdk.routing.common

/**
 * Marks an experimental routing API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalRoutingApi
