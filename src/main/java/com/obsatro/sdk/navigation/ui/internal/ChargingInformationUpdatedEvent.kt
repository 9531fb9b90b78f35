/*
 * Wraps charging stop details as a UI state with value semantics: two events are equal when their
 * details are equal, and the hash and string forms come from those details alone.
 */
package com.obsatro.sdk.navigation.ui.internal

internal class ChargingInformationUpdatedEvent(
    val chargingStopDetails: ChargingStopDetails,
) : UiState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargingInformationUpdatedEvent) return false

        if (chargingStopDetails != other.chargingStopDetails) return false

        return true
    }

    override fun hashCode(): Int {
        return chargingStopDetails.hashCode()
    }

    override fun toString(): String {
        return "ChargingInformationUpdated(chargingStopDetails=$chargingStopDetails)"
    }
}
