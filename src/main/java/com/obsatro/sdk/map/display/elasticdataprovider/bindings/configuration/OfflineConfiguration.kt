package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

/**
 * Settings for serving map data from the device: the path of the offline map and, optionally, a
 * provider of offline traffic tiles.
 */
data class OfflineConfiguration(
    val mapPath: String,
    val offlineTrafficConfiguration: OfflineTrafficConfiguration = OfflineTrafficConfiguration(),
)
