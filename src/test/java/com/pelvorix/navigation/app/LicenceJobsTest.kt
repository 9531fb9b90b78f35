package com.pelvorix.navigation.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.view.View
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.pelvorix.navigation.app.JobTestRig.KEY
import com.pelvorix.navigation.app.JobTestRig.acceptLegalTerms
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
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
import com.pelvorix.navigation.app.fragment.LoginFragment
import com.pelvorix.navigation.app.manager.LicenseManager.LicenseErrorType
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 1-6 (licence, consent, first start), each entered where the app enters it. The licence
 * server is a local stand-in that refuses every key, so every test stays behind the licence check.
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
