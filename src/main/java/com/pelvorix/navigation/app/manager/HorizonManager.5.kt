package com.pelvorix.navigation.app.manager

import android.content.Context
import android.os.SystemClock
import android.view.View
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.navigation.RoutePlan
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.search.model.result.SearchResult
import kotlin.time.Duration

/**
 * Keeps the horizon's waypoint items in line with the current tour stops and the route stops of
 * the active route.
 */
class HorizonManager(val mainViewModel: MainViewModel, private val context: Context) {
    private lateinit var horizonAdapter: HorizonAdapter
    private var poiList = ArrayList<SearchResult>()
    private var afterRouteUpdateShowWaypointBottomSheetIndex = 0

    /**
     * index is the stop's position in tour.wayPoints, except in the single-destination case, where
     * it is routeStops.lastIndex.
     */
    data class HorizonManagerWayPoint (val stop: Stop, val routeStop: RouteStop, val index: Int)
    private var wayPointList = ArrayList<HorizonManagerWayPoint>()


    fun addSelectedPOItoRoute() {
        val selectedItem = horizonAdapter.selectedHorizonItem ?: return

        /**
         * For POI items, listIndex indexes poiList.
         */
        val poi = poiList.get(selectedItem.listIndex)

        val categoryId = poi.poi?.categoryIds?.first()
        val name = poi.poi?.names?.first()

        val place = PTVPlace.fromPoi(poi)

        if (categoryId != null) {
            place.poiCat = categoryId.standard
        }
        if (name != null) {
            place.name = name
        }

        val tour = mainViewModel.tourManager.currentTour

        var detourOffset = poi.detour?.offset ?: Distance.ZERO
        /**
         * The detour offset counts from where the last successful POI request was made. Adding the
         * distance travelled at that point gives an offset from the route start that can be
         * compared with routeOffset. For example, 2 km + 10 km = 12 km.
         */
        val absOffset =
            detourOffset + horizonAdapter.lastPoiRequestSuccesfulTravelledDistance

        /**
         * The default of 1 puts the POI right after the origin. Otherwise it goes after the last
         * waypoint lying before it. With waypoints at index 1 (5 km) and 2 (20 km) and the POI at
         * 12 km, wpIndex becomes 2.
         */
        var wpIndex = 1
        wayPointList.forEach() {
            if(it.routeStop.routeOffset < absOffset) {
                wpIndex = it.index +1
            }
        }

        val newStop = Stop(place)
        if (tour.useFirstWaypointAsOrigin) {
            tour.wayPoints.add(wpIndex, newStop)
        } else {
            // Once this flag is set, position 0 must hold the current location, so that stop is
            // inserted before the POI.
            tour.useFirstWaypointAsOrigin = true

            //use my location as first waypoint
            val firstStop = Stop(
                PTVPlace(
                    name = PTVApplication.context().getString(R.string.routeoverview_my_location),
                    coordinate = mainViewModel.locationManager.saveStartCoordinate
                )
            )
            tour.wayPoints.add(0, firstStop)
            tour.wayPoints.add(wpIndex, newStop)
        }

        /**
         * Every outcome hides the wait animation and allows rotation again, undoing the state set
         * just before prepareRouting.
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

                // first() throws if the response holds no routes, and the !! below throws if no
                // routing options are set.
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
                    fabVisibility = if (route.routeStops.size > 2) View.VISIBLE else View.GONE
                )

                deSelectItem()

                // reset all panning before zooming
                mainViewModel.mapManager.cancelDelayedCameraActions()
                mainViewModel.timerPanning.cancel()
                mainViewModel.restartPanningTimer()

                mainViewModel.mapManager.zoomToGeoPoint(
                    poi.place.coordinate,
                    15.0)

                val time = SystemClock.uptimeMillis() + 3000
                mainViewModel.mapManager.zoomToGeoPointAndCurrentPosAtTime(
                    poi.place.coordinate,
                    0.3,
                    time
                )
                afterRouteUpdateShowWaypointBottomSheetIndex = wpIndex
            }

        }

        val currentActivity = PTVApplication.appInstance().currentActivity as MainActivity
        currentActivity.showWaitAnimation(true)
        currentActivity.blockRotation()
        /**
         * The tour is persisted with the new stop before routing starts, so it can be resumed even
         * if planning does not finish.
         */
        mainViewModel.crashBootManager.persistTourForResuming(tour)
        mainViewModel.routingManager.prepareRouting(routePlanningCallback)
    }

