/*
 * Mutable pair of a connection type and an Android Network.
 */
package com.pelvorix.navigation.app.manager

import android.net.Network

data class MyNetwork(
    var type: ConnectionType,
    var network: Network
)
