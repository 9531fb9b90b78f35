/*
 * Exposes a license key as LiveData for the login screen. When the view model is created, the
 * license manager fills it with the stored key, or with an empty string when none is stored.
 */
package com.pelvorix.navigation.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvorix.navigation.app.PTVApplication

class LoginViewModel : ViewModel() {
    val qrCode = MutableLiveData<String>()
    var autoExit: Boolean = true
    var licenseKeyText: String = ""

    init {
        readInitialValues()
    }

    private fun readInitialValues() {
        qrCode.value = if (PTVApplication.appInstance().licenseManager.hasLicenseKey()) {
            PTVApplication.appInstance().licenseManager.getLicenseKey()
        } else {
            ""
        }
    }
}
