package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.common.android.LiveDataEvent

/**
 * Each call reads the navigation-started events from routeLiveData.
 */
internal class PanelSelectionProvider(private val viewModel: NavigationUiViewModel) : () -> LiveDataEvent<Unit> {
    override fun invoke() = viewModel.routeLiveData.routeEvents
}
