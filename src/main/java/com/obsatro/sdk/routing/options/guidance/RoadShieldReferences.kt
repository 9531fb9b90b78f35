package com.obsatro.sdk.routing.options.guidance

/**
 * Provides information if response route contains guidance instructions with road shield reference numbers, types, and data about street signs for an exit.
 */
@JvmInline
value class RoadShieldReferences private constructor(private val value: Int) {
    /**
     * Matches on the backing Int, so values other than 0 and 1 print "Invalid".
     */
    override fun toString(): String = when (this) {
        None -> "None"
        All -> "All"
        else -> "Invalid"
    }

    /**
     * None is the GuidanceOptions default, so road shield data is left out unless All is passed.
     */
    companion object {
        /**
         * Guidance instructions without road shield reference numbers, types, and data about street signs for an exit.
         */
        val None = RoadShieldReferences(0)

        /**
         * Guidance instructions with road shield reference numbers, types, and data about street signs for an exit.
         */
        val All = RoadShieldReferences(1)
    }
}
