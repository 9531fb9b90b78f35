package com.obsatro.sdk.navigation.replanning

/**
 * Experimental API to manage the route stops of the route being navigated.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class ExperimentalRouteStopManagementApi
