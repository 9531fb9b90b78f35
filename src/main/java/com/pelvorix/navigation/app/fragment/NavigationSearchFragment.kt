/*
 * Search screen shown during navigation. Picking a result opens a bottom dialog whose OK button
 * adds the place to the current tour and restarts routing in the NAVIGATION state. A result with a
 * detour is inserted by route offset; any other result goes right after the first waypoint. If the
 * tour does not yet use its first waypoint as origin, a "my location" stop is put in first.
 * Reaching the destination closes the screen, and both back and OK clear the POI filter and the
 * search data.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.manager.SearchResultType
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.routing.route.RouteStop
import com.obsatro.sdk.search.model.result.SearchResult

class NavigationSearchFragment : SearchFragment() {
    override val hasToolbar: Boolean
        get() = true

    override val toolbarTitle: String
        get() = getString(R.string.toursearch_header)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so this observer lasts until the fragment is
        // destroyed. Reaching the destination exits as if the exit control were pressed, with no
        // view passed.
        mainViewModel.navigationState.observe(this) {
            if (it.content == MainViewModel.NavigationState.DESTINATIONREACHED) {
                onExitClicked(null)
            }
        }
    }

    override fun bottomDialogFragment(
        place: PTVPlace,
        searchResult: SearchResult?,
        setListenersOnly: Boolean
    ): BottomDialogFragment? {
        val isFavorite = mainViewModel.addressManager.favorites.contains(place)
        val message1 = PTVPlace.getMainName(place,
            getString(R.string.position_text, place.position.latitude, place.position.longitude),
            isFavorite)
        // An unnamed place gets an empty detail line instead of its address.
        val message2 = if (place.name.isEmpty()) "" else place.address
        val newFragment = childFragmentManager.findFragmentById(R.id.fragment_container_search)

        // only a newly created dialog is handed back to the caller
        var created = false
        val myLocationFragment: BottomDialogFragment = when {
            // When only listeners are needed, an existing dialog is reused as it is. If none
            // exists, the checks fall through to the else case and a new dialog is created.
            setListenersOnly && newFragment is BottomDialogFragment -> newFragment

            // An existing dialog is refreshed in place with the new texts rather than replaced.
            newFragment != null && newFragment is BottomDialogFragment -> {
                newFragment
                    .updateData(message1, detailsMessage = message2, okText = R.string.toursearch_header, okIcon = R.drawable.ic_tour_search, okTextSize = Utils.getSp2px(16))
                newFragment
            }
            else -> {
                created = true
                BottomDialogFragment.newInstance(message1,
                    detailsMessage = message2,
                    okText = R.string.toursearch_header,
                    okIcon = R.drawable.ic_tour_search, okTextSize = Utils.getSp2px(16))
            }
        }
        // Listeners are set on every path, so even a reused dialog's callbacks capture this call's
        // place and searchResult.
        myLocationFragment.setOnButtonClickedListener(object :
            BottomDialogFragment.MainDialogListener {
            override fun onOkClicked() {
                clearSearchFiltersAndResults()
                // add to navigation here!!
                val tour = mainViewModel.tourManager.currentTour

                // The "my location" stop is built from the saved start coordinate and placed at
                // index 0. The flag is set at the same time, so a later OK does not add it again.
                if (!tour.useFirstWaypointAsOrigin) {
                            tour.useFirstWaypointAsOrigin = true
                    val coord = mainViewModel.locationManager.saveStartCoordinate
                    val place = PTVPlace(getString(R.string.routeoverview_my_location), position = coord)
                    tour.wayPoints.add(0, Stop(place))
                }

                    if (searchResult != null) {
                        // Walks the waypoints in order and counts those whose route offset is at
                        // or before the detour offset. A waypoint with no matching route stop
                        // counts as offset zero, but a zero offset on the last route stop is
                        // replaced by the route length. Example: stops at 0 km, 5 km and the end
                        // of a 12 km route with a detour offset of 7 km give insertPos 2, so the
                        // place goes before the final stop.
                        if (mainViewModel.navigationManager.currentRoute?.routeStops != null && searchResult.detour != null) {
                            val offset = searchResult.detour!!.offset

                            val routeStops: List<RouteStop>? = mainViewModel.navigationManager.currentRoute?.routeStops
                            var insertPos = 0
                            for (waypoint in tour.wayPoints) {
                                val match: RouteStop? = routeStops!!.find {it.id.value == waypoint.id}

                                var waypointOffset = match?.routeOffset ?: Distance.ZERO

                                if (waypointOffset == Distance.ZERO && match == routeStops.last()) {
                                    waypointOffset = mainViewModel.navigationManager.currentRoute!!.summary.length
                                }

                                if (offset < waypointOffset) {
                                    break
                                }
                                insertPos++
                            }
                            tour.wayPoints.add(insertPos, Stop(place))
                            mainViewModel.tourSearchTourWasUpdated = true
                            mainActivity.startRouting(AppState.NAVIGATION)
                            // Returning here skips the default insertion at index 1 below.
                            return

                        }
                    }
                // Without a detour or a current route, the place goes right after the first
                // waypoint, which is the origin once the block above has run.
                tour.wayPoints.add(1, Stop(place))
                mainViewModel.tourSearchTourWasUpdated = true
                mainActivity.startRouting(AppState.NAVIGATION)
            }

            override fun onMessage2Clicked() {
                // ignore
            }

            override fun onCancelClicked(button: View) {
                mainViewModel.mapManager.deselectCurrentSearchMarker()
                val responseValue = mainViewModel.searchCompleteSearchResults.value

                // Cancel re-publishes a POI result list that is still non-empty so it shows again.
                // Any other state zooms the map back to the routes, and the search screen is shown
                // in both cases.
                if (responseValue !== null && responseValue.type === SearchResultType.Pois && !responseValue.resultsSearchResult.isEmpty()) {
                    mainViewModel.updateSearchCompleteSearchResults(responseValue)
                } else {
                    mainViewModel.mapManager.zoomToRoutes()
                }
                showSearchFragment()
            }
        })
        return if (created) myLocationFragment else null
    }

    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        // Filters and search data are cleared before the base class decides whether the press is
        // consumed.
        clearSearchFiltersAndResults()
        return super.onBackPressed(onBackPressed)

    }

    /**
     * Resets the selected POI category index to -1, empties the POI adapter and clears both view
     * model data sets. It runs on back and on OK.
     */
    private fun clearSearchFiltersAndResults() {
        mainViewModel.selectedPoiAlongRouteCategoryIndex = -1
        floatFragment.resetPoiAdapter()
        clearViewModelData()
        clearBottomDialogViewModelData()
    }
}
