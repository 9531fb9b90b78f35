package com.obsatro.sdk.routing.route

/**
 * The side of the road.
 */
@JvmInline
public value class RoadSide private constructor(private val value: Int) {

    override fun toString(): String = when (this) {
        LEFT -> "LEFT"
        RIGHT -> "RIGHT"
        else -> "Invalid"
    }

    public companion object {
        /**
         * The left side of the road.
         */
        public val LEFT: RoadSide = RoadSide(0)

        /**
         * The right side of the road.
         */
        public val RIGHT: RoadSide = RoadSide(1)
    }
}
