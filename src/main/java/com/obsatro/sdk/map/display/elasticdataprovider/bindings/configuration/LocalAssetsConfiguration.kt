package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Where local assets are stored. An empty path, the default, means no local assets.
 */
data class LocalAssetsConfiguration(
    val localAssetsPath: String = "",
)
