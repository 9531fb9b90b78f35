package com.obsatro.sdk.navigation.horizon.annotation

/**
 * Marks the beta API for the names of intersections of streets on the horizon.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class BetaStreetIntersectionNameApi
