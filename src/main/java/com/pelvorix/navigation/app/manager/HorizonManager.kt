/*
 * Keeps the horizon side sheet's list of items ahead on the route (traffic sections, POIs along
 * the route, waypoints, safety locations) and draws the bottom sheet for the selected item. Each
 * type is rebuilt by its own setter from a private list, and each HorizonItem's listIndex points
 * into that list, so a list and its items must be rebuilt together. distanceAlongRoute and
 * distanceAlongHorizon, set from outside, decide which items are passed; refreshVisibleItems drops
 * those, and notifyHorizonDataChanged keeps the rest sorted by route offset. POI searches run
 * asynchronously, paced by isTimeToRefreshPOIs from timestamps stored on the adapter.
 * initializeSheets must run before the list and sheet methods; uninitializeSheets clears the lists
 * and the adapter.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.Constants.LOG_TAG
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVApplication.Companion.context
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.databinding.FragmentFloatBinding
import com.pelvorix.navigation.app.databinding.FragmentNavigationBinding
import com.pelvorix.navigation.app.fragment.NavigationFragment
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringSetPTV
import com.pelvorix.navigation.app.ui.AddPoiAsStopFragmentDialog
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.quantity.Speed
import com.obsatro.sdk.common.android.ui.ViewBoundaries
import com.obsatro.sdk.common.android.ui.viewBoundaries
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.progress.RouteProgress
import com.obsatro.sdk.navigation.ui.view.NavigationView
import com.obsatro.sdk.routing.ComputationSource
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.routing.route.section.traffic.Cause
import com.obsatro.sdk.routing.route.section.traffic.MagnitudeOfDelay
import com.obsatro.sdk.routing.route.section.traffic.SimpleCategory
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.safetylocations.model.SafetyLocation
import com.obsatro.sdk.safetylocations.model.SafetyLocationType
import com.obsatro.sdk.search.model.result.SearchResult
import java.lang.System.currentTimeMillis
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Manages the horizon side sheet and its bottom sheet.
 *
 * It keeps the horizon's waypoint items in line with the current tour stops and the route stops of
 * the active route, and lists the traffic, POI and safety location items ahead of the vehicle.
 */
class HorizonManager(private val context: Context, private val mainViewModel: MainViewModel) {


    /**
     * Holds the items, the selection and the POI request timestamps and counters that
     * isTimeToRefreshPOIs reads; created in initHorizonSideSheet and replaced by a fresh instance
     * in uninitializeSheets.
     */
    private lateinit var horizonAdapter: HorizonAdapter
    /**
     * The side sheet's list view, taken from navigationBinding in initHorizonSideSheet.
     */
    private lateinit var horizonView: RecyclerView
    /**
     * Set only by initializeSheets; before that the visibility getters report false and the layout
     * and show methods return early.
     */
    private lateinit var navigationBinding: FragmentNavigationBinding

    /**
     * Base wait of 10 000 ms before retrying a failed POI request; isTimeToRefreshPOIs doubles it
     * per recorded failure, up to MAX_TIME_TO_RETRY_POI_REQUEST.
     */
    private val TIME_TO_RETRY_POI_REQUEST: Long = 1000L * 10 //10 seconds


    /**
     * Results of the last successful POI search, replaced as a whole in the search callback; a POI
     * item's listIndex is its position here, skipped POIs included.
     */
    private var poiList: ArrayList<SearchResult> = arrayListOf()

