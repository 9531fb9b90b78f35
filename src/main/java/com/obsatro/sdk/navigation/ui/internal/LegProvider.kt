package com.obsatro.sdk.navigation.ui.internal

internal class LegProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current leg at call time, so callers always see fresh values.
     */
    override fun invoke() = owner.guidanceLiveData.leg
}
