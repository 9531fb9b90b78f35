package com.obsatro.sdk.navigation.horizon

/**
 * Custom POI data provider.
 */
internal interface PoiCustomDataProvider : AutoCloseable {

    /**
     * Close the custom data provider.
     */
    override fun close()

    /**
     * Start the custom data provider.
     */
    fun start()

    /**
     * Stop the custom data provider.
     */
    fun stop()
}
