package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

/**
 * Each call returns the current waypoint event and holds no copy.
 */
internal class OptionsStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<UiState> {
    override fun invoke() = viewModel.routeLiveData.chargingEvents
}
