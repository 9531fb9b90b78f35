package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.routing.route.Route

/**
 * Reads the route-updated events fresh on each call and caches nothing.
 */
internal class NavigationStateProvider(private val viewModel: NavigationUiViewModel) : () -> LiveData<Route> {
    override fun invoke() = viewModel.routeLiveData.navigationEvents
}
