/*
 * Builds and runs the system settings screen from an XML preference resource, and wires each row
 * to its action: unit and connection-mode selection, language switching, remote configuration
 * download, license details, developer tools and app updates. onCreatePreferences sets the initial
 * values and listeners. onViewCreated then registers the fragment as a shared-preference listener
 * and as the receiver of results from the child dialogs, and onDestroyView undoes both. A single
 * main-thread Handler carries the delayed app restart and the debounced simulation reset, and any
 * of these still pending is dropped when the view is destroyed. Results from the text-input and
 * OK/Cancel dialogs come back through onFragmentResult and are matched by their identifier string.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceManager
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceWriter
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.Utils.Companion.roundDecimal
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.dialog.InputTextDialog
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getFloatPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.manager.RemoteConfigManager
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.ui.PTVListPreferenceDialogFragment
import com.obsatro.sdk.common.measures.UnitSystem
import timber.log.Timber
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Acts as its own SharedPreferences change listener, for the connection-mode rows, and as its own
 * FragmentResultListener, for the dialogs it opens.
 */
class SystemSettingsFragment : PTVPreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentResultListener {

    /**
     * Assigned in showDeveloperOptions only when developer mode is on; it stays null otherwise.
     */
    var seekBarSimulationSpeed: SeekBarPreference? = null

    /**
     * Like the speed slider, this is set only when the developer category is kept.
     */
    var switchActivateSimulation: SwitchPreferenceCompat? = null

    /**
     * Holds the most recent pending simulation reset so that a newer slider change can cancel it
     * before it runs.
     */
    private var simulationSpeedUpdateRunnable: Runnable? = null
    /**
     * Bound to the main looper, so posted restarts and simulation resets run on the UI thread;
     * onDestroyView clears everything queued here.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Keeps the root key passed to onCreatePreferences; nothing else in this class reads it.
     */
    var thisRootKey: String? = null

    override fun getToolbarTitle(): String = getString(R.string.settings_system)

