package com.pelvorix.navigation.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.ConnectionManager
import com.pelvorix.navigation.app.manager.CrashBootManager
import com.pelvorix.navigation.app.manager.HorizonManager
import com.pelvorix.navigation.app.manager.LicenseManager
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.manager.LocationManager
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.manager.NavigationManager
import com.pelvorix.navigation.app.manager.NetworkManager
import com.pelvorix.navigation.app.manager.PoiManager
import com.pelvorix.navigation.app.manager.ProfileManager
import com.pelvorix.navigation.app.manager.RoutingManager
import com.pelvorix.navigation.app.manager.SafetyWarnerManager
import com.pelvorix.navigation.app.manager.SearchManager
import com.pelvorix.navigation.app.manager.StoreManager
import com.pelvorix.navigation.app.manager.TourManager
import com.pelvorix.navigation.app.manager.UpdateManager
import com.pelvorix.navigation.ri.RIService
import java.io.File
import java.io.IOException
import java.util.Locale
import timber.log.Timber

/**
 * The application. It gives code without a context of its own (managers, the RI service, static
 * helpers) access to the context, the current [MainActivity] and the managers. The network and
 * license managers live here; the other managers are created by the MainViewModel and handed
 * over through the setters.
 */
class PTVApplication : Application() {

    companion object {
        private lateinit var instance: PTVApplication

        /**
         * Becomes true once the map is ready and false again when the main fragment goes away.
         */
        val appInitialized = MutableLiveData(false)

        /**
         * Set by the RI service when a client asks for the navigator, so the intro is skipped.
         */
        var skipIntroOverRI: Boolean = false

        fun appInstance(): PTVApplication = instance

        /**
         * The current activity while one exists, so strings follow the language set on it;
         * otherwise the application.
         */
        fun context(): Context = instance.currentActivity ?: instance
    }

    /**
     * The MainActivity between its creation and its destruction, else null.
     */
    var currentActivity: MainActivity? = null
        private set

    var riService: RIService? = null

    lateinit var networkManager: NetworkManager
        private set

    lateinit var licenseManager: LicenseManager
        private set

    internal val licenseFileReader = ThirdPartyFileReader()

    lateinit var mapManager: MapManager
        private set
    lateinit var horizonManager: HorizonManager
        private set
    lateinit var routingManager: RoutingManager
        private set
    lateinit var tourManager: TourManager
        private set
    lateinit var profileManager: ProfileManager
        private set
    lateinit var navigationManager: NavigationManager
        private set
    lateinit var crashBootManager: CrashBootManager
        private set
    lateinit var safetyWarnerManager: SafetyWarnerManager
        private set
    lateinit var preferenceImporter: PreferenceReader
        private set
    lateinit var ndsStoreManager: StoreManager
        private set
    lateinit var addressManager: AddressManager
        private set
    lateinit var searchManager: SearchManager
        private set
    lateinit var poiManager: PoiManager
        private set
    lateinit var localizationManager: LocalizationManager
        private set
    lateinit var updateManager: UpdateManager
        private set
    lateinit var connectionManager: ConnectionManager
        private set
    lateinit var locationManager: LocationManager
        private set

    fun setMapManager(manager: MapManager) { mapManager = manager }
    fun setHorizonManager(manager: HorizonManager) { horizonManager = manager }
    fun setRoutingManager(manager: RoutingManager) { routingManager = manager }
    fun setTourManager(manager: TourManager) { tourManager = manager }
    fun setProfileManager(manager: ProfileManager) { profileManager = manager }
    fun setNavigationManager(manager: NavigationManager) { navigationManager = manager }
    fun setCrashBootManager(manager: CrashBootManager) { crashBootManager = manager }
    fun setSafetyWarnerManager(manager: SafetyWarnerManager) { safetyWarnerManager = manager }
    fun setPreferenceImporter(importer: PreferenceReader) { preferenceImporter = importer }
    fun setNdsStoreManager(manager: StoreManager) { ndsStoreManager = manager }
    fun setAddressManager(manager: AddressManager) { addressManager = manager }
    fun setSearchManager(manager: SearchManager) { searchManager = manager }
    fun setPoiManager(manager: PoiManager) { poiManager = manager }
    fun setLocalizationManager(manager: LocalizationManager) { localizationManager = manager }
    fun setUpdateManager(manager: UpdateManager) { updateManager = manager }
    fun setConnectionManager(manager: ConnectionManager) { connectionManager = manager }
    fun setLocationManager(manager: LocationManager) { locationManager = manager }

    /**
     * The language the user chose in the settings, or the device language when the setting
     * "use device language" is on.
     */
    val currentLanguageFromPreferences: Locale
        get() {
            val preferences = PreferenceManager.getDefaultSharedPreferences(this)
            return if (preferences.getBooleanPTV(PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE)) {
                Resources.getSystem().configuration.locales[0]
            } else {
                Utils.getLocaleFromString(preferences.getStringPTV(PreferenceKeys.SETTINGS_LANGUAGE))
            }
        }

    override fun onCreate() {
        super.onCreate()
        instance = this
        if (BuildConfig.DEBUG) Timber.plant(Timber.DebugTree())
        registerActivityLifecycleCallbacks(activityTracker)
        networkManager = NetworkManager(this)
        licenseManager = LicenseManager(this)
    }

    /**
     * Hides the wait animation of the current activity and allows rotation again.
     */
    fun hideWaitAnimation() {
        currentActivity?.let { activity ->
            activity.runOnUiThread {
                activity.showWaitAnimation(false)
                activity.allowRotation()
            }
        }
    }

    /**
     * Stores a vehicle profile received from outside under fileName. Returns an empty string on
     * success, else the reason why the profile was refused.
     */
    fun importProfile(profile: Profile, fileName: String): String = profileManager.addProfile(profile, fileName)

    /**
     * Copies the map styles from the assets (data/mapstyles) into the same path below the
     * external files directory, where the map loads them from. Existing files are replaced, so
     * the styles always match the installed app.
     */
    fun copyMapStylesToInternalDir() {
        val targetRoot = getExternalFilesDir(null) ?: return
        copyAssetDirectory(Constants.ASSETS_STYLE_DIR, File(targetRoot, Constants.ASSETS_STYLE_DIR))
    }

    private fun copyAssetDirectory(assetPath: String, target: File) {
        try {
            val children = assets.list(assetPath) ?: return
            if (children.isEmpty()) {
                // An empty listing means a file (or an empty directory, which is skipped).
                target.parentFile?.mkdirs()
                assets.open(assetPath).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
            } else {
                target.mkdirs()
                children.forEach { child -> copyAssetDirectory("$assetPath/$child", File(target, child)) }
            }
        } catch (e: IOException) {
            Timber.e("Copying $assetPath failed: ${e.message}")
        }
    }

    private val activityTracker = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            if (activity is MainActivity) currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            if (activity === currentActivity) currentActivity = null
        }
    }
}
