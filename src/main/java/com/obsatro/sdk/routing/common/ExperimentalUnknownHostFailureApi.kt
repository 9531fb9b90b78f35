package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for unknown host failures.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalUnknownHostFailureApi
