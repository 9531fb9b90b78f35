/*
 * Carries optional main and sub cause codes as a kotlinx.serialization model, compared and hashed
 * by value over both codes.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

/**
 * Main and sub cause codes.
 */
@Serializable
internal class CauseJsonModel(
    /**
     * Main cause code.
     */
    val mainCauseCode: Int? = null,
    /**
     * Sub cause code.
     */
    val subCauseCode: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CauseJsonModel) return false

        if (mainCauseCode != other.mainCauseCode) return false
        if (subCauseCode != other.subCauseCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code hashes as 0, so mainCauseCode=null with subCauseCode=2 gives 31*0+2 = 2, the
        // same hash as mainCauseCode=0 with subCauseCode=2, though equals tells the two apart.
        var result = mainCauseCode?.hashCode() ?: 0
        result = 31 * result + (subCauseCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CauseJsonModel(mainCauseCode=$mainCauseCode, subCauseCode=$subCauseCode)"
}
