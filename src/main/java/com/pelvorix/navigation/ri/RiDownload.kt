/*
 * Handles two map-data requests from the remote interface, using RiCore's license check and reply
 * helper. One request stores three download, update and delete permission flags in default shared
 * preferences. The other passes a string of ISO country codes to the NDS store manager. Each reply
 * carries the request id and code 0 on success, 113 on missing or malformed input, or 3 when
 * loading countries fails.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Message
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.manager.UpdateResult
import com.pelvorix.navigation.app.putBooleanPTV

class RiDownload (context: Context, communication: RiCommunication) : RiCore (context, communication) {

    fun setMapDataPermissions(msg: Message) {

        if(hasLicenseError (msg, 1101)) {
            return
        }

        val bundle = msg.data
        val bPermissions = bundle.getBooleanArray("Permissions")
        // Expects exactly three booleans, ordered download, update, delete. A missing array or any
        // other length answers 113 and stores nothing.
        if(bPermissions?.size!= 3) {
            communication.sendMessageBack(msg, 113, 1101)
            return
        }
        val allowDownload = bPermissions[0]
        val allowUpdate   = bPermissions[1]
        val allowDelete   = bPermissions[2]

        // apply writes asynchronously, so reply 0 can be sent before the preferences reach disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_DOWNLOAD, allowDownload)
            .putBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_UPDATE,   allowUpdate)
            .putBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_DELETE,   allowDelete).apply()
        communication.sendMessageBack(msg, 0, 1101)
    }


    fun downloadMaps(msg: Message) {

        if (hasLicenseError (msg, 1201)) {
            return
        }

        val bundle = msg.data
        val sCountryList = bundle.getString("IsoCodes")

        // Only null or empty input is rejected here; the format of the codes is left to
        // loadCountriesFromISOCodes.
        if(sCountryList==null||sCountryList.isEmpty ()) {
            communication.sendMessageBack(msg, 113, 1201 )
            return
        }

        // Any result other than UpdateResult.Ok answers 3.
        if (PTVApplication.appInstance().ndsStoreManager.loadCountriesFromISOCodes(sCountryList) != UpdateResult.Ok)
            communication.sendMessageBack(msg, 3, 1201)
        else
            communication.sendMessageBack(msg, 0, 1201)
    }
}
