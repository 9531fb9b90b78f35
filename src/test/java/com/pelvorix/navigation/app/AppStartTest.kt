package com.pelvorix.navigation.app

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.obsatro.sdk.map.display.common.internal.InitializationState
import com.obsatro.sdk.map.display.common.internal.MapComponents
import com.obsatro.sdk.map.display.ui.MapView
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.licenceChild
import com.pelvorix.navigation.app.fragment.IntroFragment
import com.pelvorix.navigation.app.fragment.LegalFragment
import com.pelvorix.navigation.app.fragment.LoginFragment
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's start: MainActivity lays the licence fragment over the main fragment; without a
 * licence key it never goes away, whatever the user does on it. Behind the licence check the map
 * becomes ready: the overlay, the menu and intents that waited for the map.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    @Before
    fun setUp() = freshStart()

    @Test
    fun withoutLicenceKeyTheLicenceScreenCoversTheApp() {
        val activity = launch()
        val licence = activity.getLicenseFragment()!!
        assertNotNull(activity.getMainFragment())
        assertTrue(licence.isVisible)
        // First start: the intro sends the user to the legal terms.
        assertTrue(licenceChild(activity) is LegalFragment)

        // Back leads from the legal terms to the intro, which sends the user straight back.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(licenceChild(activity) is LegalFragment)
        assertTrue(licence.isVisible)

        // Touches end on the licence screen, not on the map beneath it.
        val now = SystemClock.uptimeMillis()
        assertTrue(licence.requireView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))

        // Terms accepted and permissions granted: without a key the login is next, and it stays.
        grantPermissions()
        val legal = licenceChild(activity) as LegalFragment
        legal.binding.checkBoxDlgLegal.isChecked = true
        legal.binding.buttonStart.performClick()
        idle()
        (licenceChild(activity) as IntroFragment).binding.buttonCopyrightClose.performClick()
        idle()
        assertTrue(licenceChild(activity) is LoginFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(licenceChild(activity) is LoginFragment)
        assertTrue(licence.isVisible)
        assertFalse(activity.mainViewModel.licenseManager.hasLicenseKey())
    }

    @Test
    fun behindTheLicenceCheckTheMapBecomesReadyAndTheAppWithIt() {
        // An intent that needs the map: kept at the start, handled once the map is ready.
        val activity = launchReady(
            Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=ignored"))
                .putExtra("latitude", 48.1).putExtra("longitude", 11.5).putExtra("name", "Depot")
        )
        assertTrue(PTVApplication.appInitialized.value!!)
        assertFalse(activity.getLicenseFragment()!!.isVisible)

        val main = activity.getMainFragment()!!
        val float = main.getFloatFragment()!!
        assertTrue(float.childFragmentManager.findFragmentById(R.id.float_child_container) is StartFragment)
        assertEquals("Depot", activity.mainViewModel.tourManager.currentTour.wayPoints.last().place.name)
        assertFalse(activity.mainViewModel.shouldIntentBeHandledAfterMapReady)

        // The settings FAB opens the menu.
        float.binding.fabSettings.performClick()
        idle()
        assertTrue(main.settingVisible)
        assertTrue(main.sideFragment.getVisibleFragment() is MenuFragment)
    }

    @Test
    fun destroyedMainActivityStartsAgain() {
        // Left for good (a map install's restart, a language change, exit): the view model is
        // cleared and closes the SDK's navigation; the app then starts again.
        val first = launchReady()
        assertNotNull(first.mainViewModel.navigationManager.tomTomNavigation)
        JobTestRig.destroy()

        val again = launchReady()
        assertNotNull(again.mainViewModel.navigationManager.tomTomNavigation)
        assertTrue(again.getMainFragment()!!.getFloatFragment()!!.childFragmentManager.findFragmentById(R.id.float_child_container) is StartFragment)
    }

    /** Ended by the system in the background: the app comes back from its saved state, its map too. */
    @Test
    fun endedInTheBackgroundTheAppComesBackFromItsSavedState() {
        launchReady()
        val again = JobTestRig.restoreAfterProcessEnd()
        awaitUntil("the map ready again") { PTVApplication.appInitialized.value == true }
        assertTrue(again.getMainFragment()!!.getFloatFragment()!!.childFragmentManager.findFragmentById(R.id.float_child_container) is StartFragment)
    }

    /** The ready map keeps the frame rate it holds (60 unless someone asked for another). */
    @Test
    fun theReadyMapRunsAtItsDefaultFrameRate() {
        launchReady()
        val rates = MapView.internalMapContextHolders.values.mapNotNull {
            (it.mapContext as MapComponents?)?.mapControlController?.viewState
        }.filter { it.initializationState == InitializationState.INITIALIZED }.map { it.frameRate }

        assertTrue(rates.isNotEmpty())
        assertEquals(setOf(60), rates.toSet())
    }

    /** Job 13's map in a phone's window: a finger on the map's + zooms it in by one step. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    fun fingerOnTheMapsPlusZoomsItIn() {
        val activity = launchReady()
        val map = activity.mainViewModel.mapManager.tomtomMap
        val zoom = map.cameraPosition.zoom

        JobTestRig.tap(activity.findViewById<View>(R.id.plus_button)!!)

        awaitUntil("the map zoomed in") { map.cameraPosition.zoom == zoom + 1 }
    }
}
