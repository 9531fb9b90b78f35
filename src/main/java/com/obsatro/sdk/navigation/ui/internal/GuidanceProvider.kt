package com.obsatro.sdk.navigation.ui.internal

internal class GuidanceProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current guidance on every call. Nothing is cached.
     */
    override fun invoke() = owner.guidanceLiveData.guidance
}
