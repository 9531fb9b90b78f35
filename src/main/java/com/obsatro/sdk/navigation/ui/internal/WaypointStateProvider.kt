package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Each call returns the live better route proposal.
 */
internal class WaypointStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<BetterProposalDetails?> {
    override fun invoke() = viewModel.routeLiveData.alertEvents
}
