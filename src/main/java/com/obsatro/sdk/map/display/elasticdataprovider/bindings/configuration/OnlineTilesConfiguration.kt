package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Settings for fetching online tiles. Caching is allowed by default.
 */
data class OnlineTilesConfiguration(
    val cachingAllowed: Boolean = true,
)
