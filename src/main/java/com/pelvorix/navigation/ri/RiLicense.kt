package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Message

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.LoginFragment
import com.pelvorix.navigation.app.manager.LicenseManager

/**
 * implementation of license RI
 */
internal class RiLicense(context: Context, communication: RiCommunication) :
    RiCore(context, communication) {
    /**
     * Return current license key.
     * @param msg message identifying callback and RI call
     */
    fun getLicenseKey(msg: Message) {
        val response = Bundle()
        val licenseManager = PTVApplication.appInstance().licenseManager
        response.putString("LicenseKey", licenseManager.getLicenseKey())
        communication.sendMessageBack(msg, 0, 131, response)
    }

    /**
     * Set new license key. On success (license key is valid) reply with success.
     * On failure reply with the license error.
     *
     * @param msg        message with information about reply to.
     * @see LicenseManager
     */
    fun setLicenseKey(msg: Message) {
        val data = msg.data
        // The reply target is taken out now because the success and error callbacks run later and
        // answer through it.
        val replyTo = msg.replyTo
        val licenseManager = PTVApplication.appInstance().licenseManager
        if (isBundleEmpty(data, msg, 130)) {
            return
        }
        var licenseKey = data.getString("LicenseKey")
        // A missing key is treated as empty and left to the pre-check, whereas a missing
        // description is rejected outright with 113.
        if (licenseKey == null) {
            licenseKey = ""
        }

        // Fast check of basic license key misspells
        if (!licenseManager.preCheckLicense(licenseKey)) {
            communication.sendMessageBack(msg, 113, 130, data)
            return
        }

        // The key is stored before the server check, so it stays changed even when checkLicense
        // later reports an error.
        licenseManager.changeLicenseKey(licenseKey)

        // Description keeps its default value
        licenseManager.checkLicense(
            licenseKey,
            successCallback = {
                // Success
                communication.sendMessageBack(replyTo, 0, 130)

                // If we are still at login after license set, do automatic redirection
                val licenseFragment = getLicenseFragmentForRI()
                val visibleFragment = licenseFragment?.visibleFragment
                if (licenseFragment != null && licenseFragment.isVisible && visibleFragment is LoginFragment) {
                    goToStartFragment(msg)
                }
            },
            failCallback = { licenseErrorType ->
                data.putString("LicenseError", licenseErrorType.name)
                communication.sendMessageBack(replyTo, 9, 130, data) // licenseError
            },
            desc = null
        )
    }

    /**
     * Log out and show the login screen.
     * @param msg message with information about reply to.
     */
    fun logout(msg: Message) {
        val replyTo = msg.replyTo
        bringNavigatorToFront(msg, sendMessageBack = false)
        PTVApplication.appInstance().licenseManager.logOut()
        val mainActivity = PTVApplication.appInstance().currentActivity as MainActivity
        mainActivity.gotoLoginFragment()
        // The reply is sent only after logout has finished and the login screen has been
        // requested.
        communication.sendMessageBack(replyTo, 0, 132)
    }

    /**
     * Return current description of this device.
     * @param msg message identifying callback and RI call
     */
    fun getDeviceDescription(msg: Message) {
        // Requests are refused while a license error is present, before the bundle is read.
        if (hasLicenseError(msg, 133)) return
        val response = Bundle()
        val licenseManager = PTVApplication.appInstance().licenseManager
        response.putString("Description", licenseManager.getLicenseKeyDescription())
        communication.sendMessageBack(msg, 0, 133, response)
    }

    /**
     * Changes description of this device on server.
     * @param msg message with information about reply to.
     */
    fun setDeviceDescription(msg: Message) {
        if (hasLicenseError(msg, 134)) return
        val data = msg.data
        val replyTo = msg.replyTo
        if (isBundleEmpty(data, msg, 134)) {
            return
        }
        val description = data.getString("Description")
        if (description == null) {
            communication.sendMessageBack(msg, 113, 134, data)
            return
        }
        val licenseManager = PTVApplication.appInstance().licenseManager
        licenseManager.setLicenseKeyDescription(description)
        // All other arguments keep their default values
        licenseManager.checkLicense(desc = description)
        // Success is sent right after checkLicense is started, without waiting for its outcome.
        communication.sendMessageBack(replyTo, 0, 134)
    }

}
