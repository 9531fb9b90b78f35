package com.obsatro.sdk.navigation.ui.internal

/**
 * Reads settingsState fresh on each call.
 */
internal class SettingsStateProvider(private val viewModel: NavigationUiViewModel) : () -> Any? {
    override fun invoke() = viewModel.guidanceLiveData.settingsState
}