    /**
     * Fires for any change to the default SharedPreferences while the view exists, including
     * changes written by this screen's own rows.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        when (key) {
            // Keeps the connection-mode row's enabled state in step with the allow-switching flag,
            // without waiting for the screen to be rebuilt.
            PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING.keyName -> {
                prefs?.let {
                    val isEnabled = it.getBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING)
                    findPreference<Preference>("settings_connection_mode")?.isEnabled =
                        isEnabled
                }
            }
            // A new connection mode takes effect only after a restart. It is scheduled only when a
            // map store is loaded, and the 500 ms delay lets the preference write and the dialog
            // finish first.
            PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName -> {
                // If the view is destroyed within the 500 ms, onDestroyView removes this callback
                // and no restart happens.
                if (mainViewModel.ndsStoreManager.ndsStore != null) {
                    handler.postDelayed({
                        (activity as MainActivity).restartApp()
                    }, 500)
                }
            }
            else -> {}
        }
    }

    /**
     * The click counter for the hidden developer toggle starts from zero each time the fragment is
     * created, so taps do not carry over from an earlier instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reset the counter
        versionClickCount = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results from dialogs shown on childFragmentManager under this request key reach
        // onFragmentResult only while this view's lifecycle is active.
        childFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)

        // No remote config file has been fetched yet for this view
        remoteConfigAlreadyFetched = false

        // Registered here, after onCreatePreferences has already written its initial values, so
        // those writes do not trigger a restart or other change handling.
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroyView() {
        // Must be unregistered to match onViewCreated; otherwise a destroyed view would keep
        // receiving change callbacks and could restart the app.
        PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            .unregisterOnSharedPreferenceChangeListener(this)
        simulationSpeedUpdateRunnable?.let {
            handler.removeCallbacks(it)
        }
        // Passing null removes every callback and message on this handler, including a pending
        // restart.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Load the preferences from an XML resource
        thisRootKey = rootKey
        // Must come before every findPreference call below, because those look up rows inflated
        // from this resource.
        setPreferencesFromResource(R.xml.preferences_system, rootKey)

        // Which units to use ?
        val unitsPref: ListPreference? = findPreference("settings_units")
        // The fallback unit system comes from the device locale: US for the US region, Metric
        // otherwise. It is used only when no unit preference has been saved.
        unitsPref?.let { units ->
            val detectedUnitSystem = if (Utils.getRegionByDeviceLocale() == PTVProfileRegion.US) UnitSystem.US else UnitSystem.Metric
            val savedUnitSystem = mainViewModel.sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_UNITS, detectedUnitSystem.toString())
            // Compares case-insensitively and reduces any saved value to one of two list values.
            // For example, a saved "UK" becomes "US", and a saved "Metric" or anything unknown
            // becomes "METRIC".
            val savedActivity = when (savedUnitSystem.lowercase()) {
                "uk", "us", "imperial" -> "US"
                else -> "METRIC"
            }
            val unitsIdx = units.findIndexOfValue(savedActivity)
            units.setValueIndex(unitsIdx)
        }

        var enablePreferenceConnectionMode = false
        val allowConnectionSwitching = mainViewModel.sharedPreferences
            .getBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING)
        val ndsStoreMissing = mainViewModel.ndsStoreManager.ndsStore == null
        val prefConnectionMode: PTVListPreference? = findPreference("settings_connection_mode")

        // Switching connection mode needs all three: switching allowed by configuration, no
        // navigation running, and a map store present.
        if (allowConnectionSwitching &&
            !mainViewModel.navigationRunning &&
            !ndsStoreMissing
        ) {
            enablePreferenceConnectionMode = true
        }

        // The row is only ever disabled here, never enabled, so its XML default applies when the
        // conditions hold.
        if (!enablePreferenceConnectionMode) {
            prefConnectionMode?.isEnabled = false
        }
        val offlineSwitchAllowed = mainViewModel.sharedPreferences
            .getBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_OFFLINE)
        // When offline mode is not allowed, any entry whose value is "offline" is dropped, and
        // titles and values are filtered by the same indices so they stay aligned. For example,
        // values [online, offline] leave just index 0.
        if (!offlineSwitchAllowed) {
            prefConnectionMode?.let {
                val offline = listOf("offline")
                // Missing entry arrays are treated as empty, so the filter then produces empty
                // lists instead of failing.
                val allTitles = it.entries?.toList() ?: listOf()
                val allValues = it.entryValues?.toList() ?: listOf()
                val indices = allValues.indices.filter { i -> allValues[i].toString() !in offline }
                it.entries = indices.map { i -> allTitles[i] }.toTypedArray()
                it.entryValues = indices.map { i -> allValues[i] }.toTypedArray()
            }
        }
        val menuItemOrder = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE)
        // A stored "offline" that is no longer selectable is shown and saved as "online", so the
        // list never holds a value that has been filtered out.
        if (menuItemOrder == "offline" && !offlineSwitchAllowed) {
            prefConnectionMode?.value = "online"
        } else {
            prefConnectionMode?.value = menuItemOrder
        }

        if (mainViewModel.navigationRunning) {
            // Disable the two preferences which allow to change app language if a navigation is in progress.
            findPreference<Preference>("settings_use_device_language")?.isEnabled = false
            findPreference<Preference>("settings_language")?.isEnabled = false
        }

        // Language selection
        val languageSlider: SwitchPreferenceCompat? =
            findPreference("settings_use_device_language")
        val languageList: PTVListPreference? =
            findPreference("settings_language")

        // Pressing the slider
        languageSlider?.let {
            // For a switch, the checked state has already toggled by the time this click listener
            // runs, so `checked` is the new state.
            it.setOnPreferenceClickListener {
                val checked = languageSlider.isChecked
                val currentTime = System.currentTimeMillis()
                // Debounce: a click within the view model's interval of the previous accepted
                // click is undone by flipping the switch back, and no language change happens. The
                // last-click time is kept in the view model, so it survives this fragment being
                // recreated.
                if (currentTime - mainViewModel.checkBoxLanguageLastClickTime < mainViewModel.checkBoxLanguageDebounceInterval) {
                    // Ignore the click and reset the checkbox to its previous state
                    languageSlider.isChecked = !checked
                    return@setOnPreferenceClickListener true
                }
                mainViewModel.checkBoxLanguageLastClickTime = currentTime
                // Called with no argument, so changeLanguage picks the language from the stored
                // preferences that the switch has just changed.
                changeLanguage()
                true
            }
        }

        // Select a language from the list
        languageList?.let { item ->
            item.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue ->
                    changeLanguage(newValue as? String)
                    // Returning true lets the list preference save the new value in addition to
                    // the language being applied.
                    true
                }
        }

        // Get remote configuration from the server
        val showGetRemote = mainViewModel.sharedPreferences.getBooleanPTV(PreferenceKeys.SHOW_GET_REMOTE_CONFIG)
        val getRemoteConfig: Preference? = findPreference("settings_get_remote_config")
        // When the configuration hides the remote-config row, it is removed from the screen
        // outright rather than just disabled.
        if (showGetRemote) {
            getRemoteConfig?.let {
                it.setOnPreferenceClickListener {
                    showRemoteConfigDialog()
                    true
                }
            }
        } else {
            getRemoteConfig?.let {
                preferenceScreen.removePreference(it)
                it.onPreferenceClickListener = null
            }
        }

        // If the value is changed (because the preference is switched on or off).
        // Enable or disable the other related items
        val guidedNavigationSwitch: SwitchPreferenceCompat? = findPreference("settings_guided_navigation_enabled")
        // Toggling guided navigation immediately enables or disables its dependent rows. Returning
        // true lets the new value be saved as well.
        guidedNavigationSwitch?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                val active = newValue as Boolean
                showGuidedNavigationElements(active)
                true
            }

        // Quickstart guide
        val quickstartGuide: Preference? = findPreference("settings_quickstart_guide")
        quickstartGuide?.let {
            it.setOnPreferenceClickListener {
                showQuickstartGuide()
                true
            }
        }

        // Version history
        val versionHistory: Preference? = findPreference("settings_version_history")
        versionHistory?.let {
            it.setOnPreferenceClickListener {
                showVersionHistory()
                true
            }
        }

        // accumulatedKM section ---------------------------------------------
        findPreference<Preference>("accumulatedKm")?.let {
            // Both distances are stored as floats and widened to Double so roundDecimal can round
            // them to three places for the summary.
            val total = mainViewModel.sharedPreferences.getFloatPTV(PreferenceKeys.USAGE_ACCUMULATED_TOTAL_KM).toDouble()
            val daily = mainViewModel.sharedPreferences.getFloatPTV(PreferenceKeys.USAGE_ACCUMULATED_DAILY_KM).toDouble()
            it.summary = "today: ${daily.roundDecimal(3)} km  -  in total: ${total.roundDecimal(3)} km"
        }

        // Preferences export section
        findPreference<Preference>("exportPreferences")!!.let {
            it.setOnPreferenceClickListener {
                // Writes the current preferences as a JSON file into the app's external files
                // directory, then confirms with a toast.
                PreferenceWriter("${PTVApplication.appInstance().getExternalFilesDir(null)}/preferences_export.json").export()
                requireContext().showToast(R.string.preference_exported)
                true
            }
        }

        // Preferences information section
        findPreference<Preference>("settings_information_version")?.let {
            it.summary = "1.6.73"
        }

        findPreference<Preference>("settings_information_build_date_and_time")?.let {
            it.summary = "2026-10-29 11:57.49"
        }
        findPreference<Preference>("settings_information_build_date_and_time")!!.let {
            it.setOnPreferenceClickListener {
                // Hidden toggle: the first 20 taps only count. The 21st flips developer mode,
                // resets the count and recreates the activity, so the developer category is shown
                // or removed on the rebuilt screen.
                if (versionClickCount >= 20) {
                    versionClickCount = 0 // Reset the counter
                    val wasDeveloperMode = Utils.isDeveloperMode(mainViewModel.sharedPreferences)
                    Utils.setDeveloperMode(mainViewModel.sharedPreferences, !wasDeveloperMode)
                    val nowShowingDevOptions = !wasDeveloperMode
                    requireContext().showToast(
                        if (nowShowingDevOptions)
                            R.string.developer_mode_on
                        else
                            R.string.developer_mode_off
                    )
                    activity?.recreate()
                } else {
                    versionClickCount++
                }
                // Returning false reports the click as unhandled, so the preference's default
                // click handling still runs.
                false
            }
        }
        findPreference<Preference>("settings_information_application_id")?.let {
            it.summary = "com.pelvorix.navigation.app"
        }
        findPreference<Preference>("settings_information_installation_id")?.let {
            // The installation id comes straight from the license manager; the rows below fall
            // back to placeholder strings when their values are empty.
            it.summary = mainViewModel.licenseManager.getInstallationId()
        }
        findPreference<Preference>("settings_information_license_key")?.let {
            val licenseKey = mainViewModel.licenseManager.getMaskedLicenseKey()
            it.summary =
                if (licenseKey.isEmpty()) getString(R.string.settings_information_license_no_key) else licenseKey
        }
        findPreference<Preference>("settings_information_license_key_description")?.let {
            val licenseKeyDesciption = mainViewModel.licenseManager.getLicenseKeyDescription()
            it.summary =
                if (licenseKeyDesciption.isEmpty()) getString(R.string.settings_information_license_no_description) else licenseKeyDesciption
        }
        // Enable / disable editing the license key description depending on app configuration
        val deviceDescIsEdit =
            mainViewModel.sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_DEVICE_DESCRIPTION_EDIT)
        findPreference<Preference>("settings_information_license_key_description")?.let {
            // Only when the configuration allows editing does a tap open the description dialog.
            // Otherwise the click listener is cleared explicitly.
            if (deviceDescIsEdit) {
                it.setOnPreferenceClickListener {
                    // The tag check stops repeated taps from stacking several copies of the
                    // dialog. The same string is what onFragmentResult later matches on.
                    if (childFragmentManager.findFragmentByTag("keyDescription") == null) {
                        InputTextDialog.newInstance(
                            maxChars = 120,
                            title = R.string.device_desc,
                            message = R.string.desc_dialog_hint,
                            initMsg = mainViewModel.licenseManager.getLicenseKeyDescription()
                        ).show(childFragmentManager, "keyDescription")
                    }
                    true
                }
            } else {
                it.setOnPreferenceClickListener(null)
            }
        }

        // Enable or disable the logout button depending on app configuration
        val hasToShowLogoutButton =
            mainViewModel.sharedPreferences.getBooleanPTV(PreferenceKeys.LICENSE_SYSTEM_SHOW_LOGOUT_BUTTON)

        // This is the same row that shows the masked license key, so with the flag on, tapping the
        // key opens the logout dialog.
        val logout = findPreference<Preference>("settings_information_license_key")
        if (hasToShowLogoutButton) {
            logout?.setOnPreferenceClickListener {
                (requireActivity() as MainActivity).showLogOutDialog()
                true
            }
        } else {
            logout?.onPreferenceClickListener = null
        }

        findPreference<Preference>("settings_legal_3rd_party_key")?.let {
            it.setOnPreferenceClickListener {
                findNavController().navigate(R.id.action_systemSettingsFragment_to_thirdPartyLicensesFragment)
                true
            }
        }

        // Both of these run before onViewCreated registers the listener, so the values they set up
        // do not arrive as change events.
        showDeveloperOptions()
        showUpdateOptions()
    }

    private fun showRemoteConfigDialog() {
        // Guards against opening the confirmation twice. Only the OK result handled in
        // onFragmentResult starts the actual download.
        if (childFragmentManager.findFragmentByTag("RemoteConfigConfirmationDialog") == null) {
            val msg =  getString(R.string.description_settings_confirm_remote_config_download)
            OkCancelDialog.newInstance(R.string.title_settings_confirm_remote_config_download, msg)
                .show(childFragmentManager, "RemoteConfigConfirmationDialog")
        }
    }

    /**
     * A null argument means "use the language stored in preferences". A value from the list is
     * turned into a Locale with Utils.getLocaleFromString.
     */
    private fun changeLanguage(language: String? = null) {
        val currentLanguage = language?.let { Utils.getLocaleFromString(it) } ?: PTVApplication.appInstance().currentLanguageFromPreferences
        // Does nothing when the fragment is detached. Otherwise it applies the locale to the
        // activity, the map store (only if loaded) and navigation, then recreates the activity so
        // the UI reloads its strings.
        activity?.let { activity ->
            val mainActivity = activity as MainActivity
            mainActivity.setLocale(currentLanguage)
            mainViewModel.ndsStoreManager.ndsStore?.let {
                mainViewModel.ndsStoreManager.updateLanguage(currentLanguage)
            }
            mainViewModel.navigationManager.setLanguage(currentLanguage)
            activity.recreate()
        }
    }

