package com.obsatro.sdk.routing.common

/**
 * Marks the experimental API for the language of route planning options.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class ExperimentalRoutePlanningOptionsLanguageApi
