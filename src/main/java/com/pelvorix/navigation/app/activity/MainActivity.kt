/*
 * Hosts the two root fragments and drives start-up: permission requests, import of files placed in
 * an import directory, handling of navigation and license intents from other apps, and route
 * planning for the current tour. onCreate adds the main and license fragments by tag, and later
 * steps find them again through those tags. onResume re-runs the permission check and intent
 * handling each time the activity comes to the front. An intent is copied into the view model's
 * intent manager by checkIntent, acted on by handleIntent, then cleared by resetIntent so it is
 * not acted on twice. Dialog answers return through one fragment result key that onFragmentResult
 * dispatches.
 */
package com.pelvorix.navigation.app.activity

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.MainActivityMessagesListener
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopItem
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.bcr.BCRFile
import com.pelvorix.navigation.app.databinding.ActivityMainBinding
import com.pelvorix.navigation.app.fragment.LicenseFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import com.pelvorix.navigation.app.fragment.dialog.CopyMapDialog
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.fragment.dialog.ResumeNavigationDialog
import com.pelvorix.navigation.app.fragment.dialog.RouteCalcErrorDialog
import com.pelvorix.navigation.app.fragment.dialog.TourStartDialog
import com.pelvorix.navigation.app.fragment.dialog.VehicleProfilesDialogFragment
import com.pelvorix.navigation.app.fragment.tour.TourStopsErrorDialogFragment
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.ConnectionAvailableListener
import com.pelvorix.navigation.app.manager.IntentManager
import com.pelvorix.navigation.app.manager.LicenseManager
import com.pelvorix.navigation.app.ui.ButtonStandard
import com.pelvorix.navigation.app.ui.MainFragment
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.executeWhenReady
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.showToast
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import java.io.File
import java.util.Locale
import kotlin.system.exitProcess
import kotlin.text.Charsets
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements FragmentResultListener itself, so every dialog answer posted under "DIALOG_REQ_KEY"
 * arrives in onFragmentResult. The registration is made in onCreate, with this activity as the
 * lifecycle owner.
 */
class MainActivity : AppCompatActivity(), FragmentResultListener {

    /**
     * Request codes let onRequestPermissionsResult tell the standard round from the
     * background-location round. The file-access dialog path below API 30 also reuses code 1, so
     * its answer runs through the standard branch.
     */
    private val REQUEST_CODE_STANDARD_PERMISSIONS = 1
    private val REQUEST_CODE_BACKGROUND_PERMISSION = 2

    /**
     * Requested as a separate second round, only after the standard set is granted and only when
     * Utils.isAndroidGreaterEqualApiR holds (see onRequestPermissionsResult).
     */
    private val REQUIRED_BACKGROUND_PERMISSION = arrayOf(
        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )
    /**
     * Permission set for devices below API 33. getRequiredPermissions picks between this array and
     * the 33-plus one.
     */
    private var REQUIRED_STANDARD_PERMISSIONS = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Same as the older set minus the two external storage permissions, used from API 33
     * (TIRAMISU) on.
     */
    var REQUIRED_STANDARD_PERMISSIONS_33plus = arrayOf(
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.CAMERA
    )
    /**
     * Holds the GPS-off dialog while it is open, so dismissGPSMissingDialog can close it. It is
     * null otherwise.
     */
    private var gpsDialog: AlertDialog? = null
    /**
     * Set by showGPSMissingDialog and cleared by dismissGPSMissingDialog. checkGPSDialogShowing
     * reads it so that repeated provider-change broadcasts do not stack a second dialog.
     */
    var isDialogShown = false
    /**
     * Registered with the connection manager in onCreate and removed in onDestroy. When WiFi comes
     * back, the store manager resumes map downloads; when WiFi is lost, the store manager is asked
     * to cancel them.
     */
    private val connectionListener = object : ConnectionAvailableListener {
        override fun wifiConnectionAvailable(available: Boolean) {
            if (available) {
                Timber.e("---------------->>>> WIFI RESUMED")
                mainViewModel.ndsStoreManager.resumeDownloads()
            } else {
                Timber.e("----------------->>>> WIFI LOST")
                mainViewModel.ndsStoreManager.cancelAllDownloadsIfConnectionLost()
            }
        }
    }
    /**
     * True while a route is being planned, whether or not the progress bar is visible, because
     * startRouting sets it directly when blockUi is false. The watchdog in showWaitAnimation only
     * force-hides while it is still true.
     */
    var waitAnimationShowing: Boolean = false
    /**
     * Raised and lowered together with the progress bar by showWaitAnimation.
     */
    var blockBackPressed: Boolean = false
    /**
     * Receivers of stopNavigation events. addActivityMessageListener keeps each listener only
     * once, and onCreate registers the navigation manager.
     */
    private val messageListenersList: MutableList<MainActivityMessagesListener> =
        mutableListOf<MainActivityMessagesListener>()

    /**
     * The enum names, converted with toString, are the fragment manager tags of the two root
     * fragments. Renaming a constant changes the tag that onCreate, setLocale and the two getters
     * look up.
     */
    enum class RootFragment { LICENSE, MAIN_FRAGMENT }
    /**
     * Result of handleIntent. NO_MAP means the app was not initialized yet and the intent is kept
     * for handleIntentAfterMapReady. FALSE means nothing was acted on or a check failed. OK means
     * a navigation action was accepted and the intent can be cleared.
     */
    enum class HandleIntentReturnValue { FALSE, NO_MAP,  OK}

    /**
     * Binding for the single fragment holder
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Table read by setExternalAppToPrefs. The first field is matched as a substring of the
     * referrer or label. The other three are written to preferences as the external app package,
     * activity class and icon file under externalAppResources/icons. An entry whose match text is
     * shorter than its package name matches any referrer containing that text.
     */
    private val listOfExtAppResources = listOf(
        ExtAppResource(
            "com.bstmedia.logisticdriver",
            "com.bstmedia.logisticdriver",
            "com.bstmedia.logisticdriver.MainActivity",
            "bst_media_gmbh.png"
        ),
        ExtAppResource(
            "com.frankenbach.android.truck",
            "com.frankenbach.android.truck",
            "com.frankenbach.android.truck.MainActivity",
            "frankenbach-appicon.png"
        ),
        ExtAppResource(
            "axylog",
            "com.axylog.mobileapp",
            "com.axylog.mobileapp.MainActivity",
            "axylog.png"
        ),
        ExtAppResource(
            "de.medata.lgtruckmobile",
            "de.medata.lgtruckmobile",
            "de.medata.lgtruckmobile.MainActivity",
            "linde.png"
        ),
    )

