package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * Told by an [ExternalTileProvider] that new external tiles have become available.
 */
interface ExternalTileProviderListener {
    fun onTilesAvailable()
}
