package com.obsatro.sdk.featuretoggle

/**
 * Experimental SDK API that is used to deal with route merger initialisation issues.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Binary retention is enough for compile-time opt-in checks across modules.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AlphaRouteMergerFallbackApi
