package com.obsatro.sdk.map.display.polyline.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a polyline on the map.
 */
@JvmInline
internal value class PolylineId(val value: UniqueId = UniqueId())
