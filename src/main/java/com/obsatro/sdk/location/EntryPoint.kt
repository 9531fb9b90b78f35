/*
 * Pairs an entry type with a geographic position as a value object whose equality, hash and string
 * form depend on both fields.
 */
package com.obsatro.sdk.location

class EntryPoint(
    val type: EntryType,
    val position: GeoPoint,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes objects of any other class unequal, including null.
        if (javaClass != other?.javaClass) return false

        other as EntryPoint

        if (type != other.type) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntryPoint(type=${type}, position=$position)"
    }
}
