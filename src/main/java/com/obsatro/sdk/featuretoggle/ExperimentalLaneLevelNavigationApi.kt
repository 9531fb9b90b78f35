package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to support lane-level navigation and can be deleted
 * at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Runtime retention keeps this marker visible to reflection, not just the compiler.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalLaneLevelNavigationApi
