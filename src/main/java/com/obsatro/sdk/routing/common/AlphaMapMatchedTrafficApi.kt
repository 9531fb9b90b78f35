package com.obsatro.sdk.routing.common

/**
 * Marks the alpha-stage API for routing with map-matched traffic.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class AlphaMapMatchedTrafficApi
