/*
 * Identifies a route arc by its key, with its tail and head offsets.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.internal

import com.obsatro.quantity.Distance

internal data class RouteWindowArc(
    val key: ULong,
    val arcTailOffset: Distance,
    val arcHeadOffset: Distance,
)
