package com.pelvorix.navigation.app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.pelvorix.navigation.app.JobTestRig.acceptLegalTerms
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.download.DownloadCountryFragment
import com.pelvorix.navigation.app.fragment.download.DownloadOverviewFragment
import com.pelvorix.navigation.app.fragment.download.DownloadRegionFragment
import com.pelvorix.navigation.app.fragment.download.DownloadSubCountryFragment
import com.pelvorix.navigation.app.ui.MainFragment
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import com.obsatro.sdk.routing.online.OnlineRoutePlanner
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Jobs 7-9 (offline maps, connection mode, a map from a ZIP file), behind the licence screen.
 * There is no offline map on the test device, so the app works online, unless a test puts one there
 * (the native map updater then stood in for by ShadowNdsStoreUpdater).
 */
@RunWith(RobolectricTestRunner::class)
class MapDataJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private val filesDir: File get() = app.getExternalFilesDir(null)!!

    @Before
    fun setUp() = freshStart()

    /** Job 7 rests on this: downloads use Wi-Fi, mobile data only when allowed. */
    @Test
    fun job7_downloadsNeedWifiOrAllowedMobileData() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE)
        val connections = launch().mainViewModel.connectionManager
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).clearAllNetworks()
        addNetwork(cm, 1, NetworkCapabilities.TRANSPORT_WIFI, ConnectivityManager.TYPE_WIFI)
        assertTrue(connections.checkConnectionAllowed(false))

        shadowOf(cm).clearAllNetworks()
        addNetwork(cm, 2, NetworkCapabilities.TRANSPORT_CELLULAR, ConnectivityManager.TYPE_MOBILE)
        assertFalse(connections.checkConnectionAllowed(false))
        assertTrue(connections.checkConnectionAllowed(true))
    }

    /** Job 8: a stored offline mode without an offline map falls back to online routing. */
    @Test
    fun job8_offlineModeWithoutMapFallsBackToOnline() {
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_OFFLINE.keyName, true)
            .putString(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, "offline")
            .commit()

        val viewModel = launch().mainViewModel

        assertNull(viewModel.ndsStoreManager.ndsStore)
        assertEquals(ConnectionMode.Online, viewModel.ndsStoreManager.connectionMode)
        assertTrue(viewModel.routingManager.routePlanner is OnlineRoutePlanner)
        assertNull(viewModel.ndsStoreManager.tpegTraffic)
    }

    /** Job 8: started in offline mode with a map on the device, the map shows with the onboard style. */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class, ShadowNativeVehicleHorizon::class])
    fun job8_offlineStartWithAMapShowsAReadyMap() {
        File(filesDir, "map").mkdirs()
        File(filesDir, "map/ROOT.NDS").writeText("nds")
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_OFFLINE.keyName, true)
            .putString(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, "offline")
            .commit()

        assertEquals(ConnectionMode.Offline, launchReady().mainViewModel.ndsStoreManager.connectionMode)
    }

    /**
     * Job 9: an imported configuration asks for a map overwrite from ZIP files; the first valid ZIP
     * is unpacked into the map directory (entries that would leave it are skipped), then the
     * restart is offered.
     */
    @Test
    fun job9_importedZipMapIsUnpackedAndRestartIsOffered() {
        val zip = zipOf(File(app.cacheDir, "map.zip"), "ROOT.NDS" to "nds", "../outside.txt" to "x")
        val activity = startWithMapImport("${File(app.cacheDir, "missing.zip")};${zip.absolutePath}")

        awaitUntil("restart offered") {
            activity.supportFragmentManager.findFragmentByTag("RestartAppConfirmationDialogFragment") != null
        }
        assertEquals("nds", File(filesDir, "map/ROOT.NDS").readText())
        assertFalse(File(filesDir, "outside.txt").exists())
        assertFalse(prefs.getBoolean(PreferenceKeys.MAP_FORCE_OVERWRITE.keyName, false))
        assertEquals(true, activity.mainViewModel.ndsStoreManager.copyFinished.value)
    }

    /** Job 9: without a valid ZIP among the paths nothing is copied and no restart is offered. */
    @Test
    fun job9_noValidZipCopiesNothing() {
        File(app.cacheDir, "notes.txt").writeText("not a map")
        val activity = startWithMapImport("${File(app.cacheDir, "missing.zip")},${File(app.cacheDir, "notes.txt")}")
        idle()

        assertEquals(false, activity.mainViewModel.ndsStoreManager.copyFinished.value)
        assertFalse(File(filesDir, "map").exists())
        assertNull(activity.supportFragmentManager.findFragmentByTag("RestartAppConfirmationDialogFragment"))
    }

    /** Job 9: a text file named .zip listed before a map ZIP is passed over: the map ZIP replaces the map on the device. */
    @Test
    fun job9_textFileNamedZipIsPassedOver() {
        File(filesDir, "map").mkdirs()
        File(filesDir, "map/ROOT.NDS").writeText("old")
        File(app.cacheDir, "notes.zip").writeText("not a map")
        val zip = zipOf(File(app.cacheDir, "map.zip"), "ROOT.NDS" to "nds")
        val activity = startWithMapImport("${File(app.cacheDir, "notes.zip")};$zip") { launchReady() }

        awaitUntil("restart offered") {
            activity.supportFragmentManager.findFragmentByTag("RestartAppConfirmationDialogFragment") != null
        }
        assertEquals("nds", File(filesDir, "map/ROOT.NDS").readText())
    }

    /** The app starts with all-files access and an import file that asks for the map copy. */
    private fun startWithMapImport(zipPaths: String, start: () -> MainActivity = { launch() }): MainActivity {
        File(filesDir, "preferences_import.json").writeText(
            """{"data":[
              {"keyName":"map_force_overwrite","defaultOrValue":true,"type":"BOOLEAN"},
              {"keyName":"map_extract_zip_paths","defaultOrValue":"${zipPaths.replace("\\", "\\\\")}","type":"STRING"}
            ],"version":1.1}"""
        )
        acceptLegalTerms()
        grantPermissions()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = start()
        assertNotNull(activity.getLicenseFragment())
        return activity
    }

    private fun zipOf(file: File, vararg entries: Pair<String, String>): File {
        ZipOutputStream(file.outputStream()).use { zip ->
            entries.forEach { (name, content) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(content.toByteArray())
                zip.closeEntry()
            }
        }
        return file
    }

    private fun addNetwork(cm: ConnectivityManager, id: Int, transport: Int, type: Int) {
        val network = ShadowNetwork.newInstance(id)
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(cm).addNetwork(network, info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
    }

    /**
     * Job 7 with an offline map (hybrid mode), the native map updater handing its region graph:
     * the download screens (menu -> download) list the regions with the codes their names have
     * and the flags of those codes, and the codes in map_download_iso_codes have their regions'
     * map data installed ("us-ge" the US state, not the country Georgia).
     */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class])
    fun job7_downloadScreensShowRegionsWithCodesAndFlagsAndIsoCodesInstallTheirRegions() {
        val activity = startWithOfflineMap("de,us-ge")

        assertEquals(setOf("101", "102", "302"), ShadowNdsStoreUpdater.scheduled.map { it.mapRegionId }.toSet())
        assertTrue(ShadowNdsStoreUpdater.scheduled.all { it.type == MapUpdate.MapOperationType.kInstallAndUpdate })

        val main = activity.getMainFragment()!!
        val countries = openEurope(main)
        assertEquals(listOf("Germany" to "de"), countries.listOfRegions.map { it.region.name to it.iso })
        val germany = countries.listView.getChildAt(0)
        assertFlag(R.drawable.flag_de, germany.findViewById<ImageView>(R.id.flag)!!)
        germany.findViewById<View>(R.id.topLayout)!!.performClick()
        idle()

        val states = main.sideFragment.getVisibleFragment() as DownloadSubCountryFragment
        assertEquals(listOf("de_ea", "de_we"), states.listOfRegions.map { it.iso })
        assertFlag(R.drawable.flag_de, states.binding.included.flag)
    }

    /** Job 7: a download the native map updater reports as failed ends, as a finished one does. */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class])
    fun job7_failedDownloadEndsItsInstall() {
        val storeManager = startWithOfflineMap("de").mainViewModel.ndsStoreManager
        assertEquals(listOf("de"), storeManager.currentInstallOperations.map { it.iso })

        failScheduledOperations()
        idle()

        assertTrue(storeManager.currentInstallOperations.isEmpty())
    }

    /** Job 7: a region whose install from the sub-region list fails shows its download icon again, not the progress clock. */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class])
    fun job7_failedInstallFromTheSubRegionListShowsItsDownloadIconAgain() {
        val main = startWithOfflineMap("").getMainFragment()!!
        openEurope(main).listView.getChildAt(0).findViewById<View>(R.id.topLayout)!!.performClick()
        idle()
        val states = main.sideFragment.getVisibleFragment() as DownloadSubCountryFragment
        fun icon() = shadowOf(states.listView.getChildAt(0).findViewById<ImageView>(R.id.updateState)!!.drawable).createdFromResId
        states.listView.getChildAt(0).findViewById<View>(R.id.layoutUpdate)!!.performClick()
        idle()
        assertEquals(R.drawable.ic_clock_rotate_left, icon())

        failScheduledOperations()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.drawable.ic_download_down, icon())
    }

    /** The native map updater runs the scheduled operations and reports each failed (a network error). */
    private fun failScheduledOperations() {
        val notifier = ShadowNdsStoreUpdater.notifier!!
        val task = MapUpdate.MapOperationTask.newBuilder().setId(1).build().toByteArray()
        val operations = ShadowNdsStoreUpdater.scheduled
        notifier.onScheduled(task, MapUpdate.MapOperations.newBuilder().addAllMapOperations(operations).build().toByteArray())
        val networkError = MapUpdate.ErrorCode.newBuilder().setErrorCode(13).build().toByteArray()
        operations.forEach { notifier.onOperationCompleted(task, it.toByteArray(), networkError) }
        notifier.onCompleted(task)
    }

    /** Menu -> download -> the download of maps -> Europe: the list of Europe's countries. */
    private fun openEurope(main: MainFragment): DownloadCountryFragment {
        main.getFloatFragment()!!.binding.fabSettings.performClick()
        idle()
        shadowOf((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview).clickFirstItemContainingText(app.getString(R.string.settings_download))
        idle()
        (main.sideFragment.getVisibleFragment() as DownloadOverviewFragment).binding.gotoDownload.topLayout.performClick()
        idle()
        shadowOf((main.sideFragment.getVisibleFragment() as DownloadRegionFragment).listView).clickFirstItemContainingText("Europe")
        idle()
        return main.sideFragment.getVisibleFragment() as DownloadCountryFragment
    }

    /**
     * The app starts behind the licence check in hybrid mode, with a map on the device, Wi-Fi and
     * isoCodes in map_download_iso_codes; then the native map updater hands its region graph:
     * Europe: Germany (Germany East, Germany West); Asia: Georgia; North America: United States of
     * America (Alaska, Georgia). Each lowest region has one update region of the native graph.
     */
    private fun startWithOfflineMap(isoCodes: String): MainActivity {
        ShadowNdsStoreUpdater.observer = null
        ShadowNdsStoreUpdater.scheduled.clear()
        File(filesDir, "map").mkdirs()
        File(filesDir, "map/ROOT.NDS").writeText("nds")
        prefs.edit()
            .putString(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, "hybrid")
            .putString(PreferenceKeys.MAP_DOWNLOAD_ISO_CODES.keyName, isoCodes)
            .commit()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = cm.getNetworkCapabilities(cm.activeNetwork)!!
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val activity = launchReady()

        fun region(id: String, name: String, vararg children: MapUpdate.MapRegion) =
            MapUpdate.MapRegion.newBuilder().setId(id).setName(name).addAllChildren(children.toList()).build()
        val structure = MapUpdate.MapStructure.newBuilder()
            .addRoots(region("1", "Europe", region("10", "Germany",
                region("11", "Germany East", region("101", "DEU-E")), region("12", "Germany West", region("102", "DEU-W")))))
            .addRoots(region("2", "Asia", region("20", "Georgia", region("201", "GEO"))))
            .addRoots(region("3", "North America", region("30", "United States of America",
                region("31", "Alaska", region("301", "USA-AK")), region("32", "Georgia", region("302", "USA-GA")))))
        val notInstalled = MapUpdate.MapRegionState.newBuilder().setInstalledState(MapUpdate.MapRegionState.InstallState.NotInstalled).build()
        val states = MapUpdate.MapRegionStates.newBuilder()
            .putAllStates(listOf("101", "102", "201", "301", "302").associateWith { notInstalled })
        ShadowNdsStoreUpdater.observer!!.onMapStructureDataChanged(
            MapUpdate.MapStructureDataOrError.newBuilder().setMapStructure(structure).setRegionStates(states).build().toByteArray()
        )
        idle()
        return activity
    }

    /** The image shows the placeholder flag: the drawable of that resource. */
    private fun assertFlag(flag: Int, image: ImageView) {
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(flag, shadowOf(image.drawable).createdFromResId)
    }
}
