package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call returns the current optionsState and holds no copy.
 */
internal class OptionsStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.optionsState
}
