package com.obsatro.sdk.map.display.annotation

/**
 * Marks route style members that may change in later versions.
 */
@RequiresOptIn(message = "This route style API is experimental and may change.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR)
public annotation class ExperimentalRouteStyleApi
