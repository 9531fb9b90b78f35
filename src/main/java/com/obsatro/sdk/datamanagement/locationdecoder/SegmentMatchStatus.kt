package com.obsatro.sdk.datamanagement.locationdecoder

/**
 * The result of matching one segment of a location reference to the map.
 */
@JvmInline
value class SegmentMatchStatus private constructor(private val value: Int) {
    companion object {
        /**
         * The segment was matched.
         */
        val SUCCESS = SegmentMatchStatus(0)

        /**
         * The segment could not be matched.
         */
        val FAILURE = SegmentMatchStatus(1)

        /**
         * No map candidates were found for the start of the segment.
         */
        val FAILURE_START_EMPTY = SegmentMatchStatus(2)

        /**
         * No map candidates were found for the end of the segment.
         */
        val FAILURE_END_EMPTY = SegmentMatchStatus(3)

        /**
         * No map candidates were found for either end of the segment.
         */
        val FAILURE_START_END_EMPTY = SegmentMatchStatus(4)
    }

    override fun toString(): String =
        when (this) {
            SUCCESS -> "SUCCESS"
            FAILURE -> "FAILURE"
            FAILURE_START_EMPTY -> "FAILURE_START_EMPTY"
            FAILURE_END_EMPTY -> "FAILURE_END_EMPTY"
            FAILURE_START_END_EMPTY -> "FAILURE_START_END_EMPTY"
            else -> "Unknown"
        }
}
