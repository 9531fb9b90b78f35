package com.obsatro.sdk.datamanagement.datasource

/**
 * Access mode for wrapping TileStore provider.
 */
@JvmInline
value class DataSource private constructor(private val value: Int) {

    /**
     * Values are compared by their wrapped Int, so any value other than the two constants prints
     * as "Invalid".
     */
    override fun toString() = when (this) {
        Offline -> "Offline"
        Tilestore -> "Tilestore"
        else -> "Invalid"
    }

    companion object {
        /**
         * Indicates wrapping offline map provider.
         */
        val Offline: DataSource = DataSource(0)

        /**
         * Indicates wrapping tile store provider.
         */
        val Tilestore: DataSource = DataSource(1)
    }
}
