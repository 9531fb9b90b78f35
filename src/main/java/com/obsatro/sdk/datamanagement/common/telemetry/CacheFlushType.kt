/*
 * Labels the kind of cache flushed with a UInt code: 0 for an unknown type and 1 for tiles; the
 * private constructor limits values to these two constants.
 */
package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Cache flush type.
 */
@JvmInline
public value class CacheFlushType private constructor(private val value: UInt) {
    override fun toString(): String {
        val name = when (this) {
            UnknownCacheType -> "UnknownCacheType"
            TilesCacheType -> "TilesCacheType"
            else -> "Unknown"
        }
        return "$name(value=$value)"
    }

    companion object {
        val TilesCacheType = CacheFlushType(1u)

        val UnknownCacheType = CacheFlushType(0u)
    }
}
