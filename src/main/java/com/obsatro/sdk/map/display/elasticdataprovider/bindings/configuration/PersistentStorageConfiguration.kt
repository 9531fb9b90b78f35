package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Where online data is cached persistently. An empty path, the default, means no persistent cache.
 */
data class PersistentStorageConfiguration(
    val storagePath: String = "",
)
