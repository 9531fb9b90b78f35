package com.pelvorix.navigation.app.manager

/**
 * Transport of a network known to the [ConnectionManager].
 */
enum class ConnectionType {
    WIFI,
    MOBILE,
    OTHER
}
