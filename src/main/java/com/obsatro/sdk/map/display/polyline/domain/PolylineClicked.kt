package com.obsatro.sdk.map.display.polyline.domain

/**
 * A clickable polyline was tapped.
 */
internal data class PolylineClicked(val polyline: Polyline)
