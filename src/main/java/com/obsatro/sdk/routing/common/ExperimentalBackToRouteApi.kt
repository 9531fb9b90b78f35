package com.obsatro.sdk.routing.common

/**
 * Marks the experimental back to route API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalBackToRouteApi
