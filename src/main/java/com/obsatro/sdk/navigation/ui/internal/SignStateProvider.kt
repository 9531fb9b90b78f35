package com.obsatro.sdk.navigation.ui.internal

internal class SignStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current signState each call rather than a stored snapshot.
     */
    override fun invoke() = owner.speedLiveData.signState
}
