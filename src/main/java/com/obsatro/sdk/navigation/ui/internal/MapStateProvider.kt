package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads mapState on each call rather than capturing it once.
 */
internal class MapStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.mapState
}
