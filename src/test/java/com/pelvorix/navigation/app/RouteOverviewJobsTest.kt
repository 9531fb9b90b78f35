package com.pelvorix.navigation.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.drag
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.JobTestRig.tap
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.tour.TourEditFragment
import com.pelvorix.navigation.app.manager.TollManager
import com.pelvorix.navigation.app.ui.ButtonBar
import com.obsatro.sdk.location.GeoPoint
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Jobs 19 (toll costs), 25 (the toll switch) and 27 (traffic information) as the route overview
 * shows them: the app started past the licence check, a destination sent as a geo intent, the
 * route and the toll costs from the online stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RouteOverviewJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /** Each test's activity is closed, so that its route overview lays out nothing in the next test's app. */
    @After
    fun tearDown() = JobTestRig.destroy()

    @Before
    fun setUp() {
        freshStart()
        OnlineStandIn.pointSettings()
        // The device is on Wi-Fi (toll requests need Wi-Fi or allowed mobile data), last at the harbour (Hafenstrasse 1).
        val connectivity = JobTestRig.app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        prefs.edit().putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LATITUDE, 53.5455f)
            .putFloatPTV(PreferenceKeys.LAST_KNOWN_POS_LONGITUDE, 9.966f).commit()
    }

    private fun toll(on: Boolean) = prefs.edit()
        .putBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL, on)
        .putBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL, true).commit()

    /** The route overview of a route from the harbour to the given destination, asked for by a geo intent. */
    private fun routeOverview(destination: String = "geo:53.54,9.985"): RouteOverviewFragment {
        val activity = JobTestRig.launchReady(Intent(Intent.ACTION_VIEW, Uri.parse(destination)))
        var overview: RouteOverviewFragment? = null
        awaitUntil("the route overview") {
            overview = activity.getMainFragment()?.getFloatFragment()?.getCurrentSubFragment() as? RouteOverviewFragment
            overview?.mainViewModel?.routingManager?.getCurrentRouteResponse() != null
        }
        return overview!!
    }

    /**
     * Job 19: the tabs of a route to Bremen and its two alternatives each show the toll the service
     * answered for that route: the sum of its matched paths (of up to 50 km) at the stand-in's
     * 0.19 EUR per km. The app matches every 8th midpoint of the route's points (about 1 km
     * apart), so the matched track is up to 9.5 km shorter than the route.
     */
    @Test
    fun job19_routeTabsShowTheirOwnTollSums() {
        toll(true)
        val overview = routeOverview("geo:53.0758,8.8072")
        val tollManager = overview.mainViewModel.tollManager
        val sheet = overview.binding.bottomSheetRouteOverview
        val tabs = listOf(sheet.routeOverviewAlternative1, sheet.routeOverviewAlternative2, sheet.routeOverviewAlternative3)

        val answers = JobTestRig.await { tollManager.getLastResponseValues() }
        idle()
        assertEquals(3, answers.size)
        tabs.forEachIndexed { i, tab ->
            val answer = answers.getValue(i)
            val km = overview.mainViewModel.routingManager.getCurrentRouteResponse(i)!!.summary.length.inMeters() / 1000.0
            assertTrue(answer.completed)
            assertTrue("route $i: ${answer.costs} EUR for $km km", answer.costs in (km - 9.5) * 0.19 - 0.03..km * 0.19 + 0.03)
            assertEquals(tollManager.formatTollString(answer), tab.routeOverviewTabTollText.text.toString())
            assertTrue(tab.routeOverviewTabTollText.isShown)
        }
    }

    /** Job 25: with the toll switch off the tabs keep their distance and time and show no toll. */
    @Test
    fun job25_tollSwitchOffKeepsDistanceAndTime() {
        toll(false)
        val tab = routeOverview().binding.bottomSheetRouteOverview.routeOverviewAlternative1
        idle()

        assertTrue(tab.routeOverviewTabDistance.isShown)
        assertTrue(tab.routeOverviewTabTime.isShown)
        assertTrue(tab.routeOverviewTabDistance.text.isNotEmpty())
        assertFalse(tab.routeOverviewTabTollText.isShown)
    }

    /** Job 27: the traffic button opens the side sheet on its traffic tab, which says the route has no incidents. */
    @Test
    fun job27_trafficSheetSaysThereAreNoIncidents() {
        toll(false)
        val overview = routeOverview()
        val sheet = overview.binding.sideSheetTrafficList

        overview.floatFragment.binding.fabAssistant.performClick()
        idle()

        assertEquals(2, sheet.infoTrafficTabLayout.tabCount)
        assertEquals(0, sheet.infoTrafficTabLayout.selectedTabPosition)
        assertTrue(sheet.trafficListNoIncidents.visibility == View.VISIBLE)
        assertEquals(overview.getString(R.string.traffic_list_no_incidents), (sheet.trafficListNoIncidentsText as TextView).text.toString())
        assertEquals(View.GONE, sheet.routeInfoLayout.visibility)
    }

    /**
     * Jobs 15, 17 by finger in a phone's window (at a phone's density, so the texts take about
     * their real height): a touch on the second route's tab chooses it, one on Start guides on it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    fun job15_fingerChoosesTheSecondRouteAndStartsGuidanceOnIt() {
        toll(false)
        val overview = routeOverview()
        val viewModel = overview.mainViewModel
        val sheet = overview.binding.bottomSheetRouteOverview

        tap(sheet.routeOverviewAlternative2.root)
        assertEquals(1, viewModel.currentSelectedRouteIndex.value)
        tap(sheet.buttonbar.buttonPositive)
        awaitUntil("guidance") { viewModel.navigationRunning }
        assertEquals(viewModel.routingManager.getCurrentRouteResponse(1)!!.id, viewModel.navigationCurrentRoutePlan!!.route.id)
    }

    /** A later geo intent, delivered to the running activity as the system does (onNewIntent). */
    private fun MainActivity.receive(uri: String) = with(InstrumentationRegistry.getInstrumentation()) {
        callActivityOnPause(this@receive)
        callActivityOnNewIntent(this@receive, Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        callActivityOnResume(this@receive)
    }

    /**
     * Job 19: new destinations while the tolls of the route to Karlsruhe (ten paths) are coming in:
     * the first only releases the running batch, the second cancels it and asks anew. Until then the
     * cancelled batch's answers are held on their callback's lock (five of them; the others wait for
     * a free connection). The tabs of the route to the truck stop show their own answers only.
     */
    @Test
    fun job19_answersOfACancelledTollBatchAreNotCounted() {
        toll(true)
        val activity = JobTestRig.launchReady()
        val tolls = activity.mainViewModel.tollManager
        val isToll = { call: okhttp3.Call -> call.request().url.queryParameter("routeId") != null }
        val tollCalls = { runBlocking { tolls.currentCallsMutex.withLock { tolls.currentCalls.count(isToll) } } }
        synchronized(TollManager::class.java.getDeclaredField("tollRequestCallback").apply { isAccessible = true }.get(tolls)!!) {
            activity.receive("geo:49.0097,8.404")
            awaitUntil("the tolls asked for the route to Karlsruhe", 30_000) { tollCalls() > 5 }
            activity.receive("geo:53.553,10.006")
            awaitUntil("the route to the station") { activity.mainViewModel.routingManager.getCurrentRouteResponse()!!.summary.length.inMeters() < 10_000 }
            activity.receive("geo:53.515,9.89")
            awaitUntil("the batch cancelled") { tollCalls() == 0 }
        }
        assertTabsShowTheirOwnTolls(activity)
    }

    /**
     * Job 19: a tour of three stops started from the tour list, then a stop removed in the overview
     * while the tour's tolls are coming in (the stand-in's new track answer is slow, so it lands after
     * the re-plan's reset): the tab shows its new route's sum, not the old route's.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun job19_stopRemovedWhileTollsComeInShowsTheNewRoutesSum() {
        toll(true)
        OnlineStandIn.slowNewTracks(3000)
        val overview = tourOverview()
        val routing = overview.mainViewModel.routingManager

        // Stop B (rows: my location, A, B, C) shows its drag handle; the snackbar's undo time passes, then the tour is re-planned.
        val stopB = overview.binding.bottomSheetRouteOverview.tourListView.getChildAt(2)
        assertTrue(stopB.findViewById<View>(R.id.stopListItemIconDrag)!!.height > 0)
        stopB.findViewById<View>(R.id.stopListItemIconDelete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitUntil("the re-plan") { routing.getCurrentRouteResponse()!!.routeStops.size == 3 }
        assertTabsShowTheirOwnTolls(overview.requireActivity() as MainActivity)
    }

    /**
     * Jobs 16, 17 by finger in a phone's window: in the overview of a tour of three stops
     * from the tour list, the sheet dragged up shows Start, which guides along the tour's stops.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-420dpi")
    fun job16_fingerStartsATourFromItsDraggedUpSheet() {
        toll(false)
        val overview = tourOverview()
        val sheet = overview.binding.bottomSheetRouteOverview
        drag(sheet.root, -sheet.root.rootView.height)
        tap(sheet.buttonbar.buttonPositive)
        awaitUntil("guidance") { overview.mainViewModel.navigationRunning }
        assertEquals(listOf(GeoPoint(52.37, 9.73), GeoPoint(51.31, 9.48), GeoPoint(48.14, 11.58)),
            overview.mainViewModel.navigationCurrentRoutePlan!!.route.routeStops.drop(1).map { it.place.coordinate })
    }

    /** A stop dragged up a row (C above B), then its delete icon touched before the re-plan answers: C goes, B stays. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun deletingADraggedStopDeletesThatStop() {
        toll(false)
        val overview = tourOverview()
        overview.tourAdapter.run { moveItem(3, 2); onItemDropped() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        overview.tourListView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.stopListItemIconDelete)!!.performClick()
        assertEquals(listOf("A", "B"), overview.tourAdapter.tour.drop(1).map { it.stop.place.name })
    }

    /** The route overview of a tour of three stops (A, B, C; from a GPX file) started by finger from Menu → Tours. */
    private fun tourOverview(): RouteOverviewFragment {
        File(JobTestRig.app.getExternalFilesDir(null), "tours_import/gpx/t.gpx").apply { parentFile!!.mkdirs() }.writeText("""<gpx><rte><name>Run</name>
            <rtept lat="52.37" lon="9.73"><name>A</name></rtept><rtept lat="51.31" lon="9.48"><name>B</name></rtept><rtept lat="48.14" lon="11.58"><name>C</name></rtept></rte></gpx>""")
        val activity = JobTestRig.launchReady()
        val main = activity.getMainFragment()!!
        tap(main.getFloatFragment()!!.binding.fabSettings)
        tap((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview.children
            .first { it.findViewById<TextView>(R.id.content_detail)!!.text == JobTestRig.app.getString(R.string.settings_tour_dialog_title) })
        val tours = main.sideFragment.getVisibleFragment() as TourEditFragment
        tap(tours.binding.tourListView.getChildAt(0).findViewById<View>(R.id.icon_start)!!)
        val question = tours.childFragmentManager.findFragmentByTag("TourStartQuestionEditDialogFragment") as DialogFragment
        tap(question.requireDialog().findViewById<ButtonBar>(R.id.buttonbar)!!.buttonPositive)
        val routing = activity.mainViewModel.routingManager
        awaitUntil("the tour's route overview") { main.getFloatFragment()!!.getCurrentSubFragment() is RouteOverviewFragment && routing.getCurrentRouteResponse() != null }
        return main.getFloatFragment()!!.getCurrentSubFragment() as RouteOverviewFragment
    }

    /** The tab of each route shows the toll answered for it: its paths' sum at the stand-in's 0.19 EUR per km. */
    private fun assertTabsShowTheirOwnTolls(activity: MainActivity) {
        val tolls = activity.mainViewModel.tollManager
        val answers = JobTestRig.await { tolls.getLastResponseValues() }
        idle()
        val sheet = (activity.getMainFragment()!!.getFloatFragment()!!.getCurrentSubFragment() as RouteOverviewFragment).binding.bottomSheetRouteOverview
        listOf(sheet.routeOverviewAlternative1, sheet.routeOverviewAlternative2, sheet.routeOverviewAlternative3).take(answers.size).forEachIndexed { i, tab ->
            val km = activity.mainViewModel.routingManager.getCurrentRouteResponse(i)!!.summary.length.inMeters() / 1000.0
            val answer = answers.getValue(i)
            assertTrue("route $i: $answer for $km km", answer.completed && answer.costs in (km - 9.5) * 0.19 - 0.03..km * 0.19 + 0.03)
            // The tab is filled by a post from the answer's thread, which may come after the answer is stored.
            awaitUntil("tab $i showing ${tolls.formatTollString(answer)}") { tab.routeOverviewTabTollText.text.toString() == tolls.formatTollString(answer) }
        }
    }
}
