/*
 * Robolectric tests that start the app in a phone-sized window and reach each screen by tapping,
 * as a finger would, then check the app state the touched control leaves behind. Before each test
 * the app starts fresh, and the internet is kept off once for the whole class. Most tests reach
 * their screen through the settings helper, which taps the settings FAB and then one list row per
 * given index in whichever side screen is showing. The map-download test swaps in shadows of the
 * map store: it feeds in a region tree and records which regions get scheduled for install.
 */
package com.pelvorix.navigation.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.mapupdate.onboard.proto.MapUpdate
import com.obsatro.sdk.routing.options.calculation.AvoidType
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.tap
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.adapter.TourListAdapter
import com.pelvorix.navigation.app.fragment.BarcodeFragment
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.fragment.ChooseAvoidOptionsFragment
import com.pelvorix.navigation.app.fragment.IntroFragment
import com.pelvorix.navigation.app.fragment.LoginFragment
import com.pelvorix.navigation.app.fragment.download.DownloadOverviewFragment
import com.pelvorix.navigation.app.fragment.download.DownloadSubCountryFragment
import com.pelvorix.navigation.app.fragment.tour.TourEditFragment
import com.pelvorix.navigation.app.ui.ButtonBar
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Screens whose controls a finger must reach: each touched through the window of a
 * phone, from the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreenTouchJobsTest {

    /**
     * Runs once before any test of the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * Each test starts from the rig's fresh state, so earlier tests leave no stored settings or
     * screens behind.
     */
    @Before
    fun setUp() = JobTestRig.freshStart()

    /** The settings FAB, then in each screen the list row at each index: the screen shown last. */
    private fun settings(activity: MainActivity, vararg rows: Int): Any {
        // also keeps the main fragment as the chain's value, so the FAB tap happens before its
        // side fragment is read.
        val side = activity.getMainFragment()!!.also { tap(it.getFloatFragment()!!.binding.fabSettings) }.sideFragment
        // The indices are a path: settings(activity, 1, 1) taps row 1 of the menu, then row 1 of
        // the screen that tap opened.
        rows.forEach { tap(row(side.getVisibleFragment(), it)) }
        // Returns Any because the last screen differs per path; callers cast it, and the cast
        // fails if the path led elsewhere.
        return side.getVisibleFragment()
    }

    /**
     * getChildAt counts only the rows the ListView has laid out, so the index must name a row
     * visible in the phone window.
     */
    private fun row(screen: Any, index: Int): View =
        (screen as Fragment).requireView().findViewById<ListView>(R.id.listview)!!.getChildAt(index)

    /** Job 25: two avoid options touched in the route options are both what routing avoids then. */
    @Test
    fun job25_twoTouchedAvoidOptionsBothTakeEffect() {
        val activity = launchReady()
        val options = (settings(activity, 1, 1) as ChooseAvoidOptionsFragment).binding
        tap(options.switchToll)
        tap(options.switchMotorWay)
        // containsAll lets other avoid types be set as well; only these two must be present.
        assertTrue(activity.mainViewModel.routingManager.getAvoidTypes().containsAll(listOf(AvoidType.TollRoads, AvoidType.Motorways)))
    }

    /** Job 7: a sub-region's download icon touched in the sub-region list installs that region. */
    @Test
    @Config(shadows = [ShadowNdsStoreUpdater::class, ShadowNativeNdsStoreAccess::class])
    fun job7_touchedSubRegionIconInstallsIt() {
        // The recorded installs are static on the shadow and outlive a test, so they are cleared
        // first.
        ShadowNdsStoreUpdater.scheduled.clear()
        File(app.getExternalFilesDir(null), "map").mkdirs()
        File(app.getExternalFilesDir(null), "map/ROOT.NDS").writeText("nds")
        prefs.edit().putString(PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName, "hybrid").commit()
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = cm.getNetworkCapabilities(cm.activeNetwork)!!
        // Wi-Fi is added to the active network's existing capabilities, and the result is set back
        // on that network.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val activity = launchReady()
        // Builds a region named R plus its id. The tree below is 1 → 10 → {11 → 101, 12 → 102},
        // with only the leaves 101 and 102 in the states map, both NotInstalled.
        fun region(id: String, vararg children: MapUpdate.MapRegion) =
            MapUpdate.MapRegion.newBuilder().setId(id).setName("R$id").addAllChildren(children.toList()).build()
        val notInstalled = MapUpdate.MapRegionState.newBuilder().setInstalledState(MapUpdate.MapRegionState.InstallState.NotInstalled).build()
        // The observer is registered by the app, so it exists only after launchReady. The
        // structure goes in as serialized bytes.
        ShadowNdsStoreUpdater.observer!!.onMapStructureDataChanged(MapUpdate.MapStructureDataOrError.newBuilder()
            .setMapStructure(MapUpdate.MapStructure.newBuilder().addRoots(region("1", region("10", region("11", region("101")), region("12", region("102"))))))
            .setRegionStates(MapUpdate.MapRegionStates.newBuilder().putAllStates(listOf("101", "102").associateWith { notInstalled }))
            .build().toByteArray())
        idle()
        val side = activity.getMainFragment()!!.sideFragment
        // Menu row 7 opens the download overview, and its goto-download layout opens the region
        // list; the two row-0 taps below go down the tree.
        tap((settings(activity, 7) as DownloadOverviewFragment).binding.gotoDownload.topLayout)
        tap(row(side.getVisibleFragment(), 0))
        tap(row(side.getVisibleFragment(), 0).findViewById<View>(R.id.topLayout)!!)

        val states = side.getVisibleFragment() as DownloadSubCountryFragment
        // Child 1 of the sub-region list is the second sub-region, so its update layout should
        // schedule leaf 102 alone.
        tap(states.listView.getChildAt(1).findViewById<View>(R.id.layoutUpdate)!!)

        assertEquals(listOf("102"), ShadowNdsStoreUpdater.scheduled.map { it.mapRegionId })
    }

    /** Job 2: the scanner's Cancel, touched, closes the scanner and shows the login again. */
    @Test
    fun job2_cancelTouchedClosesTheScanner() {
        // The test starts before the licence check instead of using launchReady, so it sets terms
        // and permissions itself and uses plain launch.
        JobTestRig.acceptLegalTerms()
        JobTestRig.grantPermissions()
        val activity = JobTestRig.launch()
        (JobTestRig.licenceChild(activity) as? IntroFragment)?.binding?.buttonCopyrightClose?.let { tap(it) }
        tap((JobTestRig.licenceChild(activity) as LoginFragment).binding.dlgLoginButtonQr)
        val scanner = JobTestRig.licenceChild(activity) as BarcodeFragment

        tap(scanner.binding.fabButtonsBarcode.fabCancel)

        assertTrue(JobTestRig.licenceChild(activity) is LoginFragment)
    }

    /** Jobs 10, 14: the search lies in the start screen's sheet; its favourites chip, touched, lists the favourites. */
    @Test
    fun job14_favouritesChipTouchedListsTheFavourites() {
        val activity = launchReady()
        // The start screen is the float fragment's current sub-fragment, and the search lives in
        // its child container.
        val start = activity.getMainFragment()!!.getFloatFragment()!!.getCurrentSubFragment()!!
        val search = start.childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomSearchFragment

        tap(search.binding.chipFavorites)

        assertTrue(activity.mainViewModel.searchFavoritesShown)
    }

    /** Tour stops: a status touched in the stop's status dialog is the stop's status after OK. */
    @Test
    fun stopStatusTouchedIsStoredWithOk() {
        // A GPX tour of two stops, A and B, written before launch.
        File(app.getExternalFilesDir(null), "tours_import/gpx/g.gpx").apply { parentFile!!.mkdirs() }.writeText(
            """<gpx><rte><name>t</name><rtept lat="52.0" lon="13.0"><name>A</name></rtept><rtept lat="53.5" lon="10.0"><name>B</name></rtept></rte></gpx>""")
        val activity = launchReady()
        val tours = settings(activity, 4) as TourEditFragment
        tap(tours.binding.tourListView.getChildAt(0).findViewById<View>(R.id.click_layout)!!)
        tap(tours.binding.tourListView.getChildAt(1).findViewById<View>(R.id.stopListItemIcon)!!)
        val dialog = (tours.childFragmentManager.findFragmentByTag("StopStatusDialogFragment") as DialogFragment).requireDialog()

        // The radio button is picked by the enum's value, so the group's children must follow
        // StopStatus's order.
        tap(dialog.findViewById<ViewGroup>(R.id.radio_group_status)!!.getChildAt(StopStatus.Skipped.value))
        tap(dialog.findViewById<ButtonBar>(R.id.buttonbar)!!.buttonPositive)

        // wayPoints[1] is the stop whose status icon was touched in list row 1.
        assertEquals(StopStatus.Skipped, activity.mainViewModel.tourEditTour!!.wayPoints[1].status)
    }

    /** Saved tours: two rows swiped away one after the other, the second's undo touched: it stays saved, the first is deleted. */
    @Test
    fun secondSwipedTourUndoneStaysSavedAndTheFirstIsDeleted() {
        val activity = launchReady()
        val manager = activity.mainViewModel.tourManager
        // The current tour gets a Depot stop before both copies are saved under the names Alpha
        // and Bravo.
        manager.currentTour.wayPoints.add(Stop(PTVPlace("Depot", position = GeoPoint(53.5455, 9.966))))
        listOf("Alpha", "Bravo").forEach { manager.saveToTourDirectory(manager.currentTour.copy().apply { name = it }, true) }
        val list = (settings(activity, 4) as TourEditFragment).binding.tourListView
        // The expected survivor is read from the adapter, because the list shows tours in the
        // adapter's order, not the order they were saved in.
        val second = (list.adapter as TourListAdapter).tours[1].name

        // Row 0 both times: after the first swipe takes its row away, the second swipe hits the
        // tour that was row 1.
        repeat(2) { swipeLeft(list.getChildAt(0)) }
        // The snackbar action found on screen belongs to the latest swipe, so it undoes the second
        // tour's deletion.
        tap(activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!)
        // Three seconds let the first deletion's snackbar run out, so that deletion is carried
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idle()

        assertEquals(listOf(second), manager.loadTours().map { it.name })
    }

    /** A finger swipes view to the left across its width, one 20 px step per 5 ms; the clock then runs 0.4 s for the swipe to finish. */
    private fun swipeLeft(view: View) {
        // The row's window position turns the view coordinates into the root view's coordinates.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The finger starts at 90% of the width. For a 400 px row it makes 20 moves of 20 px over
        // 100 ms and ends 400 px to the left.
        val x = at[0] + view.width * 0.9f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        for (dx in 20..view.width step 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            // Every move keeps the down time, so the events form one gesture.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - dx, y, 0))
        }
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - view.width, y, 0))
        // The clock runs 0.4 s so the swipe animation and the removal can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idle()
    }
}
