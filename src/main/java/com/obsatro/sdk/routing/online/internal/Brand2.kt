/*
 * Holds an optional id and name as a kotlinx.serialization model, with value equality over both
 * fields in which two nulls match.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal class Brand(
    val id: String? = null,
    val name: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Brand) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and name is folded in with the multiplier 31, so Brand() and
        // Brand(id = null, name = null) hash alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Brand(id=$id, name=$name)"
}
