package com.obsatro.sdk.map.display.route.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Identifies a lane drawn on the map.
 */
@JvmInline
public value class LaneId(public val value: UniqueId = UniqueId())
