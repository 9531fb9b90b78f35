package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads panelVisibility from routeLiveData on each call.
 */
internal class PanelVisibilityProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.routeLiveData.panelVisibility
}
