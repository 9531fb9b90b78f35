/*
 * Carries a parsed hazard update: its id, encoded hazard and expiration time, with value equality
 * written out over all three fields.
 */
package com.obsatro.sdk.hazards.online.internal

import com.obsatro.sdk.hazards.common.EncodedHazard
import com.obsatro.sdk.hazards.model.HazardId
import java.util.Date

internal class UpdatedHazard(
    hazardId: HazardId,
    val encodedHazard: EncodedHazard,
    val expirationTime: Date,
) : HazardParseResult {
    val hazardId: HazardId = hazardId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatedHazard) return false
        if (hazardId != other.hazardId) return false
        if (encodedHazard != other.encodedHazard) return false
        if (expirationTime != other.expirationTime) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, using the usual 31 multiplier, so equal
     * instances hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        var result = hazardId.hashCode()
        result = 31 * result + encodedHazard.hashCode()
        result = 31 * result + expirationTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdatedHazard(hazardId=$hazardId, encodedHazard=$encodedHazard, expirationTime=$expirationTime)"
    }
}
