package com.obsatro.sdk.map.display.gesture

/**
 * A kind of map gesture.
 */
@JvmInline
public value class GestureType private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        move -> "Move"
        scale -> "Scale"
        rotation -> "Rotation"
        shove -> "Shove"
        quickScale -> "QuickScale"
        doubleTap -> "DoubleTap"
        else -> "GestureType($value)"
    }

    public companion object {
        /**
         * Dragging the map with one or more fingers.
         */
        public val move: GestureType = GestureType(0)

        /**
         * Pinching to zoom.
         */
        public val scale: GestureType = GestureType(1)

        /**
         * Turning two fingers to rotate the map.
         */
        public val rotation: GestureType = GestureType(2)

        /**
         * Moving two fingers up or down to tilt the map.
         */
        public val shove: GestureType = GestureType(3)

        /**
         * Double tapping and dragging to zoom.
         */
        public val quickScale: GestureType = GestureType(4)

        /**
         * Double tapping to zoom in.
         */
        public val doubleTap: GestureType = GestureType(5)
    }
}
