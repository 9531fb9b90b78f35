package com.obsatro.sdk.routing.route.instruction.roundabout

/**
 * Types of Roundabouts.
 */
@JvmInline
value class RoundaboutType private constructor(
    private val value: Int
) {

    /**
     * Only Small and Default can be created through the private constructor, so any other value
     * prints "Invalid".
     */
    override fun toString(): String = when (value) {
        Small.value -> "Small"
        Default.value -> "Default"
        else -> "Invalid"
    }

    companion object {
        /**
         * Type of a small roundabout.
         */
        val Small = RoundaboutType(0)

        /**
         * Default value is used for all other types of roundabouts.
         */
        val Default = RoundaboutType(1)
    }
}
