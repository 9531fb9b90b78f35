package com.obsatro.sdk.featuretoggle

/**
 * Experimental SDK API that is used to support back to route traffic during navigation
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Binary retention keeps this marker in class files but hides it from runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AlphaBackToRouteTrafficApi
