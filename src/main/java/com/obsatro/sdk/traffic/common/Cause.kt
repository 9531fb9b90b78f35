/*
 * Cause pairs a CauseCode with an optional numeric sub-cause and gives it value equality, so two
 * instances with equal fields compare and hash alike.
 */
package com.obsatro.sdk.traffic.common

@ExperimentalCoreTrafficEventApi
class Cause (
    var mainCause: CauseCode,
    var subCause: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cause) return false
        if (mainCause != other.mainCause) return false
        if (subCause != other.subCause) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mainCause.hashCode()
        // A null subCause hashes as 0, so null and 0 share a hash, yet equals still tells them
        // apart.
        result = 31 * result + (subCause ?: 0)
        return result
    }

    override fun toString(): String {
        return "Cause(mainCause=$mainCause, subCause=$subCause)"
    }
}
