package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for important road stretch sections.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalImportantRoadStretchSectionApi
