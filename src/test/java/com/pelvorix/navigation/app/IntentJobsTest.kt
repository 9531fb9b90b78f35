package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.app
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.preference.PreferenceManager
import androidx.test.platform.app.InstrumentationRegistry
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.dialog.ResumeNavigationDialog
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 21a (a shared .bcr file), 22 (navigation from an external intent), 23 (resume an
 * interrupted navigation) and 36 (launch the partner app), through the managers MainViewModel
 * builds and through MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
class IntentJobsTest {

    companion object {
        /** Keeps every connection but those to the test's own server on this machine. */
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private val viewModel by lazy { MainViewModel(app) }

    private val noSearch = object : SearchCallback {
        override fun onSuccess(result: SearchResponse) { throw AssertionError("no search expected") }
    }
    private val noReverseGeocoding = object : ReverseGeocoderCallback {
        override fun onSuccess(result: ReverseGeocoderResponse) { throw AssertionError("no reverse geocoding expected") }
    }

    /** Job 22: geo, map-link and navigation intents are kept as the action MainActivity handles once the map is ready. */
    @Test
    fun externalNavigationIntentsAreMappedToTheirActions() {
        val intents = viewModel.intentManager

        intents.setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("geo:48.1,11.5?q=Depot&source=Depot-Main Street 5")))
        assertEquals(intents.START_NAVIGATION_GEO, intents.action)
        assertEquals("geo", intents.schemeString)
        intents.parseForCustomerLabel(intents.dataString.substringAfter("?"))
        assertEquals("Depot", intents.label)
        assertEquals("Main Street 5", intents.labelAdress)

        intents.setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?saddr=a&daddr=48.1,11.5")))
        assertEquals(intents.START_NAVIGATION_GEO, intents.action)

