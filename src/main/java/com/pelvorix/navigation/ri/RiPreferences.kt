/*
 * Serves remote requests that read, write or bulk-import app preferences, each guarded by the
 * license check under its own request id. Reading and writing are limited to keys that
 * PreferenceKeys marks as exportable, and values travel in the request's own Bundle, which is also
 * sent back in the reply. Writing goes through a private helper that validates the whole incoming
 * bundle before committing, so a rejected request leaves stored preferences untouched. Import
 * copies a named file into internal storage, then runs the importer and reloads countries. Both
 * import and writes of certain keys are refused with 109 while navigation is running.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Message

import androidx.preference.PreferenceManager

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceType
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getFloatPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getLongPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.getStringSetPTV

import java.io.IOException

/**
 * set & get preferences remote interface class
 */
class RiPreferences(context: Context, communication: RiCommunication) : RiCore(context, communication) {

    /**
     * Load a json file and apply preferences from it
     */
    fun loadPreferences(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 129)
        if (hasLicenseError) return

        val data = msg.data
        val fileName = data.getString("FileName")
        val navigationManager = PTVApplication.appInstance().navigationManager
        // Importing is refused outright during navigation, before the file name is even checked.
        if (navigationManager.mainViewModel.navigationRunning) {
            communication.sendMessageBack(msg, 109, 129)
            return
        }
        // The importer calls below take no file name, so the source file is always copied under
        // this fixed internal name.
        var preferenceFileName = "preferences_import.json"
        if (fileName.isNullOrEmpty()) {
            communication.sendMessageBack(msg, 301, 129)
        } else {
            try {
                // A copy failure is answered with the same 301 as a missing name, and nothing is
                // imported.
                copyFileToInternalDir(fileName, "", preferenceFileName)
            } catch (e: IOException) {
                communication.sendMessageBack(msg, 301, 129)
                return
            }

            // Order matters: the importer reads before it imports, and countries are reloaded from
            // preferences only after the import has written them.
            with(PTVApplication.appInstance()) {
                preferenceImporter.read(fromRemote = false)
                preferenceImporter.import()
                ndsStoreManager.loadCountriesFromPrefs()
            }
            communication.sendMessageBack(msg, 0, 129)
            ToastUtils.show(R.string.notification_settings_imported)
        }
    }

    /**
     * Get a preference from the Application
     */
    fun getPreferences(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 127)
        if (hasLicenseError) return

        val data = msg.data
        if (isBundleEmpty(data, msg, 127)) return
        val bundleKey = data.getString("Key")
        // An unknown key gives a null entry and, like a key with doExport not true, results in 113
        // with the bundle returned unchanged.
        val entry = PreferenceKeys.elements.find { it.keyName == bundleKey }
        val errorCode = if (entry?.doExport == true) {
            when (entry.type) {
                PreferenceType.INT -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    data.putInt("Value", prefs.getIntPTV(entry))
                }
                PreferenceType.BOOLEAN -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    data.putBoolean("Value", prefs.getBooleanPTV(entry))
                }
                PreferenceType.LONG -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    data.putLong("Value", prefs.getLongPTV(entry))
                }
                PreferenceType.FLOAT -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    data.putFloat("Value", prefs.getFloatPTV(entry))
                }
                PreferenceType.STRING -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    data.putString("Value", prefs.getStringPTV(entry))
                }
                PreferenceType.STRINGSET -> {
                    val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    // The stored set is sent as a String array, since the value goes back in a
                    // Bundle.
                    data.putStringArray("Value", prefs.getStringSetPTV(entry).toTypedArray())
                }
            }
            0
        } else
            113
        communication.sendMessageBack(msg, errorCode, 127, data)

    }

    /**
     * Set some shared preferences from a Bundle object received via the Remote API
     */
    private fun setSharedPreferences(bundle: Bundle?): Int {
        // Checks run in a fixed order: restricted keys during navigation give 109, any key not
        // marked for export gives 113, and a value whose type differs from the stored one gives
        // 113. Because the editor is applied only at the end, an early return discards every put
        // already made, so a bundle is written either completely or not at all.
        var error = 0
        if (bundle != null) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            // check if certain preferences may be set
            val restrictedPreferences = arrayOf(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, PreferenceKeys.SETTINGS_LANGUAGE.keyName, PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE.keyName)
            val navigationManager = PTVApplication.appInstance().navigationManager
            if (navigationManager.mainViewModel.navigationRunning) {
                for (entry in bundle.keySet()) {
                    if (restrictedPreferences.contains(entry.lowercase())) {
                        return 109
                    }
                }
            }
            // only preferences that are exposed via the remote interface may be set
            for (entry in bundle.keySet()) {
                if (PreferenceKeys.elements.none { it.keyName == entry && it.doExport == true }) {
                    return 113
                }
            }
            val editor = prefs.edit()
            // The current stored values decide which types are accepted; a key not yet stored
            // accepts any of the four handled types.
            val map: Map<String?, *> = prefs.all
            for (key in bundle.keySet()) {
                val value = bundle[key]
                // A null value removes the key; a value of another type, such as Float, matches no
                // branch and is skipped without error. For example, sending an Int for a key
                // stored as Boolean returns 113.
                when (value) {
                    null -> editor.remove(key)
                    is Int -> if (map[key] == null || map[key] is Int)
                        editor.putInt(key, value)
                    else
                        return 113
                    is Long -> if (map[key] == null || map[key] is Long)
                        editor.putLong(key, value)
                    else
                        return 113
                    is CharSequence -> if (map[key] == null || map[key] is CharSequence)
                        editor.putString(key, value.toString())
                    else
                        return 113
                    is Boolean -> if (map[key] == null || map[key] is Boolean)
                        editor.putBoolean(key, value)
                    else
                        return 113
                }
            }
            editor.apply()
        } else {
            // A missing "Preferences" bundle is reported as 113.
            error = 113
        }
        return error
    }

    /**
     * Set Preferences to the Application
     */
    fun setPreferences(msg: Message) {
        val hasLicenseError = hasLicenseError(msg, 126)
        if (hasLicenseError) return
        val data = msg.data
        if (isBundleEmpty(data, msg, 126)) return
        // The values to set are nested under "Preferences" in the request bundle, and the request
        // bundle itself is echoed back with the result code.
        val errorCode = setSharedPreferences(data.getBundle("Preferences"))
        communication.sendMessageBack(msg, errorCode, 126, data)
    }
}
