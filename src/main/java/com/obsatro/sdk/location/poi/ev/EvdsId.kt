package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.AlphaExposeEvdsIdApi

/**
 * EVDS identifier of a Charging station.
 *
 * @param id - Unique identifier for a Charging station. Must not be empty.
 */
@AlphaExposeEvdsIdApi
public class EvdsId(public val id: String) {
    init {
        // Only the empty string is rejected, with IllegalArgumentException. A whitespace-only id
        // still passes.
        require(id.isNotEmpty()) { "The POI identifier must not be empty." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EvdsId
        // Two ids are equal exactly when their strings are equal.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "EvdsId(id='$id')"
}
