package com.obsatro.dcas.client.connector

/**
 * Defines entry point to communicate with client device platform
 */
interface DevicePlatformContext {

    /**
     * Provides network status information
     */
    fun networkConnectivityProvider(): NetworkConnectivity

    /**
     * Provides network status information
     */
    interface NetworkConnectivity {
        /**
         * Enumerates current network types
         */
        enum class Type(val type: Int) {
            /**
             * Each constant carries a fixed int, with UNDEFINED taking 0. Keep these values unique
             * when constants are added or reordered.
             */
            UNDEFINED(0),
            CELLULAR(1),
            WIFI(2),
            WIRED(3),
        }

        /**
         * Returns the current network type
         */
        fun connectivityType(): Type

        /**
         * Returns whether the network is connected
         */
        fun isConnected(): Boolean
    }
}
