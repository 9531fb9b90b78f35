package com.obsatro.sdk.annotations.junctionview

/**
 * Identifies an alpha-stage API in the junction view feature.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AlphaJunctionViewApi
