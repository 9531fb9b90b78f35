package com.obsatro.sdk.routing.route

import com.obsatro.sdk.common.UniqueId

/**
 * Unique identifier of a [Route].
 *
 * @property value The unique value of the identifier.
 */
@JvmInline
public value class RouteId(public val value: UniqueId = UniqueId())
