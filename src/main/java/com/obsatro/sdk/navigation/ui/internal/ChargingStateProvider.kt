package com.obsatro.sdk.navigation.ui.internal

internal class ChargingStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Looks up chargingState on the owner at every call instead of keeping a copy.
     */
    override fun invoke() = owner.routeLiveData.chargingState
}
