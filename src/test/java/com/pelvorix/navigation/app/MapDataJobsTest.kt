package com.pelvorix.navigation.app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.pelvorix.navigation.app.JobTestRig.acceptLegalTerms
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.grantPermissions
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.obsatro.sdk.routing.online.OnlineRoutePlanner
import java.io.File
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
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Jobs 7-9 (offline maps, connection mode, a map from a ZIP file), behind the licence screen.
 * There is no offline map on the test device, so the app works online.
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

    /** The app starts with all-files access and an import file that asks for the map copy. */
    private fun startWithMapImport(zipPaths: String): MainActivity {
        File(filesDir, "preferences_import.json").writeText(
            """{"data":[
              {"keyName":"map_force_overwrite","defaultOrValue":true,"type":"BOOLEAN"},
              {"keyName":"map_extract_zip_paths","defaultOrValue":"${zipPaths.replace("\\", "\\\\")}","type":"STRING"}
            ],"version":1.1}"""
        )
        acceptLegalTerms()
        grantPermissions()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = launch()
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
}
