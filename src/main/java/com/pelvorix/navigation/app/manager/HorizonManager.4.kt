package com.pelvorix.navigation.app.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getStringSetPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.map.display.image.ImageFactory
import com.obsatro.sdk.map.display.marker.MarkerOptions
import com.obsatro.sdk.map.display.style.StyleMode
import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.routing.route.section.traffic.Cause
import com.obsatro.sdk.routing.route.section.traffic.Tec
import com.obsatro.sdk.routing.route.section.traffic.TrafficSection
import com.obsatro.sdk.search.model.result.SearchResult

class HorizonManager(private val context: Context,
    private val mainViewModel: MainViewModel
) {

    //Horizon Adapter
    private lateinit var horizonAdapter: HorizonAdapter

    //Traffic List
    private var trafficList: ArrayList<TrafficSection> = ArrayList()

    //POI List
    private var poiList: ArrayList<SearchResult> = ArrayList()
    private var poiSearchRunning = false
    /**
     * The error callback subtracts this from the current time when it records a failure.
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
            Log.v(LOG_TAG, "onSuccess: ${result.results}")
            horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance = horizonAdapter!!.lastPoiRequestTravelledDistance
            horizonAdapter!!.lastPoiRequestSuccesfulTimestamp = horizonAdapter!!.lastPoiRequestTimestamp

            poiSearchRunning = false
            poiList.clear()
            poiList.addAll(result.results)
            addPoisFromPoiListToHorizonItemList()
        }
    )

    // Combines the causes of both TECs, keeping one cause per main cause code
    private fun mergeCauses(tec1: Tec, tec2: Tec): List<Cause> {
        // Sorting by sub cause code in descending order makes distinctBy keep the highest sub code
        // for each main code. For example, (1,2), (1,5), (3,0) becomes (1,5), (3,0).
        return (tec1.causes + tec2.causes)
            .sortedWith(compareBy<Cause> { it.mainCauseCode }.thenByDescending { it.subCauseCode })
            .distinctBy { it.mainCauseCode }
    }

    private fun isTrafficMergeable(ts1: TrafficSection?, ts2: TrafficSection): Boolean {
        return ts1 != null && ts1.routeOffset == ts2.routeOffset &&
                ts1.length == ts2.length &&
                ts1.effectiveSpeed == ts2.effectiveSpeed &&
                ts1.sectionLocation == ts2.sectionLocation
    }

    fun getTrafficSection(horizonItem: HorizonItem): TrafficSection {
        // This throws if listIndex is out of range, unlike getPoi.
        return trafficList[horizonItem.listIndex]
    }

    //POI Logic
    fun setPoisAlongRoute(forceNewGeometry: Boolean = false) {
        val preferencesManager = PreferenceManager.getDefaultSharedPreferences(context)
        // poiSearchRunning blocks overlapping requests. It is set before the search and cleared in
        // both callbacks.
        if (preferencesManager.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_POI_ENABLE) && this::horizonAdapter.isInitialized && !poiSearchRunning) {
            val navigationSnapshot = mainViewModel.navigationManager.navigationSnapshot
            if (navigationSnapshot == null) {
                // The failure time is backdated by the full retry interval, both here and in the
                // error callback.
                horizonAdapter!!.lastPoiRequestFailureTimestamp = System.currentTimeMillis() - MAX_TIME_TO_RETRY_POI_REQUEST
                horizonAdapter!!.lastPoiRequestFailureCount = 0
                return
            }
            //SEARCH CATEGORY
            val searchCategoryList = mutableSetOf<CategoryId>()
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
            // With no category selected, existing POIs are cleared from the horizon and no search
            // is made.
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
            horizonAdapter!!.lastPoiRequestFailureTimestamp = 0
            // forceNewGeometry requests geometry from the start of the route instead of from the
            // current position.
            horizonAdapter!!.lastPoiRequestTravelledDistance = if (forceNewGeometry) Distance.ZERO else distanceAlongRoute
            horizonAdapter!!.lastPoiRequestTimestamp = System.currentTimeMillis()
            val routeGeometry = getRouteGeometryAhead(
                navigationSnapshot, horizonAdapter!!.lastPoiRequestTravelledDistance, maxSearchDistance)
            mainViewModel.searchManager.fuzzySearchPoisAlongRoute(
                searchCategoryList, routeGeometry, maxDetourTime, poiSearchCallback)
        }
    }

    private fun addPoisFromPoiListToHorizonItemList() {
        horizonAdapter!!.removeItems(HorizonItem.Type.POI)
        horizonAdapter!!.horizonListPoiNumber = 0
        val tripTravelledDistance = distanceAlongRoute
        // itemPosition stays the index into poiList even when POIs are skipped, so getPoi maps
        // items back correctly.
        for ((itemPosition, poi) in poiList.withIndex()) {
            // Detour offsets count from where the request's geometry began, so each POI is placed
            // at the request's travelled distance plus its offset; for example, a request at 12 km
            // with a 3 km offset gives 15 km. This is why the success callback copies the request
            // distance before this runs.
            val distance = horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance + (poi.detour?.offset ?: Distance.ZERO)
            // Only POIs more than 10 m ahead of the current position are shown. A POI with no
            // detour sits at the request distance, so it drops out once the vehicle passes that
            // point.
            if (distance > tripTravelledDistance + Distance.meters(10)) {
                horizonAdapter!!.addItem(HorizonItem(HorizonItem.Type.POI, distance, distance, itemPosition))
                horizonAdapter!!.horizonListPoiNumber++
            }
            // The limit is checked after adding, so the list never grows beyond
            // horizonListPoiMaxEntries.
            if (horizonAdapter!!.horizonListPoiNumber >= horizonAdapter!!.horizonListPoiMaxEntries)
                break
        }

        notifyHorizonDataChanged()
    }

    fun getRouteGeometryAhead(
        navigationSnapshot: NavigationSnapshot,
        distanceAlongRoute: Distance,
        maxSearchDistanceInKm: Int?
    ): List<GeoPoint> {
        val routeGeometry: MutableList<GeoPoint> = ArrayList()
        // If there are no route points, the geometry holds only the current position.
        val routePoints = navigationSnapshot.tripSnapshot?.activeRoute?.routePlan?.route?.routePoints
        //Add current position as starpoint
        routeGeometry.add(navigationSnapshot.locationSnapshot.mapMatchingResult.matchedLocation.location.position)
        if (routePoints != null) {
            for (point in routePoints) {
                if (point.routeOffset >= distanceAlongRoute)
                    routeGeometry.add(point.coordinate)
                // The check comes after the add, so the first point at or beyond the limit is
                // still included. For example, from 5 km with a 20 km limit, the geometry ends at
                // the first point at or past 25 km. A null limit keeps the whole rest of the
                // route.
                if (maxSearchDistanceInKm != null && point.routeOffset >= (distanceAlongRoute + Distance.kilometers(maxSearchDistanceInKm)))
                    break
            }
        }
        return routeGeometry
    }

    fun getPoi(horizonItem: HorizonItem): SearchResult? {
        val position = horizonItem.listIndex
        // This returns null when the index is outside poiList, for example after the list was
        // cleared.
        return if (poiList.size > position) poiList[position] else null
    }

    fun removeAllPoiMarkersFromMap(doEmptyPoiList: Boolean = false) {
        mainViewModel.deselectSearchResult()
        // The tag must match the one set in showPoiMarkerOnMap.
        mainViewModel.mapManager.tomtomMap.removeMarkers("MarkerPOI")
        if (doEmptyPoiList) {
            poiList.clear()
            horizonAdapter!!.removeItems(HorizonItem.Type.POI)
        }
    }

    fun showPoiMarkerOnMap(poi: SearchResult) {
        // Only one POI marker is on the map at a time. The old one is removed even if no new icon
        // can be built.
        removeAllPoiMarkersFromMap()
        val markerImage = mainViewModel.mapManager.getMarkerImage(false, true, MapManager.MarkerType.POI)
        val anchor = PointF(0.475F, 0.41F)


        val mIcon = AppCompatResources.getDrawable(context,mainViewModel.poiManager.getPoiIcon(poi))?.let{
            DrawableCompat.wrap(it)}

        mIcon?.let {
            // The tint contrasts with the map style.
            if (mainViewModel.getStyleMode() == StyleMode.DARK) DrawableCompat.setTint(it, Color.BLACK) else DrawableCompat.setTint( it, Color.WHITE)
        }

        val mPoiIconbitmap = mIcon?.toBitmap()?.let {
            Bitmap.createScaledBitmap(it, Utils.getDp2px(15), Utils.getDp2px(15), true)
        }

        val poiIcon = mPoiIconbitmap?.let { ImageFactory.fromBitmap(it) }

        // If the drawable cannot be loaded, no marker is added.
        poiIcon?.let {
            val poiMarker = MarkerOptions(
                coordinate = poi.place.coordinate,
                pinImage = markerImage,
                pinImageAnchor = anchor,
                balloonImage = markerImage,
                poiImage = it,
                tag = "MarkerPOI",
                balloonText = mainViewModel.poiManager.getPoiMarkerBalloonString(poi, distanceAlongRoute, horizonAdapter!!.lastPoiRequestSuccesfulTravelledDistance)
            )
            mainViewModel.mapManager.tomtomMap.addMarker(poiMarker).select()
        }
    }
}
