package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads navigationState fresh on each call and caches nothing.
 */
internal class NavigationStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.navigationState
}
