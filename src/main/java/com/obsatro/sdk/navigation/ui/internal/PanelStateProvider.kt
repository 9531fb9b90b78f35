package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Reads the destination arrival details from routeLiveData.
 */
internal class PanelStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<DestinationDetails> {
    override fun invoke() = viewModel.routeLiveData.progressLiveData
}
