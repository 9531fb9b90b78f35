package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData

internal class ArrivalProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<List<String>> {
    /**
     * Reads the owner's current road numbers on each call instead of a stored copy.
     */
    override fun invoke() = owner.guidanceLiveData.routeNumbers
}
