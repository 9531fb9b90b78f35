package com.pelvorix.navigation.app.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import timber.log.Timber

/**
 * Watches the device's networks and tells whether downloads may use them. Wi-Fi networks whose
 * name matches the preference download_ignore_wifi_ssids_regex can be treated as no Wi-Fi, and
 * mobile data counts only where the caller allows it. Listeners learn when Wi-Fi comes or goes.
 */
class ConnectionManager(private val context: Context, private val mainViewModel: MainViewModel) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    /**
     * The networks with internet access known right now. Written from the connectivity callback
     * thread, so it is only touched under its own lock.
     */
    private val networks = mutableListOf<MyNetwork>()

    private val listeners = mutableListOf<ConnectionAvailableListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val type = typeOf(networkCapabilities)
            val wifiBefore = hasNetwork(ConnectionType.WIFI)
            synchronized(networks) {
                val known = networks.firstOrNull { it.network == network }
                if (known == null) networks.add(MyNetwork(type, network)) else known.type = type
            }
            if (!wifiBefore && type == ConnectionType.WIFI) notifyListeners(true)
        }

        override fun onLost(network: Network) {
            val wifiBefore = hasNetwork(ConnectionType.WIFI)
            synchronized(networks) {
                networks.removeAll { it.network == network }
            }
            if (wifiBefore && !hasNetwork(ConnectionType.WIFI)) notifyListeners(false)
        }
    }

    init {
        try {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(request, networkCallback)
        } catch (e: SecurityException) {
            Timber.e("ConnectionManager: network state not accessible: ${e.message}")
        }
    }

    fun addConnectionOnlineListener(listener: ConnectionAvailableListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    fun removeConnectionOnlineListener(listener: ConnectionAvailableListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    /**
     * True when a Wi-Fi network with internet access is connected. With checkIgnoredSsids the
     * current Wi-Fi does not count when its name matches download_ignore_wifi_ssids_regex (for
     * example a mobile hotspot in the vehicle).
     */
    fun isWifiConnected(checkIgnoredSsids: Boolean): Boolean {
        if (!isConnected(NetworkCapabilities.TRANSPORT_WIFI)) return false
        if (!checkIgnoredSsids) return true

        val ignoredSsids = PreferenceManager.getDefaultSharedPreferences(context)
            .getStringPTV(PreferenceKeys.DOWNLOAD_IGNORE_WIFI_SSIDS_REGEX)
        if (ignoredSsids.isBlank()) return true
        val ssid = currentSsid() ?: return true
        return try {
            !Regex(ignoredSsids).matches(ssid)
        } catch (e: IllegalArgumentException) {
            Timber.e("Invalid regex in ${PreferenceKeys.DOWNLOAD_IGNORE_WIFI_SSIDS_REGEX.keyName}: ${e.message}")
            true
        }
    }

    /**
     * True when a download may start: over Wi-Fi (not an ignored one) always, over mobile data
     * only when mobileDataAllowed is set.
     */
    fun checkConnectionAllowed(mobileDataAllowed: Boolean): Boolean {
        if (isWifiConnected(true)) return true
        return mobileDataAllowed && isConnected(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    private fun isConnected(transport: Int): Boolean {
        val manager = connectivityManager ?: return false
        return try {
            manager.allNetworks.any { network ->
                val capabilities = manager.getNetworkCapabilities(network)
                capabilities != null &&
                        capabilities.hasTransport(transport) &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        } catch (e: SecurityException) {
            Timber.e("ConnectionManager: network state not accessible: ${e.message}")
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun currentSsid(): String? {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        val ssid = wifiManager?.connectionInfo?.ssid ?: return null
        // The system reports the name in quotes, or "<unknown ssid>" without location permission.
        if (ssid == WifiManager.UNKNOWN_SSID) return null
        return ssid.trim('"')
    }

    private fun typeOf(capabilities: NetworkCapabilities): ConnectionType = when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
        else -> ConnectionType.OTHER
    }

    private fun hasNetwork(type: ConnectionType): Boolean = synchronized(networks) {
        networks.any { it.type == type }
    }

    /**
     * Listeners are called on the main thread; the connectivity callbacks arrive on another one.
     */
    private fun notifyListeners(wifiAvailable: Boolean) {
        mainHandler.post {
            val current = synchronized(listeners) { listeners.toList() }
            current.forEach { it.wifiConnectionAvailable(wifiAvailable) }
        }
    }
}
