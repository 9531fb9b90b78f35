package com.obsatro.sdk.navigation.featuretoggle

/**
 * Alpha API to trigger the arrival at a waypoint.
 */
@Retention(AnnotationRetention.BINARY)
public annotation class AlphaWaypointArrivalTriggeringApi
