package com.pelvorix.navigation.app

import android.os.Bundle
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
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.Cancellable
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.routing.BackToRouteCallback
import com.obsatro.sdk.routing.BackToRouteResponse
import com.obsatro.sdk.routing.RoutePlanner
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.options.BackToRouteOptions
import com.obsatro.sdk.routing.options.RoutePlanningOptions
import com.obsatro.sdk.routing.options.calculation.RouteType
import com.obsatro.sdk.routing.options.guidance.RouteIncrementOptions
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
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 15-19 (route, tours, guidance, a stop while driving, toll), behind the licence screen. The
 * route planner is the SDK's boundary to its routing cloud: here it is a recording planner that
 * answers as a planner without a connection does.
 */
@RunWith(RobolectricTestRunner::class)
class RouteJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    private val hamburg = GeoPoint(53.55, 9.99)
    private val depot = PTVPlace("Depot", "Hafenstrasse 1", position = hamburg)

    /** Records the options it gets and answers with a network failure. */
    private class OfflinePlanner : RoutePlanner {
        val requests = mutableListOf<RoutePlanningOptions>()

        override fun planRoute(routePlanningOptions: RoutePlanningOptions, callback: RoutePlanningCallback): Cancellable {
            requests += routePlanningOptions
            callback.onFailure(RoutingFailure.NetworkFailure("no connection"))
            return Cancellable {}
        }

        @Deprecated("not used by the app")
        override fun planRoute(routePlanningOptions: RoutePlanningOptions): Result<RoutePlanningResponse, RoutingFailure> =
            throw UnsupportedOperationException()

        @Deprecated("not used by the app")
        override fun advanceGuidanceProgress(routeIncrementOptions: RouteIncrementOptions): Result<Route, RoutingFailure> =
            throw UnsupportedOperationException()

        @Deprecated("not used by the app")
        override fun backToRoute(backToRouteOptions: BackToRouteOptions, callback: BackToRouteCallback): Cancellable =
            throw UnsupportedOperationException()

        @Deprecated("not used by the app")
        override fun backToRoute(backToRouteOptions: BackToRouteOptions): Result<BackToRouteResponse, RoutingFailure> =
            throw UnsupportedOperationException()

        override fun close() {}
    }

    @Before
    fun setUp() = freshStart()

    private fun launchWithPlanner(): Triple<MainActivity, MainViewModel, OfflinePlanner> {
        val activity = launch()
        val planner = OfflinePlanner()
        activity.mainViewModel.routingManager.routePlanner = planner
        return Triple(activity, activity.mainViewModel, planner)
    }

    /** Job 15 rests on this: the destination is the last stop not yet visited; a fixed origin gets no alternatives. */
    @Test
    fun job15_destinationIsTheLastUnvisitedStop() {
        val (activity, viewModel, planner) = launchWithPlanner()
        viewModel.tourManager.currentTour.apply {
            useFirstWaypointAsOrigin = true
            wayPoints.add(Stop(PTVPlace("Yard", position = GeoPoint(53.0, 10.0))))
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(depot))
            wayPoints.add(Stop(PTVPlace("Done", position = GeoPoint(53.9, 10.9)), StopStatus.Visited))
        }

        activity.startRouting(AppState.ROUTE_OVERVIEW)
        idle()

        val options = planner.requests.single()
        assertEquals(GeoPoint(53.0, 10.0), options.itinerary.origin.place.coordinate)
        assertEquals(listOf(GeoPoint(53.2, 10.2)), options.itinerary.waypoints.map { it.place.coordinate })
        assertEquals(hamburg, options.itinerary.destination.place.coordinate)
        assertEquals(0, options.alternativeRoutesOptions!!.maxAlternatives)
    }

    /** Job 16: a saved tour (without the "my position" stop) is loaded and the start question asked. */
    @Test
    fun job16_savedTourIsLoadedAndTheStartQuestionAsked() {
        val activity = launch()
        val tours = activity.mainViewModel.tourManager
        tours.currentTour.apply {
            wayPoints.add(Stop(PTVPlace("My position", position = GeoPoint(53.0, 10.0)), fromCurrentLocation = true))
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(depot))
        }
        val saved = tours.currentTour.copy().apply { name = "Harbour run" }
        tours.saveToTourDirectory(saved, true)
        tours.currentTour.clear()

        activity.startTourFromJson("Harbour run", useGPSAsStart = true, showRouteOverview = true)
        idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TourStartQuestionMainDialogFragment"))
        assertEquals(listOf("Customer", "Depot"), tours.currentTour.wayPoints.map { it.place.name })
        assertTrue(tours.currentTour.useFirstWaypointAsOrigin)
        assertEquals(listOf("Harbour run"), tours.loadTours().map { it.name })
    }

    /** Job 16: a tour that cannot be loaded leaves no stops and says so. */
    @Test
    fun job16_missingTourShowsTheNoStopsDialog() {
        val activity = launch()

        activity.startTourFromJson("Nowhere", useGPSAsStart = true, showRouteOverview = true)
        idle()

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TourNoStopDialogFragment"))
        assertTrue(activity.mainViewModel.tourManager.currentTour.wayPoints.isEmpty())
    }

    /**
     * Job 19: with toll on, each route is map-matched at the toll service the code names; every
     * 8th midpoint of the route is sent. Unreachable here, each route reports its failure in turn.
     */
    @Test
    fun job19_tollIsRequestedPerRoute_failuresAreReported() {
        prefs.edit()
            .putBoolean(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL.keyName, true)
            .putBoolean(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL.keyName, true)
            .commit()
        val toll = launch().mainViewModel.tollManager
        val reported = Collections.synchronizedList(mutableListOf<TollResponseValues>())
        toll.addListener(object : TollReadyListener {
            override fun tollReady(tollresponse: TollResponseValues) { reported += tollresponse }
        })

        toll.requestTollForRoutes(listOf(route(21), route(21)))

        awaitUntil("both routes reported") { reported.size == 2 }
        assertEquals(listOf(0, 1), reported.map { it.id })
        assertTrue(reported.none { it.completed })
        assertNull(toll.getLastResponseValues())
        val sent = File(app.getExternalFilesDir(null), "data/toll/j2_0.json").readText()
        assertEquals(3, Regex("latitude").findAll(sent).count())
        assertTrue(generateSequence { outside.takeRequest(5, TimeUnit.SECONDS) }
            .take(50).any { it.requestLine.startsWith("CONNECT api.myptv.com:443") })
    }

    /** Job 19: with mobile data for toll switched off nothing is requested or reported. */
    @Test
    fun job19_noTollRequestWithoutPermissionForMobileData() {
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
        idle()

        assertTrue(reported.isEmpty())
    }

    /** A planned route as the SDK hands it over, along the given number of points. */
    private fun route(points: Int): Route {
        val now = Calendar.getInstance()
        val summary = Summary(length = Distance.meters(points * 100.0), travelTime = 10.minutes, departureTimeWithZone = now, arrivalTimeWithZone = now)
        val coordinates = (0 until points).map { GeoPoint(53.0 + it * 0.01, 10.0) }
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
