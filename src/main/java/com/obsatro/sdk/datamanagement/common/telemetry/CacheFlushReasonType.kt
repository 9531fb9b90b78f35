/*
 * Labels why a cache was flushed with one of six fixed UInt codes, 1 through 6. The constructor is
 * private, so callers can only use the companion constants.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Cache flush reason.
 */
@JvmInline
public value class CacheFlushReasonType private constructor(private val value: UInt) {
    override fun toString(): String {
        // The when compares the wrapped values, so a reason holding code 3 matches
        // GeopoliticalViewChanged.
        val name = when (this) {
            ServiceUrlChanged -> "ServiceUrlChanged"
            ServiceNodeTokenChanged -> "ServiceNodeTokenChanged"
            GeopoliticalViewChanged -> "GeopoliticalViewChanged"
            SchemaVersionIncompatibility -> "SchemaVersionIncompatibility"
            DataCorruption -> "DataCorruption"
            TileUpdatedMitigation -> "TileUpdatedMitigation"
            else -> "Unknown"
        }
        // For example, DataCorruption prints as DataCorruption(value=5).
        return "$name(value=$value)"
    }

    companion object {
        val ServiceUrlChanged = CacheFlushReasonType(1u)

        val ServiceNodeTokenChanged = CacheFlushReasonType(2u)

        val GeopoliticalViewChanged = CacheFlushReasonType(3u)

        val SchemaVersionIncompatibility = CacheFlushReasonType(4u)

        val DataCorruption = CacheFlushReasonType(5u)

        val TileUpdatedMitigation = CacheFlushReasonType(6u)
    }
}
