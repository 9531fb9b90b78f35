package com.obsatro.sdk.map.display.elasticdataprovider.bindings

/**
 * The position of a map tile: its column [x] and row [y] at zoom level [zoom].
 */
data class TilePosition(
    val x: Int,
    val y: Int,
    val zoom: Int,
)
