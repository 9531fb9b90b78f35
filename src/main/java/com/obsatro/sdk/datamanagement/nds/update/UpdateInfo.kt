/*
 * Carries the total download size of an update. Only internal code can construct it, and instances
 * are equal and hash alike when their sizes are equal.
 */
package com.obsatro.sdk.datamanagement.nds.update

import com.obsatro.quantity.Memory

/**
 * Class representing the data to be downloaded by an update.
 */
class UpdateInfo internal constructor(val totalDownloadSize: Memory) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateInfo) return false
        return totalDownloadSize == other.totalDownloadSize
    }

    override fun hashCode(): Int = totalDownloadSize.hashCode()

    override fun toString(): String = "UpdateInfo(totalDownloadSize=$totalDownloadSize)"
}