        intents.setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=ignored"))
            .putExtra("latitude", 48.1).putExtra("longitude", 11.5).putExtra("name", "Depot"))
        assertEquals(intents.START_NAVIGATION, intents.action)
        assertEquals(11.5, intents.extras!!.getDouble("longitude"), 0.0)

        intents.setIntent(null)
        assertEquals("", intents.action)
        assertFalse(intents.isSchemeOk())
    }

    /** The licensekey intent carries the key and may carry a destination that needs no geocoding. */
    @Test
    fun licenseKeyIntentGivesKeyAndDestinationWithoutGeocoding() {
        val intents = viewModel.intentManager
        intents.setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("licensekey:QUJD&daddr=48.1,11.5")))
        assertEquals(intents.SET_LICENSE_KEY, intents.action)

        intents.handleStartNavigationGeo(intents.schemeString, intents.dataString, noSearch, noReverseGeocoding)

        assertEquals(GeoPoint(48.1, 11.5), intents.place!!.position)
        assertFalse(intents.waitForAsyncGeocodingResult)
        assertEquals("QUJD", intents.extractLicenseKey("x?licenseKey=QUJD&daddr=1,2"))
    }

    /** "geo:0,0" without a query is no position and starts no geocoding. */
    @Test
    fun geoZeroWithoutQueryStartsNothing() {
        val intents = viewModel.intentManager
        intents.handleStartNavigationGeo("geo", "0,0", noSearch, noReverseGeocoding)
        assertNull(intents.place)
        assertFalse(intents.waitForAsyncGeocodingResult)
        assertNull(intents.lastReverseGeocoderPosition)
    }

    /** Job 22: "q=lat,lon&source=App-Address" without an "@" is reverse geocoded as that position, not searched as text. */
    @Test
    fun queryPositionFollowedBySourceIsAPosition() {
        val intents = viewModel.intentManager
        intents.handleStartNavigationGeo("geo", "0,0?q=53.5401,9.9851&source=axylog-Hafenstr 1", noSearch, noReverseGeocoding)
        assertEquals(GeoPoint(53.5401, 9.9851), intents.lastReverseGeocoderPosition)
    }

    /** Job 21a: a .bcr shared by another app (its name holds a space) is recognised and copied into internal storage, also a second time. */
    @Test
    fun sharedBcrIsRecognisedAndCopiedEachTimeItIsOpened() {
        val intents = viewModel.intentManager
        val source = File(app.cacheDir, "Lieferung 12.bcr").apply { writeText("[COORDINATES]\nSTATION1=1,2\n") }
        val uri = Uri.fromFile(source)
        intents.setIntent(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri))
        assertEquals(intents.START_NAVIGATION_BCR, intents.action)
        assertEquals(uri, intents.dataUri)

        val copied = Utils.copyFileToInternalStorage(intents.dataUri, "bcr")
        assertEquals(File(app.filesDir, "bcr/Lieferung 12.bcr").path, copied)
        assertEquals(copied, Utils.copyFileToInternalStorage(intents.dataUri, "bcr"))
    }

    /** Job 23: the tour to the geo intent's place is driven, the app is restarted: the resume dialog shows. */
    private fun restartWhileDriving(): MainActivity {
        val activity = startWith("geo:53.5401,9.9851")
        activity.routeOverview().binding.bottomSheetRouteOverview.buttonbar.buttonPositive.performClick()
        JobTestRig.awaitUntil("guidance") { activity.mainViewModel.currentAppState.value == AppState.NAVIGATION }
        JobTestRig.destroy()
        return JobTestRig.launchReady()
    }

    private val MainActivity.resumeDialog get() = supportFragmentManager.findFragmentByTag("ResumeNavigationDialogFragment") as ResumeNavigationDialog

    /** Job 23: OK on the resume dialog plans the tour being driven into the route overview. */
    @Test
    fun resumeDialogOkPlansTheTourAgain() {
        val activity = restartWhileDriving()
        JobTestRig.tap(activity.resumeDialog.buttonBar.buttonPositive)

        JobTestRig.awaitUntil("the route overview") { activity.mainViewModel.currentAppState.value == AppState.ROUTE_OVERVIEW }
        assertNotNull(activity.routeOverview())
        assertEquals(GeoPoint(53.5401, 9.9851), activity.mainViewModel.routingManager.getCurrentRouteResponse()!!.destination.place.coordinate)
    }

    /** Job 23: Cancel on the resume dialog deletes the resume file. */
    @Test
    fun resumeDialogCancelDeletesTheResumeFile() {
        val activity = restartWhileDriving()
        val resumeFile = File(app.getExternalFilesDir(null), "data/boot/resume_tour.json")
        assertTrue(resumeFile.exists())
        JobTestRig.tap(activity.resumeDialog.buttonBar.buttonNegative)

        assertFalse(resumeFile.exists())
    }

    /** Job 36: the partner-app button starts the package and class stored in the settings. */
    @Test
    fun partnerAppButtonStartsTheStoredApp() {
        JobTestRig.freshStart()
        prefs.edit()
            .putStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE, "com.axylog.mobileapp")
            .putStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS, "com.axylog.mobileapp.MainActivity")
            .putStringPTV(PreferenceKeys.EXTERNAL_APP_ICON, "externalAppResources/icons/axylog.png")
            .commit()
        val activity = JobTestRig.launchReady()
        val button = activity.getMainFragment()!!.getFloatFragment()!!.binding.fabExternalApp
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertEquals("com.axylog.mobileapp/.MainActivity", started.component!!.flattenToShortString())
        assertNotNull(Utils.getExternalAppIcon(app))
    }

    /** The app started past the licence check with the online stand-in and the given intent; the device last at the harbour. */
    private fun startWith(uri: String): MainActivity {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
        prefs.edit().putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LATITUDE, 53.5455f)
            .putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LONGITUDE, 9.966f).commit()
        return JobTestRig.launchReady(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

    private fun MainActivity.routeOverview(): RouteOverviewFragment {
        var overview: RouteOverviewFragment? = null
        JobTestRig.awaitUntil("the route overview") {
            overview = getMainFragment()?.getFloatFragment()?.getCurrentSubFragment() as? RouteOverviewFragment
            mainViewModel.routingManager.getCurrentRouteResponse() != null
        }
        return overview!!
    }

    /** Job 22: "q=label@lat,lon&source=App-Address" routes to that position and sets the partner app of the label. */
    @Test
    fun geoIntentWithLabelAndPositionIsRoutedThere() {
        val activity = startWith("geo:0,0?q=Lager Nord@53.5401,9.9851&source=axylog-Hafenstr 1")

        activity.routeOverview()

        assertEquals(GeoPoint(53.54, 9.985), activity.mainViewModel.tourManager.currentTour.getDestination()!!.place.position)
        assertEquals("com.axylog.mobileapp", prefs.getStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE))
    }

    /** Job 22: a later geo intent without "&source=" keeps the partner app of its own sender, not the label of the one before. */
    @Test
    fun laterGeoIntentWithoutSourceTakesNoEarlierLabel() {
        val activity = startWith("geo:0,0?q=Lager Nord@53.5401,9.9851&source=axylog-Hafenstr 1")
        activity.routeOverview()
        val next = Intent(Intent.ACTION_VIEW, Uri.parse("geo:53.55,9.99"))
            .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.bstmedia.logisticdriver"))

        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnPause(activity)
            callActivityOnNewIntent(activity, next)
            callActivityOnResume(activity)
        }
        JobTestRig.idle()

        assertEquals("com.bstmedia.logisticdriver", prefs.getStringPTV(PreferenceKeys.EXTERNAL_APP_PACKAGE))
    }
}
