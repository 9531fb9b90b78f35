package com.obsatro.sdk.routing.common

/**
 * Marks the beta-stage API for toll costs.
 */
@Retention(AnnotationRetention.RUNTIME)
public annotation class BetaTollCostApi
