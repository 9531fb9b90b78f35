package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.quantity.Distance

internal class ChargingStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<Distance> {
    /**
     * Looks up the distance to the maneuver on the owner at every call instead of keeping a copy.
     */
    override fun invoke() = owner.guidanceLiveData.distanceToManeuver
}
