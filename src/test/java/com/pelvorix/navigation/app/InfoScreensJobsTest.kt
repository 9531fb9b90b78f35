/*
 * Checks the update check, the licence list, the document downloads, the usage report and the GPS
 * log cleanup against a MockWebServer that each test gets afresh. setUp installs a dispatcher that
 * reads the answers map, starts the server and writes its URLs and a licence key into the prefs.
 * Only after that does it build a MainViewModel, so the managers are built after the prefs hold
 * the server's addresses. Each test registers answers by path before it triggers a manager. Any
 * path left unregistered gets a 404, which is how the failure paths are driven. The UI tests start
 * the app through JobTestRig instead.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.app
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.obsatro.sdk.location.GeoLocation
import com.obsatro.sdk.location.GeoPoint
import com.pelvorix.navigation.app.fragment.DataPrivacyStatementFragment
import com.pelvorix.navigation.app.fragment.ImprintFragment
import com.pelvorix.navigation.app.fragment.LegalFragment
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.manager.DocumentFileType
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

/**
 * Jobs 32 (app self-update), 33 (third-party licences), 34 (version history), 35 (quick-start
 * guide and imprint) and 38 (usage report and GPS logs), through the managers MainViewModel builds.
 * The update, documents and licence servers are the test's own server, set in the app's settings.
 */
@RunWith(RobolectricTestRunner::class)
class InfoScreensJobsTest {

    companion object {
        /** Keeps every connection but those to the test's own server on this machine. */
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, port and request
     * queue, from start in setUp to shutdown in tearDown.
     */
    private val server = MockWebServer()
    /**
     * Holds the answer for each request path. The server's thread reads it while the test writes
     * it, so every access is made under its lock.
     */
    private val answers = mutableMapOf<String, MockResponse>()
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Only exact paths registered through answer match, with any query string included.
            // Every other request gets a 404.
            override fun dispatch(request: RecordedRequest) =
                synchronized(answers) { answers[request.path] } ?: MockResponse().setResponseCode(404)
        }
        server.start()
        // commit writes synchronously, so the URLs and the key are stored before the view model
        // below reads them.
        prefs.edit()
            .putStringPTV(PreferenceKeys.UPDATE_CHECK_URL, server.url("/version.json").toString())
            .putStringPTV(PreferenceKeys.UPDATE_DOWNLOAD_BASE_URL, server.url("/").toString())
            .putStringPTV(PreferenceKeys.LICENSE_SERVER_URL, server.url("/licenses/").toString())
            .putStringPTV(PreferenceKeys.LICENSE_KEY, "S0VZ")
            .commit()
        // Built on the application alone, without an activity, so the non-UI tests get the
        // managers without any screen.
        viewModel = MainViewModel(app)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Registers a 200 answer with the given body. Registering the same path again replaces the
     * earlier answer.
     */
    private fun answer(path: String, body: String) = synchronized(answers) { answers[path] = MockResponse().setBody(body) }

    /**
     * The file name follows from the version: "1.6.80" gives "app_1.6.80.apk". This is the name
     * the update test expects in the prefs and in the download URL.
     */
    private fun versionJson(version: String) =
        """{"data": {"version": "$version", "filename": "app_$version.apk", "changelog": ""}, "version": 1.0}"""

    /** Job 32: a newer version on the update server offers the update and names its download. */
    @Test
    fun newerServerVersionOffersTheUpdate() {
        answer("/version.json", versionJson("1.6.80"))

        // The check runs asynchronously, so its results are read only after the wait below.
        viewModel.updateManager.checkForAppUpdate()

        // The file name is stored last, after the version and the documents' version.
        await { prefs.getStringPTV(PreferenceKeys.UPDATE_FILENAME_ON_SERVER).takeIf { it == "app_1.6.80.apk" } }
        assertTrue(viewModel.updateManager.isAppUpdateAvailable())
        // The download URL is the base URL set in setUp joined with the stored file name.
        assertEquals(server.url("/app_1.6.80.apk").toString(), viewModel.networkManager.getUpdateDownloadURL())
        // The documents' version takes over the server's app version.
        assertEquals("1.6.80", prefs.getStringPTV(PreferenceKeys.DOCUMENTS_VERSION))
    }

    /** The installed version, or a check switched off, offers no update. */
    @Test
    fun sameVersionOrDisabledCheckOffersNoUpdate() {
        // This is the same version that the usage report sends for the installed app, so no update
        // may be offered.
        answer("/version.json", versionJson("1.6.73"))
        viewModel.updateManager.checkForAppUpdate()
        // ifEmpty turns the still-empty stored version into null, so the wait goes on until the
        // check has stored something.
        await { prefs.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER).ifEmpty { null } }
        assertFalse(viewModel.updateManager.isAppUpdateAvailable())

