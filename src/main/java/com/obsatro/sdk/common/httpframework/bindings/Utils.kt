package com.obsatro.sdk.common.httpframework.bindings

/**
 * Conversions between native vectors and Kotlin arrays.
 */
internal object Utils {
    /**
     * Copies a native byte vector, whose elements are held as Shorts, into a ByteArray.
     */
    fun convertSwigByteVectorToArray(vector: SwigByteVector): ByteArray =
        ByteArray(vector.size) { vector[it].toByte() }
}