    private fun showQuickstartGuide(): Boolean {
        findNavController().navigate(R.id.action_systemSettingsFragment_to_quickstartGuideFragment)

        return true
    }

    private fun showVersionHistory(): Boolean {
        findNavController().navigate(R.id.action_systemSettingsFragment_to_versionHistoryFragment)

        return true
    }

    // Try to get the remote configurations from the server.
    // The result is handled in a callback to capture possible error types
    private fun getRemoteConfiguration(): Boolean {
        // The callback is moved onto the current activity's UI thread, because it updates the UI
        // and shows toasts.
        mainViewModel.remoteManager.getAllConfigurations { type ->
            PTVApplication.appInstance().currentActivity?.let {
                it.runOnUiThread {
                    // If the fragment is detached by the time the callback runs, requireContext()
                    // would throw, so the result is silently dropped.
                    if (context == null) {
                        return@runOnUiThread
                    }
                    // Make use of the error type to show the result with proper toast
                    when (type) {
                        // Both description-related outcomes count as success: the downloaded
                        // preferences are imported and a success toast is shown.
                        RemoteConfigManager.RemoteConfigErrorType.NO_DESCRIPTION_NEEDED,
                        RemoteConfigManager.RemoteConfigErrorType.DESCRIPTION_NEEDED -> {
                            mainViewModel.importPreferences(activity as MainActivity, false)
                            requireContext().showToast(R.string.settings_get_remote_config_succesful)
                        }
                        RemoteConfigManager.RemoteConfigErrorType.NO_CONFIG -> {
                            requireContext().showToast(R.string.settings_get_remote_config_no_config)
                        }
                        // JSON and network errors share one failure toast; any other error type
                        // shows nothing.
                        RemoteConfigManager.RemoteConfigErrorType.JSON_ERROR,
                        RemoteConfigManager.RemoteConfigErrorType.NETWORK_ERROR -> {
                            requireContext().showToast(R.string.settings_get_remote_config_failed)
                        }
                        else -> {}
                    }
                }
            }
        }

        return true
    }

