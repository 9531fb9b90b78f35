package com.obsatro.sdk.datamanagement.locationdecoder

/**
 * Tells whether the whole location or only a part of it was decoded.
 */
@JvmInline
value class DecodingCoverage private constructor(private val value: Int) {
    companion object {
        /**
         * The whole location was decoded.
         */
        val Full = DecodingCoverage(0)

        /**
         * Only a part of the location was decoded.
         */
        val Partial = DecodingCoverage(1)
    }

    override fun toString(): String =
        when (this) {
            Full -> "Full"
            Partial -> "Partial"
            else -> "Unknown"
        }
}
