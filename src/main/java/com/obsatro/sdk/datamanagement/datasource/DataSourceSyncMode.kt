package com.obsatro.sdk.datamanagement.datasource

/**
 * Sync mode for wrapping data sources.
 */
@JvmInline
value class DataSourceSyncMode private constructor(private val value: Int) {

    /**
     * Values are compared by their wrapped Int; only Sync (0) and Any (1) have names, anything
     * else prints as "Invalid".
     */
    override fun toString() = when (this) {
        Sync -> "Sync"
        Any -> "Any"
        else -> "Invalid"
    }

    companion object {
        /**
         * Indicates DataSource objects with Sync mode.
         */
        val Sync: DataSourceSyncMode = DataSourceSyncMode(0)

        /**
         * Indicates DataSource objects with Any mode.
         */
        val Any: DataSourceSyncMode = DataSourceSyncMode(1)
    }
}
