/*
 * Chains the server downloads held by the main view model: vehicle profiles first, then the remote
 * configuration, each reported through a callback.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import com.pelvorix.navigation.app.manager.ProfileManager.Companion.RemoteVehicleProfilesErrorType
import com.pelvorix.navigation.app.manager.RemoteConfigManager.RemoteConfigErrorType
import com.pelvorix.navigation.app.viewmodel.MainViewModel

class RemoteManager(
    val context: Context,
    val mainViewModel: MainViewModel
)
{
    var autoDownloadAlreadyDone: Boolean = false

    fun getAllConfigurations(callback: (RemoteConfigErrorType) -> Unit) {

        // Set before any request is made, so it stays true even when both downloads fail.
        autoDownloadAlreadyDone = true

        // The remote configuration is fetched once the vehicle profiles request has finished
        mainViewModel.profileManager.getVehicleProfilesFromServer(mainViewModel.networkManager) {
            // Runs whatever the profiles result was; only the configuration outcome reaches the
            // caller.
            getRemoteConfig(callback)
        }
    }

    fun getVehicleProfiles(callback: (RemoteVehicleProfilesErrorType) -> Unit) {
        mainViewModel.profileManager.getVehicleProfilesFromServer(mainViewModel.networkManager,
            callback)
    }

    private fun getRemoteConfig(callback: (RemoteConfigErrorType) -> Unit) {
        // A fresh manager each time, so the license key and server URL are reread from
        // preferences.
        val remoteConfigManager = RemoteConfigManager(context, mainViewModel.preferenceImporter)

        remoteConfigManager.performGetConfig(mainViewModel.networkManager, callback)
    }
}
