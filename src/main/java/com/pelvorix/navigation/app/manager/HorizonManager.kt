package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.databinding.FragmentNavigationBinding
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.android.ui.ViewBoundaries
import com.obsatro.sdk.common.android.ui.viewBoundaries
import com.obsatro.sdk.navigation.ui.view.NavigationView
import com.obsatro.sdk.search.model.result.SearchResult
import java.lang.System.currentTimeMillis
import java.util.ArrayList
import kotlin.math.min
import kotlin.math.pow

/**
 * Manages the horizon side sheet and its bottom sheet.
 */
class HorizonManager(private val context: Context, private val mainViewModel: MainViewModel) {

    private lateinit var horizonAdapter: HorizonAdapter
    private lateinit var horizonView: RecyclerView
    private lateinit var navigationBinding: FragmentNavigationBinding

    private val TIME_TO_RETRY_POI_REQUEST: Long
    private val MAX_TIME_TO_RETRY_POI_REQUEST: Long


    private var poiList: ArrayList<SearchResult> = arrayListOf()

    /**
     * Checks run in order and the first match wins. Returns false until the adapter exists; a zero
     * timestamp means no request of that kind yet.
     */
    fun isTimeToRefreshPOIs(): Boolean {
        if (::horizonAdapter.isInitialized) {
            if (horizonAdapter.lastPoiRequestFailureTimestamp != 0L) {
                // wait time doubles with every failed request, up to the maximum
                val timeNeedToWait = min(
                    MAX_TIME_TO_RETRY_POI_REQUEST,
                    TIME_TO_RETRY_POI_REQUEST * 2.0.pow(horizonAdapter.lastPoiRequestFailureCount)
                        .toInt()
                )

                // A backoff that has not yet expired does not block a refresh; the later checks
                // still run. Example: with a 10 s retry time and 3 failures the wait is 80 s,
                // unless the maximum is lower.
                if (horizonAdapter.lastPoiRequestFailureTimestamp + timeNeedToWait <= currentTimeMillis()) {
                    // it's time to retry
                    return true
                }
            }

            val now = currentTimeMillis()
            // Example: with 5 allowed entries, fewer than 3 shown POIs counts as too few; with 2
            // allowed entries, fewer than 2 does.
            val maxPoiItems = min(horizonAdapter.horizonListPoiMaxEntries, 3)
            if (horizonAdapter.horizonListPoiNumber < maxPoiItems) {
                // At least 20 results are already held, so a refresh is requested at once.
                if (poiList.size >= 20) {
                    return true
                } else {
                    // The case where no request was ever made is handled at the end.
                    if (horizonAdapter.lastPoiRequestTimestamp != 0L && horizonAdapter.lastPoiRequestSuccesfulTimestamp != 0L) {
                        // too few POIs shown, try to find other POIs after 5 minutes
                        if (horizonAdapter.lastPoiRequestTimestamp + (5 * 60 * 1000L) < now &&
                            horizonAdapter.lastPoiRequestSuccesfulTimestamp + (5 * 60 * 1000L) < now
                        ) {
                            return true
                        }
                    }
                }
            }


            // Refreshes once 80% of the search distance has been driven since the last successful
            // request. Example: a search distance of 10000 triggers after 8000 more.
            if (horizonAdapter.lastPoiRequestSuccesfulTravelledDistance + (horizonAdapter.horizonListPoiMaxSearchDistance * 0.8) < distanceAlongRoute) {
                // need to refresh due long distance travelled
                return true
            }

            if (horizonAdapter.lastPoiRequestTimestamp != 0L && horizonAdapter.lastPoiRequestSuccesfulTimestamp != 0L) {
                // Both the last attempt and the last success must be older than 15 minutes.
                if (horizonAdapter.lastPoiRequestTimestamp + (15 * 60 * 1000L) < now &&
                    horizonAdapter.lastPoiRequestSuccesfulTimestamp + (15 * 60 * 1000L) < now
                ) {
                    // need to refresh due time elapsed, try every 15 minutes
                    return true
                }
            }

            if (horizonAdapter.lastPoiRequestTimestamp == 0L && horizonAdapter.lastPoiRequestSuccesfulTimestamp == 0L) {
                // need to refresh because there was not any yet
                return true
            }
        }

        return false
    }

    private fun updateBottomSheetData() {
        // Nothing is drawn when no item is selected or its type has no bottom sheet.
        val item: HorizonItem = horizonAdapter.selectedHorizonItem ?: return
        when (item.type) {
            HorizonItem.Type.NoTraffic -> drawBottomSheetNoTraffic(false)

            HorizonItem.Type.NoTrafficOffline -> drawBottomSheetNoTraffic(true)

            HorizonItem.Type.Traffic -> drawBottomSheetTraffic(item)

            HorizonItem.Type.WayPoint -> drawBottomSheetWayPoint(item)

            HorizonItem.Type.SafetyLocation -> drawBottomSheetSafetyLocation(item)

            else -> {}
        }
    }

    private val SIDE_SHEET_WIDTH: Int

