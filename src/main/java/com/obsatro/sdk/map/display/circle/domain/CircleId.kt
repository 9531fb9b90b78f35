package com.obsatro.sdk.map.display.circle.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a circle on the map.
 */
@JvmInline
internal value class CircleId(val value: UniqueId = UniqueId())
