package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.KEY
import com.pelvorix.navigation.app.JobTestRig.acceptLegalTerms
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.licenceChild
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.serve
import com.pelvorix.navigation.app.JobTestRig.status
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.LicenseErrorFragment
import com.pelvorix.navigation.app.manager.LicenseManager
import com.pelvorix.navigation.app.manager.LicenseManager.LicenseErrorType
import java.util.concurrent.atomic.AtomicReference
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the licence check that jobs 1-4 rest on: the local pre-check, the mapping of the
 * server's answers, one check at a time, the end of the offline tolerance, which results count as
 * errors, and the error screen a refused stored key brings back. The local server refuses every
 * key in its own way; no check passes.
 */
@RunWith(RobolectricTestRunner::class)
class LicenceCheckRulesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private var answer: () -> MockResponse = status(401)
    private lateinit var server: MockWebServer
    private var activity: MainActivity? = null

    @Before
    fun setUp() {
        freshStart()
        server = serve("/licenses/" to { answer() })
    }

    @After
    fun tearDown() {
        activity?.mainViewModel?.licenseManager?.stopLicenseCheckLoop()
        server.shutdown()
    }

    private fun licenseManager(): LicenseManager =
        (activity ?: launch().also { activity = it }).mainViewModel.licenseManager

    /** One check of KEY with its own callbacks; returns what the check reported. */
    private fun check(): LicenseErrorType {
        val result = AtomicReference<LicenseErrorType>()
        assertTrue(
            licenseManager().checkLicense(
                KEY,
                successCallback = { result.set(LicenseErrorType.NO_ERROR) },
                failCallback = { result.set(it) },
                checkUpdate = false
            )
        )
        awaitUntil("licence answer") { result.get() != null }
        return result.get()
    }

    @Test
    fun preCheckWantsANonBlankBase64KeyOfAtMost128Characters() {
        val manager = licenseManager()
        assertTrue(manager.preCheckLicense(KEY))
        assertTrue(manager.preCheckLicense("QUJD".repeat(32)))
        assertFalse(manager.preCheckLicense("QUJD".repeat(32) + "Q"))
        assertFalse(manager.preCheckLicense(" "))
        assertFalse(manager.preCheckLicense(null))
        assertFalse(manager.preCheckLicense("no key!"))
    }

    @Test
    fun eachServerAnswerMapsToItsErrorType() {
        val cases = listOf(
            "200 unreadable body" to status(200, "not json") to LicenseErrorType.SERVER_ERROR,
            "204" to status(204) to LicenseErrorType.SERVER_ERROR,
            "401" to status(401) to LicenseErrorType.LICENSE_UNKNOWN,
            "403 blocked" to status(403, """{"causes":[{"errorCode":"NAVIGATOR_DEVICE_IS_BLOCKED"}]}""") to LicenseErrorType.LICENSE_BLOCKED,
            "403 other" to status(403, """{"causes":[{"errorCode":"OTHER"}]}""") to LicenseErrorType.LICENSE_OCCUPIED,
            "404" to status(404) to LicenseErrorType.SERVER_NOT_REACHABLE,
            "500" to status(500) to LicenseErrorType.SERVER_ERROR,
            "503" to status(503) to LicenseErrorType.SERVER_ERROR,
            "no connection" to { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST) } to LicenseErrorType.NO_INTERNET,
        )
        for ((case, expected) in cases) {
            answer = case.second
            assertEquals(case.first, expected, check())
            assertEquals(case.first, expected, licenseManager().errorLastCheck)
        }
    }

    @Test
    fun whichResultsCountAsLicenceErrors() {
        val manager = licenseManager()
        assertFalse(manager.hasLicenseError(LicenseErrorType.NO_ERROR))
        assertTrue(manager.hasLicenseError(LicenseErrorType.LICENSE_NOT_CHECKED_YET))
        assertTrue(manager.hasLicenseError(LicenseErrorType.LICENSE_BLOCKED))
        // Never checked successfully: a server error is an error too.
        assertTrue(manager.hasLicenseError(LicenseErrorType.SERVER_ERROR))
    }

    /**
     * The offline same-day rule at the start: an unreachable licence server (404) lets the app
     * start when the last successful check was today (JobTestRig.launchReady), not when it was
     * two days ago: then the licence error screen covers the app.
     */
    @Test
    fun unreachableServerWithoutASuccessTodayStopsTheStart() {
        answer = status(404)
        acceptLegalTerms()
        grantPermissions()
        prefs.edit().putString(PreferenceKeys.LICENSE_KEY.keyName, KEY)
            .putLong(PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS.keyName, System.currentTimeMillis() - 2 * 24 * 3600_000L)
            .commit()
        val started = launch().also { activity = it }

        awaitUntil("the licence error") { started.getLicenseFragment()!!.isVisible && licenceChild(started) is LicenseErrorFragment }
        assertEquals(LicenseErrorType.SERVER_NOT_REACHABLE, started.mainViewModel.licenseManager.errorLastCheck)
    }
}
