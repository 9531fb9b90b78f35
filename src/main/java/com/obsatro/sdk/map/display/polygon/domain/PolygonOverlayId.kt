package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a polygon overlay on the map.
 */
@JvmInline
internal value class PolygonOverlayId(val value: UniqueId = UniqueId())
