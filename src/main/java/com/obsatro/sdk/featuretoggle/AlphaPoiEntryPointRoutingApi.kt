package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to support POI routing and addressing routing at the same time and can be deleted
 * at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * Runtime retention, unlike the binary markers here, leaves this annotation readable through
 * reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class AlphaPoiEntryPointRoutingApi
