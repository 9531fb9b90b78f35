package com.obsatro.sdk.navigation.replanning

/**
 * Experimental API of the route replanning reasons.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalRouteReplanningReasonApi
