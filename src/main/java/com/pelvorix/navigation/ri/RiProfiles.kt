/*
 * Answers remote requests about routing profiles: it lists them, reports and sets the current one,
 * imports one from Base64 data and loads one from an external directory. Each handler first calls
 * hasLicenseError with its own request number and stops if that returns true. It then reads its
 * inputs from the message bundle and works through the application's profileManager, where each
 * profile is a pair whose second element is its name. Every path that gets past the license check
 * ends in communication.sendMessageBack with a status code (0 on success) and the same request
 * number.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import java.io.File
import java.io.IOException

class RiProfiles(context: Context, communication: RiCommunication): RiCore(context, communication) {
    fun queryProfiles(msg: Message) {
        // License check
        if (hasLicenseError(msg, 400)) {
            return
        }

        val outputBundle = Bundle()
        // Names are sorted in natural string order, which is case-sensitive, so "Truck" comes
        // before "bus".
        outputBundle.putStringArray(
            "Profiles",
            // Profile manager reports a list of pairs, with the second being the profile name
            PTVApplication.appInstance().profileManager.availableProfiles.map { it.second }.toMutableList()
                .sorted()
                .toTypedArray())
        communication.sendMessageBack(msg, 0, 400, outputBundle)
    }

    fun getCurrentProfile(msg: Message) {
        // License check
        if (hasLicenseError(msg, 401)) {
            return
        }

        val outputBundle = Bundle()
        // The current profile is a pair like the entries of availableProfiles, and only its name
        // is sent.
        outputBundle.putString("Profile", PTVApplication.appInstance().profileManager.currentProfile.second)
        communication.sendMessageBack(msg, 0, 401, outputBundle)
    }

    fun setCurrentProfile(msg: Message) {
        // License check
        if (hasLicenseError(msg, 402)) {
            return
        }

        if (isBundleEmpty(msg.data, msg, 402)) {
            return
        }

        val bundle = msg.data

        var sentProfileName = bundle.getString("Profile")
        if (sentProfileName != null) {
            // The lookup is an exact, case-sensitive name match, and the first match wins; the
            // request bundle is echoed back unchanged with status 0.
            PTVApplication.appInstance().profileManager.availableProfiles.forEach {
                if (it.second == sentProfileName) {
                    PTVApplication.appInstance().profileManager.setCurrentProfile(it)
                    communication.sendMessageBack(msg, 0, 402, bundle)
                    return
                }
            }
            // No profile with sent name found, -> error
            communication.sendMessageBack(msg, 101, 402, bundle)
        } else {
            communication.sendMessageBack(msg, 113, 402, bundle)
        }
    }

    fun importProfiles(msg: Message) {
        // License check
        if (hasLicenseError(msg, 403)) {
            return
        }

        val bundle = msg.data

        // Do import the specified profile file
        var fileName = bundle.getString("FileName")
        if (fileName.isNullOrEmpty()) {
            // msg.data is the same Bundle as bundle, so the ErrorDescription put here goes back to
            // the caller in the reply.
            msg.data.putString("ErrorDescription", "FileName missing in message.data")
            communication.sendMessageBack(msg, 113, 403, bundle)
            return
        }
        // File.name drops any directory part, so "sub/fleet" gives "fleet" and is rejected, while
        // a bare "fleet" passes.
        if (File(fileName).name != fileName) {
            msg.data.putString("ErrorDescription", "FileName must not contain a path")
            communication.sendMessageBack(msg, 113, 403, bundle)
            return
        }
        var data = bundle.getString("Data")
        if (data.isNullOrEmpty()) {
            msg.data.putString("ErrorDescription", "Data missing in message.data")
            communication.sendMessageBack(msg, 113, 403, bundle)
            return
        }
        try {
            // The result pairs the decoded file content with an error string, and an empty string
            // means the check passed.
            val profileResult = PTVApplication.appInstance().profileManager.extractAndCheckBase64Profile(data)
            val fileContent = profileResult?.first
            if ((profileResult == null) || (fileContent == null)) {
                msg.data.putString("ErrorDescription", "Data missing file content")
                communication.sendMessageBack(msg, 113, 403, bundle)
                return
            }
            val errorString = profileResult.second
            if (errorString.isNotEmpty()) {
                msg.data.putString("ErrorDescription", errorString)
                communication.sendMessageBack(msg, 113, 403, bundle)
                return
            }

            // Parsing successful, import the new profile
            val importError = PTVApplication.appInstance().importProfile(fileContent, "$fileName.json")
            if (importError.isNotEmpty()) {
                msg.data.putString("ErrorDescription", importError)
                communication.sendMessageBack(msg, 113, 403, bundle)
                return
            }
            else {
                ToastUtils.show(R.string.notification_profile_imported)
            }
        }
        catch (ex: Exception){
            msg.data.putString("ErrorDescription", ex.message)
            communication.sendMessageBack(msg, 113, 403, bundle)
            return
        }
        // Only reached after a successful import and toast.
        communication.sendMessageBack(msg, 0, 403, bundle)
    }

    fun riLoadProfileFromExternalDir(msg: Message) {
        // License check
        if (hasLicenseError(msg, 404)) {
            return
        }

        if (msg.data == null) {
            communication.sendMessageBack(msg, 113, 404)
            return
        }

        // Do import the specified profile file
        val fileName = msg.data.getString("FileName")
        if (fileName.isNullOrEmpty()) {
            communication.sendMessageBack(msg, 301, 404)
            return
        }

        try {
            // The file is copied into the internal "profiles" directory; a copy failure gets the
            // same status 301 as a missing file name.
            copyFileToInternalDir(fileName, "profiles", "")
        }
        catch (ex: IOException) {
            communication.sendMessageBack(msg, 301, 404)
            return
        }

        // Now refresh available profiles
        PTVApplication.appInstance().profileManager.initProfiles()

        communication.sendMessageBack(msg, 0, 404)
    }
}