        // Even with a newer stored version, a disabled check offers nothing, so the switch
        // outranks the version comparison.
        prefs.edit().putStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER, "1.6.80")
            .putBooleanPTV(PreferenceKeys.UPDATE_CHECK_ENABLED, false).commit()
        assertFalse(viewModel.updateManager.isAppUpdateAvailable())
    }

    /** Job 33: the licence list is read from the bundled CSV files. */
    @Test
    fun thirdPartyLicencesComeFromTheBundledList() {
        // Read from the application's reader; no answer is registered, so the server plays no part
        // here.
        val licenses = app.licenseFileReader.licenses

        val appcompat = licenses.single { it.name == "Appcompat" }
        assertEquals("1.6.1", appcompat.version)
        assertEquals("Apache License, Version 2.0", appcompat.licenseName)
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0.txt", appcompat.link)
    }

    /** Job 34: the version history is downloaded once as JSON, shown and kept as Markdown. */
    @Test
    fun versionHistoryIsDownloadedAsMarkdownAndKept() {
        answer("/documents/version_history.json",
            """{"versions": [{"version": "1.6.73", "date": "2024-05-01", "sections": [{"heading": "New", "entries": ["Tours"]}]}]}""")
        val documents = viewModel.documentsManager
        val shown = AtomicReference<String>()
        // Nothing is stored before the download, so the later checks prove that the download wrote
        // the file.
        assertFalse(documents.checkFileExists("", DocumentFileType.VersionHistory))

        // The converter turns the JSON into Markdown. The first lambda runs on failure, and the
        // last one receives the text to show.
        documents.downloadMarkdown("", DocumentFileType.VersionHistory, JsonToMarkdownVersionHistory::convert,
            { shown.set("failed") }) { shown.set(it) }

        // One version with one section: the version becomes a level-2 heading, its date an italic
        // line, the section heading a level-3 heading and each entry a list item.
        assertEquals("## 1.6.73\n*2024-05-01*\n### New\n- Tours\n", await { shown.get() })
        assertTrue(documents.checkFileExists("", DocumentFileType.VersionHistory))
        // The stored copy equals what was shown, so later openings can read it without the server.
        assertEquals(shown.get(), documents.loadText("", DocumentFileType.VersionHistory))
    }

    /** Job 35: the quick-start guide and the imprint are fetched in the chosen language; a missing one reports failure. */
    @Test
    fun quickStartGuideAndImprintAreFetchedPerLanguage() {
        val pdf = "%PDF-1.4 guide"
        answer("/documents/en/quickstart_guide.pdf", pdf)
        answer("/documents/de/imprint.txt", "Impressum")
        val documents = viewModel.documentsManager
        val guide = AtomicReference<ByteArray>()
        val imprint = AtomicReference<String>()

        documents.downloadPDF("en", DocumentFileType.QuickstartGuide, { fail("guide") }) { guide.set(it) }
        documents.downloadText("de", DocumentFileType.Imprint, { fail("imprint") }) { imprint.set(it) }

        // The bytes come back exactly as sent, so the PDF passes through unchanged.
        assertArrayEquals(pdf.toByteArray(), await { guide.get() })
        assertEquals("Impressum", await { imprint.get() })
        assertArrayEquals(pdf.toByteArray(), documents.loadPDF("en", DocumentFileType.QuickstartGuide))
        // Files are kept per language, and only the English guide was fetched.
        assertFalse(documents.checkFileExists("de", DocumentFileType.QuickstartGuide))

        val failed = AtomicReference<Boolean>()
        // No German guide is registered, so the dispatcher's 404 has to reach the failure
        // callback.
        documents.downloadPDF("de", DocumentFileType.QuickstartGuide, { failed.set(true) }) { failed.set(false) }
        assertTrue(await { failed.get() })
    }

    /** Job 5: the data privacy statement, opened from the legal terms, says so when its document can't be had. */
    @Test
    fun dataPrivacyStatementThatCannotBeLoadedSaysSo() {
        JobTestRig.freshStart()
        // launch rather than launchReady: after a fresh start the licence screen comes first, and
        // its legal child is used directly.
        val activity = JobTestRig.launch()

        (JobTestRig.licenceChild(activity) as LegalFragment).binding.checkBoxDlgLegalText.performClick()

        val error = await { JobTestRig.licenceChild(activity) as? DataPrivacyStatementFragment }.binding.dlgDataPrivacyStatementError
        // The error text only becomes visible once loading has failed, so it is awaited instead of
        // being checked at once.
        await { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.dlg_data_privacy_statement_error), error.text.toString())
    }

    /** Jobs 5, 35: the settings menu shows its two links; each, touched through the window, opens its screen. */
    @Test
    fun menuLinksOpenTheDataPrivacyStatementAndTheImprint() {
        JobTestRig.freshStart()
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        // Opens the settings with a tap on the settings button and keeps the side fragment, whose
        // visible page changes with each tap below.
        val side = JobTestRig.launchReady().getMainFragment()!!.also { JobTestRig.tap(it.getFloatFragment()!!.binding.fabSettings) }.sideFragment
        // Checks the link's text against its resource, taps it, and returns whatever page the side
        // panel shows afterwards.
        fun open(link: (MenuFragment) -> TextView, text: Int): Any {
            val view = link(side.getVisibleFragment() as MenuFragment)
            assertEquals(app.getString(text), view.text.toString())
            JobTestRig.tap(view)
            return side.getVisibleFragment()
        }

        assertTrue(open({ it.binding.tvDataPrivacyStatement }, R.string.settings_legal_data_privacy_statement) is DataPrivacyStatementFragment)
        // Steps back to the menu, so that the second link is read from a visible MenuFragment
        // again.
        side.getVisibleFragment().findNavController().popBackStack()
        JobTestRig.idle()
        assertTrue(open({ it.binding.tvImprint }, R.string.settings_legal_imprint) is ImprintFragment)
    }

    /** Job 38: driven kilometres (without jumps of a kilometre or more) are reported to the licence server. */
    @Test
    fun usageIsReportedToTheLicenceServer() {
        val license = viewModel.licenseManager
        val start = GeoLocation(GeoPoint(48.0, 11.0))
        val near = GeoLocation(GeoPoint(48.0, 11.004))
        // From (48.0, 11.0) to (48.0, 11.004) is 0.004° of longitude at 48° latitude, about 0.004
        // × 111.3 km × cos 48° ≈ 0.298 km. This is the value the report is expected to carry.
        license.doAccumulateDistances(near, start)
        // This step moves 0.1° of latitude, about 11 km, so by the expected total of 0.297 km it
        // is left out as a jump.
        license.doAccumulateDistances(GeoLocation(GeoPoint(48.1, 11.0)), near)

        viewModel.networkManager.sendUsageInformation()

        // Blocks until the server has received the report.
        val request = server.takeRequest()
        // The path holds the licence key, the installation id and the app version.
        assertEquals("/licenses/S0VZ/${license.getInstallationId()}/usage?apiKey=S0VZ&version=1.6.73", request.path)
        assertEquals("POST", request.method)
        val body = request.body.readUtf8()
        // Takes the number straight out of the JSON body, so no JSON parser is needed.
        val km = Regex("\"totalKilometers\":([0-9.]+)").find(body)!!.groupValues[1].toDouble()
        assertEquals(0.297, km, 0.01)
    }

    /** Job 38: GPS logs older than a day are deleted at start; newer and unparsable ones stay. */
    @Test
    fun gpsLogsOlderThanADayAreCleanedUp() {
        val dir = File(app.getExternalFilesDir(null), "data/saveGeoLocations").apply { mkdirs() }
        // Names a log after a time of day daysAgo days back, as
        // year_month_day-hour_minute_second_GeoLocations.json.
        fun name(daysAgo: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -daysAgo) }
            .let { String.format("%1\$tY_%1\$tm_%1\$td-%1\$tH_%1\$tM_%1\$tS_GeoLocations.json", it) }
        // Three days old, so it must be deleted.
        val old = File(dir, name(3)).apply { writeText("[]") }
        val recent = File(dir, name(0)).apply { writeText("[]") }
        // Its name doesn't fit the pattern, so no date can be read from it and it has to stay.
        val other = File(dir, "notes.txt").apply { writeText("x") }

        Utils.cleanGpsLogs()

        assertFalse(old.exists())
        assertTrue(recent.exists() && other.exists())
    }

    /** Jobs 34, 35: from the system settings, the version history shows without the error text, and a missing guide says it is not available. */
    @Test
    fun documentScreensShowTheErrorTextOnlyWhenTheDocumentIsMissing() {
        answer("/documents/version_history.json",
            """{"versions": [{"version": "1.6.73", "date": "2024-05-01", "sections": [{"heading": "New", "entries": ["Tours"]}]}]}""")
        JobTestRig.freshStart()
        prefs.edit().remove(PreferenceKeys.LICENSE_SERVER_URL.keyName).commit()
        val main = JobTestRig.launchReady().getMainFragment()!!
        main.openSettings()
        JobTestRig.idle()
        // The settings pages live in this NavHostFragment, and its primary navigation fragment is
        // the page on top.
        val host = main.sideFragment.childFragmentManager.findFragmentById(R.id.settings_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_menuFragment_to_systemSettingsFragment)
        JobTestRig.idle()
        // Clicks the preference with the given key on the page on top, then returns the error view
        // of the page that click opened.
        fun open(key: String): View {
            (host.childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
            JobTestRig.idle()
            return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.errorView)!!
        }

        val history = open("settings_version_history")
        // The JSON view holds the converted history once the download has arrived, and only then
        // is the error view checked as hidden.
        JobTestRig.awaitUntil("the version history") { history.rootView.findViewById<TextView>(R.id.jsonView)!!.text.contains("1.6.73") }
        assertFalse(history.isShown)

        host.navController.popBackStack()
        JobTestRig.idle()
        // No guide is registered on the server, so its page has to end with the error text
        // showing.
        val guide = open("settings_quickstart_guide") as TextView
        JobTestRig.awaitUntil("the error text") { guide.isShown }
        assertEquals(app.getString(R.string.document_not_available), guide.text.toString())
    }
}
