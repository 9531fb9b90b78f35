/*
 * Android ServiceConnection that keeps the shared NavigationServiceConnector in step with the
 * binding. On connect it records the service and passes in the supplied navigation and any
 * notification intent. On disconnect it clears the bound flag and the service.
 */
package com.obsatro.sdk.navigation.ui.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.obsatro.sdk.navigation.service.TomTomNavigationService
import com.obsatro.sdk.navigation.ui.NavigationServiceConnector

internal class NavigationServiceConnection(
    private val connector: NavigationServiceConnector,
) : ServiceConnection {

    public override fun onServiceConnected(name: ComponentName, service: IBinder) {
        connector.isServiceBound = true
        // This cast works only for the service's LocalBinder, which an in-process bind returns.
        // Any other binder throws ClassCastException.
        connector.navigationService = (service as TomTomNavigationService.LocalBinder).service

        connector.navigationService?.setTomTomNavigation(connector.navigationSupplier.invoke())

        connector.notificationIntent?.let {
            connector.navigationService?.setNotificationIntent(it)
        }
    }

    public override fun onServiceDisconnected(name: ComponentName?) {
        connector.isServiceBound = false
        connector.navigationService = null
    }
}
