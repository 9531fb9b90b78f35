package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.sdk.location.road.SpeedLimit

internal class LegProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<SpeedLimit> {
    /**
     * Reads the owner's current speed limit at call time, so callers always see fresh values.
     */
    override fun invoke() = owner.speedLiveData.speedLimit
}
