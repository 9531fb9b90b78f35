package com.obsatro.sdk.routing.common

/**
 * Marks the experimental side road API.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalSideRoadApi
