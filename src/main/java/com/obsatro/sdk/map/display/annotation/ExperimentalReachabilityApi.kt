package com.obsatro.sdk.map.display.annotation

/**
 * Marks the members about the part of a route a vehicle can reach, which may change in later
 * versions.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.VALUE_PARAMETER)
public annotation class ExperimentalReachabilityApi
