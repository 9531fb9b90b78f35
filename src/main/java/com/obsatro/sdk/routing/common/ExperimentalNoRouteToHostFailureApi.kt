package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for no route to host failures.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalNoRouteToHostFailureApi
