/*
 * Models an icon reference as a kotlinx.serialization model with a required reference string and
 * optional shield content and affix list, compared by value.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.Serializable

@Serializable
internal class IconReferenceJsonModel(
    val reference: String,
    val shieldContent: String? = null,
    val affixes: List<String>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconReferenceJsonModel) return false

        if (reference != other.reference) return false
        if (shieldContent != other.shieldContent) return false
        if (affixes != other.affixes) return false

        return true
    }

    override fun hashCode(): Int {
        // reference is non-null, so it is hashed directly; affixes hash through List.hashCode, so
        // the same strings in another order give a different hash and also fail equals.
        var result = reference.hashCode()
        result = 31 * result + (shieldContent?.hashCode() ?: 0)
        result = 31 * result + (affixes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "IconReferenceJsonModel(reference=$reference, shieldContent=$shieldContent, affixes=$affixes)"
}
