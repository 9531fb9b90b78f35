/*
 * Two boolean switches for tiles, both on unless turned off.
 */
package com.obsatro.sdk.map.display.elasticdataprovider.bindings.configuration

data class ExtendedTilesConfiguration(
    val extendedTileEnabled: Boolean = true,
    val vectorTilePoolEnabled: Boolean = true,
)
