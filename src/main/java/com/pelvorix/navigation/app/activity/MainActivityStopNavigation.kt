package com.pelvorix.navigation.app.activity

/**
 * Sends usage information via the main view model's network manager.
 */
internal fun MainActivity.sendUsageInformation() {
    // The activity only delegates here. The view model's network manager performs the send.
    mainViewModel.networkManager.sendUsageInformation()
}