    /**
     * Activity-scoped view model that owns the managers used throughout, so their state survives
     * the recreation of this activity on rotation.
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Registered in onResume and unregistered in onPause. Every location-provider change re-checks
     * whether the GPS dialog must be shown or closed.
     */
    private val gpsSwitchReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                checkGPSDialogShowing()
            }
        }
    }

    /**
     * Observes the store manager's copyFinished only after handleMapAssets has started a forced
     * map copy. On each change it clears the zip paths, detaches itself so it fires once, unlocks
     * rotation and re-imports preferences. A true value then asks the user to restart.
     */
    val copyFinishedObserver = object : Observer<Boolean> {
        override fun onChanged(new: Boolean) {
            mainViewModel.ndsStoreManager.resetZipPathsInPreferences()
            Timber.e("-xc--------------MainActivity::copyFinishedObserver: $new")
            mainViewModel.ndsStoreManager.copyFinished.removeObserver(this)
            allowRotation()
            mainViewModel.preferenceImporter.import()
            if (new) {
                showRestartDialog()
            }
        }
    }


    /**
     * Sets up the root fragments and the UI and checks the intent.
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("recreation").d("Create main")
        // Tracks whether any root fragment had to be added. After a recreation both already exist
        // under their tags, and the transaction is left uncommitted.
        var needsCommit = false


        supportFragmentManager.beginTransaction().apply {
            if (supportFragmentManager.findFragmentByTag(RootFragment.MAIN_FRAGMENT.toString()) == null) {
                add(R.id.main_container, MainFragment.newInstance(), RootFragment.MAIN_FRAGMENT.toString())
                needsCommit = true
            }
            if (supportFragmentManager.findFragmentByTag(RootFragment.LICENSE.toString()) == null) {
                // Added after the main fragment in the same container, so the license fragment is
                // drawn over it. showLicenseFragment later shows or hides it on top of the main
                // fragment.
                add(R.id.main_container, LicenseFragment.newInstance(), RootFragment.LICENSE.toString())
                needsCommit = true
            }
            if (needsCommit) commit()

        }
        // The locale is applied before the layout is inflated, so the inflated views use the
        // configuration that setLocale wrote.
        setLocale(PTVApplication.appInstance().currentLanguageFromPreferences)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Copies a non-MAIN launch intent into the intent manager now. Acting on it waits for
        // onResume, after the permission check.
        checkIntent()

        // Lets the navigation manager receive the stopNavigation calls made through this activity.
        addActivityMessageListener(mainViewModel.navigationManager)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Start-up housekeeping runs on every creation, including recreations after rotation.
        Utils.cleanGpsLogs()
        mainViewModel.tourManager.convertTourImportFiles()
        // Runs on every onCreate, so each move is repeated even after the folders have already
        // moved.
        moveLegacyDirectories()
        mainViewModel.connectionManager.addConnectionOnlineListener(connectionListener)

        // A back press goes to whichever root fragment is visible: the license fragment when it is
        // shown, else the main fragment. A false result means the fragment did not consume the
        // press, and the exit confirmation is offered instead of closing the activity.
        onBackPressedDispatcher.addCallback(this) {
            val licenseFragment = getLicenseFragment()
            val mainFragment = getMainFragment()
            val message: String

            if (licenseFragment != null && mainFragment != null) {
                val isLicenseVisible: Boolean = licenseFragment.isVisible
                val backPressResult = if (isLicenseVisible) {
                    licenseFragment.backPressed(this)
                } else {
                    mainFragment.backPressed(this)
                }
                if (!backPressResult) showEndAppDialog()
            } else {
                message = "This should not happen (onBackPressedCallback: LicenseFrag: $licenseFragment, MainFrag: $mainFragment"
                Timber.e(message)
            }
        }

        // Every confirmation dialog posts under this key. Results arrive in onFragmentResult while
        // this activity is at least started.
        supportFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)

        Utils.writeLogEntry("application started")
    }

    /* Presets the external app entries for a partner device. */
    private fun setDachserExtAppPrefs() {

        PreferenceManager.getDefaultSharedPreferences(this).edit().apply {
            putStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE, "com.dachser.road.driverassistance")
            putStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS, "crc647c28f0957f7d9af6.MainActivity")
            putStringPTV(PreferenceKeys.EXTERNAL_APP_ICON, "externalAppResources/icons/dachser.png")
        }.apply()

        Firebase.crashlytics.log("Contoso Device")

    }

    /**
     * visibility false hides the license fragment and ignores child. When the state is already
     * saved, the change is committed allowing state loss rather than throwing, so it can be lost
     * if the activity is then recreated. Nothing happens when the license fragment is not found.
     */
    fun showLicenseFragment(child: LicenseFragment.LicenseChild? = null, visibility: Boolean = true) {
        if (visibility) {
            Firebase.crashlytics.log("show license child $child ")
        } else {
            Firebase.crashlytics.log("hide all license fragments.")
        }
        val transaction = supportFragmentManager.beginTransaction()
        this.getLicenseFragment()?.let { licenseFragment ->
            when (visibility) {
                true -> {
                    transaction.show(licenseFragment)
                    // The child is switched on the fragment directly, before the show is
                    // committed.
                    child?.let { licenseFragment.showChildFragment(it) }
                }
                else -> transaction.hide(licenseFragment)
            }
            if (!supportFragmentManager.isStateSaved) {
                transaction.commit()
            } else {
                transaction.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Helper method to find the right fragments
     */

    fun getLicenseFragment(): LicenseFragment? = supportFragmentManager
        .findFragmentByTag(RootFragment.LICENSE.toString()) as? LicenseFragment

    /**
     * Returns null when no fragment carries the tag or the fragment has another type. The back
     * handler logs that case instead of acting.
     */
    fun getMainFragment(): MainFragment? = supportFragmentManager
        .findFragmentByTag(RootFragment.MAIN_FRAGMENT.toString()) as? MainFragment

    /**
     * Moves legacy directories into the data subdirectory of the external files dir.
     */

    fun moveLegacyDirectories() {
        Utils.moveDirectoryInExternalFilesDir("boot", "data/boot")
        Utils.moveDirectoryInExternalFilesDir("toll", "data/toll")
        Utils.moveDirectoryInExternalFilesDir("mapstyles", "data/mapstyles")
        Utils.moveDirectoryInExternalFilesDir("saveGeoLocations", "data/saveGeoLocations")
    }

    /**
     * Stores a newly received intent so that it is handled in onResume.
     */

    override fun onNewIntent(intent: Intent?) {
        // Only the stored intent is replaced here. Handling happens in onResume, which follows
        // onNewIntent for a running activity.
        super.onNewIntent(intent)
        Firebase.crashlytics.log("new Intent received")
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("rotation").d("pause")

        // The receiver lives only between onResume and onPause. Provider changes made while paused
        // are caught up by the direct checkGPSDialogShowing call on resume.
        stopGPSBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // GPS state is checked directly once, because changes made while paused sent no broadcast
        // to this activity.
        checkGPSDialogShowing()
        startGPSBroadcastReceiver()

        this.getLicenseFragment()?.let { licenseFragment ->
            val fragment = supportFragmentManager.findFragmentByTag("PermissionSettingsDialog")
            val permissionSettingsDialog: OkCancelDialog? = fragment as? OkCancelDialog
            // With no permission dialog open and permissions not yet granted, the check runs.
            // Otherwise any open permission dialog is closed, for example on return from the
            // settings page it opened, and the check waits for the next resume.
            if (permissionSettingsDialog == null && !mainViewModel.hasStandardPermissions) {
                checkPermissions()
            } else {
                permissionSettingsDialog?.dismiss()
            }
            val intent = intent
            intent?.let {
                // checkIntent runs again so that an intent delivered through onNewIntent reaches
                // the intent manager before handleIntent reads it.
                checkIntent()
                val returnValue = handleIntent()
                // NO_MAP keeps the intent untouched and flags the view model, so
                // handleIntentAfterMapReady can act on it once the map is up. Every other result
                // clears the intent so the next resume does not repeat it.
                if (returnValue == HandleIntentReturnValue.NO_MAP) {
                    mainViewModel.shouldIntentBeHandledAfterMapReady = true
                }
                if (returnValue != HandleIntentReturnValue.NO_MAP) {
                    resetIntent()
                }
                // When no intent action was handled and Utils.isAndroidGreaterEqualApiR holds, a
                // pending forced map copy is started, but only if all-files access has been
                // granted.
                if (returnValue == HandleIntentReturnValue.FALSE && Utils.isAndroidGreaterEqualApiR()) {
                    if (Environment.isExternalStorageManager()) {
                        handleMapAssets()
                    } else {
                        Timber.e("-xc-------- File access denied")
                    }
                }
            }
        }
    }
    /*
     * Resetting intent info prevents activating it twice
     */
    fun resetIntent() {
        // The action is overwritten, the intent manager is cleared and the intent is replaced with
        // an empty one. On the next resume checkIntent then finds no action and no extras to pass
        // on.
        this.intent.action = "Handled!"
        mainViewModel.intentManager.setIntent(null)
        setIntent(Intent())
    }

    /**
     * Called once initialization is finished, for an intent that earlier returned NO_MAP. The
     * result is ignored, and the intent is cleared in every case.
     */
    fun handleIntentAfterMapReady() {
        handleIntent()
        resetIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the connection manager keeps no listener
        // bound to a destroyed activity.
        mainViewModel.connectionManager.removeConnectionOnlineListener(connectionListener)
    }

    fun getRequiredPermissions(): Array<String> {
        // From API 33 (TIRAMISU) the two storage permissions are left out of the request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            REQUIRED_STANDARD_PERMISSIONS_33plus
        } else {
            REQUIRED_STANDARD_PERMISSIONS
        }
    }

    /**
     * Check if some of the required permissions are missing.
     * @return The list of permission which are missing.
     */
    private fun getMissingStandardPermissions(): List<String> {
        // Each required permission is checked on its own, so the result lists only those still
        // missing. It is empty when all are granted.
        val missingPermissionList = mutableListOf<String>()
        for (permission in getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                missingPermissionList.add(permission)
            }
        }
        return missingPermissionList
    }

    /**
     * Check if all required standard permissions are granted. If this is the case, the map will be loaded.
     * Otherwise the user will be asked for the required permissions.
     */
    fun checkPermissions() {
        Firebase.crashlytics.log("Checking permission")
        val missingPermissions = getMissingStandardPermissions()

        // Missing permissions trigger the system request. The answer comes back in
        // onRequestPermissionsResult with REQUEST_CODE_STANDARD_PERMISSIONS.
        if (!missingPermissions.isEmpty()) {
            val missingPermissionsArray: Array<String> = missingPermissions.toTypedArray()
            ActivityCompat.requestPermissions(this, missingPermissionsArray, REQUEST_CODE_STANDARD_PERMISSIONS)
        } else {
            // With everything granted, files from the import directory are taken in first. A
            // NO_PERMISSION result stops start-up here and leaves the file-access dialog open
            // instead of calling permissionsGranted.
            val importResult = importExternalConfiguration()
            if (importResult == ImportResult.IMPORT_OK ||
                importResult == ImportResult.NOTHING_TO_IMPORT) {
                permissionsGranted()
            }
        }
    }

    private fun askPermissionForBackgroundUsage() {
        // The answer returns with REQUEST_CODE_BACKGROUND_PERMISSION and ends in
        // permissionsGranted whether or not it was granted.
        ActivityCompat.requestPermissions(
            this,
            REQUIRED_BACKGROUND_PERMISSION,
            REQUEST_CODE_BACKGROUND_PERMISSION
        )
    }

    fun askPermissionAccessAllFiles() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val manageAllFilesPermission = preferences.getBooleanPTV(PreferenceKeys.PERMISSION_MANAGE_ALL_FILES)
        // The system page opens only when the preference enables it and access is not yet granted.
        // No result comes back here; later Environment.isExternalStorageManager checks see the
        // outcome.
        if (manageAllFilesPermission) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }

    /**
     * Callback when the system asks the [REQUEST_CODE_STANDARD_PERMISSIONS] or the [REQUEST_CODE_BACKGROUND_PERMISSION].
     * If the standard permissions are granted, the background permission is requested or the map will be loaded.
     * Otherwise a dialog listing the missing permissions is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_STANDARD_PERMISSIONS) {
            // Granted only when the array is non-empty and every entry is granted. An empty array,
            // as the system returns for an interrupted request, counts as denied.
            mainViewModel.hasStandardPermissions = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            // Rebuilt on each standard answer as permission-to-result pairs. A missing result
            // entry counts as granted, so only explicit denials reach the missing-permissions
            // dialog.
            mainViewModel.detailedPermissionsResult.clear()
            permissions.forEachIndexed { index, item ->
                mainViewModel.detailedPermissionsResult.add(Pair(item, grantResults.getOrElse(index) { PackageManager.PERMISSION_GRANTED }))
            }

            if (mainViewModel.hasStandardPermissions) {
                // When Utils.isAndroidGreaterEqualApiR holds, the background permission is asked
                // as a second round and permissionsGranted waits for its answer. Older versions
                // continue at once.
                if (Utils.isAndroidGreaterEqualApiR()) {
                    askPermissionForBackgroundUsage()
                } else {
                    permissionsGranted()
                }
            } else {
                showPermissionsMissingDialog()
            }
        } else if (requestCode == REQUEST_CODE_BACKGROUND_PERMISSION) {
            // The background answer is stored but does not block start-up, because
            // permissionsGranted runs either way.
            mainViewModel.hasBackgroundPermission = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (mainViewModel.hasBackgroundPermission) {
                Timber.e("Background permission granted")
            } else {
                Timber.e("background permission not granted")
            }
            permissionsGranted()
        }
    }

    /**
     * Consumes the importer's map-overwrite flag by clearing it at once, so a second call returns
     * false. When the flag was set, the first valid zip among the importer's paths is handed to
     * the store manager, together with whether any path text was given. The copy dialog and
     * rotation lock appear only when such a file exists. Returns true whenever the flag was set.
     */
    fun handleMapAssets(): Boolean {
        var forceCopyMaps = false
        if (mainViewModel.preferenceImporter.wasMapOverwriteFlagSet ) {
            forceCopyMaps = true
        }
        mainViewModel.preferenceImporter.wasMapOverwriteFlagSet = false

        if (forceCopyMaps) {
            mainViewModel.ndsStoreManager.resetForceMapOverwriteFlagInPreferences()
            // The observer detaches itself on its first change, so each forced copy registers it
            // again here.
            mainViewModel.ndsStoreManager.copyFinished.observe(this, copyFinishedObserver)
            val zippedMapPaths = mainViewModel.preferenceImporter.zippedMapPaths
            val firstValidZippedMapFilePath = mainViewModel.ndsStoreManager.getFirstValidZippedMapPath(zippedMapPaths)

            firstValidZippedMapFilePath?.absolutePath?.let {
                // Rotation stays locked until copyFinishedObserver calls allowRotation.
                blockRotation()
                showCopyFileDialog(it)
            }

            mainViewModel.ndsStoreManager.handleMapAssets(firstValidZippedMapFilePath, zippedMapPaths.length > 0)
            return true
        }
        return false
    }


    /**
     * Last start-up step after permissions. Without a license key the license fragment shows its
     * login child; otherwise the view model starts the app. Both paths then load stored countries
     * and try the resume-navigation offer, which itself needs the app to be initialized and a
     * clean license check.
     */
    private fun permissionsGranted() {

        if (mainViewModel.licenseManager.hasLicenseKey() == false) {
            showLicenseFragment(LicenseFragment.LicenseChild.LOGIN)
        } else {
            mainViewModel.onAppStart(this)
        }
        Firebase.crashlytics.log("All permission granted")
        // Set here as well because this point is also reached from the background-permission
        // branch and from checkPermissions without a fresh request result.
        mainViewModel.hasStandardPermissions = true

        mainViewModel.ndsStoreManager.loadCountriesFromPrefs()
        attemptShowResumeNavigationDialog()
    }

    /**
     * Only NO_PERMISSION stops checkPermissions from going on to permissionsGranted.
     */
    private enum class ImportResult {
        NOTHING_TO_IMPORT,
        IMPORT_OK,
        NO_PERMISSION,
    }
    /**
     * Check if some data has been placed in the import directory to import
     */
    private fun checkIfThereIsSomethingToImport(): ImportResult {
        // Looks for six fixed names in the import directory and handles them in a fixed order. The
        // first unreadable one returns NO_PERMISSION at once, leaving later files for a later
        // pass. Each readable file is copied into the app directory with overwrite, backup and
        // deletion of the source, so a file is taken in once. The reload and toast run only when
        // the copy returns non-null.
        val importDirectory = Utils.getImportDirectory(PTVApplication.context())

        val preferencesFile = File(importDirectory, "preferences_import.json")
        val toursFile = File(importDirectory, "tours")
        val profilesFile = File(importDirectory, "profiles")
        val favoritesFile = File(importDirectory, "favorites.json")
        val lastDestinationsFile = File(importDirectory, "lastdestinations.json")
        val extAppIconFile = File(importDirectory, "extapp_icon.png")

        if (importDirectory.exists()) {
            if (preferencesFile.exists()) {
                if (!preferencesFile.canRead()) return ImportResult.NO_PERMISSION
                Utils.copyFileToAppDirectory(preferencesFile, "", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    // Preferences are re-read from the local copy, not from a remote source.
                    mainViewModel.preferenceImporter.read(fromRemote = false)
                    showToast(R.string.preference_imported)
                }
            }
            if (toursFile.exists()) {
                if (!toursFile.canRead()) return ImportResult.NO_PERMISSION
                // Only .json files inside the tours folder are copied, into the app's tours
                // folder.
                Utils.copyFilesOfDirectoryToAppDirectory(toursFile, ".json", "tours", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    showToast(R.string.tours_impprted)
                }
            }
            if (profilesFile.exists()) {
                if (!profilesFile.canRead()) return ImportResult.NO_PERMISSION
                Utils.copyFilesOfDirectoryToAppDirectory(profilesFile, ".json", "profiles", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    // Profiles are re-initialized so that the copied files are picked up.
                    mainViewModel.profileManager.initProfiles()
                    showToast(R.string.profiles_imported)
                }
            }
            if (favoritesFile.exists()) {
                if (!favoritesFile.canRead()) return ImportResult.NO_PERMISSION
                Utils.copyFileToAppDirectory(favoritesFile, "", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    mainViewModel.addressManager.readAgain(AddressManager.AddressType.Favorites)
                    showToast(R.string.favorites_imported)
                }
            }
            if (lastDestinationsFile.exists()) {
                if (!lastDestinationsFile.canRead()) return ImportResult.NO_PERMISSION
                Utils.copyFileToAppDirectory(lastDestinationsFile, "", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    mainViewModel.addressManager.readAgain(AddressManager.AddressType.LastDestinations)
                    showToast(R.string.last_destinations_imported)
                }
            }

            if (extAppIconFile.exists()) {
                if (!extAppIconFile.canRead()) return ImportResult.NO_PERMISSION
                // The icon is copied under icons/, and the external app icon preference is pointed
                // at the copied file.
                Utils.copyFileToAppDirectory(extAppIconFile, "icons", doOverwrite = true, doDeleteSource = true, doBackup = true)?.let {
                    this.let { context ->
                        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                            putStringPTV(PreferenceKeys.EXTERNAL_APP_ICON, "icons/extapp_icon.png")
                        }.apply()
                        context.showToast(R.string.extapp_icon_imported)
                    }
                }
            }
        }
        return ImportResult.NOTHING_TO_IMPORT
    }

    private fun importExternalConfiguration(): ImportResult {
        val importResult = checkIfThereIsSomethingToImport()
        // Wraps the scan with user feedback. NO_PERMISSION opens the file-access dialog, whose OK
        // onFragmentResult turns into the all-files settings page or a legacy storage permission
        // request.
        when (importResult) {
            ImportResult.NO_PERMISSION -> {
                val message = getString(R.string.dlg_intro_file_access_permission_message)
                OkCancelDialog.newInstance(R.string.dlg_intro_file_access_permission_title, message).show(supportFragmentManager, "FileAccessPermissionDialogFragment")
            }
            ImportResult.IMPORT_OK -> showToast(R.string.external_configuration_imported)
            else -> {}
        }
        return importResult
    }

    /**
     * Called from onFragmentResult. Navigates to the detail view of the app (system settings).
     */
    fun gotoSystemSettingsActivity() {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI selects this app's details page, where denied permissions can be
            // changed.
            intent.data = android.net.Uri.parse("package:" + this.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
    }

    private fun gotoGPSSettingsActivity() {
        // Opened from the GPS-off dialog. The provider-change receiver or the next onResume
        // notices when location is turned on.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Launches the activity named by the external app package and class preferences, which
     * setExternalAppToPrefs writes. Any failure to start, such as an uninstalled target, is logged
     * and shown as a toast instead of propagating.
     */
    fun gotoExternalApp() {
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                val className = this.getStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS)
                val packageName = this.getStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE)
                intent.setClassName(packageName, className)
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Timber.e("${e.message}\n${e.printStackTrace()}")
                    context.showToast(R.string.could_not_start_external_app)
                }
            }
        }
    }

    fun showEndAppDialog() {
        hideKeyboard()
        // Each dialog helper checks its own tag first, so a dialog already showing is not shown
        // again. Repeated back presses therefore open only one exit prompt.
        if (supportFragmentManager.findFragmentByTag("ExitAppConfirmationDialogFragment") == null) {
            val message = getString(R.string.exit_application_message)
            OkCancelDialog.newInstance(R.string.exit_application_title, message).show(supportFragmentManager, "ExitAppConfirmationDialogFragment")
        }
    }

    private fun showCopyFileDialog(fileName: String) {
        if (supportFragmentManager.findFragmentByTag("CopyMapDialogFragment") == null) {
            CopyMapDialog.newInstance(R.string.map_unzip_title, fileName, R.string.map_unzip_message).show(supportFragmentManager, "CopyMapDialogFragment")
        }
    }

    fun showRestartDialog() {
        hideKeyboard()
        if (supportFragmentManager.findFragmentByTag("RestartAppConfirmationDialogFragment") == null) {
            val message = getString(R.string.restart_app_message)
            // No cancel button is shown, so the only answer is OK, which onFragmentResult turns
            // into restartApp.
            OkCancelDialog.newInstance(R.string.restart_app_title, message, cancelButtonVisibility = View.GONE).show(supportFragmentManager, "RestartAppConfirmationDialogFragment")
        }
    }

    fun exitApplication() {
        // Stop the license check loop
        mainViewModel.licenseManager.stopLicenseCheckLoop()
        // The task is closed first, and exitProcess then ends the process directly, so nothing
        // after it in the lifecycle runs.
        finishAndRemoveTask()
        finish()
        System.runFinalization()
        exitProcess(0)
    }

    fun restartApp() {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        // Starts a fresh task for the launcher activity, then ends this process, so the app comes
        // back in a new process. This follows a forced map copy through the restart dialog.
        startActivity(Intent.makeRestartActivityTask(launchIntent?.component))
        Runtime.getRuntime().exit(0)
    }

    fun hideKeyboard() {
        val inputManager: InputMethodManager = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
        val fragmentView = currentFocus
        // Acts only when a view has focus, since the window token is taken from the focused view.
        if (fragmentView != null) {
            inputManager.hideSoftInputFromWindow(fragmentView.windowToken, 0)
        }
    }

    private fun showPermissionsMissingDialog() {
        val message = getString(R.string.exit_no_permission_message)
        var permissions = ""
        // Reads detailedPermissionsResult, so it relies on onRequestPermissionsResult having
        // filled it first.
        mainViewModel.detailedPermissionsResult.forEach {
            if (it.second == PackageManager.PERMISSION_DENIED) {
                // Each denied name is cut after its first dot, one per line. For example,
                // android.permission.CAMERA becomes permission.CAMERA.
                permissions += it.first.substringAfter(".") + "\n"
            }
        }
        val messageText = String.format(message, permissions)

        if (supportFragmentManager.findFragmentByTag("PermissionSettingsDialog") == null) {
            // In onFragmentResult, OK exits the app and CANCEL opens the system settings page. The
            // two texts passed here label those buttons.
            OkCancelDialog.newInstance(R.string.exit_no_permission_title, messageText, R.string.general_close, R.string.general_change)
                .show(supportFragmentManager, "PermissionSettingsDialog")
        }
    }

    fun showLogOutDialog() {
        if (supportFragmentManager.findFragmentByTag("LogoutConfirmationDialog") == null) {
            val message = getString(R.string.settings_information_license_logout_message)
            OkCancelDialog.newInstance(R.string.settings_information_license_logout, message).show(supportFragmentManager, "LogoutConfirmationDialog")
        }
    }

    fun showRouteCalcErrorDialog(failure: RoutingFailure) {
        var message = getString(R.string.route_calc_failed)
        var cancelText = 0
        // iconVisibility starts at 0, which equals View.VISIBLE, so the cancel button stays
        // visible unless the failure is a network or HTTP one.
        var iconVisibility = 0
        var drawableResource = 0
        // Network and HTTP failures add a hint to check the connection and hide the cancel button.
        // Any other failure shows the current vehicle profile's icon on a change button.
        if (failure is RoutingFailure.NetworkFailure || failure is RoutingFailure.HttpFailure) {
            message += " " + getString(R.string.route_calc_check_internet)
            iconVisibility = View.INVISIBLE
        } else {
            val currentProfile = mainViewModel.profileManager.currentProfile.first
            drawableResource = Profile.vehicleTypeDrawable(currentProfile.type)
            cancelText = R.string.general_change
        }
        if (supportFragmentManager.findFragmentByTag("RouteCalcErrorFragment") == null) {
            RouteCalcErrorDialog.newInstance(
                R.string.general_error,
                message,
                cancelButtonTextRes = cancelText,
                cancelButtonVisibility = iconVisibility,
                cancelButtonIcon = drawableResource
            ).show(supportFragmentManager, "RouteCalcErrorFragment")
        }
    }

    fun showVehicleProfilesDialog(triggerRouteRecalc: Boolean) {
        this.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                // Nothing is shown when the profile-switch deny preference is set or the dialog is
                // already open. The return leaves the whole method from inside apply.
                if (this.getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_DENY_SWITCH) || supportFragmentManager.findFragmentByTag("VehicleProfilesDialogFragment") != null) {
                    return
                }
                VehicleProfilesDialogFragment.newInstance(triggerRouteRecalc).show(supportFragmentManager, "VehicleProfilesDialogFragment")
            }
        }
    }

    /**
     * With clearTour the destination is recorded among last destinations and the current tour is
     * rebuilt: the optional start stop first, marked as origin, then the destination. Without
     * clearTour the current tour is routed as it is. showRouteOverview picks the state entered
     * after a successful plan.
     */
    fun startNavigation(
        start: PTVPlace?,
        destination: PTVPlace,
        clearTour: Boolean,
        showRouteOverview: Boolean,
        blockUi: Boolean = true
    ) {
        Firebase.crashlytics.log("MainActivity startNavigation called")
        if (clearTour) {
            mainViewModel.addressManager.addDestination(destination, AddressManager.AddressType.LastDestinations)

            // Cleared before stops are added, so with clearTour the tour always ends up with one
            // or two stops.
            mainViewModel.tourManager.currentTour.clear()

            if (start != null) {
                val startStopElement = Stop(start)
                mainViewModel.tourManager.currentTour.useFirstWaypointAsOrigin = true
                mainViewModel.tourManager.currentTour.wayPoints.add(startStopElement)
            }
            val destinationElement = Stop(destination)
            mainViewModel.tourManager.currentTour.wayPoints.add(destinationElement)
        }
        startRouting(if (showRouteOverview) AppState.ROUTE_OVERVIEW else AppState.NAVIGATION, blockUi)
    }

    fun startTourFromJson(jsonTourFileName: String, useGPSAsStart: Boolean, showRouteOverview: Boolean) {
        // Waypoints are cleared first, so a failed load leaves the current tour empty.
        mainViewModel.tourManager.currentTour.wayPoints.clear()
        val newTour  = mainViewModel.tourManager.loadFromTourDirectory(jsonTourFileName)
        // A loaded tour with stops replaces the current one and uses its first waypoint as origin.
        // Guided tours go straight to route planning with the overview; other tours ask first
        // through TourStartDialog.
        if(newTour != null && newTour.wayPoints.size > 0) {
            mainViewModel.tourManager.currentTour = newTour
            mainViewModel.tourManager.currentTour.useFirstWaypointAsOrigin = true
            if(newTour.isGuidedTour)
            {
                mainViewModel.setTourSearchStopList(mainViewModel.tourManager.currentTour.wayPoints, mainViewModel.tourManager.currentTour.name)
                startRouting( AppState.ROUTE_OVERVIEW)
            }
            else
            {
                if (supportFragmentManager.findFragmentByTag("TourStartQuestionMainDialogFragment") == null) {
                    TourStartDialog().show(supportFragmentManager, "TourStartQuestionMainDialogFragment")
                }
            }
        }
        else
        {
            // When loading gave nothing or no stops, the waypoints cleared above leave this list
            // empty, so the no-stops error dialog is shown.
            var stops = mutableListOf<StopItem>()
            val wayPoints = mainViewModel.tourManager.currentTour.wayPoints
            for (stop in wayPoints)
            {
                stops.add(StopItem(stop))
            }
            if(stops.isEmpty())
            {
                if (supportFragmentManager.findFragmentByTag("TourNoStopDialogFragment") == null) {
                    TourStopsErrorDialogFragment().show(supportFragmentManager, "TourNoStopDialogFragment")
                }
            }

        }
    }

    /**
     * Any running guidance is stopped first without clearing the tour, since the tour is what gets
     * routed. A tour without destination returns before the wait animation or rotation lock are
     * raised. Otherwise both are raised and the routing manager plans; the callback lowers them
     * and moves to nextState on success.
     */
    fun startRouting(nextState: AppState? = null, blockUi: Boolean = true) {
        Firebase.crashlytics.log("MainActivity startRouting called")
        if (mainViewModel.currentAppState.value == AppState.NAVIGATION) {
            // stopNavigation wraps its work in runOnUiThread. Called from the main thread, that
            // work runs at once, so the state is START before planning begins.
            stopNavigation(false)
        }

        if (mainViewModel.tourManager.currentTour.getDestination() == null) {
            return
        }

        val routingCallback = object : RoutePlanningCallback {
            override fun onFailure(failure: RoutingFailure) {
                Firebase.crashlytics.log("MainActivity routing failure")

                showWaitAnimation(false)
                allowRotation()
                Timber.e("Routing error: ${failure.message}")
                // During route overview the state is kept, so the user stays on the overview.
                // Elsewhere the app falls back to START and the start screen leaves its waiting
                // state.
                if (mainViewModel.currentAppState.value != AppState.ROUTE_OVERVIEW) {
                    mainViewModel.updateAppState(AppState.START)
                    val fragment = getMainFragment()?.getFloatFragment()?.getCurrentSubFragment()
                    if (fragment is StartFragment) {
                        fragment.waitUntilPlaningRoute(false)
                    } else {
                        Timber.e("This should not happen: routingCallback.onFailure() mainFrag is null")
                    }
                }
                showRouteCalcErrorDialog(failure)
            }

            override fun onRoutePlanned(route: Route) {}

            override fun onSuccess(result: RoutePlanningResponse) {
                Firebase.crashlytics.log("MainActivity startRouting success")
                Timber.tag("route").d("MainActivity.RoutePlane Success STEP_5")
                showWaitAnimation(false)
                val mainFragment = getMainFragment()
                if (mainFragment != null) {
                    val fragment = mainFragment.getFloatFragment()?.getCurrentSubFragment()
                    if (fragment is StartFragment){
                        fragment.waitUntilPlaningRoute(false)
                        fragment.clearSearchData()
                    }
                } else {
                    Timber.e("This should not happen: routingCallback.onSuccess() mainFrag is null")
                }

                allowRotation()
                // The first planned route, index 0, becomes the current one before the state
                // change shows it.
                mainViewModel.routingManager.currentRoute = 0

                // A null nextState leaves the app state unchanged.
                nextState?.let { mainViewModel.updateAppState(it) }
            }
        }

        // With blockUi false only the flag is set: there is no progress bar, no touch block and no
        // watchdog. The flag is then lowered only by the two callbacks.
        if (blockUi) {
            showWaitAnimation(true)
        } else {
            waitAnimationShowing = true
        }
        // Rotation stays locked during planning and both callbacks release it, since a rotation
        // recreates the activity while the callback still refers to this instance.
        blockRotation()
        mainViewModel.routingManager.prepareRouting(routingCallback)
    }

    fun allowRotation() {
        Timber.tag("rotation").d("allow rotation")
        this@MainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Locks the current physical orientation by reading the display rotation. In portrait, any
     * rotation other than 0 counts as reverse portrait; in landscape, only 270 counts as reverse
     * landscape. Example: landscape at rotation 90 locks LANDSCAPE, at 270 REVERSE_LANDSCAPE. Any
     * other orientation value leaves the request unchanged.
     */
    fun blockRotation() {
        val currentOrientation = resources.configuration.orientation
        val rotation = windowManager.defaultDisplay.rotation

        when (currentOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                this@MainActivity.requestedOrientation = if (rotation != Surface.ROTATION_0)
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                this@MainActivity.requestedOrientation = if (rotation == Surface.ROTATION_270)
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
        Timber.tag("rotation").d("block rotation")
    }

    /**
     * The work runs on the UI thread, so callers on other threads can use it. Only an active
     * navigation is finished (passing clearTour to the view model), switched to START and
     * announced to the listeners. Usage information is sent in every case, also when nothing was
     * navigating.
     */
    fun stopNavigation(clearTour: Boolean = true) {
        Firebase.crashlytics.log("navigation stopped")
        this.runOnUiThread {
            if (mainViewModel.currentAppState.value == AppState.NAVIGATION) {
                mainViewModel.updateNavigationState(MainViewModel.NavigationState.FINISHED, clearTour)
                mainViewModel.updateAppState(AppState.START)

                for (listener in messageListenersList) {
                    listener.stopNavigation()
                }
            }

            // Launched in GlobalScope, so the send is not tied to this activity's lifecycle.
            GlobalScope.launch {
                mainViewModel.networkManager.sendUsageInformation()
            }
        }
    }

    /**
     * Showing sets the flag, blocks touches, shows the progress bar and re-arms the watchdog.
     * Hiding cancels the watchdog and undoes the rest. Showing twice replaces the pending watchdog
     * instead of stacking a second one.
     */
    fun showWaitAnimation(show: Boolean) {
        if (show) {
            waitAnimationShowing = true
            // Block touch input while waiting
            this@MainActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            binding.progressBar.visibility = View.VISIBLE
            blockBackPressed = true
            // Start watchdog: force-hide after timeout if animation is still showing
            waitAnimationWatchdogRunnable?.let { waitAnimationWatchdogHandler.removeCallbacks(it) }
            // The watchdog also unlocks rotation, so a planning that never calls back does not
            // leave the screen blocked or locked.
            waitAnimationWatchdogRunnable = Runnable {
                if (waitAnimationShowing) {
                    Timber.tag("route").e("Wait animation watchdog fired after ${WAIT_ANIMATION_TIMEOUT_MS}ms — force hiding")
                    showWaitAnimation(false)
                    allowRotation()
                }
            }
            waitAnimationWatchdogHandler.postDelayed(waitAnimationWatchdogRunnable!!, WAIT_ANIMATION_TIMEOUT_MS)
        } else {
            // Cancel watchdog
            waitAnimationWatchdogRunnable?.let { waitAnimationWatchdogHandler.removeCallbacks(it) }
            waitAnimationShowing = false
            this@MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.progressBar.visibility = View.GONE
            blockBackPressed = false
        }
    }

    /**
     * Blocks touches without progress bar or flag. Unlocking also removes a block set by
     * showWaitAnimation, since both use the same window flag.
     */
    fun lockScreen(lock: Boolean) {
        if (lock) {
            this@MainActivity.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            this@MainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }


    // Hands a non-MAIN intent to the IntentManager and exits the app if the intent asks for it
    private fun checkIntent() {
        // The intent manager only receives intents whose action is set and is not MAIN, so a plain
        // launcher start leaves it untouched.
        if (this@MainActivity.intent.action != null && !this@MainActivity.intent.action.equals("android.intent.action.MAIN")) {
            mainViewModel.intentManager.setIntent(intent)
        }

        if (intent.extras != null) {
            val extras = intent.extras
            if (extras != null) {
                // A true exit flag ends the app at once, before the rest of onCreate or onResume
                // runs.
                if (extras.getBoolean(mainViewModel.intentManager.PLEASE_EXIT_APPLICATION)) {
                    exitApplication()
                }
            }
        }
    }

    /**
     * Acts on the action held by the intent manager. Before initialization only SET_LICENSE_KEY
     * goes on; other actions return NO_MAP for a later retry. Each navigation action must pass the
     * privacy, permission and license checks, which on failure open the license fragment with the
     * reason and return FALSE. SET_LICENSE_KEY skips the license check.
     */
    fun handleIntent() : HandleIntentReturnValue{
        Timber.tag("route").d("MainActivity.handleIntent STEP_B")

        // The referrer's host, or the whole referrer when the host is null or empty, picks the
        // external app entry stored in preferences.
        referrer?.host.let {
            setExternalApp(
                if (it.isNullOrEmpty()) referrer.toString()
                else it,
                mainViewModel.intentManager.action

            )
        }

        val extras = mainViewModel.intentManager.extras
        var intentHandleResult = HandleIntentReturnValue.FALSE

        if (mainViewModel.intentManager.action.length > 0) {
            mainViewModel.crashBootManager.reset()
            if (mainViewModel.intentManager.action != mainViewModel.intentManager.SET_LICENSE_KEY &&
                PTVApplication.appInitialized.value == false
            ) {
                return HandleIntentReturnValue.NO_MAP
            }
            if (mainViewModel.intentManager.action == mainViewModel.intentManager.START_NAVIGATION_GEO) {
                // The wait animation goes up before the checks and comes down on each failure
                // return. After that it is lowered either here or by the geocoding callbacks.
                showWaitAnimation(true)
                // Check if data privacy is accepted and if permissions are granted
                if (!intentCheckDataPrivacyStatementAndPermissions()) {
                    showWaitAnimation(false)
                    return HandleIntentReturnValue.FALSE
                }

                // Check if license is activated
                if (!intentCheckLicense()) {
                    showWaitAnimation(false)
                    return HandleIntentReturnValue.FALSE
                }
                // Reached only with all permissions present, so this runs the import and then
                // permissionsGranted.
                checkPermissions()

                val uriString = mainViewModel.intentManager.dataString
                val scheme = mainViewModel.intentManager.schemeString
                // The manager either stores a place at once or starts a search or reverse
                // geocoding whose callbacks below start navigation. waitForAsyncGeocodingResult
                // tells the two cases apart.
                mainViewModel.intentManager.handleStartNavigationGeo(scheme,
                    uriString, searchCallback, reverseGeocoderCallback)

                // A label sent with the geo intent can also pick the external app entry.
                setExternalAppByLabel(mainViewModel.intentManager.label)
                if (!mainViewModel.intentManager.waitForAsyncGeocodingResult) {
                    showWaitAnimation(false)
                    mainViewModel.intentManager.place?.let { place ->
                        this@MainActivity.let { mainActivity ->
                            val routeOverview =
                                PreferenceManager.getDefaultSharedPreferences(mainActivity)
                                    .getBooleanPTV(
                                        PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW
                                    )
                            // Navigation is deferred until the app's initialized state is ready.
                            PTVApplication.appInitialized.executeWhenReady(this) {
                                startNavigation(
                                    null, place, true, routeOverview
                                )
                            }
                        }
                    }
                }
            }
            else if (mainViewModel.intentManager.action == mainViewModel.intentManager.START_NAVIGATION) {

                // Check if data privacy is accepted and if permissions are granted
                if (!intentCheckDataPrivacyStatementAndPermissions()) {
                    return HandleIntentReturnValue.FALSE
                }

                // Check if license is activated
                if (!intentCheckLicense()) {
                    return HandleIntentReturnValue.FALSE
                }
                checkPermissions()

                // OK is set once the checks pass, even if the coordinates turn out to be missing,
                // so the intent is cleared and not retried.
                intentHandleResult = HandleIntentReturnValue.OK

                // Check if an address is present
                if (extras != null &&
                    extras.containsKey(mainViewModel.intentManager.PARAM_LONGITUDE) &&
                    extras.containsKey(mainViewModel.intentManager.PARAM_LATITUDE)
                ) {
                    val longitude =
                        extras.getDouble(mainViewModel.intentManager.PARAM_LONGITUDE)
                    val latitude =
                        extras.getDouble(mainViewModel.intentManager.PARAM_LATITUDE)
                    // An exact 0.0 on either axis counts as absent, since getDouble returns 0.0
                    // for a missing or mistyped value. For example, latitude 0.0 with longitude
                    // 8.4 starts nothing.
                    if (longitude != 0.0 && latitude != 0.0) {
                        // A missing or empty name falls back to the default destination string.
                        var destinationName =
                            extras.get(mainViewModel.intentManager.PARAM_NAME) as String?
                        if (destinationName.isNullOrEmpty()) {
                            destinationName =
                                getString(R.string.default_intent_destination_name)
                        }
                        val destination = PTVPlace(
                            destinationName,
                            "",
                            "",
                            "",
                            "",
                            GeoPoint(latitude, longitude),
                            null,
                            PlaceType.ADDRESS,
                            -1
                        )
                        this@MainActivity.let { mainActivity ->
                            val routeOverview =
                                PreferenceManager.getDefaultSharedPreferences(mainActivity)
                                    .getBooleanPTV(
                                        PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW
                                    )
                            Timber.tag("route").d("MainActivity.StartNavi STEP_C1")
                            PTVApplication.appInitialized.executeWhenReady(this) {
                                startNavigation(
                                    null, destination, true, routeOverview
                                )
                            }
                        }
                    }
                }
            }
            else if (mainViewModel.intentManager.action == mainViewModel.intentManager.START_NAVIGATION_NO_OVERVIEW) {

                // Check if data privacy is accepted and if permissions are granted
                if (!intentCheckDataPrivacyStatementAndPermissions()) {
                    return HandleIntentReturnValue.FALSE
                }

                // Check if license is activated
                if (!intentCheckLicense()) {
                    return HandleIntentReturnValue.FALSE
                }
                checkPermissions()

                intentHandleResult = HandleIntentReturnValue.OK

                // Check if an address is present
                if (extras != null &&
                    extras.containsKey(mainViewModel.intentManager.PARAM_LONGITUDE) &&
                    extras.containsKey(mainViewModel.intentManager.PARAM_LATITUDE)
                ) {
                    val longitude =
                        extras.getDouble(mainViewModel.intentManager.PARAM_LONGITUDE)
                    val latitude =
                        extras.getDouble(mainViewModel.intentManager.PARAM_LATITUDE)
                    if (longitude != 0.0 && latitude != 0.0) {
                        var destinationName =
                            extras.get(mainViewModel.intentManager.PARAM_NAME) as String?
                        if (destinationName.isNullOrEmpty()) {
                            destinationName =
                                getString(R.string.default_intent_destination_name)
                        }
                        val destination = PTVPlace(
                            destinationName,
                            "",
                            "",
                            "",
                            "",
                            GeoPoint(latitude, longitude),
                            null,
                            PlaceType.ADDRESS,
                            -1
                        )


                        // Unlike START_NAVIGATION, the tour is built here and routed straight into
                        // NAVIGATION, bypassing startNavigation and the route-overview preference.
                        mainViewModel.tourManager.currentTour.clear()
                        val destinationElement = Stop(destination)
                        mainViewModel.tourManager.currentTour.wayPoints.add(destinationElement)
                        mainViewModel.addressManager.addDestination(destination, AddressManager.AddressType.LastDestinations)

                        this@MainActivity.let { _ ->
                            Timber.tag("route").d("MainActivity.StartNavi STEP_C2")
                            PTVApplication.appInitialized.executeWhenReady(this) {
                                startRouting(
                                    AppState.NAVIGATION
                                )
                            }
                        }
                    }
                }
            } else if (mainViewModel.intentManager.action == mainViewModel.intentManager.START_NAVIGATION_BCR) {
                if (!intentCheckDataPrivacyStatementAndPermissions()) {
                    return HandleIntentReturnValue.FALSE
                }

                // Check if license is activated
                if (!intentCheckLicense()) {
                    return HandleIntentReturnValue.FALSE
                }
                checkPermissions()

                intentHandleResult = HandleIntentReturnValue.OK

                // Only paths containing .bcr are taken. The file is copied into internal storage,
                // read as ISO-8859-1, saved as a JSON tour and started by name through
                // startTourFromJson.
                val filePath = mainViewModel.intentManager.dataUri.encodedPath
                if (!filePath.isNullOrEmpty()) {
                    if (filePath.contains(".bcr")) {
                        val jsonTourFileName = Utils.copyFileToInternalStorage(
                            mainViewModel.intentManager.dataUri,
                            "bcr"
                        )
                        // A failed copy still returns OK, so the intent is cleared.
                        if (jsonTourFileName.isNullOrEmpty()) {
                            return intentHandleResult
                        }
                        val file = BCRFile(jsonTourFileName, Charsets.ISO_8859_1)
                        file.saveAsJsonFile()
                        val newTour = file.getTour()
                        newTour?.let { startTourFromJson(it.name, true, true) }
                    }
                }
            } else if (mainViewModel.intentManager.action == mainViewModel.intentManager.SET_LICENSE_KEY) {

                // Check if data privacy is accepted and if permissions are granted
                if (!intentCheckDataPrivacyStatementAndPermissions()) {
                    return HandleIntentReturnValue.FALSE
                }
                checkPermissions()

                // The key from the data string is cut to at most 100 characters before checking.
                // For example, a 150-character string keeps its first 100.
                var licenseKey = mainViewModel.intentManager.dataString
                if(licenseKey.isEmpty()) {
                    licenseKey = ""
                } else {
                    licenseKey = licenseKey.take(100)
                }

                // The outcome arrives through the two callbacks. intentHandleResult stays FALSE,
                // so onResume still clears the intent.
                mainViewModel.licenseManager.checkLicense(licenseKey, successCallback = {
                    mainViewModel.licenseManager.intentLicenseCheckSuccessful(licenseKey)
                }, failCallback = {
                    mainViewModel.licenseManager.intentLicenseCheckFailed(it, licenseKey)
                })
            }
        }
        // DoNavigate is read from the activity's own intent, not from the manager. It can start
        // routing of the current tour to the overview even when no action matched.
        if (this.intent.extras != null) {
            val extrasIntent = this.intent.extras
            if (extrasIntent != null) {
                if (extrasIntent.getBoolean("DoNavigate")) {
                    intentHandleResult = HandleIntentReturnValue.OK
                    startRouting( AppState.ROUTE_OVERVIEW)
                }
            }

        }
        if (intentHandleResult == HandleIntentReturnValue.OK) mainViewModel.crashBootManager.reset()

        Firebase.crashlytics.log("Intent is: " + mainViewModel.intentManager.action + ", result is: $intentHandleResult")

        return intentHandleResult
    }

    /**
     * A referrer is skipped only when it is empty, or when it is one of the listed launcher
     * packages and no action came with it. A launcher start without action therefore stores
     * nothing, while a launcher referrer with an action is still matched against the table.
     */
    private fun setExternalApp(referrer: String?, action: String?) {
        val nativeLaunchers = listOf(
            "com.android.shell", "com.android.launcher3", "com.miui.home"
        )
        if(!referrer.isNullOrEmpty() && !(nativeLaunchers.contains(referrer) && action.isNullOrEmpty())) {
            setExternalAppToPrefs(referrer)
        }
    }

    private fun setExternalAppByLabel(label: String?) {
            label?.let { setExternalAppToPrefs(label) }
    }

    /**
     * Every table entry whose match text occurs in the referrer writes the three preferences; when
     * several match, the last one in the table wins. The float fragment's external app button is
     * refreshed afterwards, even when nothing matched.
     */
    private fun setExternalAppToPrefs(referrer: String) {
        this.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                listOfExtAppResources.forEach {
                    if (referrer.contains(it.referrer)) {
                        this.edit().apply {
                            putStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE, it.packageName)
                            putStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS, it.className)
                            putStringPTV(PreferenceKeys.EXTERNAL_APP_ICON, "externalAppResources/icons/${it.iconName}")
                        }.apply()
                    }
                }
                this@MainActivity.getMainFragment()?.getFloatFragment()?.updateExtAppButton()
            }
        }
    }

    /**
     * The privacy statement is checked before permissions. The first failure sets the intent
     * manager's error and shows it through the license fragment's intent-error child.
     */
    private fun intentCheckDataPrivacyStatementAndPermissions(): Boolean {
        this.let { context ->
            PreferenceManager.getDefaultSharedPreferences(context).apply {
                if (!this.getBooleanPTV(PreferenceKeys.STATUS_LEGAL_ACCEPTED)) {
                    mainViewModel.intentManager.error = IntentManager.IntentErrorType.NO_DATA_PRIVACY_STATEMENT_ACCEPTED
                    this@MainActivity.showLicenseFragment(LicenseFragment.LicenseChild.INTENT_ERROR)
                    return false
                }
            }
        }
        // Check permissions
        if (getMissingStandardPermissions().isNotEmpty()) {
            mainViewModel.intentManager.error = IntentManager.IntentErrorType.MISSING_PERMISSION
            this@MainActivity.showLicenseFragment(LicenseFragment.LicenseChild.INTENT_ERROR)
            return false
        }
        return true
    }

    private fun intentCheckLicense(): Boolean {
        // Show the intent error if the license is missing
        if (mainViewModel.licenseManager.hasLicenseKey() == false) {
            mainViewModel.intentManager.error = IntentManager.IntentErrorType.NO_LICENSE
            this@MainActivity.showLicenseFragment(LicenseFragment.LicenseChild.INTENT_ERROR)
            return false
        }
        return true
    }

    private fun checkIntentForLicenseKey(extras: Bundle) {
        // A key taken from the DATA extra is used when it passes preCheckLicense. Otherwise a
        // non-blank PARAM_LICENSE_KEY extra replaces the key.
        var licenseKey = mainViewModel.intentManager.extractLicenseKey(extras.getString(mainViewModel.intentManager.DATA) ?: "")

        if(mainViewModel.licenseManager.preCheckLicense(licenseKey)) {
            mainViewModel.licenseManager.changeLicenseKey(licenseKey)
        } else if (extras.containsKey(mainViewModel.intentManager.PARAM_LICENSE_KEY)) {
            val tmpLicense =
                extras.getString(mainViewModel.intentManager.PARAM_LICENSE_KEY).toString()
            if (!tmpLicense.isBlank()) {
                mainViewModel.licenseManager.changeLicenseKey(tmpLicense)
            }
        }
    }

    fun addActivityMessageListener(listener: MainActivityMessagesListener) {
        // Duplicates are ignored, so registering the same listener twice still gives one
        // stopNavigation call per event.
        if (messageListenersList.contains(listener).not()) {
            messageListenersList.add(listener)
        }
    }

    fun removeActivityMessageListener(listener: MainActivityMessagesListener) {
        messageListenersList.remove(listener)
    }

    /**
     * Sets the default locale and writes it into the activity configuration. That configuration
     * then goes to each root fragment's resources, the base context and the application resources,
     * so strings loaded through any of them use the new language. Root fragments that are not
     * found yet, as during the first onCreate, are skipped.
     */
    fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        val windowConfig = resources.configuration
        windowConfig.setLocale(locale)
        RootFragment.entries.forEach {
            supportFragmentManager.findFragmentByTag(it.toString())?.resources?.updateConfiguration(
                windowConfig,
                resources.displayMetrics
            )
        }
        getBaseContext().resources.updateConfiguration(windowConfig, resources.displayMetrics)
        PTVApplication.appInstance().getResources().updateConfiguration(windowConfig, resources.displayMetrics)
    }

    val currentAppState: AppState? get() {
        return mainViewModel.currentAppState.value
    }

    /**
     * From API 28 (P) the system location switch is read directly. Below that, the secure
     * LOCATION_MODE setting counts as on unless it is off. Any location mode counts as enabled,
     * not only GPS.
     */
    fun isGPSEnabled(): Boolean {
        val gpsEnabled: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            gpsEnabled = locationManager.isLocationEnabled
        } else {
            gpsEnabled = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF
        }
        return gpsEnabled
    }

    /**
     * Shows the dialog only once while location is off. When location is on, any dialog is closed
     * and the default provider is enabled again, on every resume and every provider-change
     * broadcast.
     */
    fun checkGPSDialogShowing() {
        if (!isGPSEnabled() && !isDialogShown) {
            showGPSMissingDialog()
        }
        else if (isGPSEnabled()) {
            dismissGPSMissingDialog()
            mainViewModel.locationManager.enableDefaultLocationProvider()
        }
    }

    /**
     * The dialog is not cancelable, so it closes only through OK, which opens location settings,
     * or through dismissGPSMissingDialog once location is back.
     */
    private fun showGPSMissingDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val customLayout = this.layoutInflater.inflate(R.layout.general_ok_dialog, null)

        val buttonOK = customLayout.findViewById<ButtonStandard>(R.id.button_ok)

        dialogBuilder.setView(customLayout)
            .setCancelable(false)
        gpsDialog = dialogBuilder.create()

        buttonOK.setOnClickListener {
            gotoGPSSettingsActivity()
            dismissGPSMissingDialog()
        }
        customLayout.findViewById<TextView>(R.id.title).text = getString(R.string.gps_not_enabled_message_title)
        customLayout.findViewById<TextView>(R.id.message).text = getString(R.string.gps_not_enabled_message)
        gpsDialog?.show()
        isDialogShown = true
    }

    fun dismissGPSMissingDialog() {
        gpsDialog?.dismiss()
        gpsDialog = null
        isDialogShown = false
    }

    fun startGPSBroadcastReceiver() {
        try {
            // Failures are logged rather than thrown, so onResume goes on without the receiver.
            registerReceiver(gpsSwitchReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        } catch (e: Exception) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            Timber.tag("NavApp").e("Failed to start GPS broadcast receiver. Error: ${e.localizedMessage}")
        }
    }

    fun stopGPSBroadcastReceiver() {
        try {
            // unregisterReceiver throws when the receiver is not registered, for example after a
            // failed registration. That case is logged and ignored.
            unregisterReceiver(gpsSwitchReceiver)
        } catch (e: Exception) {
            Timber.tag("NavApp").e("Failed to stop GPS broadcast receiver. Error: ${e.localizedMessage}")
        }
    }

    /**
     * Deferred until the app is initialized. stopNavigation clears the tour by default, and the
     * state is set to START even when nothing was navigating.
     */
    fun goToStartFragment() {
        this.let { mainActivity ->
            PTVApplication.appInitialized.executeWhenReady(mainActivity) {
                mainActivity.stopNavigation()
                mainViewModel.updateAppState(AppState.START)
            }
        }
    }

    fun gotoLoginFragment() {
        val handler = Handler(Looper.getMainLooper())
        // The logout and the switch to the login child run on the main thread 300 ms after this
        // call.
        handler.postDelayed({
            this@MainActivity.let { mainActivity ->
                mainActivity.mainViewModel.licenseManager.logOut()
                this.showLicenseFragment(LicenseFragment.LicenseChild.LOGIN)
            }
        }, 300)
    }

    /**
     * Dispatches each dialog result by its IDENTIFIER string, which matches the tag each dialog
     * was shown with here. Unknown identifiers and results under other keys are ignored.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if("DIALOG_REQ_KEY" == requestKey) {
            result.getString("IDENTIFIER")?.let {
                when(it) {
                    "RestartAppConfirmationDialogFragment" -> if(result.getBoolean("OK_BUTTON")) restartApp()
                    "ExitAppConfirmationDialogFragment" -> {
                        if(result.getBoolean("OK_BUTTON")) {
                            GlobalScope.launch {
                                mainViewModel.networkManager.sendUsageInformation()
                            }
                            exitApplication()
                        }
                    }
                    "PermissionSettingsDialog" -> {
                        if (result.getBoolean("OK_BUTTON")) {
                            exitApplication()
                        } else if (result.getBoolean("CANCEL_BUTTON")) {
                            gotoSystemSettingsActivity()
                        }
                    }
                    "LogoutConfirmationDialog" -> {
                        if(result.getBoolean("OK_BUTTON")) {
                            mainViewModel.licenseManager.logOut()
                            showLicenseFragment(LicenseFragment.LicenseChild.INTRO,true)
                        }
                    }
                    "RouteCalcErrorFragment" -> {
                        if(result.getBoolean("OK_BUTTON")) {
                            goToStartFragment()
                        }
                    }
                    "ResumeNavigationDialogFragment" -> {
                        if (result.getBoolean("OK_BUTTON"))
                        {
                            // On OK the stored tour, if any, becomes both the current and the
                            // edited tour and is routed to the overview. Every answer resets the
                            // crash boot manager afterwards.
                            val newTour  = mainViewModel.crashBootManager.loadTour()
                            if(newTour != null)
                            {
                                mainViewModel.tourManager.currentTour = newTour
                                mainViewModel.tourEditTour = newTour
                                mainViewModel.setTourSearchStopList(mainViewModel.tourManager.currentTour.wayPoints, newTour.name)
                                startRouting( AppState.ROUTE_OVERVIEW)
                            }
                        }
                        mainViewModel.crashBootManager.reset()
                    }
                    "FileAccessPermissionDialogFragment" -> {
                        if (result.getBoolean("OK_BUTTON")) {
                            val uri = Uri.parse("package:com.pelvorix.navigation.app")
                            // From API 30 the all-files access settings page is opened. Below
                            // that, the legacy storage permissions are requested with
                            // REQUEST_CODE_STANDARD_PERMISSIONS, so the result runs through the
                            // standard-permission branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                this@MainActivity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri))
                            } else {
                                ActivityCompat.requestPermissions(this, arrayOf(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ), REQUEST_CODE_STANDARD_PERMISSIONS)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Shows the resume dialog if a navigation saved by the CrashBootManager can be resumed.
     */
    internal fun attemptShowResumeNavigationDialog() {
        // All six conditions must hold. When reached from permissionsGranted before initialization
        // or a clean license check, the offer is skipped for that call.
        if (mainViewModel.crashBootManager.isNavigationResumable()
            && mainViewModel.currentAppState.value != AppState.NAVIGATION
            && supportFragmentManager.findFragmentByTag("ResumeNavigationDialogFragment") == null
            && PTVApplication.appInitialized.value == true
            && mainViewModel.hasStandardPermissions
            && mainViewModel.licenseManager.errorLastCheck == LicenseManager.LicenseErrorType.NO_ERROR
        ) {
            val tour = mainViewModel.crashBootManager.loadTour()

            // The offer names the last stop-over stop as destination. Its main name falls back to
            // a formatted position text and depends on whether the place is a favourite; the
            // address is shown only when the place has a name.
            tour?.getStopOverStops(false, false)?.let { stops ->
                val destination = stops.last().place
                val isFavorite = mainViewModel.addressManager.favorites.contains(destination)
                val mainName = PTVPlace.getMainName(
                    destination,
                    getString(
                        R.string.position_text,
                        destination.position.latitude,
                        destination.position.longitude
                    ),
                    isFavorite
                )
                val description = if (destination.name.isEmpty()) "" else destination.address
                val message = getString(R.string.dialog_resume_navigation_message)
                ResumeNavigationDialog.newInstance(
                    R.string.dialog_resume_navigation_title,
                    message,
                    mainName,
                    description
                ).show(supportFragmentManager, "ResumeNavigationDialogFragment")
            }

        }
    }


    private val waitAnimationWatchdogHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Only one watchdog runnable is kept at a time. It runs on the main looper, so it may touch
     * views.
     */
    private var waitAnimationWatchdogRunnable: Runnable? = null
    /**
     * A route plan that never calls back leaves the progress bar up for at most 60,000 ms.
     */
    private val WAIT_ANIMATION_TIMEOUT_MS = 60_000L // 60 seconds max

    /**
     * Handles the search started for a geo intent. On failure it lowers the animation, marks the
     * search as stopped and shows the failure message. On success it takes only the first result,
     * names the place after its address and starts navigation without progress bar or touch block.
     * An empty result list starts nothing.
     */
    private val searchCallback = object: SearchCallback {
        override fun onFailure(failure: SearchFailure) {
            Firebase.crashlytics.log("search failed with message: " + failure.message)
            showWaitAnimation(false)
            mainViewModel.searchManager.searchCancellable.running = false
            ToastUtils.show(failure.message)
        }

        override fun onSuccess(result: SearchResponse) {
            // the search was successful
            showWaitAnimation(false)
            mainViewModel.searchManager.searchCancellable.running = false
            val places = Utils.convertSearchResultsToPTVPlaces(result.results)
            if (places.isNotEmpty()) {
                val geoPoint = places[0].position
                val name = places[0].address
                val place = PTVPlace(
                    name,
                    "",
                    "",
                    "",

                    "", geoPoint,
                    null,
                    PlaceType.ADDRESS,
                    -1
                )
                this@MainActivity.let { mainActivity ->
                    val routeOverview =
                        PreferenceManager.getDefaultSharedPreferences(mainActivity)
                            .getBooleanPTV(
                                PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW
                            )

                    PTVApplication.appInitialized.executeWhenReady(mainActivity) {
                        mainActivity.startNavigation(null, place, true, routeOverview, blockUi = false)
                    }
                }
            }
        }
    }

    /**
     * On failure, navigation still starts with an empty name at the position that was looked up,
     * provided the intent manager kept that position.
     */
    private val reverseGeocoderCallback = object : ReverseGeocoderCallback {
        override fun onFailure(failure: SearchFailure) {
            showWaitAnimation(false)
            mainViewModel.searchManager.searchCancellable.running = false

            this@MainActivity.let { mainActivity ->
                val routeOverview =
                    PreferenceManager.getDefaultSharedPreferences(mainActivity)
                        .getBooleanPTV(
                            PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW
                        )

                this@MainActivity.mainViewModel.intentManager.lastReverseGeocoderPosition
                    ?.let { position ->
                        val place = PTVPlace(
                            "",
                            "",
                            "",
                            "",

                            "", position,
                            null,
                            PlaceType.ADDRESS,
                            -1
                        )
                        PTVApplication.appInitialized.executeWhenReady(mainActivity) {
                            mainActivity.startNavigation(null, place, true, routeOverview)
                        }
                    }
            }
        }

        // On success the first place supplies name, free-form address (empty when absent) and
        // coordinate. The looked-up position is passed as the seventh place argument. Nothing
        // starts when there are no places or no stored position.
        override fun onSuccess(result: ReverseGeocoderResponse) {
            // the search was successful
            showWaitAnimation(false)
            mainViewModel.searchManager.searchCancellable.running = false
            val places = result.places
            if (places.isNotEmpty()) {
                val place = places.first().place

                val geoPoint = place.coordinate
                val name = place.name
                val address = place.address?.freeformAddress ?: ""
                this@MainActivity.mainViewModel.intentManager.lastReverseGeocoderPosition
                    ?.let {
                        this@MainActivity.let { mainActivity ->
                            val routeOverview =
                                PreferenceManager.getDefaultSharedPreferences(mainActivity)
                                    .getBooleanPTV(
                                        PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW
                                    )
                            val geoPlace = PTVPlace(
                                name,
                                address,
                                "",
                                "",

                                "",
                                geoPoint,
                                it,
                                PlaceType.ADDRESS,
                                -1
                            )

                            PTVApplication.appInitialized.executeWhenReady(mainActivity) {
                                mainActivity.startNavigation(null, geoPlace, true, routeOverview)
                            }
                        }
                    }
            }
        }
    }

}