    /**
     * Also called from onCreatePreferences. The early return below skips all the wiring after it,
     * including the guided-navigation call at the end, when developer mode is off.
     */
    fun showDeveloperOptions() {
        // Remove the developer category unless developer mode is on
        findPreference<PreferenceCategory>("settings_developer_category")?.let { category ->
            if (!Utils.isDeveloperMode(mainViewModel.sharedPreferences)) {
                // Removing the whole category hides every developer row at once. After this,
                // findPreference returns null for rows inside it.
                preferenceScreen.removePreference(category)
                return
            }
        }

        // Fill in the TomTom SDK version
        findPreference<Preference>("tomtomsdkversion")?.let {
            it.summary = "1.25.22"
        }

        // A tap throws a RuntimeException that nothing here catches, so the app crashes on
        // purpose.
        findPreference<Preference>("suicide")?.let {
            it.setOnPreferenceClickListener {
                throw RuntimeException("Crash only for test.")
            }
        }

        // ... connect to preference to action
        switchActivateSimulation = findPreference("settings_do_simulate")
        switchActivateSimulation?.let {
            // The switch turns location simulation on or off immediately. Returning true also
            // saves the new state.
            it.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val doSimulation: Boolean = newValue as Boolean

                // Switch simulation on or off
                mainViewModel.locationManager.enableSimulation(doSimulation)
                true
            }
        }

