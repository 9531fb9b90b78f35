package com.obsatro.sdk.routing.options

import com.obsatro.sdk.routing.common.ExperimentalRoutingApi

/**
 * The shape of the polygon of a range calculation.
 */
@ExperimentalRoutingApi
@JvmInline
public value class RangeShape private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        Simplified -> "Simplified"
        else -> "Invalid"
    }

    public companion object {
        /**
         * A simplified polygon with a limited number of vertices.
         */
        public val Simplified: RangeShape = RangeShape(0)
    }
}
