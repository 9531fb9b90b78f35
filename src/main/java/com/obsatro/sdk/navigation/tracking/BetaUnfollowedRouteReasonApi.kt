package com.obsatro.sdk.navigation.tracking

/**
 * Marks the beta API around [UnfollowedRouteReason].
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BetaUnfollowedRouteReasonApi
