package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads themeState at call time and keeps nothing between calls.
 */
internal class ThemeStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.themeState
}
