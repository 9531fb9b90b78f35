package com.obsatro.sdk.annotations.junctionview

/**
 * Identifies an experimental API in the junction view feature specifically for Korea.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalKoreaJunctionViewApi
