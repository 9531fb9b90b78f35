/*
 * Inline wrapper over an Int that names the navigation data source; the private constructor limits
 * instances to the companion constants.
 */
package com.obsatro.sdk.navigation.datastoreselection

/**
 * Data source type used for navigation.
 */
@JvmInline
public value class NavigationDataSource private constructor(private val value: Int) {

    /**
     * Compares against the constants' raw values; any other Int prints Unknown.
     */
    override fun toString(): String =
        when (value) {
            Offline.value -> "Offline"
            Tilestore.value -> "Tilestore"
            else -> "Unknown"
        }

    public companion object {
        /**
         * Offline data store.
         */
        public val Offline: NavigationDataSource = NavigationDataSource(0)

        /**
         * Tilestore data source.
         */
        public val Tilestore: NavigationDataSource = NavigationDataSource(1)
    }
}
