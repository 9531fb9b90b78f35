package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads panelState from routeLiveData, not from guidanceLiveData.
 */
internal class PanelStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.routeLiveData.panelState
}
