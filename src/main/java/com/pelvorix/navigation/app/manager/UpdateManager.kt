/*
 * Checks a server for a newer app version, saves what it finds in shared preferences, and guides
 * the user through downloading and installing the APK. checkForAppUpdate fetches version JSON
 * through the network manager. parseVersionJson then stores the server version and filename and
 * may start a documents refresh; isAppUpdateAvailable later reads those stored values.
 * showDownloadDialog shows a fragment that queues the APK with the system DownloadManager into a
 * versioned file under Downloads, and once that file exists the fragment hands off to
 * showInstallDialog, which opens it through a FileProvider. The preferences are the shared state,
 * so a check must have stored a server version before the later steps have anything to work with.
 */
package com.pelvorix.navigation.app.manager

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getLongPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.putLongPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.ui.ButtonBar
import com.pelvorix.navigation.app.ui.Switch
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

class UpdateManager(
    val context: Context,
    val mainViewModel: MainViewModel
) {
    /**
     * Set while a version request is outstanding and cleared in both network callbacks.
     */
    private var updateCheckInProgress = false
    /**
     * Held only in memory for this instance and not persisted, so a new UpdateManager starts with
     * no check recorded; set back to false on failure or a non-200 reply so the next call asks
     * again.
     */
    private var alreadyChecked = false
    /**
     * Stored by showDownloadDialog and invoked when the install dialog is about to show; until
     * then it is a no-op, so calling showInstallDialog first does nothing extra.
     */
    private var callbackDownloadComplete: () -> Unit = {}

    companion object {
        private const val FILE_PREFIX = "file://"
        private const val FILE_NAME_POSTFIX = "NavigatorG2"
        private const val FILE_NAME_PREFIX = ".apk"
        private const val MIME_TYPE = "application/vnd.android.package-archive"
        private const val PROVIDER_PATH = ".provider"
        private const val APP_INSTALL_PATH = "\"application/vnd.android.package-archive\""

        /**
         * Builds the APK path in the public Downloads directory as FILE_NAME_POSTFIX, an
         * underscore, the version and FILE_NAME_PREFIX, so version "2.0.1" gives
         * ".../Download/NavigatorG2_2.0.1.apk". The canonical path must still start with the
         * Downloads path plus a separator, so a version such as "../x" that resolves outside that
         * folder yields null, as does an IOException; every caller treats null as "do nothing".
         */
        private fun updateDestination(versionOnServer: String): String? {
            val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(baseDir.toString() + "/" + FILE_NAME_POSTFIX + "_" + versionOnServer + FILE_NAME_PREFIX)
            return try {
                val basePath = baseDir.canonicalPath + File.separator
                if (file.canonicalPath.startsWith(basePath)) file.path else null
            } catch (e: IOException) {
                null
            }
        }
    }

    /**
     * Does nothing when the user has turned update checks off; otherwise it sends one GET and
     * records the result asynchronously through the callbacks.
     */
    fun checkForAppUpdate() {

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val updateCheckEnabled = prefs.getBooleanPTV(PreferenceKeys.UPDATE_CHECK_ENABLED)
        if (!updateCheckEnabled) {
            return
        }
        val lastCheckTime = prefs.getLongPTV(PreferenceKeys.UPDATE_LAST_CHECK_TIMESTAMP)
        // A request is sent when this instance has no successful check recorded, or when the
        // stored check time is below the device timestamp plus 24 hours.
        if (!alreadyChecked || lastCheckTime < mainViewModel.licenseManager.deviceTimestamp + 24 * 60 * 60 * 1000) {
            updateCheckInProgress = true
            val updateCheckURL = mainViewModel.networkManager.updateCheckURL
            mainViewModel.networkManager.performGet(updateCheckURL, "updateCheck", object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    updateCheckInProgress = false
                    alreadyChecked = false
                    //Save the time we pinged the server even on error
                    prefs.edit().putLongPTV(PreferenceKeys.UPDATE_LAST_CHECK_TIMESTAMP, mainViewModel.licenseManager.deviceTimestamp).commit()
                }

                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    updateCheckInProgress = false
                    //Save the time we pinged the server
                    prefs.edit().putLongPTV(PreferenceKeys.UPDATE_LAST_CHECK_TIMESTAMP, mainViewModel.licenseManager.deviceTimestamp).commit()
                    // Only an HTTP 200 with a body is parsed; any other status leaves the stored
                    // version from an earlier check in place.
                    if (response.isSuccessful && response.code == 200) {
                        if (parseVersionJson(response.body?.string())) {
                            alreadyChecked = true
                        }
                    } else {
                        alreadyChecked = false
                    }
                }
            })
        }
    }

    private fun parseVersionJson(versionJson: String?) : Boolean {

        val gson: Gson = GsonBuilder().setVersion(1.0).create()
        try {
            val templateJsonType = object: TypeToken<TemplateJson<UpdateVersion>>(){}.type
            val templateJson: TemplateJson<UpdateVersion> = gson.fromJson(versionJson, templateJsonType)
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // The server version is stored first, so it is kept even if the documents check or
            // filename step later throws. Any exception here, including a missing or malformed
            // body, is caught and logged, and the preferences keep whatever was written up to that
            // point.
            prefs.edit().putStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER, templateJson.data.version).apply()
            checkDocUpdate(prefs, templateJson.data.version)
            // filename is optional in the JSON; when it is absent the previously stored filename
            // stays as it was.
            if (templateJson.data.filename != null) {
                prefs.edit().putStringPTV(PreferenceKeys.UPDATE_FILENAME_ON_SERVER, templateJson.data.filename!!).apply()
            }
        } catch (e: Exception) {
            Timber.e("Unable to read version information")
            Timber.e("${e.message}\n${e.printStackTrace()}")
        }

        return false
    }

    /**
     * Reuses the app version from the server as the documents version. When it is newer than the
     * stored documents version, all documents are downloaded and the server version is saved, so
     * the same version does not start a second download.
     */
    private fun checkDocUpdate(prefs: SharedPreferences, versionServer: String) {
        val documentsVersion = prefs.getStringPTV(PreferenceKeys.DOCUMENTS_VERSION)
        val documentsAvailable = DownloadUpdateDialogFragment.isUpdateNewerThanVersion(documentsVersion, versionServer)
        if (documentsAvailable) {
            mainViewModel.documentsManager.downloadAll()
            prefs.edit().putStringPTV(PreferenceKeys.DOCUMENTS_VERSION, versionServer).apply()
        }
    }


    /**
     * Answers from stored preferences only, without network access. It needs a recorded check
     * (timestamp not 0) and a server version newer than "1.6.73". Devices without a 64-bit ABI are
     * offered only versions below "1.7.0": on a 32-bit-only device "1.6.90" gives true but "1.7.2"
     * gives false, while a 64-bit device gets true for both. A blank stored version gives false.
     */
    fun isAppUpdateAvailable() : Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val updateCheckEnabled = prefs.getBooleanPTV(PreferenceKeys.UPDATE_CHECK_ENABLED)
        if (!updateCheckEnabled) {
            return false
        }
        val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
        val lastCheckTime = prefs.getLongPTV(PreferenceKeys.UPDATE_LAST_CHECK_TIMESTAMP)
        val hasNativeLibs64bit = Build.SUPPORTED_ABIS.any {
            it.contains("64")
        }
        return lastCheckTime != 0L
                && DownloadUpdateDialogFragment.isUpdateNewerThanVersion("1.6.73", versionOnServer)
                && (hasNativeLibs64bit || DownloadUpdateDialogFragment.isUpdateOlderThanVersion("1.7.0", versionOnServer))
    }

    /**
     * True only when the APK for the stored server version already sits at its computed path; a
     * path rejected by updateDestination counts as not downloaded.
     */
    fun isUpdateAvailableAndAlreadyDownloaded() : Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
        val destination = updateDestination(versionOnServer) ?: return false
        val file = File(destination)
        return file.exists()
    }

    private fun isNumeric(toCheck: String): Boolean{
        return toCheck.all { char -> char.isDigit() }
    }

    /**
     * The URL travels in the fragment arguments under "downloadUrl", which the positive button
     * reads later. The tag lookup keeps a second dialog from stacking on one already showing. With
     * no current activity nothing is shown, but the callback is still stored.
     */
    fun showDownloadDialog(downloadUrl: String, downloadFinishedCallback: () -> Unit) {
        callbackDownloadComplete = downloadFinishedCallback
        val mainActivity = PTVApplication.appInstance().currentActivity
        mainActivity?.hideKeyboard()
        val fManager = mainActivity?.supportFragmentManager
        if (fManager != null) {
            val sheet = fManager.findFragmentByTag(DownloadUpdateDialogFragment.TAG)
            if (sheet == null) {
                val bottomSheet = DownloadUpdateDialogFragment()
                val args = Bundle()
                args.putString("downloadUrl", downloadUrl)
                bottomSheet.arguments = args
                bottomSheet.show(fManager, DownloadUpdateDialogFragment.TAG)
            }
        }
    }

    /**
     * Asks whether to download the update, enforcing the Wi-Fi or mobile-data rule at click time.
     */
    class DownloadUpdateDialogFragment : DialogFragment() {
        val mainViewModel: MainViewModel by activityViewModels()

        override fun onResume() {
            super.onResume()
            if (mainViewModel.updateManager.isUpdateAvailableAndAlreadyDownloaded()) {
                this.dismiss()
                val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
                val destination = updateDestination(versionOnServer) ?: return
                val uri: Uri = Uri.parse(FILE_PREFIX + destination)
                mainViewModel.updateManager.showInstallDialog(destination, uri.toString())
            }
        }

        companion object {
            const val TAG = "DownloadUpdateDialog"
            /**
             * Compares major, minor and patch in that order, so "1.6.73" against "1.6.80" is true
             * and equal versions give false. A blank candidate always gives false.
             */
            fun isUpdateNewerThanVersion(version: String, updateVersion: String) : Boolean {
                if (updateVersion.isBlank()) {
                    return false
                }
                val (major, minor, patch) = parseVersion(version)
                val (updateMajor, updateMinor, updatePatch) = parseVersion(updateVersion)

                return updateMajor > major ||
                        (updateMajor == major && updateMinor > minor) ||
                        (updateMajor == major && updateMinor == minor && updatePatch > patch)
            }

            /**
             * Mirror of isUpdateNewerThanVersion with the comparisons reversed: "1.6.90" against
             * base "1.7.0" is true, and equal or blank gives false.
             */
            fun isUpdateOlderThanVersion(version: String, updateVersion: String) : Boolean {
                if (updateVersion.isBlank()) {
                    return false
                }
                val (major, minor, patch) = parseVersion(version)
                val (updateMajor, updateMinor, updatePatch) = parseVersion(updateVersion)

                return updateMajor < major ||
                        (updateMajor == major && updateMinor < minor) ||
                        (updateMajor == major && updateMinor == minor && updatePatch < patch)
            }

            /**
             * Segments that are not plain integers count as 0, missing segments count as 0 and
             * extra segments are ignored: "1.7" gives (1, 7, 0), "1.7.0-beta" gives (1, 7, 0)
             * because "0-beta" fails to parse, and "2.x.3" gives (2, 0, 3).
             */
            fun parseVersion(version: String) : Triple<Int, Int, Int> {
                val nums = version.split(".").map { it.toIntOrNull() ?: 0 }
                val major = nums.getOrNull(0) ?: 0
                val minor = nums.getOrNull(1) ?: 0
                val patch = nums.getOrNull(2) ?: 0
                return Triple(major, minor, patch)
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireContext())
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.update_app_ok_cancel_dialog, null)
            builder.setView(dialogView).setCancelable(false)
            val dialog = builder.create()

            val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)

            val mobileSwitch: Switch = dialogView.findViewById(R.id.switchMobile)
            val useMobileData = prefs.getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_APP_UPDATE)
            val isWifiOnline = mainViewModel.connectionManager.isWifiConnected(true)

            // The switch appears only when mobile-data updates are allowed in settings and Wi-Fi
            // is currently down; it starts unchecked each time, so the user must opt in per
            // download.
            if (!useMobileData || isWifiOnline) {
                mobileSwitch.visibility = View.GONE
            }

            mobileSwitch.isChecked = false

            val buttonBar: ButtonBar = dialogView.findViewById(R.id.buttonbar)
            buttonBar.setTextPositive(getString(R.string.general_ok))
            buttonBar.setPositiveOnClickListener {
                val downloadUrl = arguments?.getString("downloadUrl")
                val allowMobileData = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
                    .getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_APP_UPDATE)
                // without wifi only start download when mobile data is allowed and the mobile switch is active
                if (!mainViewModel.connectionManager.isWifiConnected(true) && (!allowMobileData || !mobileSwitch.isChecked)) {
                    showWifiOffToast()
                } else {
                    // start the download
                    downloadUpdate(downloadUrl!!)
                }
                dialog.dismiss()
            }
            buttonBar.setTextNegative(getString(R.string.general_cancel))
            buttonBar.setNegativeOnClickListener {
                dialog.dismiss()
            }

            val title = dialogView.findViewById<TextView>(R.id.title)
            title.text = getString(R.string.settings_update_download_title)
            val message = dialogView.findViewById<TextView>(R.id.message)
            message.text = String.format(getString(R.string.settings_update_download_description), versionOnServer)

            return dialog
        }

        private fun showWifiOffToast() {
            ToastUtils.show(R.string.settings_download_no_wifi_message)
        }

        /**
         * Returns silently when the destination path is rejected. Otherwise DownloadManager writes
         * to the same file that isUpdateAvailableAndAlreadyDownloaded and onResume look for, and
         * this fragment does not track the download's progress.
         */
        private fun downloadUpdate(downloadUrl: String) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
            val destination = updateDestination(versionOnServer) ?: return
            val uri: Uri = Uri.parse(FILE_PREFIX + destination)
            val downloadManager: DownloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri: Uri = Uri.parse(downloadUrl)
            val request: DownloadManager.Request = DownloadManager.Request(downloadUri)
            val downloadMessage = String.format(PTVApplication.context().getString(R.string.settings_update_downloading_title), versionOnServer)
            request.setMimeType(MIME_TYPE)
            request.setTitle(downloadMessage)
            request.setDescription(PTVApplication.context().getString(R.string.settings_update_downloading_description))
            request.setDestinationUri(uri)
            downloadManager.enqueue(request)
            ToastUtils.show(downloadMessage)
        }
    }

    /**
     * Fires the stored download-finished callback before the dialog is created.
     * commitAllowingStateLoss lets the fragment be added even if the activity has already saved
     * its state, where show() would throw. The tag check again prevents duplicates.
     */
    fun showInstallDialog(destination: String, uri: String) {
        callbackDownloadComplete()
        val mainActivity = PTVApplication.appInstance().currentActivity
        mainActivity?.hideKeyboard()
        val fManager = mainActivity?.supportFragmentManager
        if (fManager != null) {
            val sheet = fManager.findFragmentByTag(InstallUpdateDialogFragment.TAG)
            if (sheet == null) {
                val bottomSheet = InstallUpdateDialogFragment()
                val args = Bundle()
                args.putString("destination", destination)
                args.putString("uri", uri)
                bottomSheet.arguments = args
                fManager.beginTransaction().add(bottomSheet, InstallUpdateDialogFragment.TAG)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Confirms installation of the downloaded APK and opens the system installer.
     */
    class InstallUpdateDialogFragment : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireContext())
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(R.layout.general_ok_cancel_dialog, null)
            builder.setView(dialogView).setCancelable(false)
            val dialog = builder.create()

            val buttonBar: ButtonBar = dialogView.findViewById(R.id.buttonbar)
            buttonBar.setTextPositive(getString(R.string.general_ok))
            buttonBar.setPositiveOnClickListener {
                val destination = arguments?.getString("destination")
                val uri: Uri = Uri.parse(arguments?.getString("uri"))
                // start the installation
                installUpdate(destination!!, uri)
                dialog.dismiss()

            }
            buttonBar.setTextNegative(getString(R.string.general_cancel))
            buttonBar.setNegativeOnClickListener {
                dialog.dismiss()
            }
            val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            val versionOnServer = prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
            val title = dialogView.findViewById<TextView>(R.id.title)
            title.text = getString(R.string.settings_update_install_title)
            val message = dialogView.findViewById<TextView>(R.id.message)
            message.text = String.format(getString(R.string.settings_update_install_description), versionOnServer)

            return dialog
        }

        /**
         * The install intent carries a content URI from FileProvider rather than a file URI, with
         * read permission granted to the receiving installer. The authority must match a provider
         * declared for this package whose configured paths include the Downloads file, or
         * getUriForFile throws IllegalArgumentException.
         */
        fun installUpdate(destination: String, uri: Uri) {
            val context = requireContext()
            val contentUri = FileProvider.getUriForFile(
                context,
                "com.pelvorix.navigation.app" + PROVIDER_PATH,
                File(destination)
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = contentUri
            context.startActivity(intent)
        }

        companion object {
            const val TAG = "InstallUpdateDialog"
        }
    }

    /**
     * Gson model for the "data" part of the server's version reply. A missing filename stays null,
     * while version and changelog keep their empty defaults if absent.
     */
    class UpdateVersion {
        @SerializedName("version")
        @Since(1.0)
        var version: String = ""

        @SerializedName("filename")
        @Since(1.0)
        var filename: String? = null

        @SerializedName("changelog")
        @Since(1.0)
        var changelog: String = ""
    }
}
