package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads progressState at call time, so the value is never stale.
 */
internal class ProgressStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.progressState
}
