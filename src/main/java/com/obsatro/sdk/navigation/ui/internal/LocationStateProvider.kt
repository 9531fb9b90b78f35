package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the live locationState and holds no copy.
 */
internal class LocationStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.locationState
}
