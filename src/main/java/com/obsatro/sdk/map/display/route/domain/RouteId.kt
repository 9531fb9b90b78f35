package com.obsatro.sdk.map.display.route.domain

import com.obsatro.sdk.common.UniqueId

/**
 * Unique route identifier.
 */
@JvmInline
public value class RouteId(public val value: UniqueId = UniqueId())
