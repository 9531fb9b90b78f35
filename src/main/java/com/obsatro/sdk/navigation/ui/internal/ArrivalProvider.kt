package com.obsatro.sdk.navigation.ui.internal

class ArrivalProvider(
    private val owner: NavigationUiViewModel,
) : () -> Any? {
    /**
     * Reads the owner's current arrivalState on each call instead of a stored copy.
     */
    override fun invoke(): Any? = owner.routeLiveData.arrivalState
}
