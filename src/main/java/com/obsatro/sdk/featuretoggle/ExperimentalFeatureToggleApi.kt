package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to inspect and reset feature toggles and can be
 * deleted at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Runtime retention keeps the annotation available through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalFeatureToggleApi
