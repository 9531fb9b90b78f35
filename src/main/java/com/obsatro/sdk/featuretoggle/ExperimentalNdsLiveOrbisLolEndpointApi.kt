package com.obsatro.sdk.featuretoggle

/**
 * This API is experimental - it is intended to support NDS.live Orbis LOL endpoint and can be deleted
 * at any time.
 */
@RequiresOptIn(
    message = "This API is experimental. It may be changed in the future without notice.",
    level = RequiresOptIn.Level.ERROR,
)
/**
 * ERROR level turns every unopted use into a compile error.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ExperimentalNdsLiveOrbisLolEndpointApi
