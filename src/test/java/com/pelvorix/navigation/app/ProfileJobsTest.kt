/*
 * Robolectric tests for vehicle profiles and route options, run against the managers a
 * MainViewModel builds and, in some tests, against the launched app's screens. Before each test,
 * setUp points the licence server address at a fresh MockWebServer and sets a licence key, and
 * only then builds the view model, so its managers see both values. Profile tests queue answers on
 * that server, call the remote manager and check the profiles folder in the app's external files
 * directory and the manager's list. The UI tests clear the licence address, start the app through
 * JobTestRig and move from the settings button through the side menus by list position.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.app
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.util.Base64
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import com.google.android.material.tabs.TabLayout
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.ChooseEditProfileFragment
import com.pelvorix.navigation.app.fragment.ChooseOptimizationOptionFragment
import com.pelvorix.navigation.app.fragment.DoubleInputFilter
import com.pelvorix.navigation.app.fragment.EditProfileFragment
import com.pelvorix.navigation.app.fragment.IntInputFilter
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.Optimization
import com.pelvorix.navigation.app.fragment.ProfileSettingsFragment
import com.pelvorix.navigation.app.manager.ProfileManager.Companion.RemoteVehicleProfilesErrorType
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 24 (vehicle profiles) and 25 (route options), through the managers MainViewModel builds.
 * Server profiles come from the test's own server, set as the licence server address.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    companion object {
        /** Keeps every connection but those to the test's own server on this machine. */
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, started in setUp
     * and shut down in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Built in setUp after the preferences are written, never at field initialisation, so the
     * managers are created with the test server's address.
     */
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        // The server must be started before url() is called on the next line, because url() needs
        // the port it listens on.
        server.start()
        prefs.edit()
            .putStringPTV(PreferenceKeys.LICENSE_SERVER_URL, server.url("/licenses/").toString())
            .putStringPTV(PreferenceKeys.LICENSE_KEY, "S0VZ")
            .commit()
        // The managers this test class uses all come from this one view model: profileManager,
        // remoteManager and routingManager.
        viewModel = MainViewModel(app)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * NO_WRAP keeps the encoding on one line, because a line break inside it would break the JSON
     * string it is pasted into.
     */
    private fun base64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /**
     * Lists the names in the profiles folder, so a test can check whether a profile file was
     * written or removed.
     */
    private fun profileFiles() = File(app.getExternalFilesDir(null), "profiles").list()!!.toSet()

    /** Job 24: the server's profiles replace earlier server profiles, read-only, beside the 11 defaults. */
    @Test
    fun serverProfilesAreStoredReadOnlyBesideTheDefaults() {
        // The 11 asserted here are the default profiles, before anything comes from the server.
        val profiles = viewModel.profileManager
        assertEquals(11, profiles.availableProfiles.size)
        val heavy = base64("""{"data": {"type": "Truck", "displayName": "Fleet 30t", "dimensions": {"weightInKg": 30000.0}}, "version": 1.1}""")
        // Has no type, so the assertion of 12 profiles later shows it was left out while "heavy"
        // was kept.
        val broken = base64("""{"data": {"displayName": "no type"}, "version": 1.1}""")
        // Two profiles in one answer. The valid one, named "fleet/heavy", is expected to appear as
        // the file "heavy.json".
        server.enqueue(MockResponse().setBody(
            """{"vehicleProfiles": [{"name": "fleet/heavy", "content": "$heavy"}, {"name": "x", "content": "$broken"}]}"""))
        var result: RemoteVehicleProfilesErrorType? = null

        // The answer arrives through the callback; await below waits until result is no longer
        // null.
        viewModel.remoteManager.getVehicleProfiles { result = it }

        assertEquals(RemoteVehicleProfilesErrorType.NO_ERROR, await { result })
        // The licence key appears twice in the request: as a path segment after /licenses/ and as
        // the apiKey query parameter.
        assertEquals("/licenses/S0VZ/vehicle-profiles?apiKey=S0VZ", server.takeRequest().path)
        val fleet = profiles.availableProfiles.single { it.second == "heavy.json" }.first
        assertTrue(fleet.readOnly && fleet.fromServer)
        assertFalse(profiles.profileIsEditable(fleet))
        // 11 defaults plus the one valid server profile give 12.
        assertEquals(12, profiles.availableProfiles.size)

        // A 204 answer means no profiles. The server profile stored by the first call is removed,
        // and the count goes back to 11.
        server.enqueue(MockResponse().setResponseCode(204))
        result = null
        viewModel.remoteManager.getVehicleProfiles { result = it }
        assertEquals(RemoteVehicleProfilesErrorType.NO_PROFILES, await { result })
        assertFalse("heavy.json" in profileFiles())
        assertEquals(11, profiles.availableProfiles.size)
    }

    /** Server answers other than 200 and 204 change nothing. */
    @Test
    fun unexpectedServerAnswerKeepsTheProfiles() {
        // A 500 is neither 200 nor 204, so the call reports UNKNOWN_RESPONSE_CODE and the list
        // keeps its 11 defaults.
        server.enqueue(MockResponse().setResponseCode(500))
        var result: RemoteVehicleProfilesErrorType? = null
        viewModel.remoteManager.getVehicleProfiles { result = it }
        assertEquals(RemoteVehicleProfilesErrorType.UNKNOWN_RESPONSE_CODE, await { result })
        assertEquals(11, viewModel.profileManager.availableProfiles.size)
    }

    /** Profiles from outside (RI 403/404): only editable types may be added twice; added ones can be chosen and deleted. */
    @Test
    fun importedProfilesFollowTheEditableTypeRule() {
        val car = Profile().apply { type = PTVVehicleType.Car; displayName = "My car" }
        // For the car, importProfile returns a non-empty string and writes no file. For the truck
        // below it returns an empty string and the file appears in the list.
        assertNotEquals("", app.importProfile(car, "mycar.json"))
        assertFalse("mycar.json" in profileFiles())

        val truck = Profile().apply { type = PTVVehicleType.Truck; displayName = "My truck" }
        assertEquals("", app.importProfile(truck, "mytruck.json"))
        val profiles = viewModel.profileManager
        val added = profiles.availableProfiles.single { it.second == "mytruck.json" }
        // Choosing the imported profile stores its file name under SETTINGS_PROFILE, which the
        // next assertion reads back.
        profiles.setCurrentProfile(added)
        assertEquals("mytruck.json", prefs.getStringPTV(PreferenceKeys.SETTINGS_PROFILE))

        // Deleting the current profile removes its file, and currentProfile then names a different
        // file.
        profiles.deleteProfile(added)
        assertFalse("mytruck.json" in profileFiles())
        assertNotEquals("mytruck.json", profiles.currentProfile.second)
    }

    /** A profile not in the list is not taken: the first one becomes current, on the flow the screens observe. */
    @Test
    fun unknownProfileFallsBackToTheFirstOne() {
        val profiles = viewModel.profileManager
        val observed = profiles.currentProfileStateFlow
        // "gone.json" is in no list, so the first available profile becomes current, and the state
        // flow the screens observe holds the same pair.
        profiles.setCurrentProfile(Pair(Profile(), "gone.json"))
        assertEquals(profiles.availableProfiles[0].second, profiles.currentProfile.second)
        assertEquals(profiles.currentProfile, observed.value)
    }

    /** Job 25: the avoid switches of the route options decide what routing avoids. */
    @Test
    fun avoidOptionsFollowTheRouteSettings() {
        val routing = viewModel.routingManager
        // With nothing set, routing avoids ferries and unpaved roads.
        assertEquals(setOf(AvoidType.Ferries, AvoidType.UnpavedRoads), routing.getAvoidTypes())

        // The same routing manager gives a different set after these preferences change, so
        // getAvoidTypes reflects the settings as they are at the time of the call. Here ferries
        // are switched off and toll roads and low-emission zones switched on.
        prefs.edit()
            .putBooleanPTV(PreferenceKeys.ROUTING_AVOID_FERRY, false)
            .putBooleanPTV(PreferenceKeys.ROUTING_AVOID_TOLL_ROADS, true)
            .putBooleanPTV(PreferenceKeys.ROUTING_AVOID_LOW_EMISSION_ZONES, true)
            .commit()

        // Ferries leave the set; toll roads and low-emission zones join unpaved roads.
        assertEquals(setOf(AvoidType.TollRoads, AvoidType.UnpavedRoads, AvoidType.LowEmissionZones), routing.getAvoidTypes())
    }

    /** Job 24: both profile lists, the vehicle dialog's and the settings', have World and US tabs; each tab touched lists its region's profiles. */
    @Test
    fun eachRegionTabListsItsRegionsProfiles() {
        // The app launched below starts without the licence server address that setUp set.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        JobTestRig.freshStart()
        val activity = JobTestRig.launchReady()
        val profiles = activity.mainViewModel.profileManager.availableProfiles.map { it.first }
        // For tab 0 (World) and then tab 1 (US), taps the tab and expects the region's profiles
        // plus those of region All, in the manager's order, by display name.
        fun check(tabs: TabLayout, shown: () -> List<String>) = listOf(PTVProfileRegion.World, PTVProfileRegion.US).forEachIndexed { i, region ->
            JobTestRig.tap(tabs.getTabAt(i)!!.view)
            assertEquals(profiles.filter { it.region == region || it.region == PTVProfileRegion.All }.map { it.displayName }, shown())
        }

        activity.showVehicleProfilesDialog(false)
        idle()
        // The dialog fragment is found by its tag after idle() has let the fragment transaction
        // run.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("VehicleProfilesDialogFragment") as DialogFragment).requireDialog()
        check(dialog.findViewById<TabLayout>(R.id.tabLayout)!!) { dialog.findViewById<RadioGroup>(R.id.radioGroup)!!.children.map { (it as RadioButton).text.toString() }.toList() }
        dialog.dismiss()
        val main = activity.getMainFragment()!!
        // Settings button, then menu row 1, then profile settings row 0, which opens the profile
        // list that the cast on the next line expects.
        JobTestRig.tap(main.getFloatFragment()!!.binding.fabSettings)
        JobTestRig.tap((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.getChildAt(1))
        JobTestRig.tap((main.sideFragment.getVisibleFragment() as ProfileSettingsFragment).binding.listview.getChildAt(0))
        val list = (main.sideFragment.getVisibleFragment() as ChooseEditProfileFragment).binding
        // Each item in the list adapter is a Pair whose first element is the Profile; its display
        // name is compared.
        check(list.regionTabLayout) { (0 until list.profileEditListView.count).map { (list.profileEditListView.getItemAtPosition(it) as Pair<*, *>).let { (it.first as Profile).displayName } } }
        // Left for good: the next test's view model would recreate this activity on its old map.
        JobTestRig.destroy()
    }

    /** Job 24: a weight typed in the profile editor after the app went to the background and came back is saved when the app is left. */
    @Test
    fun weightEditedAfterComingBackIsSaved() {
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        JobTestRig.freshStart()
        val activity = JobTestRig.launchReady()
        // Imported after launch, so the editor opened below has a truck profile to edit.
        app.importProfile(Profile().apply { type = PTVVehicleType.Truck; displayName = "My truck" }, "mytruck.json")
        val main = activity.getMainFragment()!!
        JobTestRig.tap(main.getFloatFragment()!!.binding.fabSettings)
        JobTestRig.tap((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.getChildAt(1))
        JobTestRig.tap((main.sideFragment.getVisibleFragment() as ProfileSettingsFragment).binding.listview.getChildAt(0))
        (main.sideFragment.getVisibleFragment() as ChooseEditProfileFragment).activateEditProfileFragment(
            activity.mainViewModel.profileManager.availableProfiles.single { it.second == "mytruck.json" })
        // Runs the pending transaction so the editor is the visible side fragment before the app
        // goes to the background.
        idle()
        // The app to the background and back, as the system does: the activity the rig launched stopped, then restarted.
        @Suppress("UNCHECKED_CAST")
        val controller = JobTestRig::class.java.getDeclaredField("launched").apply { isAccessible = true }.get(null) as ActivityController<MainActivity>
        // pause then stop, as the system does when the app goes to the background. A save on
        // leaving must happen in these callbacks.
        fun background() { controller.pause().stop(); idle() }
        background()
        // restart then resume brings the same activity back without recreating it, so main and its
        // side fragments are still the ones in use.
        controller.restart().resume(); idle()

        (main.sideFragment.getVisibleFragment() as EditProfileFragment).binding.weight.findViewById<View>(R.id.tvValue)!!.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The weight dialog's field gets "12", and OK then confirms it.
        dialog.findViewById<EditText>(R.id.editText)!!.setText("12")
        dialog.findViewById<View>(R.id.buttonbar_ok)!!.performClick()
        // Leaving the app again is the only step between OK and the file check, so the weight must
        // be written by this stop.
        background()

        // The saved JSON of mytruck.json must now contain a weightInKg entry.
        assertTrue(File(app.getExternalFilesDir(null), "profiles/mytruck.json").readText().contains("weightInKg"))
        // Destroys the activity this test started, so the next test starts without it.
        controller.destroy()
        idle()
    }

    /** Job 24: the editor's number filters with a minimum (10 to 60) take a value in range typed digit by digit. */
    @Test
    fun filterWithAMinimumTakesAValueTypedDigitByDigit() {
        // Each filter has a minimum of 10 and a maximum of 60. Typing "1" alone gives a value
        // below the minimum, which the filter must still let through so that "12" can be reached
        // digit by digit.
        listOf(DoubleInputFilter(10.0, 60.0, 2, 2), IntInputFilter(10, 60)).forEach { filter ->
            val field = EditText(app).apply { filters = arrayOf(filter) }
            "12".forEach { field.append("$it") }
            // Both digits stay in the field, so the filter rejected neither step.
            assertEquals("12", field.text.toString())
        }
    }

    /** Job 25: the optimisation the user touches in the route options is the one routing plans with, and the only one checked. */
    @Test
    fun touchedOptimisationIsTheOneRoutingPlansWith() {
        // As in the other screen tests, the app starts without a licence server address.
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        JobTestRig.freshStart()
        val activity = JobTestRig.launchReady()
        val settings = activity.getMainFragment()!!
        settings.getFloatFragment()!!.binding.fabSettings.performClick()
        idle()
        (settings.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.performItemClick(null, 1, 1)
        idle()
        (settings.sideFragment.getVisibleFragment() as ProfileSettingsFragment).binding.listview.performItemClick(null, 2, 2)
        idle()
        val options = (settings.sideFragment.getVisibleFragment() as ChooseOptimizationOptionFragment).binding
        // Fast is checked before anything is touched.
        assertTrue(options.radioFast.isChecked)

        // A finger on the row, where its radio button sits.
        val now = SystemClock.uptimeMillis()
        // A real down and up touch 50 ms apart at (5, 5) inside the Efficient button goes through
        // the view's own touch handling, where performClick would not.
        options.radioEfficient.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        options.radioEfficient.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()

        // Routing must now plan with Efficient, and the radio group must show only Efficient
        // checked.
        assertEquals(Optimization.Efficient, activity.mainViewModel.routingManager.getRootOptimization())
        assertEquals(listOf(true, false, false), listOf(options.radioEfficient, options.radioFast, options.radioShort).map { it.isChecked })
    }
}
