package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.MutableLiveData
import com.obsatro.sdk.navigation.NavigationState

/**
 * Reads the navigation state from routeLiveData on each call.
 */
internal class PanelVisibilityProvider(private val viewModel: NavigationUiViewModel) : () -> MutableLiveData<NavigationState> {
    override fun invoke() = viewModel.routeLiveData.stateLiveData
}
