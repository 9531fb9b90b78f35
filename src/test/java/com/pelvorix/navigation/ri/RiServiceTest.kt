package com.pelvorix.navigation.ri

import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.app
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.JobTestRig
import com.pelvorix.navigation.app.OnlineStandIn
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.fragment.LicenseFragment
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putStringPTV
import com.obsatro.sdk.location.Address
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.android.controller.ServiceController

/**
 * Job 37: a partner app binds the RI service and talks to it through Messenger messages. No valid
 * licence is ever present: the tests run before the app's licence check, or behind it with the
 * state of a check passed today (JobTestRig.launchReady).
 */
@RunWith(RobolectricTestRunner::class)
class RiServiceTest {

    companion object {
        /** Keeps every connection but those to the test's own server on this machine. */
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private lateinit var controller: ServiceController<RIService>
    private lateinit var service: Messenger
    private val replies = mutableListOf<Message>()
    private val client = Messenger(Handler(Looper.getMainLooper()) { replies.add(Message.obtain(it)); true })

    @Before
    fun setUp() {
        PTVApplication.skipIntroOverRI = false
        PTVApplication.appInitialized.value = false
        controller = Robolectric.buildService(RIService::class.java).create()
        service = Messenger(controller.get().onBind(Intent("com.pelvorix.navigation.ri")))
    }

    @After
    fun tearDown() {
        controller.destroy()
    }

    private fun send(what: Int, data: Bundle? = Bundle()) {
        service.send(Message.obtain(null, what).apply { this.data = data; replyTo = client })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Job 37: a request before the navigator runs is kept, the intro is skipped and the navigator is started. */
    @Test
    fun requestBeforeTheNavigatorRunsStartsItAndIsKept() {
        send(RiConstants.MSG_RI_REGISTER_EVENT_LISTENER, Bundle().apply { putInt("EventType", 1) })

        assertTrue(PTVApplication.skipIntroOverRI)
        assertEquals(RiConstants.MSG_RI_REGISTER_EVENT_LISTENER, controller.get().pendingMessage!!.what)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.pelvorix.navigation.app.activity.MainActivity", started.component!!.className)
        assertTrue(replies.isEmpty())
        assertEquals(app.riService, controller.get())
    }

    /** Job 37: a request while the intro is shown (the map ready behind it) runs at once, and is not kept to run again. */
    @Test
    fun requestWhileTheIntroIsShownRunsOnce() {
        JobTestRig.freshStart()
        val activity = JobTestRig.launchReady()
        activity.showLicenseFragment(LicenseFragment.LicenseChild.INTRO, true)
        JobTestRig.idle()

        send(310)

        assertEquals(listOf(310 to 0), replies.map { it.what to it.arg1 })
        assertNull(controller.get().pendingMessage)
    }

    /** Message 130 is handled at once: a malformed key is refused (113) and not stored. */
    @Test
    fun malformedLicenceKeyIsRefusedAndNotStored() {
        prefs.edit().putStringPTV(PreferenceKeys.LICENSE_KEY, "S0VZ").commit()

        send(130, Bundle().apply { putString("LicenseKey", "A") })
        send(130, null)

        assertEquals(listOf(130 to 113, 130 to 113), replies.map { it.what to it.arg1 })
        assertEquals("S0VZ", prefs.getStringPTV(PreferenceKeys.LICENSE_KEY))
        assertNull(controller.get().pendingMessage)
    }

    /** Without a valid licence, RI commands (here 312, safety warner, and 2001, partner-app button) are refused with error 9 under their own id and change nothing. */
    @Test
    fun commandsWithoutLicenceAreRefused() {
        val msg = Message.obtain(null, 312).apply {
            data = Bundle().apply { putBoolean("Activate", true) }
            replyTo = client
        }

        RiGeneral(app, RiCommunication()).activateSafetyWarner(msg)
        RiGeneral(app, RiCommunication()).setExtAppButtonResources(Message.obtain(null, 2001).apply { replyTo = client })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(312 to RiConstants.RI_ERROR_NO_LICENSE, 2001 to RiConstants.RI_ERROR_NO_LICENSE), replies.map { it.what to it.arg1 })
        assertFalse(prefs.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED))
    }

    /**
     * Job 37 past the licence: a preference set and read back, two stops routed into the route
     * overview (300), a polyline added and removed, and a marker without an image refused (113).
     */
    @Test
    fun partnerAppDrivesTheAppPastTheLicence() {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
        val activity = JobTestRig.launchReady()

        send(126, Bundle().apply { putBundle("Preferences", Bundle().apply { putBoolean(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED.keyName, true) }) })
        send(127, Bundle().apply { putString("Key", PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED.keyName) })
        assertTrue(replies.last().data.getBoolean("Value"))
        send(101)
        send(100, Bundle().apply { putDouble("Latitude", 53.5455); putDouble("Longitude", 9.966) })
        send(100, Bundle().apply { putDouble("Latitude", 53.5401); putDouble("Longitude", 9.9851) })
        send(300, Bundle().apply { putBoolean("ShowRouteOverview", true) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        JobTestRig.awaitUntil("the route overview") { replies.any { it.what == 300 } }
        assertEquals(AppState.ROUTE_OVERVIEW, activity.mainViewModel.currentAppState.value)
        send(908, Bundle().apply { putDoubleArray("Coordinates", doubleArrayOf(53.5, 9.9, 53.6, 10.0)); putString("Tag", "yard") })
        send(909, Bundle().apply { putString("Tag", "yard") })
        send(906, Bundle().apply { putDouble("Latitude", 53.5); putDouble("Longitude", 9.9) })

        assertEquals(listOf(126, 127, 101, 100, 100, 300, 908, 909, 906).map { it to if (it == 906) 113 else 0 }, replies.map { it.what to it.arg1 })
    }

    /** Job 37: a marker (906) whose image file is no picture is refused (113) instead of crashing the service. */
    @Test
    fun markerImageThatIsNoPictureIsRefused() {
        JobTestRig.freshStart()
        JobTestRig.launchReady()
        // As on a device: data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val image = File(app.cacheDir, "pin.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        send(906, Bundle().apply { putDouble("Latitude", 53.5); putDouble("Longitude", 9.9); putString("ImageName", Uri.fromFile(image).toString()) })

        assertEquals(listOf(906 to 113), replies.map { it.what to it.arg1 })
    }

    /** Reverse geocoding (501): the address with its two-letter country code, and 108 where no place is near. */
    @Test
    fun reverseGeocodeAnswersWithTheAddressOr108() {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
        JobTestRig.launchReady()

        send(501, Bundle().apply { putDouble("GeoDezPosY", 53.5455); putDouble("GeoDezPosX", 9.966) })
        JobTestRig.awaitUntil("the address") { replies.size == 1 }
        send(501, Bundle().apply { putDouble("GeoDezPosY", 54.5); putDouble("GeoDezPosX", 4.0) })
        JobTestRig.awaitUntil("the answer at sea") { replies.size == 2 }

        assertEquals(listOf(501 to 0, 501 to 108), replies.map { it.what to it.arg1 })
        assertEquals("Hafenstrasse", replies[0].data.getString("StreetName"))
        assertEquals("DE", replies[0].data.getString("ISO3166a2"))
    }

    /** Two partner apps ask for an address at once (501): each gets its own answer. */
    @Test
    fun overlappingReverseGeocodesAnswerEachClient() {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
        JobTestRig.launchReady()
        val other = mutableListOf<Message>()
        val otherClient = Messenger(Handler(Looper.getMainLooper()) { other.add(Message.obtain(it)); true })

        service.send(Message.obtain(null, 501).apply { data = Bundle().apply { putDouble("GeoDezPosY", 53.5455); putDouble("GeoDezPosX", 9.966) }; replyTo = otherClient })
        send(501, Bundle().apply { putDouble("GeoDezPosY", 53.54); putDouble("GeoDezPosX", 9.985) })
        JobTestRig.awaitUntil("both answers") { other.size + replies.size == 2 }

        assertEquals("Hafenstrasse", other.single().data.getString("StreetName"))
        assertEquals("Kaistrasse", replies.single().data.getString("StreetName"))
    }

    /** Geocoding (500): a town and street of two words each, searched as named, match the found address to its house number. */
    @Test
    fun namesOfTwoWordsMatchTheFoundAddress() {
        val place = Place(GeoPoint(50.2268, 8.6182), address = Address(streetNumber = "1", streetName = "Am Hafen", municipality = "Bad Homburg", countryCode = "DE"))

        assertEquals(RiSearch.GeocodeResultQuality.HouseNumber, RiSearch(app, RiCommunication()).checkResultForPlausibility("Bad Homburg", "DE", "Am Hafen", "1", place))
    }

    /** Job 36 over the RI (2001): a missing class name is refused once (113); then the partner app is set up with its icon. */
    @Test
    fun partnerAppIsSetUpOverTheInterface() {
        JobTestRig.freshStart()
        JobTestRig.launchReady()
        val icon = File(app.cacheDir, "dispatch.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val request = Bundle().apply { putString("IconName", Uri.fromFile(icon).toString()); putString("PackageName", "com.example.dispatch") }

        send(2001, request)
        send(2001, Bundle(request).apply { putString("ClassName", "com.example.dispatch.Main") })

        assertEquals(listOf(2001 to 113, 2001 to 0), replies.map { it.what to it.arg1 })
        assertEquals("com.example.dispatch.Main", prefs.getStringPTV(PreferenceKeys.EXTERNAL_APP_CLASS))
        assertEquals("icons/dispatch.png", prefs.getStringPTV(PreferenceKeys.EXTERNAL_APP_ICON))
    }

    /** Job 36: 2001 whose icon the app may not read (another app's file, no permission granted) is answered 301. */
    @Test
    fun partnerAppIconTheAppMayNotReadIsAnswered301() {
        JobTestRig.freshStart()
        JobTestRig.launchReady()
        val icon = Uri.parse("content://com.example.dispatch.files/icon.png")
        shadowOf(app.contentResolver).registerInputStreamSupplier(icon) { throw SecurityException("Permission Denial") }

        send(2001, Bundle().apply { putString("IconName", "$icon"); putString("PackageName", "com.example.dispatch"); putString("ClassName", "com.example.dispatch.Main") })

        assertEquals(listOf(2001 to 301), replies.map { it.what to it.arg1 })
    }

    /** A disabled RI answers every request with error 7 under the request's own id. */
    @Test
    fun disabledInterfaceAnswersWithError7() {
        controller.get().enabled = false

        send(131)

        assertEquals(131, replies.single().what)
        assertEquals(7, replies.single().arg1)
        assertNotEquals(true, PTVApplication.skipIntroOverRI)
    }

    /** Job 36: 2001 whose icon file cannot be copied is answered 301 under its own id, 2001. */
    @Test
    fun partnerAppIconThatCannotBeCopiedIsAnsweredUnder2001() {
        JobTestRig.freshStart()
        JobTestRig.launchReady()

        send(RiConstants.MSG_RI_SET_EXTAPP_RESOURCES, Bundle().apply {
            putString("IconName", "file:///sdcard/missing.png")
            putString("PackageName", "com.axylog.mobileapp")
            putString("ClassName", "com.axylog.mobileapp.MainActivity")
        })

        assertEquals(listOf(2001 to 301), replies.map { it.what to it.arg1 })
    }
}
