package com.obsatro.sdk.routing.options.guidance

/**
 * Provides information if the response route contains guidance instructions with extended sections information.
 */
@JvmInline
value class ExtendedSections private constructor(private val value: Int) {
    /**
     * Matches on the backing Int, so values other than 0 and 1 print "Invalid".
     */
    override fun toString(): String = when (this) {
        None -> "None"
        All -> "All"
        else -> "Invalid"
    }

    /**
     * The constructor is private, so these are the only instances callers can obtain.
     */
    companion object {
        /**
         * Guidance instructions without extended sections information.
         */
        val None = ExtendedSections(0)

        /**
         * Guidance instructions with extended sections information.
         */
        val All = ExtendedSections(1)
    }
}
