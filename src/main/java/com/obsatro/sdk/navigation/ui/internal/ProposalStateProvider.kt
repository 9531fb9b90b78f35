package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads proposalState from routeLiveData, not from guidanceLiveData.
 */
internal class ProposalStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.routeLiveData.proposalState
}
