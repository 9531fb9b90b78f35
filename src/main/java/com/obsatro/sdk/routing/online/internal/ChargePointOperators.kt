package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * The charge point operators to prefer and to avoid.
 */
@Serializable
internal data class ChargePointOperators(
    val prefer: List<Brand>? = null,
    val avoid: List<Brand>? = null,
)
