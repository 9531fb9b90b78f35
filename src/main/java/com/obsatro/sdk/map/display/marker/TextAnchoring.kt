package com.obsatro.sdk.map.display.marker

/**
 * Which side of a marker label lines up with the marker.
 */
@JvmInline
public value class TextAnchoring private constructor(private val value: Int) {
    override fun toString(): String = when (this) {
        left -> "Left"
        right -> "Right"
        else -> "Center"
    }

    public companion object {
        public val left: TextAnchoring = TextAnchoring(0)
        public val center: TextAnchoring = TextAnchoring(1)
        public val right: TextAnchoring = TextAnchoring(2)
    }
}
