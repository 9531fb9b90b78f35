package com.obsatro.sdk.navigation.replanning

/**
 * Defines the acceptance mode for better route proposals during route replanning.
 *
 * This mode determines how the system should handle alternative route suggestions
 * that are considered better than the current active route.
 */
@JvmInline
value class BetterProposalAcceptanceMode private constructor(private val value: Int) {
    /**
     * The constructor is private, so these three values are the only instances. Equality compares
     * the wrapped Int.
     */
    companion object {

        /**
         * Requires the user to manually approve better route proposals.
         * The system will present the alternative route to the user but will not automatically
         * switch routes without explicit user confirmation.
         */
        val Manual =
            BetterProposalAcceptanceMode(0)

        /**
         * Automatically accepts better route proposals.
         * The system will automatically switch to a detected better route without user intervention.
         */
        val Automatic =
            BetterProposalAcceptanceMode(1)

        /**
         * Accepts automatically route proposals only when the active route is unreachable.
         * In all other cases, user approval is required before switching routes.
         */
        val UnreachableOnly =
            BetterProposalAcceptanceMode(2)
    }
}
