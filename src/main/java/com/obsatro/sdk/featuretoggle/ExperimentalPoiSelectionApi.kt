package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to support POI selection flow
 * and can be deleted at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Binary retention suffices here: opt-in is checked at compile time only.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPoiSelectionApi
