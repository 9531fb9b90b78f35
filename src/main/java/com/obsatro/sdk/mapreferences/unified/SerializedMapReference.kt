package com.obsatro.sdk.mapreferences.unified

import com.obsatro.quantity.Distance

/**
 * ```
 * Describes a location on map extracted from a path.
 * ```
 *
 * @property serializedReference A serialized tile of the map that corresponds to the described location. Currently,
 * it is only possible to serialize Versioned Map Identifiers and use them in [UnifiedMapReference].
 * @property length The length of the reference. It has the following equivalence:
 * `travelDistance == headOffset + length + tailOffset`
 * @property tailOffset The offset from the tail of the reference to the tail of the [Path] it was constructed from.
 * @property headOffset The offset from the head of the reference to the head  of the [Path] it was constructed from.
 * @property travelDistance The offset from the first reference of [UnifiedMapReferences] for which this
 * [SerializedMapReference] was constructed to the head of this [SerializedMapReference].
 */
public data class SerializedMapReference(
    val serializedReference: ByteArray,
    val length: Distance,
    val tailOffset: Distance,
    val headOffset: Distance,
    val travelDistance: Distance,
) {
    // The byte array is compared by content, not by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializedMapReference) return false
        // Two references holding distinct arrays with the same bytes count as equal. The
        // data-class default would compare the array references instead.
        if (!serializedReference.contentEquals(other.serializedReference)) return false
        if (length != other.length) return false
        if (tailOffset != other.tailOffset) return false
        if (headOffset != other.headOffset) return false
        if (travelDistance != other.travelDistance) return false
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with equals. If the array's bytes change after
        // the object is used as a hash key, its hash changes and lookups miss it.
        var result = serializedReference.contentHashCode()
        // Each step multiplies by 31 and adds the next field's hash. Int overflow just wraps
        // around.
        result = result * 31 + length.hashCode()
        result = result * 31 + tailOffset.hashCode()
        result = result * 31 + headOffset.hashCode()
        result = result * 31 + travelDistance.hashCode()
        return result
    }
}
