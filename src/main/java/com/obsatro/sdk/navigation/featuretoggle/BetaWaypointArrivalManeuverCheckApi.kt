/*
 * Marker annotation kept at runtime, so reflection can detect the annotated elements.
 */
package com.obsatro.sdk.navigation.featuretoggle

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class BetaWaypointArrivalManeuverCheckApi
