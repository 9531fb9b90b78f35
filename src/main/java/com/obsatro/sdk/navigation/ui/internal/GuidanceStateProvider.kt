package com.obsatro.sdk.navigation.ui.internal

/**
 * Each call reads guidanceState again and holds no copy.
 */
internal class GuidanceStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.guidanceState
}
