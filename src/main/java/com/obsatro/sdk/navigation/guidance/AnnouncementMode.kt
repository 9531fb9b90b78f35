package com.obsatro.sdk.navigation.guidance

/**
 * The private constructor limits values to the companion constants. Equality compares the wrapped
 * Int: Comprehensive is 0 and Compact is 1.
 */
@JvmInline
public value class AnnouncementMode private constructor(private val type: Int) {
    public companion object {
        /** Maneuver details such as direction and textual information describing the maneuver, for example turn right. */
        public val Comprehensive: AnnouncementMode = AnnouncementMode(0)

        /** A brief description, e.g., 'bear left'. */
        public val Compact: AnnouncementMode = AnnouncementMode(1)

        /** Returns all announcement modes. */
        public fun values(): Array<AnnouncementMode> = arrayOf(Comprehensive, Compact)
    }
}
