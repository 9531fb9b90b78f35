package com.pelvorix.navigation.app.manager

/**
 * Informed by the [ConnectionManager] when a usable Wi-Fi connection appears or goes away.
 */
interface ConnectionAvailableListener {
    fun wifiConnectionAvailable(available: Boolean)
}
