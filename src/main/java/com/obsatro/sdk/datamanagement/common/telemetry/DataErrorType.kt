/*
 * Wraps a UInt code for the kind of failure found in stored data, with five named codes starting
 * at 0 for a failed database open. The constructor is public, so other codes can be built as well.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Error type for data corruption detection.
 */
@JvmInline
public value class DataErrorType(public val value: UInt) {
    override fun toString(): String {
        val name = when (this) {
            DbOpenFailed -> "DbOpenFailed"
            DbLoadFailed -> "DbLoadFailed"
            DecompressionFailed -> "DecompressionFailed"
            DeserializationFailed -> "DeserializationFailed"
            MissingData -> "MissingData"
            // Values without a named constant print as Unknown.
            else -> "Unknown"
        }
        // For example, DataErrorType(0u) prints as DbOpenFailed(value=0) and DataErrorType(9u) as
        // Unknown(value=9).
        return "$name(value=$value)"
    }

    public companion object {
        public val DbOpenFailed: DataErrorType = DataErrorType(0u)
        public val DbLoadFailed: DataErrorType = DataErrorType(1u)
        public val DecompressionFailed: DataErrorType = DataErrorType(2u)
        public val DeserializationFailed: DataErrorType = DataErrorType(3u)
        public val MissingData: DataErrorType = DataErrorType(4u)
    }
}
