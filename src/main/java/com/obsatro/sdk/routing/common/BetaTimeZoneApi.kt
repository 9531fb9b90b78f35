package com.obsatro.sdk.routing.common

/**
 * Marks the beta-stage API for time zone aware route times.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class BetaTimeZoneApi