    /**
     * The rules are checked in order and the first match wins: a pending retry after a failure,
     * too few POIs shown, distance travelled since the last success, 15 minutes elapsed, and no
     * request yet. Without an adapter the result is false. poiSearchRunning is not consulted here;
     * setPoisAlongRoute checks it before starting a search.
     */
    val isTimeToRefreshPOIs: Boolean get() {
        if (::horizonAdapter.isInitialized) {
            // A non-zero failure timestamp marks a request that failed or could not start. Worked
            // numbers: a count of 0 waits 10 s, 1 waits 20 s, and 2 would wait 40 s but is capped
            // at 25 s.
            if (horizonAdapter.lastPoiRequestFailureTimestamp != 0L) {
                // wait time doubles with every failed request, up to the maximum
                val timeNeedToWait = min(
                    MAX_TIME_TO_RETRY_POI_REQUEST,
                    TIME_TO_RETRY_POI_REQUEST * 2.0.pow(horizonAdapter.lastPoiRequestFailureCount)
                        .toInt()
                )

                if (horizonAdapter.lastPoiRequestFailureTimestamp + timeNeedToWait <= currentTimeMillis()) {
                    // it's time to retry
                    return true
                }
            }

            val now = currentTimeMillis()
            // At most three POIs count as enough; with horizonListPoiMaxEntries of 2, two shown
            // POIs already satisfy this rule.
            val maxPoiItems = min(horizonAdapter.horizonListPoiMaxEntries, 3)
            if (horizonAdapter.horizonListPoiNumber < maxPoiItems) {
                // With 20 or more results but fewer rows than the threshold, the POI loop did not
                // stop at its limit, so the remaining results were skipped for lying at most 10 m
                // ahead; a new search starts at once.
                if (poiList.size >= 20) {
                    return true
                } else {
                    // Both timestamps must be set, so this rule only applies after a success, and
                    // both must then be more than 5 minutes old.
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


            // Refreshes once the vehicle has gone 80% of the search distance past the point where
            // the last successful request started. Example: a success recorded at 10 km with a 50
            // km search distance triggers beyond 50 km along the route.
            if (horizonAdapter.lastPoiRequestSuccesfulTravelledDistance + (horizonAdapter.horizonListPoiMaxSearchDistance * 0.8) < distanceAlongRoute) {
                // need to refresh due long distance travelled
                return true
            }

            // Regular refresh when both the last request and the last success are more than 15
            // minutes old.
            if (horizonAdapter.lastPoiRequestTimestamp != 0L && horizonAdapter.lastPoiRequestSuccesfulTimestamp != 0L) {
                if (horizonAdapter.lastPoiRequestTimestamp + (15 * 60 * 1000L) < now &&
                    horizonAdapter.lastPoiRequestSuccesfulTimestamp + (15 * 60 * 1000L) < now
                ) {
                    // need to refresh due time elapsed, try every 15 minutes
                    return true
                }
            }

            // Both timestamps still zero: no request has been recorded on this adapter.
            if (horizonAdapter.lastPoiRequestTimestamp == 0L && horizonAdapter.lastPoiRequestSuccesfulTimestamp == 0L) {
                // need to refresh because there was not any yet
                return true
            }
        }

        return false
    }

    /**
     * Draws the detail area for the selected item's type; POI items are drawn separately by
     * drawBottomSheetPoi from showBottomSheet, and without a selection nothing is drawn.
     */
    private fun updateBottomSheetData() {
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

    /**
     * Full side sheet width in pixels, converted once from 304 dp when the manager is constructed;
     * getRightMargin and setSideSheetWidth scale from it.
     */
    private val SIDE_SHEET_WIDTH: Int = Utils.getDp2px(SIDE_SHEET_WIDTH_DP)

    /**
     * Fits the side sheet between its top and the speed-limit view's bottom, or, when that bottom
     * is 0, to the screen height minus the guidance panel and the sheet's vertical margins.
     * Returns early until the binding and both boundaries exist. Example for the second case:
     * screen 2000 px, top margin 40, guidance 600, bottom margin 20 gives 1340 px.
     */
    fun setHeightOfSideSheet() {
        if (!::navigationBinding.isInitialized ||
            mainViewModel.navigationGuidanceViewBoundariesCurrent == null ||
            mainViewModel.navigationSpeedLimitViewBoundariesCurrent == null
        ) return


        val params: ViewGroup.LayoutParams =
            navigationBinding.horizonSideSheet.horizonLayout.layoutParams
        // Holds the layout's top margin, or stays 0 when its params carry no margins.
        var bottomMarginSpeedIndicator = 0

        if (navigationBinding.horizonSideSheet.horizonLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            bottomMarginSpeedIndicator =
                (navigationBinding.horizonSideSheet.horizonLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        }
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        // A bottom of 0 selects the screen-based formula below instead.
        if (mainViewModel.navigationSpeedLimitViewBoundariesCurrent!!.bottom != 0) {
            // The height runs from the sheet's own top down to the speed-limit view's bottom.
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
            params.height =
                screenHeight - bottomMarginSpeedIndicator - guidanceHeight - marginBottom
        }


        navigationBinding.horizonSideSheet.horizonLayout.setLayoutParams(params)
    }


    /**
     * Gives the bottom sheet the width of the original landscape guidance panel and a right margin
     * that clears the side sheet space stored in rightSideSheetWidthInDp, plus the guidance margin
     * and 2 px. Returns early without the binding or the saved landscape boundaries;
     * showBottomSheet calls it in landscape.
     */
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

        // Both FAB margins are dimension resources truncated to whole pixels.
        val marginFabButtonBase =
            context.resources.getDimension(R.dimen.PTV_FabButton_Margin_Unrelated).toInt()
        // Example: navigation view right edge at 1080, guidance right edge at 1000, side sheet 608
        // px, offset 32 and base 16 give 80 + 608 − 16 = 672 px.
        val marginFabButtonOffset =
            context.resources.getDimension(R.dimen.PTV_FabButton_Margin_Border).toInt()

        //calculate the right margin to give to the side sheet, taking the FAB margins into account
        return ((navigationViewBoundaries.right - guidanceViewBoundaries.right) + SIDE_SHEET_WIDTH - (marginFabButtonOffset - marginFabButtonBase))
    }


    /**
     * Rebuild paths end here, so the list stays ordered by routeOffsetStart whatever order the
     * setters added items in; the full notify rebinds all rows.
     */
    private fun notifyHorizonDataChanged() {
        horizonAdapter.sortItemsByRouteOffsetStart()
        horizonAdapter.notifyDataSetChanged()
    }

    /**
     * Tour position of a stop just added from a POI, set when route planning succeeds; the next
     * updateSideSheetData opens that waypoint's bottom sheet and resets this to -1, which means
     * nothing pending.
     */
    private var afterRouteUpdateShowWaypointBottomSheetIndex: Int = -1

    /**
     * updateSideSheetData
     *
     * @param forceRefreshPoisAlongRoute  [Boolean] Whether to request the POIs along the route anew. If this value is `false`,
     * the POIs of the current POI list are added to the horizon items instead.
     */
    fun updateSideSheetData(forceRefreshPoisAlongRoute: Boolean) {

        // initHorizonSideSheet reads navigationBinding, so this lazy setup relies on
        // initializeSheets having set the binding.
        if (!::horizonAdapter.isInitialized) initHorizonSideSheet(mainViewModel.mapManager)

        // A forced refresh starts a new search, with geometry from route offset 0, whose results
        // arrive later through poiSearchCallback; otherwise POI rows are rebuilt from the results
        // already held.
        if (forceRefreshPoisAlongRoute) {
            setPoisAlongRoute(true)
        } else {
            addPoisFromPoiListToHorizonItemList()
        }

        // The other setters get false so that only the single notifyHorizonDataChanged below sorts
        // and notifies.
        setSafetyLocations(false)
        setTrafficIncidents(false)
        setWayPoints(false)
        horizonView.adapter = horizonAdapter

        notifyHorizonDataChanged()

        // Looks for the waypoint row whose additionalIndex equals the pending tour position.
        if (afterRouteUpdateShowWaypointBottomSheetIndex >= 0) {

            var waypointItemPosition = -1
            var currentItemposition = 0
            for (horizonItem: HorizonItem in horizonAdapter.horizonItemList) {
                if (horizonItem.type == HorizonItem.Type.WayPoint && horizonItem.additionalIndex == afterRouteUpdateShowWaypointBottomSheetIndex) {
                    waypointItemPosition = currentItemposition
                    break
                }
                currentItemposition++
            }
            if (waypointItemPosition >= 0) {
                horizonAdapter.setSelectedItemPosition(waypointItemPosition)
                showBottomSheet(
                    true,
                    mainViewModel.tourManager.currentTour.isGuidedTour
                )
                // Selecting, drawing and then clearing the selection leaves the sheet open with
                // the waypoint's content while no row stays selected.
                horizonAdapter.setSelectedItemPosition(horizonAdapter.NOTHING_SELECTED)
            }
            afterRouteUpdateShowWaypointBottomSheetIndex = -1
        }
    }

    /**
     * Payloads for partial rebinds; refreshVisibleItems passes OnlyUpdateDistance to tell the
     * adapter that only distances changed.
     */
    enum class BindPayload {
        None,
        OnlyUpdateDistance
    }

    /**
     * Unvisited tour stops paired with their route stops, in tour order; waypoint rows index it by
     * listIndex, and refreshVisibleItems reads stop status through it.
     */
    private var wayPointList = ArrayList<HorizonManagerWayPoint>()
    /**
     * Traffic sections ahead after merging, in incident order; traffic rows index it by listIndex.
     */
    private var trafficList = ArrayList<TrafficSection>()

    /**
     * Called as the vehicle moves: drops passed items, or rebinds only the visible rows when
     * nothing was dropped. The adapter and list view are read without checks, so initializeSheets
     * must have run.
     */
    fun refreshVisibleItems(){
        if(context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) setHeightOfSideSheet()

        val horizonItemList = horizonAdapter.horizonItemList
        // An item counts as passed when its end lies behind the current position: safety locations
        // are measured against distanceAlongHorizon because their offsets lie on the horizon path,
        // all others against distanceAlongRoute. NoTraffic rows stay, and a passed waypoint is
        // removed only once its stop is no longer NotVisited.
        val listModified = horizonItemList.removeIf{
            val removeCondition =
                if (it.type != HorizonItem.Type.SafetyLocation) (it.routeOffsetEnd < distanceAlongRoute) 
                else (it.routeOffsetEnd < distanceAlongHorizon)

            removeCondition &&
                    (it.type != HorizonItem.Type.NoTraffic && it.type != HorizonItem.Type.NoTrafficOffline ) &&
                            ( it.type !=HorizonItem.Type.WayPoint || wayPointList[it.listIndex].stop.status != StopStatus.NotVisited)
        }

        // POIs and traffic are rebuilt against the new distance and the whole list is notified;
        // removed safety and waypoint rows are not re-added here.
        if(listModified){
            addPoisFromPoiListToHorizonItemList()
            setTrafficIncidents(false)
            horizonView.adapter = horizonAdapter
            notifyHorizonDataChanged()
        } else if ((isSideSheetVisible)){
            // Rebinds only the rows on screen. Example: children at adapter positions 3 to 7 give
            // notifyItemRangeChanged(3, 5, OnlyUpdateDistance). With no children attached, a full
            // notify is used instead.
            val visibleItemStart = horizonView.getChildAt(0)
            val visibleItemEnd = horizonView.getChildAt(horizonView.childCount - 1)
            if (visibleItemStart != null && visibleItemEnd != null) {
                val start = horizonView.getChildAdapterPosition(visibleItemStart)
                val end = horizonView.getChildAdapterPosition(visibleItemEnd)
                horizonAdapter.notifyItemRangeChanged(start, end - start + 1, BindPayload.OnlyUpdateDistance)
            } else notifyHorizonDataChanged()
        }
    }

    // rebuilds the traffic items of the horizon
    // if true -> the side sheet data is notified afterwards as well
    fun setTrafficIncidents(updateSideSheetData: Boolean){
        // The list and all three traffic row types are cleared first, so with the preference off
        // the sheet shows no traffic row at all, not even NoTraffic.
        trafficList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.Traffic)
        horizonAdapter.removeItems(HorizonItem.Type.NoTraffic)
        horizonAdapter.removeItems(HorizonItem.Type.NoTrafficOffline)
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getBooleanPTV(PreferenceKeys.MAP_SHOW_TRAFFIC_INCIDENTS)) {
            if(mainViewModel.mapManager.isNavigationVisualizationInitialized
                && mainViewModel.mapManager.navigationVisualization.plannedRoutes.isNotEmpty() ) {
                // a mergeable section is combined with the last added one
                var lastTrafficSection: TrafficSection? = null
                // Only the first planned route is used, and a null incident list adds nothing.
                // Sections ending behind distanceAlongRoute are skipped, so a section the vehicle
                // is inside still shows.
                mainViewModel.mapManager.navigationVisualization.traffic.getTrafficIncidents(mainViewModel.mapManager.navigationVisualization.plannedRoutes.first())?.forEach {
                    if (it.section.routeOffset + it.section.length >= distanceAlongRoute) {
                        // Merging compares only with the last kept section, so equal sections must
                        // arrive one after the other to combine. Example: two incidents both at 12
                        // km, 800 m long, with the same speed and location, become one section.
                        if (isTrafficMergeable(lastTrafficSection, it.section)){
                            trafficList[trafficList.lastIndex] = mergeTraffic(lastTrafficSection!!, it.section)
                        }
                        else{
                            trafficList.add(it.section)
                        }
                        // Updated after either branch, so the next comparison is against the
                        // merged result.
                        lastTrafficSection = trafficList.last()
                    }
                }
            }
            if (trafficList.size > 0) {
                // The row's listIndex is the section's position in trafficList, which
                // getTrafficSection and drawBottomSheetTraffic rely on.
                trafficList.forEachIndexed{ index, trafficSection ->
                    horizonAdapter.addItem(
                        HorizonItem(HorizonItem.Type.Traffic,trafficSection.routeOffset, trafficSection.routeOffset + trafficSection.length, index)
                    )
                }
            }
            else{
                // An empty result gets a placeholder row: offline or cached routes get the offline
                // wording, anything else, including no current route, the ordinary one.
                when( mainViewModel.navigationManager.currentRoute?.computationSource){
                    is ComputationSource.Offline,
                    is ComputationSource.Cache ->
                    {
                        horizonAdapter.addItem(HorizonItem(HorizonItem.Type.NoTrafficOffline))
                    }
                    else -> {
                        horizonAdapter.addItem(HorizonItem(HorizonItem.Type.NoTraffic))
                    }
                }
            }
        }
        if(updateSideSheetData)
            notifyHorizonDataChanged()
    }
    /**
     * Fills the detail area for a placeholder row: a fixed untinted icon, no title, no list or
     * button, and one of two messages chosen by the flag.
     */
    private fun drawBottomSheetNoTraffic(isBeacuseOfOffline: Boolean){
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(getNoTrafficIcon())
        navigationBinding.horizonBottomSheet.horizonDetailIcon.clearColorFilter()
        navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailTitle.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.GONE

        // a separate message when the missing traffic data is due to offline routing
        if(isBeacuseOfOffline){
            navigationBinding.horizonBottomSheet.horizonDetailText.text = PTVApplication.context().getString(R.string.traffic_list_no_incidents_offline)
        }
        else{
            navigationBinding.horizonBottomSheet.horizonDetailText.text = PTVApplication.context().getString(R.string.traffic_list_no_incidents)
        }
        navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }
    /**
     * Reads trafficList at the row's listIndex, so the list must not have been rebuilt since the
     * row was made; an index past the end throws.
     */
    private fun drawBottomSheetTraffic(horizonItem: HorizonItem){
        val trafficSection = trafficList[horizonItem.listIndex]
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(getTrafficIcon(trafficSection))
        navigationBinding.horizonBottomSheet.horizonDetailIcon.clearColorFilter()
        // Only jams show the delay in minutes on the icon, white with an error-coloured shadow; a
        // 270 s delay shows 5'.
        if(trafficSection.simpleCategory == SimpleCategory.JAM) {
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailIconText.text = getTrafficDelayCeilInMinutes(trafficSection)+"\'"
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(ContextCompat.getColor(context, R.color.neutral_white))
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(2.0f, 0f, 0f, ContextCompat.getColor(context, R.color.alert_error_basic))
        }
        else
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailTitle.text = getTrafficCategoryString(trafficSection)
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
        // The distance argument is the section start minus the current route position.
        navigationBinding.horizonBottomSheet.horizonDetailText.text = getTrafficMeasuresString(trafficSection, trafficSection.routeOffset - distanceAlongRoute)
        navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailList.text = getTrafficCauseAndEffectString(trafficSection)
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }

    /**
     * The when over SimpleCategory has no else, so a new category constant stops this from
     * compiling until handled. Within a category, a null or other magnitude falls back to the slow
     * jam icon or to the no-delay variant.
     */
    fun getTrafficIcon(trafficSection: TrafficSection): Int {
        return when (trafficSection.simpleCategory) {
            SimpleCategory.JAM -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_bg_base
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_bg_base
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_bg_base
                else -> R.drawable.traffic_slow_bg_base
            }
            SimpleCategory.ROAD_WORK -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_roadworks
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_roadworks
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_roadworks
                else -> R.drawable.traffic_no_delay_roadworks
            }
            // Road closures use one icon whatever the magnitude.
            SimpleCategory.ROAD_CLOSURE -> R.drawable.traffic_road_closed
            SimpleCategory.OTHER -> when (trafficSection.magnitudeOfDelay) {
                MagnitudeOfDelay.SLOW -> R.drawable.traffic_slow_info
                MagnitudeOfDelay.QUEUING -> R.drawable.traffic_queueing_info
                MagnitudeOfDelay.STATIONARY -> R.drawable.traffic_stationary_info
                else -> R.drawable.traffic_no_delay_info
            }
        }
    }

    /**
     * Cause lines first, then the effect line; each line starts with a dash and ends with a
     * newline, and either part may be empty.
     */
    fun getTrafficCauseAndEffectString(trafficSection: TrafficSection): String {
        return getTrafficCauseString(trafficSection) + getTrafficEffectString(trafficSection)
    }

    /**
     * Maps TEC effect codes 2 to 8 to text; a missing TEC or any other code gives an empty string.
     */
    private fun getTrafficEffectString(trafficSection: TrafficSection): String {
        var effectString = ""
        if (trafficSection.tec != null) {
            effectString = when (trafficSection.tec!!.effectCode) {
                2 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_2) + "\n"
                3 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_3) + "\n"
                4 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_4) + "\n"
                5 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_5) + "\n"
                6 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_6) + "\n"
                7 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_7) + "\n"
                8 -> "- " + PTVApplication.context().getString(R.string.traffic_flow_8) + "\n"
                else -> ""
            }
        }
        return effectString
    }

    /**
     * One line per cause whose main cause code is 1 to 31 or 100, in the order of the TEC's
     * causes; other codes add nothing.
     */
    private fun getTrafficCauseString(trafficSection: TrafficSection): String {
        var causeString = ""
        if (trafficSection.tec != null) {
            if (trafficSection.tec!!.causes.size > 0) {
                for (cause in trafficSection.tec!!.causes) {
                    causeString += when (cause.mainCauseCode) {
                        1 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_01) + "\n"
                        2 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_02) + "\n"
                        3 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_03) + "\n"
                        4 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_04) + "\n"
                        5 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_05) + "\n"
                        6 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_06) + "\n"
                        7 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_07) + "\n"
                        8 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_08) + "\n"
                        9 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_09) + "\n"
                        10 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_10) + "\n"
                        11 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_11) + "\n"
                        12 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_12) + "\n"
                        13 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_13) + "\n"
                        14 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_14) + "\n"
                        15 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_15) + "\n"
                        16 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_16) + "\n"
                        17 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_17) + "\n"
                        18 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_18) + "\n"
                        19 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_19) + "\n"
                        20 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_20) + "\n"
                        21 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_21) + "\n"
                        22 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_22) + "\n"
                        23 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_23) + "\n"
                        24 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_24) + "\n"
                        25 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_25) + "\n"
                        26 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_26) + "\n"
                        27 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_27) + "\n"
                        28 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_28) + "\n"
                        29 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_29) + "\n"
                        30 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_30) + "\n"
                        31 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_31) + "\n"
                        100 -> "- " + PTVApplication.context().getString(R.string.traffic_cause_100) + "\n"
                        else -> ""
                    }
                }
            }
        }
        return causeString
    }

    /**
     * The when covers every SimpleCategory, so the empty initial value is always replaced.
     */
    fun getTrafficCategoryString(trafficSection: TrafficSection): String {
        var categoryString = ""
        categoryString = when (trafficSection.simpleCategory) {
            SimpleCategory.JAM -> PTVApplication.context().getString(R.string.traffic_category_jam)
            SimpleCategory.ROAD_WORK -> PTVApplication.context().getString(R.string.traffic_category_road_work)
            SimpleCategory.ROAD_CLOSURE -> PTVApplication.context().getString(R.string.traffic_category_road_closure)
            SimpleCategory.OTHER -> PTVApplication.context().getString(R.string.traffic_category_other)
        }
        return categoryString
    }

    /**
     * Rounds the delay up to whole minutes: 61 s gives 2, 120 s gives 2, 0 s gives 0.
     */
    fun getTrafficDelayCeilInMinutes(trafficSection: TrafficSection): String {
        return ceil(trafficSection.delay.inWholeSeconds / 60.0).toInt().toString()
    }

    /**
     * Builds "distance | delay | length". A distance of exactly zero shows the "now" text. Delays
     * under a minute are shown in seconds, longer ones rounded up to minutes, both with a plus
     * sign. Example: 150 s shows +3 but stays below the three-minute threshold, so it returns
     * through the plain branch.
     */
    fun getTrafficMeasuresString(trafficSection: TrafficSection, distanceToTrafficSection: Distance): String {
        val localizationManager = mainViewModel.localizationManager
        val distanceString: String
        distanceString = if (distanceToTrafficSection == Distance.ZERO) {
            PTVApplication.context().getString(R.string.traffic_distance_now)
        } else {
            PTVApplication.context().getString(R.string.traffic_distance_in_xxx_km) + " " +
                    localizationManager.setCorrectDecimalSeperator(
                        localizationManager.getFormattedDistance(distanceToTrafficSection.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true).toString()
                    )
        }
        val trafficLenghtString = localizationManager.setCorrectDecimalSeperator(
            localizationManager.getFormattedDistance(trafficSection.length.inMeters(), LocalizationManager.UnitClass.MIXED_UNIT, true).toString()
        )
        var timeDelayString: String = if (trafficSection.delay == Duration.ZERO) {
            PTVApplication.context().getString(R.string.traffic_no_delay)
        } else if (trafficSection.delay.inWholeSeconds < 60) {
            "+" + localizationManager.getTimeSpanInMinutesAndHoursOrSecondsWithUnit(trafficSection.delay.inWholeSeconds)
        } else {
            "+" + getTrafficDelayCeilInMinutes(trafficSection) + " " +
        context.getString(R.string.general_minutes_short)
        }
        if (trafficSection.delay < 3.toDuration(DurationUnit.MINUTES)) {
            return "$distanceString | $timeDelayString | $trafficLenghtString"
        }
        // Delays of three minutes or more get the error color
        val redSpan = ContextCompat.getColor(context, R.color.alert_error_basic)
        val fullTitle = SpannableStringBuilder()
            .append(distanceString)
            .append(" | ")
            .append(timeDelayString, ForegroundColorSpan(redSpan), SPAN_INCLUSIVE_EXCLUSIVE)
            .append(" | ")
            .append(trafficLenghtString)
        return fullTitle.toString()
    }

    /**
     * The result keeps the first section's location, offset, length, category, speed, delay and
     * id; only the magnitude of delay and the TEC are merged.
     */
    private fun mergeTraffic(ts1: TrafficSection, ts2: TrafficSection): TrafficSection {
        val sectionLocation = ts1.sectionLocation
        val routeOffset = ts1.routeOffset
        val length = ts1.length
        val category = ts1.simpleCategory
        val effectiveSpeed = ts1.effectiveSpeed
        val mergeMod = mergeMagnitudeOfDelay(ts1.magnitudeOfDelay, ts2.magnitudeOfDelay)
        val mergeTec = mergeTec(ts1.tec, ts2.tec)
        val id = ts1.id
        val delay = ts1.delay
        return TrafficSection(sectionLocation, routeOffset, length, category, effectiveSpeed, delay, mergeMod, mergeTec, id)
    }

    /**
     * A null side yields the other; otherwise the constant declared later in MagnitudeOfDelay
     * wins, since enum compareTo follows declaration order.
     */
    private fun mergeMagnitudeOfDelay(mod1: MagnitudeOfDelay?, mod2: MagnitudeOfDelay?): MagnitudeOfDelay? {
        if (mod1 == null) {
            return mod2
        }
        if (mod2 == null) {
            return mod1
        }
        return if (mod1.compareTo(mod2) > 0) {
            mod1
        } else mod2
    }

    /**
     * Keeps the higher effect code and the merged causes; a null TEC on one side yields the other
     * unchanged.
     */
    private fun mergeTec(tec1: Tec?, tec2: Tec?): Tec? {
        if (tec1 == null) {
            return tec2
        }
        if (tec2 == null) {
            return tec1
        }
        val effectCode = max(tec1.effectCode, tec2.effectCode)
        val causes = mergeCauses(tec1, tec2)
        return Tec(effectCode, causes)
    }


    /**
     * Set when setPoisAlongRoute starts a search and cleared by both outcomes of the callback
     * below. On success the callback copies the request's travelled distance and timestamp into
     * the successful fields, since detour offsets count from that distance, then replaces poiList
     * and rebuilds the POI rows.
     */
    private var poiSearchRunning = false
    /**
     * Cap of 25 000 ms on the doubled retry wait. The error callback back-dates the failure
     * timestamp by this amount, so the retry wait, never larger than this cap, has already elapsed
     * at the next check.
     */
    private val MAX_TIME_TO_RETRY_POI_REQUEST = 1000L * 25 //25 seconds

    //POI CallBack
    private val poiSearchCallback = PTVFuzzySearchCallback(
        onErrorCallback = { error ->
            // performs when error occurs
            Log.e(LOG_TAG, "error ${error.message}")
            poiSearchRunning = false
            horizonAdapter!!.lastPoiRequestFailureTimestamp = System.currentTimeMillis() - MAX_TIME_TO_RETRY_POI_REQUEST
        },
        onSuccessCallback = { result ->
            // performs when the response succeed
            Log.v(LOG_TAG, "onSuccess: ${result.resultsSearchResult}")
            horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance = horizonAdapter!!.lastPoiRequestTravelledDistance
            horizonAdapter!!.lastPoiRequestSuccesfulTimestamp = horizonAdapter!!.lastPoiRequestTimestamp

            poiSearchRunning = false
            poiList.clear()
            poiList.addAll(result.resultsSearchResult)
            addPoisFromPoiListToHorizonItemList()
        }
    )

    // Combines the causes of both TECs, keeping one cause per main cause code
    private fun mergeCauses(tec1: Tec, tec2: Tec): List<Cause> {
        // Sorting by main code ascending, then sub code descending, and keeping the first entry
        // per main code leaves the highest sub code for each main code. Example: (1,2), (3,0),
        // (1,5) become (1,5), (3,0).
        return (tec1.causes + tec2.causes)
            .sortedWith(compareBy<Cause> { it.mainCauseCode }.thenByDescending { it.subCauseCode })
            .distinctBy { it.mainCauseCode }
    }

    /**
     * A null previous section, as for the first incident, is never mergeable; otherwise offset,
     * length, speed and location must all match.
     */
    private fun isTrafficMergeable(ts1: TrafficSection?, ts2: TrafficSection): Boolean {
        return ts1 != null && ts1.routeOffset == ts2.routeOffset &&
                ts1.length == ts2.length &&
                ts1.effectiveSpeed == ts2.effectiveSpeed &&
                ts1.sectionLocation == ts2.sectionLocation
    }

    /**
     * Throws when the row's listIndex lies outside the current trafficList.
     */
    fun getTrafficSection(horizonItem: HorizonItem): TrafficSection {
        return trafficList[horizonItem.listIndex]
    }

    //POI Logic
    fun setPoisAlongRoute(forceNewGeometry: Boolean = false) {
        // A search starts only when the feature is on, the adapter exists and no search is
        // running; otherwise nothing happens.
        val preferencesManager = PreferenceManager.getDefaultSharedPreferences(context)
        if (preferencesManager.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE) && this::horizonAdapter.isInitialized && !poiSearchRunning) {
            val navigationSnapshot = mainViewModel.navigationManager.navigationSnapshot
            // Without a navigation snapshot there is no geometry, so the attempt counts as a
            // failure back-dated by the maximum wait with the count reset, which makes
            // isTimeToRefreshPOIs return true at its next check.
            if (navigationSnapshot == null) {
                horizonAdapter!!.lastPoiRequestFailureTimestamp = System.currentTimeMillis() - MAX_TIME_TO_RETRY_POI_REQUEST
                horizonAdapter!!.lastPoiRequestFailureCount = 0
                return
            }
            //SEARCH CATEGORY
            val searchCategoryList = mutableSetOf<CategoryId>()
            // Each chosen preference entry maps to one or more standard categories; the set
            // ignores repeats.
            val prefCategorieList = preferencesManager.getStringSetPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_POI_CATEGORIES)
            if (prefCategorieList.contains("gas_stations"))
                searchCategoryList.add(CategoryId(StandardCategoryId.gasStation))
            if (prefCategorieList.contains("parkings"))
                searchCategoryList.add(CategoryId(StandardCategoryId.openParkingArea))
            if (prefCategorieList.contains("truck_parkings")) {
                searchCategoryList.add(CategoryId(StandardCategoryId.openTruckParkingArea))
                searchCategoryList.add(CategoryId(StandardCategoryId.truckStop))
            }
            if (prefCategorieList.contains("cafe_and_restaurants")) {
                searchCategoryList.add(CategoryId(StandardCategoryId.cafe))
                searchCategoryList.add(CategoryId(StandardCategoryId.restaurant))
            }
            if (prefCategorieList.contains("shops")) {
                searchCategoryList.add(CategoryId(StandardCategoryId.groceryStore))
                searchCategoryList.add(CategoryId(StandardCategoryId.convenienceStore))
                searchCategoryList.add(CategoryId(StandardCategoryId.supermarketsHypermarkets))
            }
            // With no category chosen, the old results and POI rows are removed and no search is
            // sent.
            if (searchCategoryList.size == 0) {
                poiList.clear()
                addPoisFromPoiListToHorizonItemList()
                return
            }
            val maxDetourTime = preferencesManager.getIntPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_DETOUR_DURATION_IN_MINUTES)
            val maxSearchDistance = preferencesManager.getIntPTV(
                PreferenceKeys.SETTINGS_ASSISTANT_POI_MAX_SEARCH_DISTANCE)
            //Start search
            poiSearchRunning = true
            // Clearing the failure timestamp keeps the retry rule from firing while this request
            // runs.
            horizonAdapter!!.lastPoiRequestFailureTimestamp = 0
            // A forced request measures from offset 0, so the geometry covers the route from its
            // beginning and detour offsets later count from there; otherwise from the current
            // position.
            horizonAdapter!!.lastPoiRequestTravelledDistance = if (forceNewGeometry) Distance.ZERO else distanceAlongRoute
            horizonAdapter!!.lastPoiRequestTimestamp = System.currentTimeMillis()
            val routeGeometry = getRouteGeometryAhead(
                navigationSnapshot, horizonAdapter!!.lastPoiRequestTravelledDistance, maxSearchDistance)
            mainViewModel.searchManager.fuzzySearchPoisAlongRoute(
                searchCategoryList, routeGeometry, maxDetourTime, poiSearchCallback)
        }
    }

    /**
     * Each POI's absolute offset is the successful request's travelled distance plus its detour
     * offset; only POIs more than 10 m ahead get a row, up to horizonListPoiMaxEntries. Example:
     * success at 5 km and offset 2 km give a row at 7 km, shown while the vehicle is below 6.99
     * km.
     */
    private fun addPoisFromPoiListToHorizonItemList() {
        horizonAdapter!!.removeItems(HorizonItem.Type.POI)
        horizonAdapter!!.horizonListPoiNumber = 0
        val tripTravelledDistance = distanceAlongRoute
        // The row's listIndex is the position in poiList, so skipped POIs leave gaps that getPoi
        // still resolves.
        for ((itemPosition, poi) in poiList.withIndex()) {
            val distance = horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance + (poi.detour?.offset ?: Distance.ZERO)
            if (distance > tripTravelledDistance + Distance.meters(10)) {
                horizonAdapter!!.addItem(HorizonItem(HorizonItem.Type.POI, distance, distance, itemPosition))
                horizonAdapter!!.horizonListPoiNumber++
            }
            // The limit is checked after every POI, whether or not it got a row.
            if (horizonAdapter!!.horizonListPoiNumber >= horizonAdapter!!.horizonListPoiMaxEntries)
                break
        }

        notifyHorizonDataChanged()
    }

    /**
     * Starts with the current matched position, then adds route points at or after
     * distanceAlongRoute up to and including the first one at or beyond that plus the search
     * distance. Example: 10 km and 50 km take points from 10 km through the first one at 60 km or
     * more. A null limit takes the rest of the route; no route points leave only the current
     * position.
     */
    fun getRouteGeometryAhead(
        navigationSnapshot: NavigationSnapshot,
        distanceAlongRoute: Distance,
        maxSearchDistanceInKm: Int?
    ): List<GeoPoint> {
        val routeGeometry: MutableList<GeoPoint> = ArrayList()
        val routePoints = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route?.routePoints
        //Add current position as starpoint
        routeGeometry.add(navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation.location.position)
        if (routePoints != null) {
            for (point in routePoints) {
                if (point.routeOffset >= distanceAlongRoute)
                    routeGeometry.add(point.coordinate)
                if (maxSearchDistanceInKm != null && point.routeOffset >= (distanceAlongRoute + Distance.kilometers(maxSearchDistanceInKm)))
                    break
            }
        }
        return routeGeometry
    }

    /**
     * Null for an index past the end of poiList, for instance after the list was emptied.
     */
    fun getPoi(horizonItem: HorizonItem): SearchResult? {
        val position = horizonItem.listIndex
        return if (poiList.size > position) poiList[position] else null
    }

    /**
     * Deselects the map's search result and removes every marker tagged MarkerPOI; with
     * doEmptyPoiList the results and POI rows go too, without notifying the adapter.
     */
    fun removeAllPoiMarkersFromMap(doEmptyPoiList: Boolean = false) {
        mainViewModel.deselectSearchResult()
        mainViewModel.mapManager.tomtomMap.removeMarkers("MarkerPOI")
        if (doEmptyPoiList) {
            poiList.clear()
            horizonAdapter!!.removeItems(HorizonItem.Type.POI)
        }
    }

    /**
     * Earlier POI markers are removed first, so one remains. The category icon is tinted black in
     * dark style and white otherwise, scaled to 15 dp square and placed in the pin at the anchor;
     * if the drawable cannot be loaded, no marker is added.
     */
    fun showPoiMarkerOnMap(poi: SearchResult) {
        removeAllPoiMarkersFromMap()
        val markerImage = mainViewModel.mapManager.getMarkerImage(false, true, MapManager.MarkerType.POI)
        val anchor = PointF(0.475F, 0.41F)


        val poiDrawable = AppCompatResources.getDrawable(context,mainViewModel.poiManager.getPoiIcon(poi))?.let{
            DrawableCompat.wrap(it)}

        poiDrawable?.let {
            if (mainViewModel.styleMode == StyleMode.DARK) DrawableCompat.setTint(it, Color.BLACK) else DrawableCompat.setTint( it, Color.WHITE)
        }

        val poiBitmap = poiDrawable?.toBitmap()?.let {
            Bitmap.createScaledBitmap(it, Utils.getDp2px(15), Utils.getDp2px(15), true)
        }

        val poiIcon = poiBitmap?.let { ImageFactory.fromBitmap(it) }

        poiIcon?.let {
            val poiMarker = MarkerOptions(
                coordinate = poi.place.coordinate,
                pinImage = markerImage,
                pinIconAnchor = anchor,
                pinIconImage = it,
                tag = "MarkerPOI",
                balloonText = mainViewModel.poiManager.getPoiMarkerBalloonString(poi, distanceAlongRoute, horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance)
            )
            mainViewModel.mapManager.tomtomMap.addMarker(poiMarker).select()
        }
    }


    /**
     * index is the stop's tour position when several stops exist, and routeStops.lastIndex in
     * setWayPoints' single-destination case.
     */
    data class HorizonManagerWayPoint (val stop: Stop, val routeStop: RouteStop, val index: Int)


    /**
     * Inserts the selected POI as a tour stop after the waypoints lying before it and replans; its
     * waypoint sheet opens after planning succeeds. Does nothing without a selection.
     */
    fun addSelectedPOItoRoute() {
        val selectedItem = horizonAdapter.selectedHorizonItem ?: return

        /**
         * Throws when the selection's listIndex lies outside poiList.
         */
        val poi = poiList.get(selectedItem.listIndex)

        val categoryId = poi.poi?.categoryIds?.firstOrNull()
        val name = poi.poi?.names?.first()

        val place = PTVPlace.fromPoi(poi)

        if (categoryId != null) {
            place.poiCat = categoryId.standard.value
        }
        if (name != null) {
            place.name = name
        }

        val tour = mainViewModel.tourManager.currentTour

        var detourOffset = poi.detour?.offset ?: Distance.ZERO
        /**
         * Absolute route offset of the POI, counted from the distance at which its search was
         * requested.
         */
        val absOffset =
            detourOffset + horizonAdapter.lastPoiRequestSuccesfulTravelledDistance

        /**
         * Ends as one past the last waypoint in front of the POI, since wayPointList is in tour
         * order, and stays 1 when none is in front. Example: waypoints at tour positions 1 and 2
         * lie before the POI, so wpIndex is 3 and the POI goes before position 3.
         */
        var wpIndex = 1
        wayPointList.forEach() {
            if(it.routeStop.routeOffset < absOffset) {
                wpIndex = it.index +1
            }
        }

        val newStop = Stop(place)
        /**
         * With an origin already in the tour, the computed index is used as it is.
         */
        if (tour.useFirstWaypointAsOrigin) {
            tour.wayPoints.add(wpIndex, newStop)
        } else {
            // Otherwise the current location becomes the first waypoint, shifting every stop by
            // one.
            tour.useFirstWaypointAsOrigin = true

            //use my location as first waypoint
            val firstStop = Stop(
                PTVPlace(
                    name = PTVApplication.context().getString(R.string.routeoverview_my_location),
                    position = mainViewModel.locationManager.saveStartCoordinate
                )
            )
            // Example: tour A, B without origin and the POI after A gives wpIndex 1; after
            // inserting my location the tour is me, A, B, the index rises to 2 and the result is
            // me, A, POI, B. With a lone destination D beyond the POI, wpIndex stays 1, giving me,
            // POI, D.
            tour.wayPoints.add(0, firstStop)
            // Several stops were indexed before this insert; a lone destination's index already counts it.
            if (tour.wayPoints.size > 2 && wayPointList.any { it.routeStop.routeOffset < absOffset }) wpIndex++
            tour.wayPoints.add(wpIndex, newStop)
        }

        /**
         * Each outcome hides the wait animation and allows rotation again, undoing what is set
         * below before planning starts.
         */
        val routePlanningCallback: RoutePlanningCallback = object : RoutePlanningCallback {
            override fun onFailure(failure: RoutingFailure) {
                val activity = PTVApplication.appInstance().currentActivity as MainActivity
                activity.showWaitAnimation(false)
                activity.allowRotation()
            }

            override fun onRoutePlanned(route: Route) {
                val activity = PTVApplication.appInstance().currentActivity as MainActivity
                activity.showWaitAnimation(false)
                activity.allowRotation()
            }

            override fun onSuccess(routePlanningResponse: RoutePlanningResponse) {
                val activity = PTVApplication.appInstance().currentActivity as MainActivity
                activity.showWaitAnimation(false)
                activity.allowRotation()

                // Only the first returned route is used; currentRoutingOptions must be non-null
                // here or the assertion throws.
                val route = routePlanningResponse.routes.first()

                val routePlan = RoutePlan(
                    route, mainViewModel.routingManager.currentRoutingOptions!!)

                val navigation = mainViewModel.navigationManager.tomTomNavigation
                navigation?.setActiveRoutePlan(routePlan)

                mainViewModel.mapManager.showStopOverStopMarkersAndLinks(mainViewModel.tourManager.currentTour, route)

                mainViewModel.locationManager.resetSimulation()

                ToastUtils.show(R.string.navigation_assistant_poi_added)

                // Show the stop list, if the route contains more than two stops
                mainViewModel.updateFab(
                    R.id.fabStopList,
                    visibility = if (route.routeStops.size > 2) View.VISIBLE else View.GONE
                )

                // Deselecting closes the sheet of the POI that was just added.
                deSelectItem()

                // reset all panning before zooming
                mainViewModel.mapManager.cancelDelayedCameraActions()
                mainViewModel.timerPanning.cancel()
                mainViewModel.restartPanningTimer()

                mainViewModel.mapManager.zoomToGeoPoint(
                    poi.place.coordinate,
                    15.0)

                // Three seconds of uptime after the close zoom on the POI, the camera frames both
                // the POI and the current position.
                val time = SystemClock.uptimeMillis() + 3000
                mainViewModel.mapManager.zoomToGeoPointAndCurrentPosAtTime(
                    poi.place.coordinate,
                    0.3,
                    time
                )
                // Read by the next updateSideSheetData, which opens the bottom sheet of the
                // waypoint at this tour position.
                afterRouteUpdateShowWaypointBottomSheetIndex = wpIndex
            }

        }

        /**
         * Rotation is blocked and the wait animation shown until a callback above runs; the tour
         * is persisted before planning starts.
         */
        val currentActivity = PTVApplication.appInstance().currentActivity as MainActivity
        currentActivity.showWaitAnimation(true)
        currentActivity.blockRotation()
        mainViewModel.crashBootManager.persistTourForResuming(tour)
        mainViewModel.routingManager.prepareRouting(routePlanningCallback)
    }

    /**
     * Builds "in distance | +detour time | +detour distance", the distance being the POI's
     * absolute offset minus the current route position; the time and distance parts are left out
     * when zero, and a zero remaining distance shows the "now" text.
     */
    fun getPoiDetailString(poi: SearchResult): String {
        val localizationManager = mainViewModel.localizationManager

        var detourOffset = poi.detour?.offset ?: Distance.ZERO
        detourOffset += horizonAdapter.lastPoiRequestSuccesfulTravelledDistance

        val absDistanceToPoi = detourOffset - distanceAlongRoute

        val detourTime = poi.detour?.duration ?: Duration.ZERO
        val detourDistance = poi.detour?.distance ?: Distance.ZERO

        var resultString: String = if (absDistanceToPoi == Distance.ZERO) {
            PTVApplication.context().getString(R.string.traffic_distance_now)
        } else {
            PTVApplication.context()
                .getString(R.string.traffic_distance_in_xxx_km) + " " + localizationManager.setCorrectDecimalSeperator(
                localizationManager.getFormattedDistance(
                    absDistanceToPoi.inMeters(),
                    LocalizationManager.UnitClass.MIXED_UNIT, true
                ).toString()
            )
        }
        resultString += if (detourTime <= Duration.ZERO) "" else " | +" + localizationManager.getTimeSpanInMinutesAndHoursWithUnitRoundedWithAtLeastOneMinute(
            detourTime.inWholeSeconds
        )

        resultString += if (detourDistance > Distance.ZERO) " | +" + localizationManager.setCorrectDecimalSeperator(
            localizationManager.getFormattedDistance(
                detourDistance.inMeters().toDouble(),
                LocalizationManager.UnitClass.MIXED_UNIT, true
            ).toString()
        ) else ""
        return resultString
    }

    /**
     * Rebuilds waypoint rows from the tour and the current route's stops; without stops or route
     * stops only the clearing happens.
     */
    fun setWayPoints(updateSideSheetData: Boolean) {
        wayPointList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.WayPoint)
        val tour = mainViewModel.tourManager.currentTour
        val stops = mainViewModel.tourManager.currentTour.wayPoints
        val route = mainViewModel.navigationManager.currentRoute
        val routeStops = route?.routeStops
        if (stops.size > 0 && routeStops != null && routeStops.size > 0) {
            // With && binding tighter than ||: more than one stop without an origin waypoint, or
            // more than two with one. Each NotVisited stop with a matching route stop id is then
            // kept with its tour position.
            if (stops.size > 1 && !tour.useFirstWaypointAsOrigin || tour.useFirstWaypointAsOrigin && stops.size > 2) {
                for((stopIndex, stop) in stops.withIndex()) {

                    if (stop.status == StopStatus.NotVisited) {
                        val index = routeStops.indexOfFirst { it.id.value == stop.id }
                        if (index != -1) {
                            val newStop = HorizonManagerWayPoint (
                                stop,
                                routeStops[index],
                                stopIndex)
                            wayPointList.add(newStop)
                        }
                    }
                }
            } else if (stops.size == 1 || tour.useFirstWaypointAsOrigin && stops.size == 2) {
                // One stop, or an origin plus one stop: the last stop is paired with the last
                // route stop and indexed by routeStops.lastIndex.
                val index = routeStops.lastIndex
                val newStop = HorizonManagerWayPoint(
                    stops.last(),
                    routeStops[index],
                    routeStops.lastIndex)
                wayPointList.add(newStop)
            }
        }

        // Entries are kept when still ahead or not yet visited, so every entry from the first
        // branch gets a row.
        wayPointList.forEachIndexed() { index, item ->
            if (item.routeStop.routeOffset >= distanceAlongRoute  || item.stop.status == StopStatus.NotVisited) {
                // the last waypoint gets position 0
                var positOfCurrentPoint = if (index == wayPointList.lastIndex) 0 else item.index
                // listIndex points into wayPointList; the last entry gets additionalIndex 0, which
                // drawBottomSheetWayPoint treats as the destination, and other entries their tour
                // position, shown as the waypoint number.
                val newHorizonItem = HorizonItem(HorizonItem.Type.WayPoint, item.routeStop.routeOffset, item.routeStop.routeOffset, index, positOfCurrentPoint)
                horizonAdapter.addItem(newHorizonItem)
            }
        }

        if (updateSideSheetData) {
            notifyHorizonDataChanged()
        }

    }


    /**
     * Null when listIndex lies outside wayPointList.
     */
    fun getWayPoint(horizonItem: HorizonItem): HorizonManagerWayPoint? {
        val listIndex = horizonItem.listIndex
        if(wayPointList.size > listIndex) {
            val wpItem = wayPointList[listIndex]
            return wpItem
        } else {
            return  null
        }
    }


    /**
     * The last progress of the running navigation, set by the NavigationManager.
     */
    var routeProgress: RouteProgress? = null

    /**
     * Elements fetched by setSafetyLocations, including ones whose end lies behind
     * distanceAlongHorizon; safety rows index it by listIndex.
     */
    private var safetyLocationList = ArrayList<SafetyLocationElement>()

    /**
     * additionalIndex 0 means destination. The ETA is found by stop id in the remaining stop
     * progress: the last tour waypoint for the destination, else the waypoint at additionalIndex,
     * falling back to the last one when that index is out of range. No progress or no match leaves
     * the title without times.
     */
    private fun drawBottomSheetWayPoint(item: HorizonItem) {
        val destination = (item.additionalIndex == 0)
        val wayPoint = wayPointList[item.listIndex]
        // Process ETA / Travel time
        var etaAndTime = ""
        val stopsProgress = routeProgress?.remainingRouteStopsProgress
        val wayPoints = mainViewModel.tourManager.currentTour.wayPoints
        if (null != stopsProgress) {
            val wayPointToMatch = if (destination)
                wayPoints.last()
            else if (item.additionalIndex < wayPoints.size)
                wayPoints[item.additionalIndex]
            else
                wayPoints.last()
            val stopProgress = stopsProgress.firstOrNull { stopProgress ->
                stopProgress.routeStopId.value == wayPointToMatch.id
            }
            stopProgress?.let {
                etaAndTime = getEtaAndTravelTimeText(it.remainingTime.inWholeSeconds)
            }

        }
        if (destination) {
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_destination)
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_white)
            )
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.text = PTVApplication.context().getString(R.string.navigation_assistant_destination) + etaAndTime
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_waypoint_pin)
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_white)
            )
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailIconText.text = item.additionalIndex.toString()
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.assistant_horizon_detail_background
                )
            )
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(
                0.0F,
                0.0F,
                0.0F,
                Color.TRANSPARENT
            )
            navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.text = PTVApplication.context().getString(R.string.navigation_assistant_waypoint) + " " + item.additionalIndex.toString() + etaAndTime
        }

        var detailText = ""
        // A name is shown only for POI places, followed by the address on its own line; with both
        // empty the text is hidden.
        if (wayPoint.stop.place.name.isNotEmpty()) {
            if (wayPoint.stop.place.type === PlaceType.POI) {
                detailText += wayPoint.stop.place.name.trimStart()
            }
        }
        if (wayPoint.stop.place.address.isNotEmpty()) {
            if (detailText.isNotEmpty()) {
                detailText += "\n"
            }
            detailText += wayPoint.stop.place.address.trimStart()
        }
        if (detailText.isNotEmpty()) {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = detailText
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = ""
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.GONE
        }
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }

    /**
     * Replaces the list with fresh elements and adds a row for each one ending at or past
     * distanceAlongHorizon; listIndex keeps the element's position in the fetched list, skipped
     * ones included.
     */
    fun setSafetyLocations(updateSideSheetData: Boolean) {
        safetyLocationList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.SafetyLocation)
        safetyLocationList.addAll(
            mainViewModel.safetyWarnerManager.getNumElementsOnPath(
                5
            )
        )
        for ((i, element) in safetyLocationList.withIndex()) {
            if (element.endOffset >= distanceAlongHorizon) {
                horizonAdapter.addItem(
                    HorizonItem(
                        type = HorizonItem.Type.SafetyLocation,
                        routeOffsetStart = element.startOffset,
                        routeOffsetEnd = element.endOffset,
                        i
                    )
                )
            }
        }
        if (updateSideSheetData) {
            notifyHorizonDataChanged()
        }
    }

    /**
     * Counts fetched elements, including those without a row.
     */
    fun getSafetyLocationCount(): Int {
        return safetyLocationList.size
    }

    /**
     * Null when listIndex lies outside the fetched list.
     */
    fun getSafetyLocation(horizonItem: HorizonItem): SafetyLocationElement? {
        if (safetyLocationList.size > horizonItem.listIndex) {
            return safetyLocationList[horizonItem.listIndex]
        }
        return null
    }

    /**
     * Shows the type as title and, when the location has a non-zero speed limit, that limit in the
     * user's unit truncated to a whole number; otherwise the text is hidden.
     */
    private fun drawBottomSheetSafetyLocation(item: HorizonItem) {
        val safetyLocationElement = safetyLocationList[item.listIndex]
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_camera_security)
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.neutral_white)
        )
        navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.assistant_horizon_detail_background
            )
        )
        navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(
            0.0F,
            0.0F,
            0.0F,
            Color.TRANSPARENT
        )
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailTitle.text =
            getSafetyLocationTypeText(safetyLocationElement.safetyLocation)
        var detailText = ""
        val safetyLocationSpeedLimit = safetyLocationElement.safetyLocation.speedLimit
        if (null != safetyLocationSpeedLimit && safetyLocationSpeedLimit != Speed.ZERO) {
            val speed = safetyLocationSpeedLimit.inKilometersPerHour()
            detailText =
                PTVApplication.context().getString(R.string.safety_warner_speed_limit) + ": " + mainViewModel.localizationManager.getLocalizedSpeed(
                    speed
                ).toInt() + " " + mainViewModel.localizationManager.getLocalizedSpeedUnit()
        }
        if (detailText.isNotEmpty()) {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = detailText
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = ""
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.GONE
        }
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }


    /**
     * Types not listed fall back to the safety warner's settings title.
     */
    private fun getSafetyLocationTypeText(safetyLocation: SafetyLocation): String {
        return when {
            safetyLocation.type == SafetyLocationType.FixedSpeedCamera ->
                context().getString(R.string.safety_warner_fixed_speed_cam)
            safetyLocation.type == SafetyLocationType.MobileSpeedCamera ->
                context().getString(R.string.safety_warner_mobile_speed_cam)
            safetyLocation.type == SafetyLocationType.RedLightCamera ->
                context().getString(R.string.safety_warner_red_light_cam)
            safetyLocation.type == SafetyLocationType.RedLightSpeedCamera ->
                context().getString(R.string.safety_warner_red_light_speed_cam)
            safetyLocation.type == SafetyLocationType.RestrictionCamera ->
                context().getString(R.string.safety_warner_restriction_cam)
            safetyLocation.type == SafetyLocationType.AverageSpeedZone ->
                context().getString(R.string.safety_warner_average_speed_zone)
            safetyLocation.type == SafetyLocationType.DangerZone ->
                context().getString(R.string.safety_warner_danger_zone)
            safetyLocation.type == SafetyLocationType.LikelyMobileZone ->
                context().getString(R.string.safety_warner_likely_mobile_zone)
            safetyLocation.type == SafetyLocationType.RiskZone ->
                context().getString(R.string.safety_warner_risk_zone)
            safetyLocation.type == SafetyLocationType.SpeedEnforcementZone ->
                context().getString(R.string.safety_warner_speed_enforcement_zone)
            else -> context().getString(R.string.settings_assistants_safety_warner)
        }
    }

    /**
     * Null gives an empty string; otherwise " | clock time | travel time", the ETA being now plus
     * the remaining seconds in the system time zone. Example: 1800 s at 14:10 gives an ETA of
     * 14:40.
     */
    private fun getEtaAndTravelTimeText(timeToDestinationInSeconds: Long?): String {
        return if (timeToDestinationInSeconds == null) ""
        else {
            val etaText = LocalDateTime.ofInstant(
                Instant.now().plusSeconds(timeToDestinationInSeconds),
                ZoneId.systemDefault()
            ).run {
                " | " + mainViewModel.localizationManager.getTimeString(hour, minute) + " | " +
                        mainViewModel.localizationManager.getTimeSpanInHoursWithUnit(timeToDestinationInSeconds)
            }
            etaText
        }
    }

    fun getNoTrafficIcon(): Int = R.drawable.ic_traffic_notraffic

    // ==================== sheet handling ====================

    private lateinit var floatBinding: FragmentFloatBinding

    /**
     * The navigation screen holding the sheets; its child fragment manager shows the dialog for
     * adding a POI as a stop.
     */
    private var navigationFragment: NavigationFragment? = null

    /**
     * Whether the bottom sheet was open when the navigation screen saved its state, so it is
     * opened again after the screen is recreated.
     */
    private var bottomSheetVisibleOnSave = false

    /**
     * Whether the bottom sheet is shown for a guided tour; then no POI can be added as a stop.
     */
    private var bottomSheetForGuidedTour = false

    /**
     * Distance driven along the route, from the progress of the running navigation.
     */
    var distanceAlongRoute: Distance = Distance.ZERO

    /**
     * Offset of the current position on the main path of the horizon; the offsets of the safety
     * locations are measured on the same path.
     */
    var distanceAlongHorizon: Distance = Distance.ZERO

    /**
     * False until initializeSheets has set the binding.
     */
    val isSideSheetVisible: Boolean
        get() = ::navigationBinding.isInitialized &&
                navigationBinding.horizonSideSheet.horizonLayout.visibility == View.VISIBLE

    /**
     * False until initializeSheets has set the binding; saveBottomSheetState records it.
     */
    private val isBottomSheetVisible: Boolean
        get() = ::navigationBinding.isInitialized &&
                navigationBinding.horizonBottomSheet.horizonBottomSheetLayout.visibility == View.VISIBLE

    /**
     * True when the last visible update of the sheet lies [UPDATE_INTERVAL_MS] or more back.
     */
    val isTimeToUpdate: Boolean
        get() = ::horizonAdapter.isInitialized &&
                currentTimeMillis() - horizonAdapter.lastUpdatedTimestamp >= UPDATE_INTERVAL_MS

    /**
     * Records the time of a visible update; isTimeToUpdate turns true again 1000 ms later. Without
     * an adapter nothing is recorded.
     */
    fun setUpdateTimestamp() {
        if (::horizonAdapter.isInitialized) horizonAdapter.lastUpdatedTimestamp = currentTimeMillis()
    }

    /**
     * Connects the manager to the sheets of a (new) navigation screen. After a recreation the
     * selected item and an open bottom sheet are kept; otherwise both start closed.
     */
    fun initializeSheets(fragment: NavigationFragment, floatBinding: FragmentFloatBinding, isRestored: Boolean) {
        navigationFragment = fragment
        navigationBinding = fragment.binding
        this.floatBinding = floatBinding
        // An existing adapter is kept, so after a recreation the items and selection carry over to
        // the new view; the detail button is wired to each new binding.
        initHorizonSideSheet(mainViewModel.mapManager)
        navigationBinding.horizonBottomSheet.horizonDetailButton.setOnClickListener { showAddPoiAsStopDialog() }
        // The bottom sheet reopens only on a restore, when it was open at save time and an item is
        // still selected; otherwise the selection is cleared and the sheet hidden.
        if (isRestored && bottomSheetVisibleOnSave && horizonAdapter.selectedHorizonItem != null) {
            showBottomSheet(true, bottomSheetForGuidedTour)
        } else {
            horizonAdapter.setSelectedItemPosition(horizonAdapter.NOTHING_SELECTED)
            showBottomSheet(false)
        }
        // The saved state is used only once.
        bottomSheetVisibleOnSave = false
    }

    /**
     * Forgets all items of the finished navigation; the next navigation starts with empty sheets.
     */
    fun uninitializeSheets() {
        // Rows would point into emptied lists, so the adapter is replaced below too, dropping the
        // selection and the POI request bookkeeping held on the old one.
        poiList.clear()
        trafficList.clear()
        wayPointList.clear()
        safetyLocationList.clear()
        poiSearchRunning = false
        afterRouteUpdateShowWaypointBottomSheetIndex = -1
        bottomSheetVisibleOnSave = false
        distanceAlongRoute = Distance.ZERO
        distanceAlongHorizon = Distance.ZERO
        routeProgress = null
        // A new adapter is created only when one existed, so a manager never initialized stays
        // without one.
        if (::horizonAdapter.isInitialized) {
            horizonAdapter = HorizonAdapter(context, ::onHorizonItemClicked, mainViewModel)
            if (::horizonView.isInitialized) horizonView.adapter = horizonAdapter
        }
        if (::navigationBinding.isInitialized) {
            showBottomSheet(false)
            showSideSheet(false)
        }
        navigationFragment = null
    }

    /**
     * Sets up the list of the side sheet. The map manager moves the camera to an item chosen in it.
     */
    private fun initHorizonSideSheet(mapManager: MapManager) {
        // Called by initializeSheets and lazily by updateSideSheetData; each call binds a fresh
        // layout manager to the current view.
        horizonView = navigationBinding.horizonSideSheet.horizonView
        if (!::horizonAdapter.isInitialized) {
            horizonAdapter = HorizonAdapter(context, ::onHorizonItemClicked, mainViewModel)
        }
        cameraMapManager = mapManager
        horizonView.layoutManager = LinearLayoutManager(context)
        horizonView.adapter = horizonAdapter
    }

    /**
     * Map manager given at setup and used for the camera on taps; mainViewModel.mapManager is used
     * while it is null.
     */
    private var cameraMapManager: MapManager? = null

    /**
     * A tap selects the item, opens its bottom sheet and shows it on the map until the panning
     * timer runs out; a tap on the selected item deselects it.
     */
    private fun onHorizonItemClicked(position: Int) {
        // A second tap on the selected row deselects it instead.
        if (position == horizonAdapter.getSelectedItemPosition()) {
            deSelectItem()
            return
        }
        // Earlier POI markers go before selecting, and the full notify redraws all rows with the
        // new selection.
        removeAllPoiMarkersFromMap()
        horizonAdapter.setSelectedItemPosition(position)
        horizonAdapter.notifyDataSetChanged()
        val item = horizonAdapter.selectedHorizonItem ?: return
        showBottomSheet(true, mainViewModel.tourManager.currentTour.isGuidedTour)

        val mapManager = cameraMapManager ?: mainViewModel.mapManager
        // Camera target per type: a POI also gets its marker; a traffic section uses the first
        // route point at or after its start; other types give no target and the camera stays put.
        val coordinate: GeoPoint? = when (item.type) {
            HorizonItem.Type.POI -> getPoi(item)?.let { poi ->
                showPoiMarkerOnMap(poi)
                poi.place.coordinate
            }
            HorizonItem.Type.WayPoint -> getWayPoint(item)?.stop?.place?.position
            HorizonItem.Type.SafetyLocation -> getSafetyLocation(item)?.safetyLocation?.startLocation
            HorizonItem.Type.Traffic -> routePointAt(getTrafficSection(item).routeOffset)
            else -> null
        }
        // Panning timers are reset before zooming to the target together with the current
        // position.
        coordinate?.let {
            mapManager.cancelDelayedCameraActions()
            mainViewModel.timerPanning.cancel()
            mainViewModel.restartPanningTimer()
            mapManager.zoomToGeoPointAndCurrentPos(it, 0.3)
        }
    }

    /**
     * Null without a current route or when no route point lies at or after the offset.
     */
    private fun routePointAt(offset: Distance): GeoPoint? =
        mainViewModel.navigationManager.currentRoute?.routePoints?.firstOrNull { it.routeOffset >= offset }?.coordinate

    /**
     * Clears the selection, closes the bottom sheet and removes the marker of a selected POI.
     */
    fun deSelectItem() {
        if (!::horizonAdapter.isInitialized) return
        // The type must be read before the selection is cleared.
        val wasPoi = horizonAdapter.selectedHorizonItem?.type == HorizonItem.Type.POI
        horizonAdapter.setSelectedItemPosition(horizonAdapter.NOTHING_SELECTED)
        horizonAdapter.notifyDataSetChanged()
        showBottomSheet(false)
        if (wasPoi) removeAllPoiMarkersFromMap()
    }

    /**
     * Reattaches the adapter when showing, so the list uses the current adapter even after
     * uninitializeSheets replaced it.
     */
    fun showSideSheet(show: Boolean) {
        if (!::navigationBinding.isInitialized) return
        navigationBinding.horizonSideSheet.horizonLayout.visibility = if (show) View.VISIBLE else View.GONE
        if (show && ::horizonAdapter.isInitialized) horizonView.adapter = horizonAdapter
    }

    /**
     * Opens the bottom sheet for the selected item, or closes it. isGuidedTour tells whether the
     * sheet may offer to add a POI as a stop.
     */
    fun showBottomSheet(show: Boolean, isGuidedTour: Boolean = false) {
        // Nothing opens without a selection; the guided flag is kept for the add-POI dialog and
        // for reopening after a restore.
        if (!::navigationBinding.isInitialized) return
        val layout = navigationBinding.horizonBottomSheet.horizonBottomSheetLayout
        val item = if (::horizonAdapter.isInitialized) horizonAdapter.selectedHorizonItem else null
        if (show && item != null) {
            bottomSheetForGuidedTour = isGuidedTour
            updateBottomSheetData()
            // updateBottomSheetData has no branch for POIs, so they are drawn here.
            if (item.type == HorizonItem.Type.POI) drawBottomSheetPoi(item)
            // In landscape the sheet's width and right margin are recalculated on every opening.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) setLayoutOfBottomSheet()
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
    }

    /**
     * The only drawing that shows the detail button, which opens the add-as-stop dialog; returns
     * early when the POI index is out of range.
     */
    private fun drawBottomSheetPoi(item: HorizonItem) {
        val poi = getPoi(item) ?: return
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(mainViewModel.poiManager.getPoiIcon(poi))
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.neutral_white)
        )
        navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailTitle.text = poi.poi?.names?.firstOrNull() ?: ""
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailText.text = getPoiDetailString(poi)
        navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        val address = poi.place.address?.freeformAddress ?: ""
        navigationBinding.horizonBottomSheet.horizonDetailList.text = address
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = if (address.isEmpty()) View.GONE else View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.VISIBLE
    }

    /**
     * Asks whether the selected POI shall become a stop of the tour; the dialog adds it with
     * [addSelectedPOItoRoute].
     */
    private fun showAddPoiAsStopDialog() {
        // Needs the fragment, a selection and its POI; an existing dialog with the same tag
        // prevents a second one. The panning timer is cancelled before the dialog opens.
        val fragment = navigationFragment ?: return
        val item = horizonAdapter.selectedHorizonItem ?: return
        val poi = getPoi(item) ?: return
        if (fragment.childFragmentManager.findFragmentByTag(ADD_POI_DIALOG_TAG) != null) return
        mainViewModel.timerPanning.cancel()
        AddPoiAsStopFragmentDialog.newInstance(
            ADD_POI_DIALOG_TIMEOUT_MS,
            poi.poi?.names?.firstOrNull() ?: "",
            poi.place.address?.freeformAddress ?: "",
            mainViewModel.poiManager.getPoiIcon(poi),
            bottomSheetForGuidedTour
        ).show(fragment.childFragmentManager, ADD_POI_DIALOG_TAG)
    }

    /**
     * Sets the space kept free for the side sheet, from 0 (closed) to 1 (full width).
     */
    fun setSideSheetWidth(factor: Float) {
        // Example: at density 2 the full width is 608 px; factor 0.5 gives 304 px, stored as 152
        // dp for setLayoutOfBottomSheet, and the map padding is updated to the new space.
        val width = (SIDE_SHEET_WIDTH * factor).toInt()
        mainViewModel.rightSideSheetWidthInDp = Utils.getPx2dp(width)
        if (::floatBinding.isInitialized) {
            val params = floatBinding.fabRightSideSheetPlaceHolder.layoutParams
            params.width = width
            floatBinding.fabRightSideSheetPlaceHolder.layoutParams = params
        }
        mainViewModel.mapManager.updateMapPadding()
    }

    /**
     * Pairs with initializeSheets(isRestored = true), which reopens the sheet when this recorded
     * it as open.
     */
    fun saveBottomSheetState() {
        bottomSheetVisibleOnSave = isBottomSheetVisible
    }

    /**
     * Selects again the item that was selected before the sheet's list was rebuilt.
     */
    fun restoreSideSheetSelectedItem() {
        if (!::horizonAdapter.isInitialized) return
        horizonAdapter.restoreSelectedItem()
    }

    /**
     * UPDATE_INTERVAL_MS paces isTimeToUpdate; ADD_POI_DIALOG_TIMEOUT_MS is handed to the dialog
     * in milliseconds.
     */
    private companion object {
        const val SIDE_SHEET_WIDTH_DP = 304
        const val UPDATE_INTERVAL_MS = 1000L
        const val ADD_POI_DIALOG_TAG = "AddPoiAsStopFragmentDialog"
        const val ADD_POI_DIALOG_TIMEOUT_MS = 15000L
    }
}
