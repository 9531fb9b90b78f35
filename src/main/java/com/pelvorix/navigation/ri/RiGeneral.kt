package com.pelvorix.navigation.ri

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.putStringPTV
import java.io.IOException

class RiGeneral (context: Context, communication: RiCommunication): RiCore (context, communication) {

    /**
     * This function reacts to the DeviceId message
     *
     * It returns the device's installation Id as a string
     */
    fun getDeviceId (msg: Message) {

        val bundle = Bundle()
        bundle.putString ("DeviceId", PTVApplication.appInstance().licenseManager.getInstallationId())
        communication.sendMessageBack (msg, 0,1000, bundle)
    }

    /**
     * Sets the connection mode ("online", "hybrid" or "offline") and restarts the app if the mode changed.
     * Requires connection mode switching to be allowed and the NDS store to be loaded.
     */
    fun setOnlineMode(msg: Message) {

        if (hasLicenseError (msg, 602)) {
            return
        }
        val traversEngineOnline =  PreferenceManager.getDefaultSharedPreferences(context).getBooleanPTV (PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING)
        val ndsReaderInitialized = PTVApplication.appInstance ().ndsStoreManager.ndsStore != null

        if(!(traversEngineOnline && ndsReaderInitialized)) {
            communication.sendMessageBack(msg, 5, 602)
            return
        }

        val currentActivity = PTVApplication.appInstance().currentActivity as MainActivity

        val bundle = msg.data
        val newConnectionMode = bundle.getString("ConnectionMode")

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val currentMode = sharedPrefs.getStringPTV (PreferenceKeys.SETTINGS_CONNECTION_MODE)
        val possibleModes = listOf ("online",  "hybrid",  "offline")

        if (possibleModes.contains (newConnectionMode)) {

            if (currentMode != newConnectionMode)  {
                sharedPrefs.edit()
                    .putStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE, newConnectionMode.toString()).apply ()
                Handler(Looper.getMainLooper()).postDelayed({
                                          currentActivity.restartApp ()
                                      },500)

            }
            communication.sendMessageBack(msg, 0, 602)
        }
        else {
            communication.sendMessageBack(msg, 113, 602)
        }
    }

    /**
     * This function reacts to the AllowConnectionModeSwitch message
     *
     * With this call, connection mode switching can be disabled resp. enabled (Default is enabled)
     */
    fun allowConnectionModeSwitch (msg: Message) {

        if(hasLicenseError (msg,  603)) {
            return
        }

        val bundle = msg.data
        val allow = bundle.getBoolean("AllowConnectionModeSwitching", true)

        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING, allow).commit()
        communication.sendMessageBack (msg, 0, 603)
    }

    /**
     * This function reacts to the BlockUserInteraction message
     *
     */
    fun blockUserInteraction(msg: Message) {

        if (hasLicenseError (msg, 604)) {
            return
        }

        val bundle = msg.data
        val block = bundle.getBoolean ("BlockUserInteraction", false)

        (PTVApplication.appInstance().currentActivity as MainActivity).lockScreen(block)
        communication.sendMessageBack (msg, 0, 604)
    }

    /**
     * This function reacts to the SetExtAppButtonResources message
     *
     * Copies the icon into the "icons" folder and stores the external app's class, package and icon.
     */
    fun setExtAppButtonResources(msg: Message) {

        if (hasLicenseError (msg, 2001)) {
            return
        }

        val bundle = msg.data

        val iconFilename = bundle.getString("IconName", "")
        val appPackageName =  bundle.getString("PackageName", "")
        val appClassName   =  bundle.getString("ClassName", "")

        if(iconFilename.isEmpty() || appPackageName.isEmpty() || appClassName.isEmpty()) {
            communication.sendMessageBack(msg, 113, 2001)
            return
        }

        if(iconFilename.isEmpty()) {
            communication.sendMessageBack(msg, 301, 2001)
            return
        }

        val imagePath: String
        try {
            imagePath = copyFileToInternalDir (iconFilename, "icons", "" )
        } catch (e: IOException) {
            communication.sendMessageBack(msg, 301, 2001) // internal error could not copy file
            return
        }

        val imageName = Uri.parse(imagePath).lastPathSegment

        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS, appClassName).putStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE, appPackageName)
            .putStringPTV(PreferenceKeys.EXTERNAL_APP_ICON, "icons/$imageName").apply ()
        communication.sendMessageBack (msg, 0, 2001)
    }

    /**
     * This function reacts to the ActivateSafetyWarner message
     *
     * This function is used to activate/deactivate the safety warner.
     */
    fun activateSafetyWarner (msg: Message) {

        if (hasLicenseError (msg, 312)) {
            return
        }

        val bundle = msg.data
        val activate = bundle.getBoolean("Activate")
        PTVApplication.appInstance().safetyWarnerManager.isActivated = activate
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED, activate).apply ()
        communication.sendMessageBack (msg, 0, 312, bundle)
    }

    /**
     * This function reacts to the GetSafetyWarnerStatus message
     */
    fun getSafetyWarnerStatus (msg: Message) {

        if (hasLicenseError (msg, 313)) {
            return
        }
        val bundle = Bundle()
        val isActive = PTVApplication.appInstance().safetyWarnerManager.isActivated
        bundle.putBoolean ("Active", isActive)
        communication.sendMessageBack (msg, 0, 313, bundle)
    }
}
