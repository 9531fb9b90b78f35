package com.pelvorix.navigation.app

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.fragment.BottomDialogFragment
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.StartFragment
import com.pelvorix.navigation.app.fragment.tour.TourEditFragment
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.ui.ButtonBar
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import com.pelvorix.navigation.app.JobTestRig.app
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launch
import com.pelvorix.navigation.app.JobTestRig.outside
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.NavigationFragment
import com.pelvorix.navigation.app.fragment.Optimization
import com.pelvorix.navigation.app.manager.TollReadyListener
import com.pelvorix.navigation.app.manager.TollResponseValues
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteId
import com.obsatro.sdk.routing.route.RouteLeg
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.RouteStopId
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.routing.route.RouteModificationHistory
import com.obsatro.sdk.routing.route.RoutePoint
import com.obsatro.sdk.routing.route.RouteTimestamp
import com.obsatro.sdk.routing.route.Summary
import com.obsatro.sdk.routing.route.section.Sections
import java.io.File
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 15-20 (route, tours, guidance, a stop while driving, toll, guided tours), behind the
 * licence screen. The online routing, toll and matching services are the stand-in
 * (stubs/online/standin.py) that the app's settings point at: it answers with great-circle legs
 * through the requested points, and toll costs from the matched route's length.
 */
@RunWith(RobolectricTestRunner::class)
class RouteJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * Used both as the depot's position and as the expected last stop in the route assertions.
     */
    private val hamburg = GeoPoint(53.55, 9.99)
    private val depot = PTVPlace("Depot", "Hafenstrasse 1", position = hamburg)

    /**
     * Every test starts from freshStart(), whatever the test before it left behind.
     */
    @Before
    fun setUp() = freshStart()

    /** Each test's activity is closed, so that its route overview lays out nothing in the next test's app. */
    @After
    fun tearDown() = JobTestRig.destroy()

    /** Job 15 rests on this: the destination is the last stop not yet visited; a fixed origin gets no alternatives. */
    @Test
    fun job15_destinationIsTheLastUnvisitedStop() {
        // Must come before launchReady, since the routing client reads its address when it is
        // created.
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val viewModel = activity.mainViewModel
        viewModel.tourManager.currentTour.apply {
            // With this flag the first waypoint, Yard, is the origin instead of the device
            // position, so no alternatives are requested.
            useFirstWaypointAsOrigin = true
            wayPoints.add(Stop(PTVPlace("Yard", position = GeoPoint(53.0, 10.0))))
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(depot))
            // Marked Visited, so it must not appear among the route stops; the destination becomes
            // Depot, the last stop not yet visited.
            wayPoints.add(Stop(PTVPlace("Done", position = GeoPoint(53.9, 10.9)), StopStatus.Visited))
        }

        activity.startRouting(AppState.ROUTE_OVERVIEW)

        val route = await { viewModel.routingManager.getCurrentRouteResponse() }
        // Yard, Customer and the depot at hamburg, in that order; Done is left out.
        assertEquals(listOf(GeoPoint(53.0, 10.0), GeoPoint(53.2, 10.2), hamburg), route.routeStops.map { it.place.coordinate })
        // A fixed origin gives maxAlternatives 0.
        assertEquals(0, viewModel.routingManager.currentRoutingOptions!!.alternativeRoutesOptions!!.maxAlternatives)
        assertEquals(distance(GeoPoint(53.0, 10.0), GeoPoint(53.2, 10.2)) + distance(GeoPoint(53.2, 10.2), hamburg), route.summary.length.inMeters(), 2.0)
        // Compares with the text the overview's localisation manager would write for the same
        // length, so number formatting cannot make the check fail.
        assertEquals(shownDistance(activity, route), overviewTab(activity).routeOverviewTabDistance.text.toString())
        // Only the first route tab is shown, since there are no alternatives.
        assertEquals(listOf(true, false, false), (floatChild(activity) as RouteOverviewFragment).binding.bottomSheetRouteOverview
            .run { listOf(routeOverviewAlternative1, routeOverviewAlternative2, routeOverviewAlternative3) }.map { it.root.isShown })
    }

    /** Job 15: an address typed in the search sheet, picked and routed to: the overview shows the route to it. */
    @Test
    fun job15_routeToATypedAddressIsShownInTheOverview() {
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val sheet = searchSheet(activity)

        sheet.binding.searchView.setText("Hafenstrasse 1")
        awaitUntil("the address listed") { sheet.binding.searchResultsView.recyclerView.findViewHolderForAdapterPosition(0) != null }
        sheet.binding.searchResultsView.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Picking the result opens a bottom dialog in the same search container; its positive
        // button starts routing to the address.
        val dialog = startFragment(activity).childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomDialogFragment
        dialog.buttonBarView.buttonPositive.performClick()

        awaitUntil("the route overview") { floatChild(activity) is RouteOverviewFragment }
        val route = await { activity.mainViewModel.routingManager.getCurrentRouteResponse() }
        // The route ends at the coordinate the search returned for the typed address, not at the
        // depot's coordinate.
        assertEquals(GeoPoint(53.5455, 9.966), route.routeStops.last().place.coordinate)
        assertEquals(shownDistance(activity, route), overviewTab(activity).routeOverviewTabDistance.text.toString())
    }

    /** Job 16: a saved tour (without the "my position" stop) is loaded and the start question asked. */
    @Test
    fun job16_savedTourIsLoadedAndTheStartQuestionAsked() {
        // launch, not launchReady: this test only uses the tour manager and the dialogs.
        val activity = launch()
        val tours = activity.mainViewModel.tourManager
        tours.currentTour.apply {
            // fromCurrentLocation marks this stop as the device position; after loading it is
            // expected to be gone.
            wayPoints.add(Stop(PTVPlace("My position", position = GeoPoint(53.0, 10.0)), fromCurrentLocation = true))
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(depot))
        }
        // The saved tour is built from a copy, and the current tour is cleared afterwards, so the
        // stops asserted later come from loading the saved file.
        val saved = tours.currentTour.copy().apply { name = "Harbour run" }
        tours.saveToTourDirectory(saved, true)
        tours.currentTour.clear()

        // Starting from the device position must ask the start question before routing.
        activity.startTourFromJson("Harbour run", useGPSAsStart = true, showRouteOverview = true)
        idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TourStartQuestionMainDialogFragment"))
        // Only Customer and Depot remain, and useFirstWaypointAsOrigin is set on the loaded tour.
        assertEquals(listOf("Customer", "Depot"), tours.currentTour.wayPoints.map { it.place.name })
        assertTrue(tours.currentTour.useFirstWaypointAsOrigin)
        // Exactly one saved tour, under the name it was given.
        assertEquals(listOf("Harbour run"), tours.loadTours().map { it.name })
    }

    /** Job 16: a tour that cannot be loaded leaves no stops and says so. */
    @Test
    fun job16_missingTourShowsTheNoStopsDialog() {
        val activity = launch()

        // No tour is saved under "Nowhere", so loading fails.
        activity.startTourFromJson("Nowhere", useGPSAsStart = true, showRouteOverview = true)
        idle()

        // The no-stops dialog is shown, and the current tour stays empty.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TourNoStopDialogFragment"))
        assertTrue(activity.mainViewModel.tourManager.currentTour.wayPoints.isEmpty())
    }

    /** Jobs 16 and 19: a saved tour of two stops, started from the device's position: the overview shows its toll costs. */
    @Test
    fun job16_twoStopTourShowsItsTollCosts() {
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val tours = activity.mainViewModel.tourManager
        tours.currentTour.apply {
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(depot))
        }
        tours.saveToTourDirectory(tours.currentTour.copy().apply { name = "Harbour run" }, true)
        tours.currentTour.clear()

        activity.startTourFromJson("Harbour run", useGPSAsStart = true, showRouteOverview = true)
        idle()
        val question = activity.supportFragmentManager.findFragmentByTag("TourStartQuestionMainDialogFragment") as DialogFragment
        // Confirms the start question, which starts routing from the device position.
        question.dialog!!.findViewById<ButtonBar>(R.id.buttonbar)!!.buttonPositive.performClick()

        awaitUntil("the route overview") { floatChild(activity) is RouteOverviewFragment }
        val stops = (floatChild(activity) as RouteOverviewFragment).binding.bottomSheetRouteOverview.viewpager
        // Waits up to 30 s for a visible text such as "12,34 EUR" or "~3.50 EUR": an optional "~",
        // a first digit of 1 to 9, then two decimals.
        awaitUntil("the toll costs", 30_000) { shownTexts(stops).any { it.matches(Regex("~?[1-9][0-9]*[.,][0-9]{2} EUR")) } }
        val route = activity.mainViewModel.routingManager.getCurrentRouteResponse()!!
        // The first stop is the device position and is skipped; Customer and the depot follow.
        assertEquals(listOf(GeoPoint(53.2, 10.2), hamburg), route.routeStops.drop(1).map { it.place.coordinate })
    }

    /** Job 20: a guided tour's track is matched by the external matcher and the route follows it. */
    @Test
    fun job20_guidedTourFollowsItsMatchedTrack() {
        // Guided navigation switched on is what makes the tour's track go to the matcher.
        prefs.edit().putBoolean(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED.keyName, true).commit()
        OnlineStandIn.pointSettings()
        val activity = launchReady()
        val tours = activity.mainViewModel.tourManager
        val yard = GeoPoint(53.55, 9.99)
        val customer = GeoPoint(53.4, 10.1)
        val track = listOf(GeoPoint(53.5, 10.0), GeoPoint(53.45, 10.05))
        tours.currentTour.apply {
            wayPoints.add(Stop(PTVPlace("Yard", position = yard)))
            wayPoints.add(Stop(PTVPlace("Customer", position = customer)))
            // The track points go into the list at index 0 of supportingPointsWithHeading, between
            // Yard and Customer.
            track.forEach { supportingPointsWithHeading[0].add(PTVSupportingPoint(it)) }
        }
        // Saved and cleared as in job16, so the route is built from the loaded tour.
        tours.saveToTourDirectory(tours.currentTour.copy().apply { name = "Track" }, true)
        tours.currentTour.clear()

        activity.startTourFromJson("Track", useGPSAsStart = false, showRouteOverview = true)

        awaitUntil("the route overview") { floatChild(activity) is RouteOverviewFragment }
        val route = await { activity.mainViewModel.routingManager.getCurrentRouteResponse() }
        assertEquals(listOf(yard) + track + customer, route.geometry)
        assertEquals(shownDistance(activity, route), overviewTab(activity).routeOverviewTabDistance.text.toString())
    }

    /** Job 20: a matched track whose geometry cannot be read leaves the guided tour routed through its stops. */
    @Test
    fun job20_unreadableMatchedTrackStillRoutesTheTour() {
        prefs.edit().putBoolean(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED.keyName, true).commit()
        OnlineStandIn.pointSettings()
        val matcher = MockWebServer()
        // A POST starts a match and gets 202 with an id; any other request gets a finished match
        // whose geometry "none" cannot be read.
        matcher.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.method == "POST") MockResponse().setResponseCode(202).setBody("""{"id": "t"}""")
                else MockResponse().setBody("""{"status": "SUCCEEDED", "matchedTrack": {"id": "t", "distance": 1, "paths": [], "geometry": "none"}}""")
        }
        prefs.edit().putString(PreferenceKeys.PTV_API_URL.keyName, matcher.url("/ptv/").toString()).commit()
        val activity = launchReady()
        val tours = activity.mainViewModel.tourManager
        val yard = GeoPoint(53.55, 9.99)
        val customer = GeoPoint(53.4, 10.1)
        tours.currentTour.apply {
            wayPoints.add(Stop(PTVPlace("Yard", position = yard)))
            wayPoints.add(Stop(PTVPlace("Customer", position = customer)))
            listOf(GeoPoint(53.5, 10.0), GeoPoint(53.45, 10.05)).forEach { supportingPointsWithHeading[0].add(PTVSupportingPoint(it)) }
        }
        tours.saveToTourDirectory(tours.currentTour.copy().apply { name = "Track" }, true)
        tours.currentTour.clear()

        activity.startTourFromJson("Track", useGPSAsStart = false, showRouteOverview = true)

        val route = await { activity.mainViewModel.routingManager.getCurrentRouteResponse() }
        // The route still runs through its two stops, Yard and Customer.
        assertEquals(listOf(yard, customer), route.routeStops.map { it.place.coordinate })
        matcher.shutdown()
    }

    /** Job 20: a GPX track put into the import folder and started from Menu -> Tours is guided: its route runs from the track's start along it. */
    @Test
    fun job20_gpxTrackStartedFromTheTourListIsGuided() {
        prefs.edit().putBoolean(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED.keyName, true).commit()
        OnlineStandIn.pointSettings()
        // Written before launch into the import folder, where the tour list expects GPX files. The
        // track has three points.
        File(app.getExternalFilesDir(null), "tours_import/gpx/t.gpx").apply { parentFile!!.mkdirs() }.writeText("""<gpx><trk><name>Track</name>
            <trkseg><trkpt lat="53.5" lon="10.0"/><trkpt lat="53.45" lon="10.05"/><trkpt lat="53.4" lon="10.1"/></trkseg></trk></gpx>""")
        val activity = launchReady()
        val main = activity.getMainFragment()!!
        main.getFloatFragment()!!.binding.fabSettings.performClick()
        idle()
        // Opens the menu row whose text is the tours title, whatever its position in the list.
        shadowOf((main.sideFragment.getVisibleFragment() as MenuFragment).binding.listview).clickFirstItemContainingText(app.getString(R.string.settings_tour_dialog_title))
        idle()
        (main.sideFragment.getVisibleFragment() as TourEditFragment).binding.tourListView.getChildAt(0).findViewById<View>(R.id.icon_start)!!.performClick()

        awaitUntil("the route overview") { floatChild(activity) is RouteOverviewFragment }
        val route = await { activity.mainViewModel.routingManager.getCurrentRouteResponse() }
        // The stops are the track's first and last points, and the middle point lies on the
        // route's geometry.
        assertEquals(listOf(GeoPoint(53.5, 10.0), GeoPoint(53.4, 10.1)), route.routeStops.map { it.place.coordinate })
        assertTrue(GeoPoint(53.45, 10.05) in route.geometry)
    }

    /**
     * Job 19: with toll on, each route is map-matched at the toll service the code names; every
     * 8th midpoint of the route is sent. Unreachable here, each route reports its failure in turn.
     */
    @Test
    fun job19_tollIsRequestedPerRoute_failuresAreReported() {
        // Toll calculation switched on, with mobile data allowed for toll.
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL.keyName, true)
            .putBoolean(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL.keyName, true)
            .commit()
        // No address is set, so toll requests go to the service's own host, which the rig keeps
        // off the internet.
        val toll = launch().mainViewModel.tollManager
        // Appends from the listener and reads from the test go through the list's lock.
        val reported = Collections.synchronizedList(mutableListOf<TollResponseValues>())
        toll.addListener(object : TollReadyListener {
            override fun tollReady(tollresponse: TollResponseValues) { reported += tollresponse }
        })

        // Two synthetic routes of 21 points, reported with ids 0 and 1.
        toll.requestTollForRoutes(listOf(route(21), route(21)))

        awaitUntil("both routes reported") { reported.size == 2 }
        assertEquals(listOf(0, 1), reported.map { it.id })
        // Neither report is completed, and no last response is kept.
        assertTrue(reported.none { it.completed })
        assertNull(toll.getLastResponseValues())
        // Reads the request body the app stored in its data/toll folder.
        val sent = File(app.getExternalFilesDir(null), "data/toll/j2_0.json").readText()
        // 21 points make 20 midpoints; taking every 8th of them, 0, 8 and 16, gives the 3
        // latitudes counted here.
        assertEquals(3, Regex("latitude").findAll(sent).count())
        // Reads at most 50 requests from the rig's outside server. The sequence ends at the first
        // 5-second wait with nothing. One of them must be a CONNECT to the toll host.
        assertTrue(generateSequence { outside.takeRequest(5, TimeUnit.SECONDS) }
            .take(50).any { it.requestLine.startsWith("CONNECT api.myptv.com:443") })
    }

    /** Job 19: a route whose paths' toll requests all fail is reported once, and the next route in its turn. */
    @Test
    fun job19_failedPathsOfARouteAreReportedOnce() {
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL.keyName, true)
            .putBoolean(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL.keyName, true)
            .commit()
        // POST requests get 202 with an id; map-match requests get a finished match of three
        // paths, r0 to r2; every other request gets 500.
        val service = MockWebServer()
        service.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                request.method == "POST" -> MockResponse().setResponseCode(202).setBody("""{"id": "t"}""")
                request.path!!.contains("/mapmatch/") -> MockResponse().setBody("""{"status": "SUCCEEDED", "matchedTrack": {"id": "t", "distance": 3, "paths": [""" +
                    (0..2).joinToString { """{"distance": 1, "startTrackPositionIndex": 0, "endTrackPositionIndex": 1, "routeId": "r$it"}""" } + "], \"geometry\": \"\"}}")
                else -> MockResponse().setResponseCode(500)
            }
        }
        // The toll and matching services point at this server before launch.
        prefs.edit().putString(PreferenceKeys.PTV_API_URL.keyName, service.url("/ptv/").toString()).commit()
        val toll = launch().mainViewModel.tollManager
        val reported = Collections.synchronizedList(mutableListOf<TollResponseValues>())
        toll.addListener(object : TollReadyListener {
            override fun tollReady(tollresponse: TollResponseValues) { reported += tollresponse }
        })

        toll.requestTollForRoutes(listOf(route(21), route(21)))

        // Ten requests in all over both routes, and at least two reports, before the check.
        awaitUntil("both routes' tolls asked for") { service.requestCount == 10 && reported.size >= 2 }
        // Gives a late or repeated report time to arrive, so that exactly two reports, one per
        // route, can be asserted.
        Thread.sleep(500)
        assertEquals(listOf(0, 1), reported.map { it.id })
        service.shutdown()
    }

    /** Job 19: with mobile data for toll switched off nothing is requested or reported. */
    @Test
    fun job19_noTollRequestWithoutPermissionForMobileData() {
        // Toll is on, but not over mobile data.
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL.keyName, true)
            .putBoolean(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL.keyName, false)
            .commit()
        val toll = launch().mainViewModel.tollManager
        val reported = mutableListOf<TollResponseValues>()
        toll.addListener(object : TollReadyListener {
            override fun tollReady(tollresponse: TollResponseValues) { reported += tollresponse }
        })

        toll.requestTollForRoutes(listOf(route(21)))
        // Lets queued work run before checking that nothing was reported.
        idle()

        assertTrue(reported.isEmpty())
    }

    /**
     * The StartFragment sitting in the float fragment's child container; the cast fails if another
     * fragment is shown there.
     */
    private fun startFragment(activity: MainActivity) =
        activity.getMainFragment()!!.getFloatFragment()!!.childFragmentManager.findFragmentById(R.id.float_child_container) as StartFragment

    /**
     * The search sheet in the start fragment's search container.
     */
    private fun searchSheet(activity: MainActivity) =
        startFragment(activity).childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomSearchFragment

    /**
     * Whatever the float container shows at the time of the call, so awaitUntil can poll it for a
     * RouteOverviewFragment.
     */
    private fun floatChild(activity: MainActivity) =
        activity.getMainFragment()!!.getFloatFragment()!!.childFragmentManager.findFragmentById(R.id.float_child_container)

    /** The overview's tab of the first route. */
    private fun overviewTab(activity: MainActivity) =
        (floatChild(activity) as RouteOverviewFragment).binding.bottomSheetRouteOverview.routeOverviewAlternative1

    /** The route's length as the overview writes it. */
    private fun shownDistance(activity: MainActivity, route: Route): String = activity.mainViewModel.localizationManager.let {
        // Formats the length with mixed units and then applies the decimal separator, as the
        // overview does.
        it.setCorrectDecimalSeperator(it.getFormattedDistance(route.summary.length.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true).toString())
    }

    /** The texts shown to the user under view. */
    private fun shownTexts(view: View): List<String> = when {
        // isShown is false if the view or any ancestor is hidden, so a hidden group gives nothing
        // from its subtree.
        !view.isShown -> emptyList()
        // A group gives its children's texts, depth-first, in child order.
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Great-circle distance in metres, as the stand-in measures its legs. */
    private fun distance(a: GeoPoint, b: GeoPoint): Double {
        // Haversine term: the squared sine of half the latitude difference, plus the product of
        // the latitude cosines times the squared sine of half the longitude difference, all in
        // radians.
        val h = sin(Math.toRadians(b.latitude - a.latitude) / 2).pow(2) +
            cos(Math.toRadians(a.latitude)) * cos(Math.toRadians(b.latitude)) * sin(Math.toRadians(b.longitude - a.longitude) / 2).pow(2)
        // Central angle 2·asin(√h) times the sphere radius in metres.
        return 2 * 6371008.8 * asin(sqrt(h))
    }

    /** A planned route as the SDK hands it over, along the given number of points. */
    private fun route(points: Int): Route {
        // One timestamp serves as departure, arrival and modification time.
        val now = Calendar.getInstance()
        // 100 m and the same 10 minutes whatever the count: for 21 points, 2100 m.
        val summary = Summary(length = Distance.meters(points * 100.0), travelTime = 10.minutes, departureTimeWithZone = now, arrivalTimeWithZone = now)
        // Points step 0.01° north from (53.0, 10.0); for 21 points they end at (53.2, 10.0).
        val coordinates = (0 until points).map { GeoPoint(53.0 + it * 0.01, 10.0) }
        // One leg through all points. Stops sit at the first and last point, at 0 m and points ×
        // 100 m. Each route point is 100 m and 10 s further on than the one before.
        return Route(
            id = RouteId(),
            summary = summary,
            legs = listOf(RouteLeg(points = coordinates, instructions = emptyList(), summary = summary)),
            routeStops = listOf(coordinates.first(), coordinates.last()).mapIndexed { i, c ->
                RouteStop(RouteStopId(), Place(coordinate = c), listOf(c), Distance.meters(i * points * 100.0))
            },
            sections = Sections(),
            modificationHistory = RouteModificationHistory(RouteTimestamp(now.timeInMillis, now)),
            routePoints = coordinates.mapIndexed { i, point -> RoutePoint(point, Distance.meters(i * 100.0), (i * 10).seconds) }
        )
    }
}
