package com.obsatro.sdk.navigation.ui.internal

internal class ParkingStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current parkingState on every call. Nothing is cached here.
     */
    override fun invoke() = owner.routeLiveData.parkingState
}
