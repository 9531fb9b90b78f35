package com.pelvorix.navigation.app

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obsatro.sdk.navigation.ui.view.guidance.GuidanceView
import com.pelvorix.navigation.app.JobTestRig.await
import com.pelvorix.navigation.app.JobTestRig.awaitUntil
import com.pelvorix.navigation.app.JobTestRig.tap
import com.pelvorix.navigation.app.fragment.NavigationFragment
import com.pelvorix.navigation.app.fragment.RouteOverviewFragment
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import kotlin.time.Duration.Companion.minutes

/**
 * Job 17 by finger in a phone's window (at a phone's density, so the texts take about their real
 * height): guidance started from the route overview is stopped with the stop X. In a class of its
 * own, as the rig binds the navigation service once per JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-420dpi")
class GuidanceTouchJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun offline() = JobTestRig.keepOffTheInternet()
    }

    /**
     * Job 17: during guidance a finger on + zooms the map in; one on the stop X, then on OK in its question, stops guidance.
     * The arrival time, remaining time, distance and the X lie side by side, the horizon side sheet below them.
     */
    @Test
    fun job17_fingerOnTheStopXStopsGuidance() {
        JobTestRig.freshStart()
        OnlineStandIn.pointSettings()
        val activity = JobTestRig.launchReady(Intent(Intent.ACTION_VIEW, Uri.parse("geo:53.54,9.985")))
        val viewModel = activity.mainViewModel
        val float = activity.getMainFragment()!!.getFloatFragment()!!
        val overview = await { (float.getCurrentSubFragment() as? RouteOverviewFragment)?.takeIf { viewModel.routingManager.getCurrentRouteResponse() != null } }
        tap(overview.binding.bottomSheetRouteOverview.buttonbar.buttonPositive)
        awaitUntil("guidance") { viewModel.navigationRunning && float.getCurrentSubFragment() is NavigationFragment }
        await { activity.findViewById<View>(R.id.horizon_side_sheet)?.takeIf { it.isShown } }
        // The values a route progress update sets (none comes here, as the position stands still).
        activity.findViewById<GuidanceView>(R.id.navigation_guidance_view)!!.apply { setArrivalTime(Calendar.getInstance()); setTravelTime(83.minutes) }
        JobTestRig.idle()
        val box = { id: Int -> activity.findViewById<View>(id)!!.let { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } } }
        val eta = listOf(R.id.navui_arrival_time, R.id.navui_arrival_duration, R.id.navui_arrival_distance, R.id.navui_cancel).map(box)
        eta.forEach { a -> eta.forEach { b -> assertTrue("$a overlaps $b", a === b || !Rect.intersects(a, b)) } }
        assertTrue(box(R.id.horizon_side_sheet).top >= box(R.id.navui_eta_panel).bottom)
        val map = viewModel.mapManager.tomtomMap
        val zoom = map.cameraPosition.zoom
        tap(activity.findViewById<View>(R.id.plus_button)!!)
        awaitUntil("the map zoomed in") { map.cameraPosition.zoom > zoom }

        tap(activity.findViewById<View>(R.id.navui_cancel)!!)
        val question = await { (float.getCurrentSubFragment() as NavigationFragment).childFragmentManager.findFragmentByTag("ExitConfirmationDialog") as? DialogFragment }
        tap(question.dialog!!.findViewById<View>(R.id.buttonbar_ok)!!)

        awaitUntil("guidance stopped") { viewModel.navigationState.value?.content == MainViewModel.NavigationState.FINISHED }
        assertFalse(viewModel.navigationRunning)
    }
}
