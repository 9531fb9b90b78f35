package com.pelvorix.navigation.app

import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.obsatro.sdk.location.GeoPoint
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.launchReady
import com.pelvorix.navigation.app.JobTestRig.tap
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.BottomDialogFragment
import com.pelvorix.navigation.app.fragment.BottomSearchFragment
import com.pelvorix.navigation.app.fragment.MenuFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.fragment.tour.TourEditFragment
import com.pelvorix.navigation.app.ui.ButtonBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Controls that are only images (stars, tour icons, toolbar arrows and crosses), touched by a finger from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ControlsJobsTest {

    /**
     * Runs once for the class, before any test, so no test here can open outside connections.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    @Before
    fun setUp() {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
    }

    /**
     * Both `!!` fail the test at once if the main or floating fragment is not there yet.
     */
    private fun float(activity: MainActivity) = activity.getMainFragment()!!.getFloatFragment()!!

    private fun settingsPage(activity: MainActivity) = activity.getMainFragment()!!.sideFragment.getVisibleFragment()

    /** Job 14: a finger on the star of a place just found makes it a favourite. */
    @Test
    fun job14_starOfANewPlaceAddsItToTheFavourites() {
        val activity = launchReady()
        // The floating fragment's current sub-screen is the start screen, and its search sheet
        // lives in its child fragment manager.
        val start = float(activity).getCurrentSubFragment()!!
        val sheet = start.childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomSearchFragment
        sheet.binding.searchView.setText("Hafenstrasse 1")
        val results = sheet.binding.searchResultsView.recyclerView
        // The search answer comes in asynchronously, so row 0 only exists once the adapter has
        // bound it.
        awaitUntil("the address listed") { results.findViewHolderForAdapterPosition(0) != null }
        tap(results.findViewHolderForAdapterPosition(0)!!.itemView)
        // Picking a result swaps the same container to the place's bottom dialog, so the container
        // is looked up again.
        val place = start.childFragmentManager.findFragmentById(R.id.fragment_container_search) as BottomDialogFragment

        tap(place.requireView().findViewById<View>(R.id.star_image_general_bottom_dialog)!!)

        // Comparing whole lists checks that the favourites hold exactly this one place and no
        // duplicate.
        assertEquals(listOf(activity.mainViewModel.searchCurrentPlace), activity.mainViewModel.addressManager.favorites)
    }

    /** Jobs 16, 21: a saved tour started with a finger on its start icon in Menu -> Tours is planned and shown in the overview. */
    @Test
    fun job16_savedTourStartsFromItsStartIcon() {
        val activity = launchReady()
        val tours = activity.mainViewModel.tourManager
        tours.currentTour.apply {
            wayPoints.add(Stop(PTVPlace("Customer", position = GeoPoint(53.2, 10.2))))
            wayPoints.add(Stop(PTVPlace("Depot", position = GeoPoint(53.5455, 9.966))))
        }
        // A renamed copy is saved and the current tour is then cleared, so any stops planned later
        // can only come from the saved tour.
        tours.saveToTourDirectory(tours.currentTour.copy().apply { name = "Harbour run" }, true)
        tours.currentTour.clear()
        tap(float(activity).binding.fabSettings)
        // Item 4 of the menu list opens Tours.
        tap((settingsPage(activity) as MenuFragment).binding.listview.getChildAt(4))

        tap((settingsPage(activity) as TourEditFragment).binding.tourListView.getChildAt(0).findViewById<View>(R.id.icon_start)!!)
        val question = settingsPage(activity).childFragmentManager.findFragmentByTag("TourStartQuestionEditDialogFragment") as DialogFragment
        tap(question.requireDialog().findViewById<ButtonBar>(R.id.buttonbar)!!.buttonPositive)

        awaitUntil("the route overview") { float(activity).getCurrentSubFragment() is RouteOverviewFragment }
        // Only the last two stops are compared, because the tour may hold more stops ahead of the
        // saved ones.
        assertEquals(listOf("Customer", "Depot"), tours.currentTour.wayPoints.takeLast(2).map { it.place.name })
    }

    /** Settings: the toolbar's arrow goes back inside the settings, its cross closes them. */
    @Test
    fun settingsToolbarArrowGoesBackAndCrossCloses() {
        val activity = launchReady()
        val main = activity.getMainFragment()!!
        tap(float(activity).binding.fabSettings)
        tap((settingsPage(activity) as MenuFragment).binding.listview.getChildAt(1))
        val toolbar = main.sideFragment.binding.toolbar

        // The toolbar's back arrow is found as its first ImageButton child.
        tap(toolbar.children.first { it is ImageButton })
        assertTrue(settingsPage(activity) is MenuFragment)
        // The arrow only steps back inside the settings to the menu, and the settings stay open.
        assertTrue(main.settingVisible)

        tap(toolbar.findViewById<View>(R.id.toolbar_image_2)!!)
        assertFalse(main.settingVisible)
    }
}
