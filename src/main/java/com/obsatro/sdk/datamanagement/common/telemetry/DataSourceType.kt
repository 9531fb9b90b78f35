package com.obsatro.sdk.datamanagement.common.telemetry

/**
 * Where the data of a telemetry record came from.
 */
@JvmInline
public value class DataSourceType private constructor(private val value: UInt) {

    override fun toString(): String = "${(
        when (this) {
            Unknown -> "Unknown"
            OnlineService -> "OnlineService"
            Cache -> "Cache"
            else -> "Unknown"
        }
        )}(value=$value)"

    public companion object {
        /**
         * The origin is not known.
         */
        public val Unknown: DataSourceType = DataSourceType(0u)

        /**
         * The data was downloaded from the online service.
         */
        public val OnlineService: DataSourceType = DataSourceType(1u)

        /**
         * The data was read from the local cache.
         */
        public val Cache: DataSourceType = DataSourceType(2u)
    }
}
