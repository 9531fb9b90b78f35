package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call reads panelSelection from routeLiveData.
 */
internal class PanelSelectionProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.routeLiveData.panelSelection
}
