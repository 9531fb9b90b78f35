package com.obsatro.sdk.routing.options.guidance

/**
 * Provides information if response route contains guidance for multisegments.
 */
@JvmInline
value class ProgressPoints private constructor(private val value: Int) {
    /**
     * Matches on the backing Int, so only 0 and 1 get a name and anything else prints "Invalid".
     */
    override fun toString(): String = when (this) {
        None -> "None"
        All -> "All"
        else -> "Invalid"
    }

    /**
     * The private constructor leaves these two as the only instances.
     */
    companion object {
        /**
         * Guidance instructions without for multisegments information.
         */
        val None = ProgressPoints(0)

        /**
         * Guidance instructions with for multisegments information.
         */
        val All = ProgressPoints(1)
    }
}
