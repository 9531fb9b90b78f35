package com.obsatro.sdk.featuretoggle

/**
 * This API is beta - it is intended to enable Audible Lane Guidance and can be deleted
 * at any time.
 */
@RequiresOptIn(
    message = "This API is beta. It may be changed or removed in the future.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Runtime retention keeps this marker readable through reflection at run time.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class BetaAudibleLaneGuidanceApi
