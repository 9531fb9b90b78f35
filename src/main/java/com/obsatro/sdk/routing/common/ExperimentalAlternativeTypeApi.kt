package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for the type of alternative routes.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalAlternativeTypeApi
