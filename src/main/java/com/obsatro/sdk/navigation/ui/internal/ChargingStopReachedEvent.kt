/*
 * Carries the details of a reached charging stop as a UI state; equality, hashing and the printed
 * form depend only on those details, so equal details give equal events.
 */
package com.obsatro.sdk.navigation.ui.internal

internal class ChargingStopReachedEvent(
    val chargingStopDetails: ChargingStopDetails,
) : UiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargingStopReachedEvent) return false

        if (chargingStopDetails != other.chargingStopDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return chargingStopDetails.hashCode()
    }

    override fun toString(): String {
        return "ChargingStopReached(chargingStopDetails=$chargingStopDetails)"
    }
}
