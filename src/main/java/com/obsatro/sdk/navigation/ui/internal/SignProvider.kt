package com.obsatro.sdk.navigation.ui.internal

internal class SignProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current speed sign on every invocation. Nothing is cached.
     */
    override fun invoke() = owner.speedLiveData.sign
}
