package com.obsatro.sdk.map.display.polygon.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a polygon on the map.
 */
@JvmInline
internal value class PolygonId(val value: UniqueId = UniqueId())
