/*
 * Captures one acceptance mode and, when invoked as a function, writes it into the mutable
 * navigation properties it receives.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode

private class BetterProposalAcceptanceModeUpdate(
    private val value: BetterProposalAcceptanceMode,
) : (MutableNavigationConfiguration.MutableNavigationProperties) -> Unit {

    override fun invoke(update: MutableNavigationConfiguration.MutableNavigationProperties) {
        // Overwrites whatever mode was set before.
        update.betterProposalAcceptanceMode = value
    }
}
