package com.pelvorix.navigation.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.destroy
import com.pelvorix.navigation.app.JobTestRig.freshStart
import com.pelvorix.navigation.app.JobTestRig.idle
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.prefs
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.BottomDialogFragment
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.fragment.FloatFragment
import com.pelvorix.navigation.app.fragment.NavigationFragment
import com.pelvorix.navigation.app.fragment.NavigationSearchFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.SearchFragment
import com.pelvorix.navigation.app.fragment.tour.TourDetailsNavigationFragment
import com.pelvorix.navigation.app.ui.ButtonBarWithProgress
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.navigation.NavigationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Jobs 17 and 18 from the start: a place typed and picked in the start screen's search sheet, its
 * route planned by the online stand-in, guidance started from the route overview, and a stop
 * added while driving and kept for resuming after a restart (job 23). The native engine answers
 * defaults, so guidance runs without a position.
 */
@RunWith(RobolectricTestRunner::class)
class GuidanceJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    @Before
    fun setUp() {
        freshStart()
        OnlineStandIn.pointSettings()
    }

    /** Types the query in the sheet of the current search screen, taps the row of the address found and the place's button. */
    private fun searchPickAndGo(float: FloatFragment, query: String, address: String) {
        val screen = float.getCurrentSubFragment() as SearchFragment
        val sheet = screen.childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomSearchFragment
        sheet.binding.searchView.setText(query)
        val results = sheet.binding.searchResultsView.recyclerView
        await { (0 until results.childCount).map(results::getChildAt).firstOrNull { address in texts(it) } }.performClick()
        idle()
        val place = screen.childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomDialogFragment
        place.requireView().findViewById<ButtonBarWithProgress>(R.id.buttonbar_general_bottom_dialog)!!.buttonPositive.performClick()
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** From the start screen to guidance: address, route overview, Start. */
    private fun startGuidance(activity: MainActivity): FloatFragment {
        val viewModel = activity.mainViewModel
        val float = activity.getMainFragment()!!.getFloatFragment()!!
        searchPickAndGo(float, "Hafenstrasse 1 Hamburg", "Hafenstrasse 1, 20359 Hamburg")
        awaitUntil("the route overview") { viewModel.currentAppState.value == AppState.ROUTE_OVERVIEW }
        (float.getCurrentSubFragment() as RouteOverviewFragment).binding.bottomSheetRouteOverview.buttonbar.buttonPositive.performClick()
        idle()
        return float
    }

    /** Job 17: Start on the route overview shows the guidance screen and runs the SDK's navigation on the planned route. */
    @Test
    fun job17_guidanceStartsOnThePlannedRoute() {
        val activity = launchReady()
        val viewModel = activity.mainViewModel

        val float = startGuidance(activity)

        assertEquals(AppState.NAVIGATION, viewModel.currentAppState.value)
        assertTrue(float.getCurrentSubFragment() is NavigationFragment)
        assertTrue(viewModel.navigationRunning)
        assertEquals(MainViewModel.NavigationState.STARTED, viewModel.navigationState.value?.content)
        val navigation = viewModel.navigationManager.tomTomNavigation!!
        assertEquals(NavigationState.ActiveGuidance, navigation.navigationState)
        assertEquals(53.5455, viewModel.navigationCurrentRoutePlan!!.route.destination.place.coordinate.latitude, 1e-6)
        // The SDK keeps guidance in its navigation service, bound while guidance runs.
        assertEquals(1, shadowOf(JobTestRig.app).boundServiceConnections.size)
    }

    /** Job 17 with the simulation on: once guidance is stopped, no more simulated positions come. */
    @Test
    fun job17_simulationStopsWithGuidance() {
        prefs.edit().putBooleanPTV(PreferenceKeys.SETTINGS_DO_SIMULATE, true).commit()
        val activity = launchReady()
        val viewModel = activity.mainViewModel
        startGuidance(activity)
        val simulation = viewModel.locationManager.simulationLocationProvider!!

        activity.stopNavigation()
        awaitUntil("guidance stopped") { viewModel.navigationState.value?.content == MainViewModel.NavigationState.FINISHED }
        var positions = 0
        simulation.addOnLocationUpdateListener { positions++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idle()

        assertEquals(0, positions)
    }

    /**
     * Jobs 18, 23: while driving, a place found with the search FAB becomes the next stop; the stop
     * list shows the tour, and the tour with that stop is resumable once the app is started again.
     */
    @Test
    fun job18_placeFoundWhileDrivingBecomesTheNextStop() {
        val activity = launchReady()
        val viewModel = activity.mainViewModel
        val float = startGuidance(activity)

        float.binding.fabSearch.performClick()
        idle()
        assertTrue(float.getCurrentSubFragment() is NavigationSearchFragment)
        searchPickAndGo(float, "Kaistrasse 7 Hamburg", "Kaistrasse 7, 20457 Hamburg")
        awaitUntil("guidance on the new route") {
            viewModel.currentAppState.value == AppState.NAVIGATION && viewModel.navigationCurrentRoutePlan?.route?.routeStops?.size == 3
        }

        val stops = listOf("", "Kaistrasse 7, 20457 Hamburg", "Hafenstrasse 1, 20359 Hamburg")
        assertEquals(stops, viewModel.tourManager.currentTour.wayPoints.map { it.place.address })
        assertTrue(viewModel.navigationRunning)
        float.binding.fabStopList.performClick()
        idle()
        assertTrue(float.getCurrentSubFragment() is TourDetailsNavigationFragment)

        destroy()
        val resume = launchReady().mainViewModel.crashBootManager
        assertTrue(resume.isNavigationResumable())
        assertEquals(stops, resume.loadTour()!!.wayPoints.map { it.place.address })
    }

    /** Job 18: a stop deleted in the stop list while driving, the screen then rotated: OK drives the tour without it. */
    @Test
    fun stopListEditIsKeptOverARotation() {
        val activity = launchReady()
        val viewModel = activity.mainViewModel
        val float = startGuidance(activity)
        float.binding.fabSearch.performClick()
        idle()
        searchPickAndGo(float, "Kaistrasse 7 Hamburg", "Kaistrasse 7, 20457 Hamburg")
        awaitUntil("guidance on the new route") {
            viewModel.currentAppState.value == AppState.NAVIGATION && viewModel.navigationCurrentRoutePlan?.route?.routeStops?.size == 3
        }
        float.binding.fabStopList.performClick()
        idle()
        val list = (float.getCurrentSubFragment() as TourDetailsNavigationFragment).binding.tourDetailsListView
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.stopListItemIconDelete)!!.performClick()
        // The snackbar's undo time runs out: the delete is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()

        // The device turns: the activity is made anew, its fragments from their saved state.
        JobTestRig.serveNavigationService()
        activity.recreate()
        awaitUntil("the rotated activity") { JobTestRig.current.let { it != null && it !== activity } }
        val details = await { JobTestRig.current!!.getMainFragment()?.getFloatFragment()?.getCurrentSubFragment() as? TourDetailsNavigationFragment }
        details.binding.buttonbar.buttonPositive.performClick()

        awaitUntil("guidance on the changed tour") {
            viewModel.currentAppState.value == AppState.NAVIGATION && viewModel.navigationCurrentRoutePlan?.route?.routeStops?.size == 2
        }
        assertEquals(listOf("", "Hafenstrasse 1, 20359 Hamburg"), viewModel.tourManager.currentTour.wayPoints.map { it.place.address })
    }
}