        // Simulation speed
        seekBarSimulationSpeed = findPreference("settings_simulation_speed")
        seekBarSimulationSpeed?.let {
            // The slider is seeded from the stored speed so that its position and the "km/h"
            // summary match the saved value when the screen opens.
            it.value = mainViewModel.sharedPreferences.getIntPTV(PreferenceKeys.SETTINGS_SIMULATION_SPEED)
            it.summary = it.value.toString() + " km/h"
            // Debounce: each change updates the label at once but replaces any pending reset with
            // a new one 500 ms later. A drag across many values therefore restarts the simulation
            // only once, 500 ms after the last change.
            it.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                val speedValue = newValue as Int
                it.value = speedValue

                // Set the new label to the slider
                it.summary = "$speedValue km/h"

                // Cancel previous update if it exists
                simulationSpeedUpdateRunnable?.let { runnable ->
                    handler.removeCallbacks(runnable)
                }

                // Create new delayed update
                val runnable = Runnable {
                    Timber.d("Resetting simulation with new speed: $speedValue km/h")
                    mainViewModel.locationManager.resetSimulation()
                }

                handler.postDelayed(runnable, 500)
                simulationSpeedUpdateRunnable = runnable

                true
            }
        } ?: Timber.w("ERROR: Missing preference settings_simulation_speed")

        // Max reverse geocoding distance
        findPreference<SeekBarPreference>("max_reverse_geocoding_dist")?.apply {
            // The initial value and its "m" summary come from the stored distance.
            value = mainViewModel.sharedPreferences.getIntPTV(PreferenceKeys.MAX_REVERSE_GEOCODING_DIST)
            summary = value.toString() + " m"
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { preference, newValue ->
                    value = ((((newValue as Int) / 10f).roundToInt()) * 10)
                    preference.summary = value.toString() + " m"
                    false
                }
        } ?: Timber.w("ERROR: Missing preference max_reverse_geocoding_dist")

        // Related to the enabled state of the guided navigation settings
        showGuidedNavigationElements(
            PreferenceManager.getDefaultSharedPreferences(
                requireContext()
            ).getBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED)
        )
    }

    /**
     * Enables or disables four guided-navigation rows together. Any that are missing from the
     * screen are skipped through the null-safe calls.
     */
    private fun showGuidedNavigationElements(active: Boolean) {
        val useLocalNaturalMatcher: SwitchPreferenceCompat? =
            findPreference("settings_use_external_matcher")
        val matcherList: PTVListPreference? = findPreference("settings_used_matcher")
        val useCarProfile: SwitchPreferenceCompat? = findPreference("settings_guided_navigation_use_car_profile")
        val showSupportingPoints: SwitchPreferenceCompat? = findPreference("settings_guided_navigation_show_supporting_points")
        useLocalNaturalMatcher?.isEnabled = active
        matcherList?.isEnabled = active
        useCarProfile?.isEnabled = active
        showSupportingPoints?.isEnabled = active
    }

    /**
     * Set to false in onViewCreated and to true when a remote fetch starts; nothing else in this
     * class reads it.
     */
    private var remoteConfigAlreadyFetched = false

    /**
     * Counts taps on the build date row toward the hidden developer-mode toggle; onCreate resets
     * it to zero.
     */
    var versionClickCount = 0

    /**
     * Passed as a callback to the update download dialog. The context check skips the refresh when
     * the fragment is no longer attached, because showUpdateOptions reads preferences through
     * requireContext().
     */
    fun updateCallback() {
        if (context == null) {
            return
        }
        showUpdateOptions()
    }

    /**
     * Runs only when the update category exists. With an update available, the row's summary and
     * click action are set up; without one, the row is removed from its category.
     */
    private fun showUpdateOptions() {
        findPreference<PreferenceGroup>("settings_update_category")?.let { category ->
            val versionOnServer = findPreference<Preference>("settings_update_available")
            if (mainViewModel.updateManager.isAppUpdateAvailable()) {
                versionOnServer?.let {
                    val updateVersionOnServer = PreferenceManager.getDefaultSharedPreferences(requireContext())
                        .getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
                    // Chooses the "can be installed" or "can be downloaded" text depending on
                    // whether the update is already downloaded. The version string stored from the
                    // server is placed into that text.
                    it.summary = String.format(
                        if (mainViewModel.updateManager.isUpdateAvailableAndAlreadyDownloaded()) getString(R.string.settings_update_can_be_installed) else getString(
                            R.string.settings_update_can_be_downloaded
                        ), updateVersionOnServer
                    )
                }
                versionOnServer!!.setOnPreferenceClickListener {
                    // The download dialog receives updateCallback so that this row can be
                    // refreshed once the download state changes.
                    mainViewModel.updateManager.showDownloadDialog(
                        mainViewModel.networkManager.getUpdateDownloadURL(), ::updateCallback
                    )
                    true
                }
            } else {
                versionOnServer?.let {
                    category.removePreference(it)
                }
            }
        }
    }

    /**
     * List preferences of the custom type get the app's own dialog; every other preference type
     * uses the default dialog handling.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is PTVListPreference) {
            // Show a standard dialog with list options
            val isConnectionModePreference = preference.key == "settings_connection_mode"
            val dialogFragment = PTVListPreferenceDialogFragment.newInstance(
                key = preference.key,
                title = preference.title.toString(),
                entries = preference.entries,
                entryValues = preference.entryValues,
                additionalText = preference.additionalText,
                useSaveButton = isConnectionModePreference
            )
            // The dialog is given this fragment as its target and shown on the parent fragment
            // manager, so it does not report back through the child-manager result listener
            // registered in onViewCreated.
            dialogFragment.setTargetFragment(this, 0)
            dialogFragment.show(parentFragmentManager, "PTVListPreferenceDialogFragment")
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Dispatches on the identifier carried in the result bundle. Each case acts only when the
        // result says the OK button was pressed.
        when (result.getString("IDENTIFIER")) {
            "keyDescription" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    result.getString("RESULT_TEXT")?.let {
                        val pref =
                            findPreference<Preference>("settings_information_license_key_description")
                        // An empty description is rejected with a toast and nothing is saved. A
                        // non-empty one updates the summary and starts a license check that uses
                        // it.
                        if (it.isNotEmpty()) {
                            // Show the new license key description and check the license with it
                            pref?.summary = it
                            mainViewModel.licenseManager.checkLicense(desc = it)
                        } else {
                            requireContext().showToast(R.string.empty_description_is_not_allowed)
                        }
                    }
                }
            }
            "RemoteConfigConfirmationDialog" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    findPreference<Preference>("settings_get_remote_config")?.let {
                        // Disables the row before starting the fetch so it cannot be started again
                        // from this screen, then redraws the row so the disabled state shows at
                        // once.
                        it.isEnabled = false
                        listView?.adapter?.notifyItemChanged(it.order)
                        remoteConfigAlreadyFetched = true
                        getRemoteConfiguration()
                    }
                }
            }
        }
    }
}
