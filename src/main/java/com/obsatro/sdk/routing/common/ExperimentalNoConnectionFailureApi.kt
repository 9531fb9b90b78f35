package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for no connection failures.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalNoConnectionFailureApi
