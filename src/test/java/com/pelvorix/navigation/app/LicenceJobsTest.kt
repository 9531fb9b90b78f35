package com.pelvorix.navigation.app

import android.Manifest
import android.content.Intent
import android.content.RestrictionsManager
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.view.View
import android.widget.EditText
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import androidx.preference.Preference
import com.pelvorix.navigation.app.JobTestRig.KEY
import com.pelvorix.navigation.app.JobTestRig.acceptLegalTerms
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.launchWithLicence
import com.pelvorix.navigation.app.JobTestRig.licenceChild
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.serve
import com.pelvorix.navigation.app.JobTestRig.status
import com.pelvorix.navigation.app.JobTestRig.takeRequestTo
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.BarcodeFragment
import com.pelvorix.navigation.app.fragment.DataPrivacyStatementFragment
import com.pelvorix.navigation.app.fragment.DescriptionFragment
import com.pelvorix.navigation.app.fragment.IntroFragment
import com.pelvorix.navigation.app.fragment.LegalFragment
import com.pelvorix.navigation.app.fragment.LicenseErrorFragment
import com.pelvorix.navigation.app.fragment.LoginFragment
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.SystemSettingsFragment
import com.pelvorix.navigation.app.fragment.dialog.InputTextDialog
import com.pelvorix.navigation.app.manager.LicenseManager.LicenseErrorType
import com.pelvorix.navigation.ri.RIService
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 1-6 (licence, consent, first start), each entered where the app enters it, and the licence
 * server's refusals at the start. The licence server is a local stand-in that refuses every key,
 * so every test stays behind the licence check.
 */
@RunWith(RobolectricTestRunner::class)
class LicenceJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private var server: MockWebServer? = null

    @Before
    fun setUp() = freshStart()

    @After
    fun tearDown() {
        server?.shutdown()
    }

    /** Terms accepted, permissions granted, no key: the app opens on the login. */
    private fun startAtLogin(): Pair<MainActivity, LoginFragment> {
        acceptLegalTerms()
        grantPermissions()
        val activity = launch()
        (licenceChild(activity) as? IntroFragment)?.binding?.buttonCopyrightClose?.performClick()
        idle()
        return activity to licenceChild(activity) as LoginFragment
    }

    /** Job 5: Start is enabled only with the box ticked; it stores the acceptance and returns to the intro. */
    @Test
    fun job5_acceptingTheLegalTermsIsStored() {
        val activity = launch()
        val legal = licenceChild(activity) as LegalFragment
        assertFalse(legal.binding.buttonStart.isEnabled)

        legal.binding.checkBoxDlgLegal.isChecked = true
        assertTrue(legal.binding.buttonStart.isEnabled)
        legal.binding.buttonStart.performClick()
        idle()

        assertTrue(prefs.getBoolean(PreferenceKeys.STATUS_LEGAL_ACCEPTED.keyName, false))
        assertTrue(licenceChild(activity) is IntroFragment)
    }

    /** Job 6: granting the permissions (background location asked on its own) leads on to the login. */
    @Test
    fun job6_grantedPermissionsLeadToTheLogin() {
        acceptLegalTerms()
        val activity = launch()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA),
            asked.requestedPermissions.toList()
        )

        grantPermissions()
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        val background = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), background.requestedPermissions.toList())
        activity.onRequestPermissionsResult(background.requestCode, background.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()

        assertTrue(licenceChild(activity) is LoginFragment)
        assertFalse(activity.mainViewModel.hasBackgroundPermission)
    }

    /** Job 6: a denied permission opens the permission dialog instead of going on. */
    @Test
    fun job6_deniedPermissionOpensThePermissionDialog() {
        acceptLegalTerms()
        val activity = launch()
        val asked = shadowOf(activity).lastRequestedPermission

        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PermissionSettingsDialog"))
        assertFalse(activity.mainViewModel.hasStandardPermissions)
        assertFalse(licenceChild(activity) is LoginFragment)
    }

    /** A code as the barcode scanner reports it (the camera and ML Kit are not there in a test). */
    private fun barcode(rawValue: String) = Barcode(object : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = rawValue
        override fun getRawValue() = rawValue
        override fun getRawBytes() = rawValue.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    })

    /** A refusal at the start: the licence screen covers the app again and the offline same-day rule no longer holds. */
    private fun startRefused(code: Int, body: String = ""): MainActivity {
        server = serve("/licenses/" to status(code, body))
        val activity = launchWithLicence()
        awaitUntil("the refusal shown") {
            activity.getLicenseFragment()!!.isVisible && activity.mainViewModel.licenseManager.errorLastCheck != LicenseErrorType.LICENSE_NOT_CHECKED_YET
        }
        val lastSuccess = prefs.getLong(PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS.keyName, 0)
        assertTrue(prefs.getLong(PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL.keyName, 0) >= lastSuccess)
        return activity
    }

    /** An unknown key (401) sends the user back to the login. */
    @Test
    fun unknownKeyAtTheStartLeadsToTheLogin() {
        val activity = startRefused(401)
        assertTrue(licenceChild(activity) is LoginFragment)
    }

    /** A blocked or occupied key (403) shows the licence error screen with its error code. */
    @Test
    fun blockedKeyAtTheStartShowsTheLicenceError() {
        val activity = startRefused(403, """{"causes":[{"errorCode":"NAVIGATOR_DEVICE_IS_BLOCKED"}]}""")
        val error = licenceChild(activity) as LicenseErrorFragment
        assertTrue(error.binding.dlgLicenseErrorText.text.startsWith(app.getString(R.string.general_error) + " 007"))
        assertEquals(View.VISIBLE, error.binding.dlgLicenseErrorLogoutButton.visibility)
    }

    /** Occupied: the same screen; its logout button follows the setting. */
    @Test
    fun occupiedKeyAtTheStartShowsTheLicenceError() {
        prefs.edit().putBoolean(PreferenceKeys.LICENSE_ERROR_SHOW_LOGOUT_BUTTON.keyName, false).commit()
        val activity = startRefused(403, """{"causes":[{"errorCode":"OTHER"}]}""")
        val error = licenceChild(activity) as LicenseErrorFragment
        assertTrue(error.binding.dlgLicenseErrorText.text.startsWith(app.getString(R.string.general_error) + " 006"))
        assertEquals(View.GONE, error.binding.dlgLicenseErrorLogoutButton.visibility)
    }

    /** Job 3: a description typed in the system settings goes to the licence server with the key. */
    @Test
    fun job3_deviceDescriptionIsSentWithTheLicenceCheck() {
        // The server is not reachable (404): the app goes on by the offline same-day rule.
        val licences = serve("/licenses/" to status(404)).also { server = it }
        prefs.edit().putBoolean(PreferenceKeys.SETTINGS_DEVICE_DESCRIPTION_EDIT.keyName, true).commit()
        val activity = launchReady()

        val main = activity.getMainFragment()!!
        main.getFloatFragment()!!.binding.fabSettings.performClick()
        idle()
        (main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.performItemClick(null, 6, 6L)
        idle()
        val settings = main.sideFragment.childFragmentManager.findFragmentById(R.id.settings_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SystemSettingsFragment
        settings.findPreference<Preference>("settings_information_license_key_description")!!.performClick()
        idle()
        val dialog = settings.childFragmentManager.findFragmentByTag("keyDescription") as InputTextDialog
        dialog.dialog!!.findViewById<EditText>(R.id.editText)!!.setText("Truck 7")
        dialog.dialog!!.findViewById<View>(R.id.buttonbar_ok)!!.performClick()
        idle()

        // The start's own checks come first.
        var request = licences.takeRequestTo("/licenses/$KEY/")
        while (request.requestUrl!!.queryParameter("deviceDescription") == null) request = licences.takeRequestTo("/licenses/$KEY/")
        assertEquals("Truck 7", request.requestUrl!!.queryParameter("deviceDescription"))
    }

    /** Job 4: a licensekey: intent is checked before the map is ready; a key the server calls occupied is stored. */
    @Test
    fun job4_licenceKeyFromAnIntentIsCheckedAndStored() {
        val licences = serve("/licenses/" to status(403, """{"causes":[{"errorCode":"OTHER"}]}""")).also { server = it }
        acceptLegalTerms()
        grantPermissions()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("licensekey:TkVXS0VZ")))

        assertTrue(licences.takeRequestTo("/licenses/").path!!.startsWith("/licenses/TkVXS0VZ/"))
        awaitUntil("the key stored") { prefs.getString(PreferenceKeys.LICENSE_KEY.keyName, "") == "TkVXS0VZ" }
        awaitUntil("the toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.intent_set_license_key_successful) }
    }

    /** Job 4: a key that the server does not know (401) is not stored. */
    @Test
    fun job4_unknownKeyFromAnIntentIsNotStored() {
        server = serve("/licenses/" to status(401))
        acceptLegalTerms()
        grantPermissions()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("licensekey:TkVXS0VZ")))

        awaitUntil("the failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith(app.getString(R.string.intent_set_license_key_failed)) == true }
        assertEquals("", prefs.getString(PreferenceKeys.LICENSE_KEY.keyName, ""))
    }

    /** Job 4: RI message 130 from a partner app stores the key and answers with the licence server's verdict. */
    @Test
    fun job4_licenceKeyFromThePartnerAppIsStoredAndAnswered() {
        val licences = serve("/licenses/" to status(403, """{"causes":[{"errorCode":"OTHER"}]}""")).also { server = it }
        startAtLogin()
        val replies = mutableListOf<Message>()
        val client = Messenger(Handler(Looper.getMainLooper()) { replies.add(Message.obtain(it)); true })
        val service = Robolectric.buildService(RIService::class.java).create()
        Messenger(service.get().onBind(Intent("com.pelvorix.navigation.ri"))).send(Message.obtain(null, 130).apply {
            data = Bundle().apply { putString("LicenseKey", "TkVXS0VZ") }
            replyTo = client
        })

        awaitUntil("the answer") { replies.isNotEmpty() }
        assertEquals(130 to 9, replies[0].what to replies[0].arg1)
        assertEquals(LicenseErrorType.LICENSE_OCCUPIED.name, replies[0].data.getString("LicenseError"))
        assertEquals("TkVXS0VZ", prefs.getString(PreferenceKeys.LICENSE_KEY.keyName, ""))
        assertTrue(licences.takeRequestTo("/licenses/").path!!.startsWith("/licenses/TkVXS0VZ/"))
        service.destroy()
    }

    /** Job 4: a key set by the device's managed configuration is taken at the start and checked. */
    @Test
    fun job4_managedConfigurationKeyIsTakenAtTheStart() {
        val licences = serve("/licenses/" to status(404)).also { server = it }
        val restrictions = app.getSystemService(RestrictionsManager::class.java)!!
        shadowOf(restrictions).setApplicationRestrictions(Bundle().apply { putString(PreferenceKeys.LICENSE_KEY.keyName, "TURNS2V5") })
        acceptLegalTerms()
        grantPermissions()
        launch()

        assertEquals("TURNS2V5", prefs.getString(PreferenceKeys.LICENSE_KEY.keyName, ""))
        assertTrue(licences.takeRequestTo("/licenses/").path!!.startsWith("/licenses/TURNS2V5/"))
    }

    /**
     * Job 2: the QR button opens the scanner with the camera bound (the torch answers); a code the
     * scanner reports is stored as the key and shown in the login field.
     */
    @Test
    fun job2_scannedCodeBecomesTheLicenceKey() {
        val (activity, login) = startAtLogin()
        login.binding.dlgLoginButtonQr.performClick()
        idle()
        val scanner = licenceChild(activity) as BarcodeFragment
        scanner.binding.fabButtonsBarcode.fabFlashLight.performClick()
        idle()
        assertTrue(scanner.isResumed)
        assertTrue(androidx.lifecycle.ViewModelProvider(activity)[com.pelvorix.navigation.app.barcode.CameraXViewModel::class.java].isCameraOn)

        scanner.onQRCodeFound(listOf(barcode(KEY)))
        idle()

        assertEquals(KEY, activity.mainViewModel.licenseManager.getLicenseKey())
        val back = licenceChild(activity) as LoginFragment
        assertEquals(KEY, back.binding.dlgLoginLicenseKey.text.toString())
    }
}