    fun getPoiDetailString(poi: SearchResult): String {
        val localizationManager = mainViewModel.localizationManager

        var detourOffset = poi.detour?.offset ?: Distance.ZERO
        detourOffset += horizonAdapter.lastPoiRequestSuccesfulTravelledDistance

        // This is the distance still ahead of the vehicle, e.g. 12 km - 9.5 km = 2.5 km. Zero is
        // shown as "now".
        val absDistanceToPoi = detourOffset - distanceAlongRoute

        val detourTime = poi.detour?.duration ?: Duration.ZERO
        val detourDistance = poi.detour?.distance ?: Distance.ZERO

        var resultString: String = if (absDistanceToPoi == Distance.ZERO) {
            PTVApplication.context().getString(R.string.traffic_distance_now)
        } else {
            PTVApplication.context()
                .getString(R.string.traffic_distance_in_xxx_km) + " " + localizationManager.setCorrectDecimalSeperator(
                localizationManager.getFormattedDistance(
                    absDistanceToPoi.inMeters,
                    LocalizationManager.UnitClass.MIXED_UNIT, true
                ).toString()
            )
        }
        // The detour time and detour distance parts are appended only when they are positive.
        resultString += if (detourTime <= Duration.ZERO) "" else " | +" + localizationManager.getTimeSpanInMinutesAndHoursWithUnitRoundedWithAtLeastOneMinute(
            detourTime.inWholeSeconds
        )

        resultString += if (detourDistance > Distance.ZERO) " | +" + localizationManager.setCorrectDecimalSeperator(
            localizationManager.getFormattedDistance(
                detourDistance.inMeters.toDouble(),
                LocalizationManager.UnitClass.MIXED_UNIT, true
            ).toString()
        ) else ""
        return resultString
    }

    fun setWayPoints(updateSideSheetData: Boolean) {
        // The list and the adapter's waypoint items are rebuilt from scratch, so repeated calls do
        // not duplicate items.
        wayPointList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.WayPoint)
        val tour = mainViewModel.tourManager.currentTour
        val stops = mainViewModel.tourManager.currentTour.wayPoints
        val route = mainViewModel.navigationManager.currentRoute
        val routeStops = route?.routeStops
        if (stops.size > 0 && routeStops != null && routeStops.size > 0) {
            // With more than one destination, unvisited stops are matched to route stops by id.
            // Stops with no matching route stop are skipped.
            if (stops.size > 1 && !tour.useFirstWaypointAsOrigin || tour.useFirstWaypointAsOrigin && stops.size > 2) {
                for((stopIndex, stop) in stops.withIndex()) {

                    if (stop.status == StopStatus.NotVisited) {
                        val index = routeStops.indexOfFirst { it.id == stop.id }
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
                val index = routeStops.lastIndex
                val newStop = HorizonManagerWayPoint(
                    stops.last(),
                    routeStops[index],
                    routeStops.lastIndex)
                wayPointList.add(newStop)
            }
        }

        wayPointList.forEachIndexed() { index, item ->
            if (item.routeStop.routeOffset >= distanceAlongRoute  || item.stop.status == StopStatus.NotVisited) {
                // the last waypoint gets position 0
                var positOfCurrentPoint = if (index == wayPointList.lastIndex) 0 else item.index
                // listIndex is the position in wayPointList, which getWayPoint relies on.
                val newHorizonItem = HorizonItem(HorizonItem.Type.WayPoint, item.routeStop.routeOffset, item.routeStop.routeOffset, index, positOfCurrentPoint)
                horizonAdapter.addItem(newHorizonItem)
            }
        }

        if (updateSideSheetData) {
            notifyHorizonDataChanged()
        }

    }


    fun getWayPoint(horizonItem: HorizonItem): HorizonManagerWayPoint? {
        val listIndex = horizonItem.listIndex
        // Returns null when the item's index is beyond the current list, for example after a
        // rebuild with fewer waypoints.
        if(wayPointList.size > listIndex) {
            val wpItem = wayPointList[listIndex]
            return wpItem
        } else {
            return  null
        }
    }

}
