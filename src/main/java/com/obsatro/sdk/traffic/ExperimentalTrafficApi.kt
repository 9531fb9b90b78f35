package com.obsatro.sdk.traffic

/**
 * Marks traffic API that is experimental and may change.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTrafficApi
