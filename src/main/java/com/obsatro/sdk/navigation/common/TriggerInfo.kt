/*
 * Value type marking where an announcement is triggered, as start and end distance offsets, plus
 * an announcement duration that defaults to zero.
 */
package com.obsatro.sdk.navigation.common

import com.obsatro.quantity.Distance
import kotlin.time.Duration

public class TriggerInfo(
    val startOffset: Distance,
    val endOffset: Distance,
    val announcementDuration: Duration = Duration.ZERO
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain TriggerInfo.
        if (javaClass != other?.javaClass) return false

        other as TriggerInfo

        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (announcementDuration != other.announcementDuration) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using multiplier 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + announcementDuration.hashCode()
        return result
    }

    override fun toString(): String =
        "TriggerInfo(startOffset=$startOffset, endOffset=$endOffset, announcementDuration=$announcementDuration)"
}
