package com.obsatro.sdk.navigation.verbalmessagegeneration

/**
 * An enumeration representing the level of detail in generated instructions.
 *
 * This value class defines different verbosity levels that control how detailed
 * the generated guidance messages will be.
 *
 * Available verbosity levels:
 *  - [Compact]: Provides concise, briefer instructions (e.g., 'turn left')
 *
 *  - [Comprehensive]: Provides more detailed instructions
 *    (e.g., 'turn left in 100 metres').
 *
 * A sample announcement w.r.t. verbosity only:
 *  1. Main instruction
 *  2. Early instruction
 *  3. Distant instruction
 *  4. Confirmation instruction
 *  5. Extended Confirmation instruction
 *  6. Following
 */
@JvmInline
public value class VerbosityLevel private constructor(private val value: Int) {
    /**
     * The private constructor makes Compact (0) and Comprehensive (1) the only values a caller can
     * pass. This is why setVerbosityLevel should not meet an unsupported level, and equality
     * compares only the wrapped Int.
     */
    public companion object {
        /**
         * Provides concise, briefer instructions.
         * Example : Go straight
         */
        public val Compact: VerbosityLevel = VerbosityLevel(0)

        /**
         * Provides more detailed guidance messages.
         * Example : Exit via second exit and take U-turn
         */
        public val Comprehensive: VerbosityLevel = VerbosityLevel(1)
    }
}