    fun setHeightOfSideSheet() {
        if (!::navigationBinding.isInitialized ||
            mainViewModel.navigationGuidanceViewBoundariesCurrent == null ||
            mainViewModel.navigationSpeedLimitViewBoundariesCurrent == null
        ) return


        val params: ViewGroup.LayoutParams =
            navigationBinding.horizonSideSheet.horizonLayout.layoutParams
        var bottomMarginSpeedIndicator = 0

        if (navigationBinding.horizonSideSheet.horizonLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            bottomMarginSpeedIndicator =
                (navigationBinding.horizonSideSheet.horizonLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        }
        // Uses the system display metrics, which give the full screen height.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        // A nonzero bottom edge means the speed limit view is placed. The sheet then ends at that
        // edge; otherwise the height is derived from the screen height.
        if (mainViewModel.navigationSpeedLimitViewBoundariesCurrent!!.bottom != 0) {
            params.height =
                mainViewModel.navigationSpeedLimitViewBoundariesCurrent!!.bottom - navigationBinding.horizonSideSheet.horizonLayout.viewBoundaries().top
        } else {
            var marginBottom = 0
            if (navigationBinding.horizonSideSheet.horizonLayout.layoutParams is ViewGroup.MarginLayoutParams) {
                marginBottom =
                    (navigationBinding.horizonSideSheet.horizonLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            }

            val guidanceHeight =
                mainViewModel.navigationGuidanceViewBoundariesCurrent!!.height
            // Example: 2000 - 16 - 300 - 24 = 1660 px.
            params.height =
                screenHeight - bottomMarginSpeedIndicator - guidanceHeight - marginBottom
        }


        navigationBinding.horizonSideSheet.horizonLayout.setLayoutParams(params)
    }


    fun setLayoutOfBottomSheet() {
        if (!::navigationBinding.isInitialized || mainViewModel.navigationGuidanceViewBoundariesLandScapeOriginal == null) return
        val originalGuidancePosition = mainViewModel.navigationGuidanceViewBoundariesLandScapeOriginal!!

        // use the width of the original landscape guidance panel
        val params =
            navigationBinding.horizonBottomSheet.horizonBottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.width = originalGuidancePosition.width

        //set the right margin of the bottom sheet to keep it fixed
        params.rightMargin =
            Utils.getDp2px(mainViewModel.rightSideSheetWidthInDp) + mainViewModel.navigationGuidanceViewRightMargin + 2
        navigationBinding.horizonBottomSheet.horizonBottomSheetLayout.layoutParams = params
        // This applies the changed width and margin.
        navigationBinding.horizonBottomSheet.horizonBottomSheetLayout.requestLayout()
    }


    /**
     * Calculates the right margin of the side sheet.
     * It takes into account the position of the guidance panel, the width of the side sheet and the FAB button margins.
     *
     * @param guidanceViewBoundaries Boundaries of the guidance panel, as represented by the `ViewBoundaries` object.
     * @param navigationView The navigation view whose right edge is used as reference.
     * @return The right margin of the side sheet.
     */
    fun getRightMargin(
        guidanceViewBoundaries: ViewBoundaries,
        navigationView: NavigationView
    ): Int {

        //get position of the navigation view on screen
        val navigationViewBoundaries: ViewBoundaries = navigationView.viewBoundaries()

        // Example: navigation right 1920, guidance right 1500, side sheet width 400, offset 16 and
        // base 24 give 420 + 400 + 8 = 828.
        val marginFabButtonBase =
            context.resources.getDimension(R.dimen.PTV_FabButton_Margin_Unrelated).toInt()
        val marginFabButtonOffset =
            context.resources.getDimension(R.dimen.PTV_FabButton_Margin_Border).toInt()

        //calculate the right margin to give to the side sheet, taking the FAB margins into account
        return ((navigationViewBoundaries.right - guidanceViewBoundaries.right) + SIDE_SHEET_WIDTH - (marginFabButtonOffset - marginFabButtonBase))
    }



    /**
     * Items are sorted first so that adapter positions follow route order.
     */
    private fun notifyHorizonDataChanged() {
        horizonAdapter.sortItemsByRouteOffsetStart()
        horizonAdapter.notifyDataSetChanged()
    }

    /**
     * A value of -1 means no waypoint bottom sheet is pending.
     */
    private var afterRouteUpdateShowWaypointBottomSheetIndex: Int = -1

    /**
     * updateSideSheetData
     *
     * @param forceRefreshPoisAlongRoute  [Boolean] Whether to request the POIs along the route anew. If this value is `false`,
     * the POIs of the current POI list are added to the horizon items instead.
     */
    fun updateSideSheetData(forceRefreshPoisAlongRoute: Boolean) {

        // The side sheet is set up on first use.
        if (!::horizonAdapter.isInitialized) initHorizonSideSheet(mainViewModel.mapManager)

        if (forceRefreshPoisAlongRoute) {
            setPoisAlongRoute(true)
        } else {
            addPoisFromPoiListToHorizonItemList()
        }

        setSafetyLocations(false)
        setTrafficIncidents(false)
        setWayPoints(false)
        horizonView.adapter = horizonAdapter

        notifyHorizonDataChanged()

        // This must run after sorting, because the waypoint's position depends on the sorted
        // order.
        if (afterRouteUpdateShowWaypointBottomSheetIndex >= 0) {

            var waypointItemPosition = -1
            var currentItemposition = 0
            for (horizonItem: HorizonItem in horizonAdapter.getHorizonItemList()) {
                if (horizonItem.type == HorizonItem.Type.WayPoint && horizonItem.additionalIndex == afterRouteUpdateShowWaypointBottomSheetIndex) {
                    waypointItemPosition = currentItemposition
                    break
                }
                currentItemposition++
            }
            if (waypointItemPosition >= 0) {
                // The selection is set only for the call to showBottomSheet and is cleared right
                // after it.
                horizonAdapter.setSelectedItemPosition(waypointItemPosition)
                showBottomSheet(
                    true,
                    mainViewModel.tourManager.getCurrentTour().isGuidedTour()
                )
                horizonAdapter.setSelectedItemPosition(horizonAdapter.NOTHING_SELECTED)
            }
            // This is reset even when no item was found, so each pending waypoint is tried only
            // once.
            afterRouteUpdateShowWaypointBottomSheetIndex = -1
        }
    }

}
