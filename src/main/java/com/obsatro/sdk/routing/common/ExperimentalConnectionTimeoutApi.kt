package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for connection timeout failures.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalConnectionTimeoutApi
