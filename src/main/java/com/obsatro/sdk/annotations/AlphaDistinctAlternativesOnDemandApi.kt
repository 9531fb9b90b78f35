package com.obsatro.sdk.annotations

/**
 * Identifies an alpha-stage API in the distinct alternatives on demand feature.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AlphaDistinctAlternativesOnDemandApi
