package com.obsatro.sdk.map.display.polygon.domain

/**
 * A clickable polygon was tapped.
 */
internal data class PolygonClicked(val polygon: Polygon)
