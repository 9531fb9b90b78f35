package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads arrivalState on each call and caches nothing.
 */
internal class ArrivalStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.arrivalState
}
