package com.obsatro.sdk.featuretoggle

/**
 * Experimental SDK API that is used to maintain better route proposal search.
 */
@RequiresOptIn(
    "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * ERROR level makes any use without opt-in fail to compile.
 */
@Retention(AnnotationRetention.BINARY)
annotation class AlphaMaintainingBetterRouteProposalApi
