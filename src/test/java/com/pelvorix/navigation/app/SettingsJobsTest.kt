/*
 * Robolectric tests for the settings jobs. Some call the managers of a lazily built MainViewModel
 * directly; others start the app and move through the side menu, its settings pages and their
 * dialogs. Each test starts a MockWebServer and stores its "/licenses/" URL and a licence key
 * before freshStart runs, so remote configuration requests reach that server. UI tests that need
 * no such requests remove the URL first. Small JSON builders write import files for the preference
 * importer. The menuRow, touchSystem, touchLanguage and recreated helpers move between settings
 * pages and follow the activity through each recreation a setting causes.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.app
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.util.Base64
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.obsatro.quantity.Speed
import com.obsatro.sdk.location.DrivingSide
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.quantity.Distance
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import com.obsatro.sdk.safetylocations.model.SafetyLocationId
import com.obsatro.sdk.navigation.horizon.HorizonPath
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElement
import com.obsatro.sdk.navigation.horizon.elements.countryinformation.CountryInformationElementType
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElementType
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.map.display.style.StyleMode
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.tap
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import com.pelvorix.navigation.app.fragment.TrafficSettingsFragment
import com.pelvorix.navigation.app.fragment.assistants.AssistantsOverviewFragment
import com.pelvorix.navigation.app.fragment.assistants.RouteAssistantFragment
import com.pelvorix.navigation.app.manager.RemoteConfigManager
import com.pelvorix.navigation.app.manager.RemoteConfigManager.RemoteConfigErrorType
import com.pelvorix.navigation.app.manager.StyleDescriptorType
import com.pelvorix.navigation.app.ui.PTVListPreference
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 26 (map and design), 27 (traffic settings), 28 (assistants), 29 (system settings), 30
 * (remote configuration) and 31 (settings import and export), through the managers MainViewModel
 * builds and the settings panel of the started app. The remote configuration comes from the
 * test's own server, set as the licence server address.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    companion object {
        /** Keeps every connection but those to the test's own server on this machine. */
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * A new server for each test instance, started in setUp and shut down in tearDown, so
     * responses queued by one test never reach another.
     */
    private val server = MockWebServer()
    /**
     * Built on first use, after setUp has written the server URL and key, so its managers see this
     * test's preferences.
     */
    private val viewModel by lazy { MainViewModel(app) }

    @Before
    fun setUp() {
        // The server must be running before url() is called on the next line.
        server.start()
        prefs.edit()
            .putStringPTV(PreferenceKeys.LICENSE_SERVER_URL, server.url("/licenses/").toString())
            .putStringPTV(PreferenceKeys.LICENSE_KEY, "S0VZ")
            .commit()
        // Runs after the URL and key are stored.
        JobTestRig.freshStart()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Wraps the entry objects in the importer's file shape, for example two entries give {"data":
     * [a,b], "version": 1.1}; with none, data is an empty array.
     */
    private fun entries(vararg entries: String) = """{"data": [${entries.joinToString(",")}], "version": 1.1}"""

    /**
     * The value is pasted in raw, so string values must bring their own quotes ("\"dark\"") while
     * "true" or "9" stay JSON literals; a bare 5 under type STRING is the mistyped case tested
     * below.
     */
    private fun entry(key: String, value: String, type: String) = """{"keyName": "$key", "defaultOrValue": $value, "type": "$type"}"""

    /**
     * Writes to preferences_import.json in the external files folder, the file a successful import
     * deletes (checked at the end of the import-rules test).
     */
    private fun importFile(text: String) = File(app.getExternalFilesDir(null), "preferences_import.json").apply { writeText(text) }

    /** Job 26: the theme switches day and night styles; the map styles copied at start back the style descriptor. */
    @Test
    fun themeAndMapStylesFollowTheDesignSettings() {
        // Going through viewModel.let forces the lazy view model to be built first, so the mode
        // saved is the one in force after its construction; it is put back at the end for later
        // tests.
        val startMode = viewModel.let { AppCompatDelegate.getDefaultNightMode() }
        viewModel.setDayMode("dark")
        assertEquals(StyleMode.DARK, viewModel.styleMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        viewModel.setDayMode("light")
        assertEquals(StyleMode.MAIN, viewModel.styleMode)

        // The offline descriptor's day and dark style URIs must point at real files, and it
        // carries a layer mapping while the online one has none.
        val offline = viewModel.mapManager.getStyleDescriptor(StyleDescriptorType.OFFLINE)
        assertTrue(File(offline.uri.path!!).isFile)
        assertTrue(File(offline.darkUri.path!!).isFile)
        assertTrue(offline.layerMappingUri != null)
        assertEquals(null, viewModel.mapManager.getStyleDescriptor(StyleDescriptorType.ONLINE).layerMappingUri)
        AppCompatDelegate.setDefaultNightMode(startMode)
    }

    /** Job 28: the speed warner's threshold settings decide when the over-speed sign shows. */
    @Test
    fun speedWarnerThresholdsFollowTheAssistantSettings() {
        // Metric units with a margin of 5 km/h over the limit.
        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_UNITS, "Metric")
            .putIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH, 5).commit()
        val warner = viewModel.speedWarnerManager
        val limit = Speed.kilometersPerHour(50)
        // With a 50 km/h limit the sign needs more than 55: 56 shows it, 55 exactly does not, and
        // without a known limit (null) nothing shows even at 90.
        assertTrue(warner.showOverSpeedSign(Speed.kilometersPerHour(56), limit))
        assertFalse(warner.showOverSpeedSign(Speed.kilometersPerHour(55), limit))
        assertFalse(warner.showOverSpeedSign(Speed.kilometersPerHour(90), null))

        // The warner fetched above still follows these later writes, so it reads its settings on
        // each call rather than once.
        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE, "percent")
            .putIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT, 10).commit()
        // Percent mode at 10 of a 100 km/h limit: 111 shows the sign, 110 does not, the same
        // strict "above" rule as the km/h margin.
        assertTrue(warner.showOverSpeedSign(Speed.kilometersPerHour(111), Speed.kilometersPerHour(100)))
        assertFalse(warner.showOverSpeedSign(Speed.kilometersPerHour(110), Speed.kilometersPerHour(100)))

        // With the warner switched off, even double the limit shows no sign.
        prefs.edit().putBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF, false).commit()
        assertFalse(warner.showOverSpeedSign(Speed.kilometersPerHour(200), Speed.kilometersPerHour(100)))
    }

    /** Job 28: the safety warner warns of a camera ahead, but not in a country that forbids it. */
    @Test
    fun safetyWarnerSkipsOnlyForbiddenCountries() {
        // A fixed speed camera 300 to 310 m ahead on the horizon.
        val camera = SafetyLocationElement(1, 1, Distance.meters(300), Distance.meters(310),
            SafetyLocation(SafetyLocationId(7), null, GeoPoint(52.0, 5.0), type = SafetyLocationType.FixedSpeedCamera))
        // A horizon path holding the camera and one country element spanning 0 to 1000 m, so the
        // camera lies inside that country.
        fun pathIn(country: String) = HorizonPath(1, 0, null, emptyList(), mapOf(
            SafetyLocationElementType to listOf(camera),
            CountryInformationElementType to listOf(CountryInformationElement(
                2, 1, Distance.meters(0), Distance.meters(1000), country, "", DrivingSide.RIGHT, null, Speed.Unit.KilometersPerHour, emptyList(), null, null))))
        // The same camera is returned in NLD and dropped in CHE; only the country code differs
        // between the two paths.
        assertEquals(camera, viewModel.safetyWarnerManager.getNearestElement(pathIn("NLD")))
        assertEquals(null, viewModel.safetyWarnerManager.getNearestElement(pathIn("CHE")))
    }

    /** Job 28: the route assistant's POI categories row opens the list of categories to choose from. */
    @Test
    fun routeAssistantPoiCategoriesRowOpensItsChoice() {
        // The app started here has no licence server address, so it sends no requests to this
        // test's server.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        val activity = JobTestRig.launchReady()
        // The settings FAB opens the side menu; its row 3 is Assistants (see the menu texts in the
        // language test).
        val side = activity.getMainFragment()!!.also { it.getFloatFragment()!!.binding.fabSettings.performClick() }.sideFragment
        idle()
        (side.getVisibleFragment() as MenuFragment).binding.listview.performItemClick(null, 3, 3)
        idle()
        (side.getVisibleFragment() as AssistantsOverviewFragment).binding.assistantsOverviewListview.performItemClick(null, 1, 1)
        idle()
        // The page shown is the primary navigation fragment of the nav host inside the settings
        // host container.
        val assistant = side.childFragmentManager.findFragmentById(R.id.settings_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as RouteAssistantFragment

        assistant.findPreference<Preference>("settings_assistant_poi_categories")!!.performClick()
        idle()

        // The multi-select dialog is found by its tag among the page's sibling fragments and must
        // be showing.
        val choice = assistant.parentFragmentManager.findFragmentByTag("PTVMultiSelectListPreferenceDialogFragment") as DialogFragment
        assertTrue(choice.requireDialog().isShowing)
    }

    /** Jobs 28, 29: switch rows recycled as the system settings scroll keep the settings they showed; the map matcher is chosen there. */
    @Test
    fun recycledSwitchRowsLeaveTheirFormerSettingsAsTheyWere() {
        // Developer mode and guided navigation are on before launch; the device-language switch,
        // checked at the end, must still be on after the page scrolls.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).putBooleanPTV(PreferenceKeys.DEVELOPER_MODE, true)
            .putBooleanPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED, true).commit()
        val main = JobTestRig.launchReady().getMainFragment()!!
        JobTestRig.tap(main.getFloatFragment()!!.binding.fabSettings)
        // Opens the System page by the row carrying its localized title.
        shadowOf((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview).clickFirstItemContainingText(app.getString(R.string.settings_system))
        idle()
        val system = main.sideFragment.childFragmentManager.findFragmentById(R.id.settings_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
        // Only laid-out rows are searched, so this gives null while the matcher row is scrolled
        // out of view.
        fun matcher() = (0 until system.listView.childCount).map { system.listView.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(android.R.id.title)?.text == app.getString(R.string.pref_settings_used_matcher_title) }
        // Scrolls 100 px at a time until the row's bottom fits in the list; a missing row counts
        // as Int.MAX_VALUE and keeps the scroll going, and idle lets recycled rows rebind between
        // steps.
        while ((matcher()?.bottom ?: Int.MAX_VALUE) > system.listView.height) { system.listView.scrollBy(0, 100); idle() }
        JobTestRig.tap(matcher()!!)
        val choice = system.parentFragmentManager.findFragmentByTag("PTVListPreferenceDialogFragment") as DialogFragment
        // The radio button with id 1 must store entry 1 of settings_used_matcher_values, as the
        // next assertion checks.
        JobTestRig.tap(choice.requireDialog().findViewById<RadioButton>(1)!!)

        assertEquals(app.resources.getStringArray(R.array.settings_used_matcher_values)[1], prefs.getStringPTV(PreferenceKeys.SETTINGS_USED_MATCHER))
        // A switch row reused for another setting during the scroll must not have turned this one
        // off.
        assertTrue(prefs.getBooleanPTV(PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE))
    }

    /** Job 29: language, units and developer mode of the system settings. */
    @Test
    fun languageUnitsAndDeveloperModeFollowTheSystemSettings() {
        // Device language off, so the stored "de-AT" tag decides the locale, giving Locale("de",
        // "AT").
        prefs.edit().putBooleanPTV(PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE, false)
            .putStringPTV(PreferenceKeys.SETTINGS_LANGUAGE, "de-AT").commit()
        assertEquals(Locale("de", "AT"), app.currentLanguageFromPreferences)

        val localization = viewModel.localizationManager
        // US units count as imperial and Metric does not; the flag follows each setUnits call.
        localization.setUnits(UnitSystem.US)
        assertTrue(localization.isImperial)
        localization.setUnits(UnitSystem.Metric)
        assertFalse(localization.isImperial)

        Utils.setDeveloperMode(prefs, true)
        assertTrue(Utils.isDeveloperMode(prefs))
    }

    /** Job 30: profiles first, then the configuration; it is imported without the licence key. */
    @Test
    fun remoteConfigurationIsImportedWithoutTheLicenceKey() {
        // The configuration holds a theme, a different licence key and a startup request for a
        // device description.
        val configuration = entries(
            entry("settings_theme", "\"dark\"", "STRING"),
            entry("license_key", "\"T1RIRVI=\"", "STRING"),
            entry("device_description_startup_request", "true", "BOOLEAN")
        )
        // The first response answers the vehicle-profiles request with no content, the second
        // carries the configuration, in the order checked below.
        server.enqueue(MockResponse().setResponseCode(204))
        // The configuration JSON travels Base64 encoded inside a JSON string; NO_WRAP keeps it
        // free of line breaks that would break that string.
        server.enqueue(MockResponse().setBody(
            """{"configuration": "${Base64.encodeToString(configuration.toByteArray(), Base64.NO_WRAP)}"}"""))
        val result = AtomicReference<RemoteConfigErrorType>()

        viewModel.remoteManager.getAllConfigurations { result.set(it) }

        // This configuration, with device_description_startup_request true, ends in
        // DESCRIPTION_NEEDED rather than an error.
        assertEquals(RemoteConfigErrorType.DESCRIPTION_NEEDED, await { result.get() })
        // Both paths put the stored key after /licenses/ and again as apiKey, profiles first.
        assertEquals("/licenses/S0VZ/vehicle-profiles?apiKey=S0VZ", server.takeRequest().path)
        assertEquals("/licenses/S0VZ/configuration?apiKey=S0VZ", server.takeRequest().path)
        // The import succeeds and applies the theme, but the stored key stays as it was and not
        // the one in the configuration.
        assertTrue(viewModel.preferenceImporter.import())
        assertEquals("dark", prefs.getStringPTV(PreferenceKeys.SETTINGS_THEME))
        assertEquals("S0VZ", prefs.getStringPTV(PreferenceKeys.LICENSE_KEY))
    }

    /** Remote configuration failures: no configuration and an unreadable one. */
    @Test
    fun remoteConfigurationFailuresAreReported() {
        // A 404 means no configuration, and "<html>" is a body that is not JSON.
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setBody("<html>"))
        // A manager of its own, fed the view model's importer, so performGetConfig is called
        // without the profiles request.
        val manager = RemoteConfigManager(app, viewModel.preferenceImporter)
        val result = AtomicReference<RemoteConfigErrorType>()

        manager.performGetConfig(viewModel.networkManager) { result.set(it) }
        // getAndSet(null) clears the first result so the second check reads only what the second
        // call set.
        assertEquals(RemoteConfigErrorType.NO_CONFIG, await { result.getAndSet(null) })
        manager.performGetConfig(viewModel.networkManager) { result.set(it) }
        assertEquals(RemoteConfigErrorType.JSON_ERROR, await { result.get() })
    }

    /** Job 31: exported settings come back through the import, and the licence key is never exported. */
    @Test
    fun exportedSettingsAreRestoredByTheImport() {
        // Three settings of three types are set before export, and changed afterwards so the
        // import has something to restore.
        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_THEME, "dark")
            .putBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS, true)
            .putIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH, 7).commit()
        val export = File(app.getExternalFilesDir(null), "preferences_export.json")
        PreferenceWriter(export.path).export()
        // The stored licence key must not appear anywhere in the exported text.
        assertFalse(export.readText().contains("S0VZ"))

        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_THEME, "light")
            .putBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS, false)
            .putIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH, 3).commit()
        val reader = viewModel.preferenceImporter
        // read only stages the file's entries; nothing is written to the preferences until import
        // is called.
        reader.read(export, false)
        assertTrue(reader.import())

        assertEquals("dark", prefs.getStringPTV(PreferenceKeys.SETTINGS_THEME))
        assertTrue(prefs.getBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS))
        assertEquals(7, prefs.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH))
    }

    /** Import rules: unknown, mistyped and non-importable keys are dropped; map and offline entries steer jobs. */
    @Test
    fun importKeepsOnlyKnownTypedEntriesAndSteersMapAndOfflineMode() {
        // The mode is offline before the read, so the change to online can be seen.
        prefs.edit().putStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE, "offline").commit()
        val reader = viewModel.preferenceImporter
        reader.read(importFile(entries(
            entry("no_such_key", "true", "BOOLEAN"),
            entry("settings_theme", "5", "STRING"),
            entry("license_server_url", "\"http://elsewhere/\"", "STRING"),
            entry("map_force_overwrite", "true", "BOOLEAN"),
            entry("map_extract_zip_paths", "\"/sdcard/map.zip\"", "STRING"),
            entry("settings_allow_connection_mode_offline", "false", "BOOLEAN"),
            entry("settings_assistant_speedwarner_threshold_kmh", "9", "INT")
        )), false)

        // Map entries do not become preferences: they set the overwrite flag, the zip paths and
        // the restart request on the importer.
        assertTrue(reader.wasMapOverwriteFlagSet)
        assertEquals("/sdcard/map.zip", reader.zippedMapPaths)
        assertTrue(reader.restartAfterImport)
        // Reading an entry that forbids offline mode already moves the stored mode to online,
        // before import is called.
        assertEquals("online", prefs.getStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE))
        // Of seven entries only two remain: the unknown key, the theme with a number under STRING,
        // the licence server URL and the two map entries are dropped.
        assertEquals(setOf("settings_allow_connection_mode_offline", "settings_assistant_speedwarner_threshold_kmh"),
            reader.preferenceList.map { it.keyName }.toSet())
        // A successful import writes the value 9 and deletes the import file, so a second import
        // finds nothing and returns false.
        assertTrue(reader.import())
        assertEquals(9, prefs.getIntPTV(PreferenceKeys.SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH))
        assertFalse(File(app.getExternalFilesDir(null), "preferences_import.json").exists())
        assertFalse(reader.import())
    }

    /** Job 26: the 3D buildings switch shows and hides the building layer of the map's style. */
    @Test
    fun buildingsSwitchShowsAndHidesThe3dLayer() {
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        // The app started here has no licence server address, as in the route assistant test.
        val map = JobTestRig.launchReady().mainViewModel.mapManager.tomtomMap
        // The map must hold exactly one layer named "3D - Building"; single fails on none or
        // several.
        fun buildings() = map.layers.single { it.name == "3D - Building" }

        // Each change to the switch reaches the map only after the main looper runs, hence idle
        // before each check.
        prefs.edit().putBooleanPTV(PreferenceKeys.MAP_SHOW_3D_BUILDINGS, false).commit()
        idle()
        assertFalse(buildings().isVisible)

        prefs.edit().putBooleanPTV(PreferenceKeys.MAP_SHOW_3D_BUILDINGS, true).commit()
        idle()
        assertTrue(buildings().isVisible)
    }

    /** Job 26: a satellite style that fails to load (it is online) leaves the map as it was, and nothing fails. */
    @Test
    fun satelliteStyleThatFailsToLoadLeavesTheMapAsItWas() {
        // Every request to the test server gets 404, so the online satellite style cannot load.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404)
        }
        prefs.edit().putBooleanPTV(PreferenceKeys.MAP_ACTIVATE_SHOW_SATELLITE, true).commit()
        val activity = JobTestRig.launchReady()
        val failures = mutableListOf<Throwable>()
        // Exceptions thrown on the test thread while the style loads are collected instead of
        // ending the test; the former handler is put back in finally, even when an assertion
        // fails.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> failures += e }
        try {
            activity.getMainFragment()!!.getFloatFragment()!!.binding.fabSatellite.performClick()
            // The progress bar shows as soon as the satellite FAB is touched and must hide again
            // once loading has ended, even though it failed.
            assertEquals(View.VISIBLE, activity.binding.progressBar.visibility)
            JobTestRig.awaitUntil("the style load ended") { activity.binding.progressBar.visibility != View.VISIBLE }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // No exception may have been caught, and the app must still count as initialized.
        assertEquals(emptyList<Throwable>(), failures)
        assertTrue(PTVApplication.appInitialized.value!!)
    }

    /** The settings screen that the open menu's row opens. */
    private fun menuRow(activity: MainActivity, row: Int): PreferenceFragmentCompat {
        // The menu must already be open; row indexes follow the menu order, 0 for Map up to 6 for
        // System.
        val side = activity.getMainFragment()!!.sideFragment
        (side.getVisibleFragment() as MenuFragment).binding.listview.performItemClick(null, row, row.toLong())
        idle()
        return side.childFragmentManager.findFragmentById(R.id.settings_host_fragment)!!.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
    }

    /**
     * The activity recreated after [before], once its map is ready: it shows the start screen, back
     * closes the settings it brought back, and the settings FAB (touched through the window) opens the menu.
     */
    private fun recreated(before: MainActivity): MainActivity {
        // The wait ends only when a different activity is current and the application reports its
        // map initialized again.
        JobTestRig.awaitUntil("the recreated activity's map ready") {
            JobTestRig.current.let { it != null && it !== before } && PTVApplication.appInitialized.value == true
        }
        val main = JobTestRig.current!!.getMainFragment()!!
        val float = main.getFloatFragment()!!
        assertTrue(float.childFragmentManager.findFragmentById(R.id.float_child_container) is StartFragment)
        // The recreated activity brings the settings panel back open, and two back presses close
        // it, which the next assertion checks.
        assertTrue(main.settingVisible)
        repeat(2) { JobTestRig.current!!.onBackPressedDispatcher.onBackPressed(); idle() }
        assertFalse(main.settingVisible)
        // Reopening the menu here lets callers go straight on to a menu row.
        tap(float.binding.fabSettings)
        assertTrue(main.sideFragment.getVisibleFragment() is MenuFragment)
        return JobTestRig.current!!
    }

    /** Job 29: back on the System page from the quickstart guide, the connection mode row still follows whether switching is allowed. */
    @Test
    fun connectionModeRowFollowsTheSwitchingRuleAfterTheQuickstartGuide() {
        // Switching the connection mode is forbidden at launch and allowed only later, while the
        // page is shown.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName)
            .putBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING, false).commit()
        val activity = JobTestRig.launchReady()
        tap(activity.getMainFragment()!!.getFloatFragment()!!.binding.fabSettings)
        val system = menuRow(activity, 6)
        // The quickstart guide is opened and left with back, which must leave the System page
        // resumed.
        system.findPreference<Preference>("settings_quickstart_guide")!!.performClick()
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(system.isResumed)

        // The row must become enabled from this write alone, so the page still follows the setting
        // after coming back from the guide.
        prefs.edit().putBooleanPTV(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING, true).commit()
        assertTrue(system.findPreference<Preference>("settings_connection_mode")!!.isEnabled)
    }

    /** Job 26: the dark theme chosen in Map and design recreates the activity, dark, with its map ready. */
    @Test
    fun darkThemeRecreatesTheAppWithItsMapReady() {
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        val activity = JobTestRig.launchReady()
        tap(activity.getMainFragment()!!.getFloatFragment()!!.binding.fabSettings)
        // Setting the value on the preference itself recreates the activity, which recreated waits
        // for.
        menuRow(activity, 0).findPreference<PTVListPreference>("settings_theme")!!.value = "dark"

        val again = recreated(activity)
        assertEquals(StyleMode.DARK, again.mainViewModel.styleMode)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // Back to the light theme: the next test's start in day mode must not recreate it.
        menuRow(again, 0).findPreference<PTVListPreference>("settings_theme")!!.value = "light"
        recreated(again)
    }

    /** The System page, opened by a touch on the open menu's last row. */
    private fun touchSystem(activity: MainActivity): PreferenceFragmentCompat {
        // Taps the row view at child 6, the System row, rather than calling performItemClick as
        // menuRow does.
        val side = activity.getMainFragment()!!.sideFragment
        tap((side.getVisibleFragment() as MenuFragment).binding.listview.getChildAt(6))
        return side.childFragmentManager.findFragmentById(R.id.settings_host_fragment)!!.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat
    }

    /** The texts of the open menu's rows. */
    private fun menuTexts(activity: MainActivity): List<String> {
        val list = (activity.getMainFragment()!!.sideFragment.getVisibleFragment() as MenuFragment).binding.listview
        // Reads each row's content_detail text, in display order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.content_detail)!!.text.toString() }
    }

    /** Touches the System page's Language row, then [language] in the list it opens: the activity recreated in that language. */
    private fun touchLanguage(system: PreferenceFragmentCompat, language: String): MainActivity {
        // Saved before the tap so recreated can tell the new activity from this one.
        val before = JobTestRig.current!!
        val title = system.findPreference<Preference>("settings_language")!!.title
        // Finds the laid-out row whose title matches the Language preference; first fails if that
        // row is off screen.
        tap((0 until system.listView.childCount).map { system.listView.getChildAt(it) }.first { it.findViewById<TextView>(android.R.id.title)?.text == title })
        val choice = system.parentFragmentManager.findFragmentByTag("PTVListPreferenceDialogFragment") as DialogFragment
        // Picks the radio button whose text is the language, as shown in its own language, for
        // example "Français".
        tap(choice.requireDialog().findViewById<RadioGroup>(R.id.radioGroup)!!.children.first { (it as RadioButton).text == language })
        return recreated(before)
    }

    /**
     * Job 29: 21 taps on the build date turn developer mode on, then Français and English are touched in the
     * language list; each recreates the activity with its map ready, the menu and the System page in that language.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun developerModeAndLanguageRecreateTheAppWithItsMapReady() {
        // Device language off, so the language picked in the list takes effect.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName)
            .putBooleanPTV(PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE, false).commit()
        val activity = JobTestRig.launchReady()
        tap(activity.getMainFragment()!!.getFloatFragment()!!.binding.fabSettings)
        val system = menuRow(activity, 6)
        // 21 clicks on the build date row turn developer mode on, and this recreates the activity.
        repeat(21) { system.findPreference<Preference>("settings_information_build_date_and_time")!!.performClick() }

        val again = recreated(activity)
        assertTrue(Utils.isDeveloperMode(prefs))
        // French recreates the activity with a "fr" locale and French names for all seven menu
        // rows.
        val french = touchLanguage(touchSystem(again), "Français")
        assertEquals("fr", french.resources.configuration.locales[0].language)
        assertEquals(listOf("Carte", "Itinéraire", "Trafic", "Assistants", "Tournées", "Favoris", "Système"), menuTexts(french))
        val frenchSystem = touchSystem(french)
        // The System page title in the toolbar is French too; choosing English from that page
        // brings back the English names.
        assertEquals("Système", french.getMainFragment()!!.sideFragment.binding.toolbar.title.toString())

        val english = touchLanguage(frenchSystem, "English")
        assertEquals(listOf("Map", "Route", "Traffic", "Assistants", "Tours", "Favourites", "System"), menuTexts(english))
        touchSystem(english)
        assertEquals("System", english.getMainFragment()!!.sideFragment.binding.toolbar.title.toString())
    }
}
