package com.obsatro.sdk.routing.common

/**
 * Marks the experimental range calculation API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalRangeCalculationApi
