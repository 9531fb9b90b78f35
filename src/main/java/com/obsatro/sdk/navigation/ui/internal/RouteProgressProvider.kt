package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import com.obsatro.quantity.Speed

internal class RouteProgressProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<Speed> {
    /**
     * Returns the owner's latest speed each time it is invoked. Nothing is cached.
     */
    override fun invoke() = owner.speedLiveData.speed
}
