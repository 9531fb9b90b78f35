package com.obsatro.sdk.routing.common

/**
 * Marks the experimental incremental guidance API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalIncrementalGuidanceApi
