/*
 * Wraps an optional external tile provider for traffic, null unless one is passed in.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

import com.obsatro.sdk.map.display.elasticdataprovider.bindings.ExternalTileProvider

data class OfflineTrafficConfiguration(
    val trafficTileProvider: ExternalTileProvider? = null,
)
