package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Contains information about the type of railway crossing.
 */
data class RailwayCrossingAttribute(
    /** Level crossing type. */
    val type: RailwayCrossingType,
) : Attribute {
    /**
     * Level crossing type.
     */
    @JvmInline
    value class RailwayCrossingType private constructor(
        @Suppress("unused")
        private val value: Int,
    ) {
        /**
         * The constructor is private, so these are the only instances. Equality compares the
         * wrapped Int, so each code here must stay distinct.
         */
        companion object {
            /** The crossing type is unknown. */
            val Unknown = RailwayCrossingType(1)

            /** Crossing with gates. */
            val CrossingWithGates = RailwayCrossingType(2)

            /** Crossing without gates. */
            val CrossingWithoutGates = RailwayCrossingType(3)
        }
    }
}
