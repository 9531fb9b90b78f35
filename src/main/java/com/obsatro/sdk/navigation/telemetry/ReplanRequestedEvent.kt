package com.obsatro.sdk.navigation.telemetry

import com.obsatro.sdk.telemetry.Consent
import com.obsatro.sdk.telemetry.Event

/**
 * Event carrying data of the active guidance replanning process.
 *
 * @property timestamp Event time.
 * @property replanRequestedReason Description of the reason for replanning.
 */
class ReplanRequestedEvent(
    val timestamp: Long,
    val replanRequestedReason: ReplanRequestedReason,
) : Event(Consent.Anonymized) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, not an is-check, so a subclass never equals this and equality stays
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as ReplanRequestedEvent

        if (timestamp != other.timestamp) return false
        if (replanRequestedReason != other.replanRequestedReason) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares; change both together.
        var result = timestamp.hashCode()
        result = 31 * result + replanRequestedReason.hashCode()
        return result
    }
}
