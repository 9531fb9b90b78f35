package com.obsatro.sdk.navigation.mapmatching.common.telemetry

/**
 * Represents the type of input processor used in map matching.
 *
 * The input processor can be one of the following:
 * - Unknown
 * - PathMatcher
 * - GSIP
 */
@JvmInline
internal value class InputProcessorType(private val value: Int) {
    /**
     * Values compare by their private integer. Callers should use these constants rather than
     * build new ones from raw numbers.
     */
    companion object {
        /**
         * Represents the input processor type is unknown.
         */
        val Unknown = InputProcessorType(0)

        /**
         * Represents path matcher input processor type.
         */
        val PathMatcher = InputProcessorType(1)

        /**
         * Represents GSIP input processor type.
         */
        val GSIP = InputProcessorType(2)
    }
}
