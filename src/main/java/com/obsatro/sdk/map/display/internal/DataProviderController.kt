package com.obsatro.sdk.map.display.internal

import com.obsatro.sdk.map.display.dataprovider.DataProvider

/**
 * The registry of the custom data providers the map asks first for its data, and of the listeners
 * told when they are replaced. Callers lock on the instance while using it.
 */
internal class DataProviderController(initialProviders: List<DataProvider>) : AutoCloseable {
    val providers: MutableList<DataProvider> = initialProviders.toMutableList()
    val listeners: MutableSet<DataProvidersListener> = linkedSetOf()

    var closed: Boolean = false
        private set

    val isClosed: Boolean get() = closed

    /**
     * Told when the custom data providers are replaced.
     */
    fun interface DataProvidersListener {
        fun onDataProvidersChanged()
    }

    @Synchronized
    override fun close() {
        if (closed) return
        providers.forEach { it.close() }
        providers.clear()
        listeners.clear()
        closed = true
    }
}
