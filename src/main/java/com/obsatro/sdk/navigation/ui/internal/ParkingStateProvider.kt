package com.obsatro.sdk.navigation.ui.internal

import androidx.lifecycle.LiveData
import java.util.Calendar

internal class ParkingStateProvider(
    private val owner: NavigationUiViewModel,
) : () -> LiveData<Calendar> {
    /**
     * Reads the owner's current arrival time on every call. Nothing is cached here.
     */
    override fun invoke() = owner.guidanceLiveData.arrivalTime
}
