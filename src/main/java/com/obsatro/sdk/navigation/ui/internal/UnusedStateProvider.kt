package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.MutableLiveData

/**
 * Reads the route state of the owner's speed holder on each call and caches nothing.
 */
internal class UnusedStateProvider(private val viewModel: NavigationUiViewModel) : () -> MutableLiveData<*> {
    override fun invoke() = viewModel.speedLiveData.routeState
}
