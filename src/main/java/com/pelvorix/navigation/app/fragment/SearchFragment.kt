/*
 * Base map screen that pairs the map with a bottom sheet whose child container holds either the
 * search view or a place detail dialog built by a subclass. View model observers registered in
 * onCreate hide the keyboard and swap the container through showBottomDialog or
 * showSearchFragment. A POI-along-route search sets a running flag, sends the request with a
 * shared callback and posts a ten-second timeout on the main looper under a token. Whichever of
 * success, failure or timeout runs first hides the wait animation and clears the flag; the
 * callbacks also remove the timeout. Preference changes update the map language, the vehicle fab,
 * the map layers or the settings badge.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.databinding.FragmentMapAndSearchBinding
import com.pelvorix.navigation.app.manager.PTVFuzzySearchCallback
import com.pelvorix.navigation.app.manager.PTVSearchRequest
import com.pelvorix.navigation.app.manager.PTVSearchResponse
import com.pelvorix.navigation.app.manager.RoutingManager
import com.pelvorix.navigation.app.manager.SearchRequestType
import com.pelvorix.navigation.app.manager.SearchResultType
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.viewmodel.PoiCategoryViewModel
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.location.GeoBoundingBox
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.map.display.camera.CameraTrackingMode
import com.obsatro.sdk.map.display.map.RegionCalculationFailure
import com.obsatro.sdk.map.display.map.VisibleRegion
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.model.result.SearchResult
import timber.log.Timber

/**
 * Search fragment
 */
abstract class SearchFragment : BaseMapFragment<FragmentMapAndSearchBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener, PTVSearchFragmentConnector {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapAndSearchBinding =
        FragmentMapAndSearchBinding::inflate

    //bottom sheet
    lateinit var bottomSheetBehaviorSearch: BottomSheetBehavior<ConstraintLayout>

    /**
     * Set when searchPoisAlongRoute sends a request and cleared by the callback, the timeout or
     * onDestroyView; while it is set, further along-route searches return at once, and onSuccess
     * only uses results while it is set.
     */
    private var poiSearchRunning = false // to avoid multiple calls
    protected val viewModelPoiCategory: PoiCategoryViewModel by activityViewModels()

    /**
     * Resets the search fields in both view models to empty values: empty queries, no origin, no
     * selected chip or POI category (-1), and a route clear requested. With doRemoveMarkersFromMap
     * false, the result list is cleared without removing markers and the selected result is kept.
     */
    protected fun clearViewModelData(doRemoveMarkersFromMap: Boolean = true) {
        mainViewModel.updateSearchCompleteSearchResults(null, doRemoveMarkersFromMap)
        mainViewModel.searchQuery = ""
        viewModelPoiCategory.query = ""
        mainViewModel.searchWhereFrom = null
        mainViewModel.searchClearRoute = true
        mainViewModel.searchSelectedChipId = -1
        viewModelPoiCategory.poiCategory = -1
        if (doRemoveMarkersFromMap) {
            mainViewModel.deselectSearchResult()
        }
    }

    override fun setBottomSheetState(state: Int) {
        this.bottomSheetBehaviorSearch.state = state
    }

    /**
     * Asks the map manager for the visible region and returns its bounds only on a success result;
     * a calculation failure yields null, so callers must handle a missing box.
     */
    override fun getVisibleBoundingBox(): GeoBoundingBox? {
        val visibleBoundingBox: Result<VisibleRegion, RegionCalculationFailure> =
            mainViewModel.mapManager.getVisibleBoundingBox()
        return if (visibleBoundingBox is Result.Success) visibleBoundingBox.value().bounds else null
    }

    override fun initGUI() {
        //bottom sheet for the search fragment
        this.bottomSheetBehaviorSearch =
            BottomSheetBehavior.from<ConstraintLayout>(this.binding.conBottomSheet)
        // Starts the sheet collapsed; onViewCreated reads this behavior's peek height for the
        // portrait bottom margin, and the lateinit field throws if it is read before this
        // assignment.
        this.bottomSheetBehaviorSearch.state = BottomSheetBehavior.STATE_COLLAPSED

        // The settings fab shows a red dot when the update manager reports an available update;
        // onSharedPreferenceChanged refreshes it later.
        mainViewModel.updateFab(
            fabId = R.id.fabSettings, showRedDot = mainViewModel.updateManager.isAppUpdateAvailable()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroyView, so preference callbacks reach this
        // fragment only while its view exists.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)

        // tomtom logo and scale positioning
        val toolbarHeight = floatFragment.binding.toolbar!!.takeIf { it.visibility == View.VISIBLE }?.let {
            // Measuring with UNSPECIFIED gives the height the toolbar wants without parent
            // constraints; an invisible or gone toolbar counts as 0.
            it.measure(
                View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
            )
            it.measuredHeight
        } ?: 0

        // The POI result list is measured the same way, and the two heights are added to form the
        // top margin; for example, a 56 px toolbar over a visible 120 px list gives 176 px.
        val searchListHeight =
            floatFragment.binding.recyclerViewPoiSearch.takeIf { it.visibility == View.VISIBLE }?.let {
                it.measure(
                    View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                )
                it.measuredHeight
            } ?: 0

        // In portrait, the bottom margin keeps the map logo and scale clear of the collapsed
        // sheet; landscape uses no bottom margin but a right margin of 366 dp converted to pixels.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mainViewModel.updateTomTomLogoAndScaleMargin(
                margin = Margin(
                    0,
                    toolbarHeight + searchListHeight,
                    0,
                    this.bottomSheetBehaviorSearch.peekHeight
                )
            )
        } else {
            mainViewModel.updateTomTomLogoAndScaleMargin(
                margin = Margin(
                    0, // left
                    toolbarHeight + searchListHeight,  // top
                    Utils.getDp2px(366), // right
                    0 // bottom
                )
            )
        }

        // The container is rebuilt only when it already holds a fragment: a selected place
        // restores the detail dialog with setListenersOnly true, and otherwise the search view is
        // shown.
        childFragmentManager.findFragmentById(R.id.fragment_container_search)?.let {
            val selectedResult = mainViewModel.currentSelectedSearchResult.value
            selectedResult?.place?.let { place ->
                // always update the fragment
                showBottomDialog(place, selectedResult.searchResult, true)
            } ?: run {
                showSearchFragment()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This observer is tied to the fragment lifecycle; in START state result changes are
        // ignored, and a null or empty response changes nothing.
        mainViewModel.searchCompleteSearchResults.observe(this, Observer { searchResultsResponse ->
            if (mainViewModel.currentAppState.value == AppState.START) {
                // do nothing
            } else {
                searchResultsResponse?.let { searchResponse ->
                    if (searchResponse.resultsPlace.isNotEmpty()) {
                        // Fuzzy results reset the floating fragment's POI list adapter and POI
                        // results hide the keyboard; any other type does nothing here.
                        when (searchResponse.type) {
                            SearchResultType.Fuzzy -> {
                                // reset the list adapter in the fragment
                                floatFragment.resetPoiAdapter()
                            }
                            SearchResultType.Pois -> {
                                // hide the keyboard
                                mainActivity.hideKeyboard()
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                }
            }
        })

        // A null selection, or one without a place, is ignored; otherwise the keyboard is hidden
        // and the detail dialog replaces the search view.
        mainViewModel.currentSelectedSearchResult.observe(this, Observer { selectedResult ->
            // observed changes of the selected places
            selectedResult?.place?.let { place ->
                // hide the keyboard
                mainActivity.hideKeyboard()

                // show the vehicle fab while in start state
                if (mainViewModel.currentAppState.value == AppState.START) {
                    // The vehicle fab is shown only in START state; showSearchFragment hides it
                    // again.
                    mainViewModel.updateFab(fabId = R.id.fabVehicle, visibility = View.VISIBLE)
                }
                showBottomDialog(place, selectedResult.searchResult)
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // cancel ongoing search
        mainViewModel.searchManager.removeCallbacks()
        mainViewModel.searchManager.searchCancellable.cancel()
    }

    override fun onDestroyView() {
        // A null token matches every pending message on the handler, so this also drops the search
        // timeout; the running flag is then reset so a new view can start a search.
        mainLooperHandler.removeCallbacksAndMessages(null)
        poiSearchRunning = false
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)

        super.onDestroyView()
    }

    /**
     * Closing the detail dialog requests a route clear, deselects the marker on the map and
     * returns to the search view, which also clears searchCurrentPlace.
     */
    open fun bottomDialogCancelPressed() {
        mainViewModel.searchClearRoute = true
        mainViewModel.mapManager.deselectCurrentSearchMarker()
        showSearchFragment()
    }

    //
    // POI search support
    private val mainLooperHandler = Handler(Looper.getMainLooper())
    /**
     * Token used to post and remove only the timeout runnable on the handler.
     */
    private val TOKEN_SEARCH_TIMEOUT = "TOKEN_SEARCH_TIMEOUT"
    private val poiSearchCallback = object : PTVFuzzySearchCallback {
        override fun onSuccess(result: PTVSearchResponse) {
            // A callback that arrives after the fragment is detached is dropped, since
            // requireContext and child fragment access need an attached fragment.
            if (!isAdded)
                return
            // The search has answered, so the pending timeout is cancelled before it can report a
            // failure.
            mainLooperHandler.removeCallbacksAndMessages(TOKEN_SEARCH_TIMEOUT)

            // hide wait animation
            mainActivity.showWaitAnimation(false)

            try {
                // Results are used only while the flag is still set; if the timeout has already
                // fired and cleared it, late results are discarded.
                if (poiSearchRunning) {
                    poiSearchRunning = false
                    // reset the fragment
                    val bottomSearchFragment =
                        childFragmentManager.findFragmentById(R.id.fragment_container_search)
                    // Only a BottomSearchFragment in the container receives the results and has
                    // its POI and favourite chip groups reset; while the detail dialog is shown,
                    // this step is skipped.
                    if (bottomSearchFragment is BottomSearchFragment) {
                        bottomSearchFragment.updateSearchResultsView(result)
                        bottomSearchFragment.resetPoiChipGroup()
                        bottomSearchFragment.resetFavChipGroup()
                    }
                    mainViewModel.deselectSearchResult()
                    mainViewModel.mapManager.changeCameraTrackingMode(CameraTrackingMode.None)

                    // Non-empty results are tagged as POI results before publishing, so the
                    // observer in onCreate hides the keyboard. With no hits, the camera zooms to
                    // the routes and a toast appears if the view still exists.
                    if (result.resultsSearchResult.size > 0) {
                        result.type = SearchResultType.Pois
                        mainViewModel.updateSearchCompleteSearchResults(result)
                        showSearchFragment()
                    } else {
                        mainViewModel.mapManager.zoomToRoutes()
                        if (_binding != null) {
                            requireContext().showToast(R.string.poi_search_no_result)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
            }
        }

        // Runs the same detach check and timeout removal as onSuccess, but clears the flag
        // unconditionally and resets the floating list adapter before the failure toast.
        override fun onFailure(failure: SearchFailure) {
            if (!isAdded)
                return
            mainLooperHandler.removeCallbacksAndMessages(TOKEN_SEARCH_TIMEOUT)

            // hide wait animation
            mainActivity.showWaitAnimation(false)

            poiSearchRunning = false
            floatFragment.resetPoiAdapter()
            if (_binding != null) {
                requireContext().showToast(R.string.poi_search_failed)
            }
        }
    }

    /**
     * Delegates to the search view when it is shown; otherwise it clears the results, the
     * selection and the query in the view model directly.
     */
    fun resetSearchView() {
        val bottomSearchFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_search)
        if (bottomSearchFragment is BottomSearchFragment) {
            bottomSearchFragment.resetSearchView()
        } else {
            mainViewModel.updateSearchCompleteSearchResults(null)
            mainViewModel.deselectSearchResult()
            mainViewModel.searchQuery = ""
        }
    }

    /**
     * Returns without searching when a search is already running or the map shows no route.
     */
    fun searchPoisAlongRoute(cats: Set<CategoryId>) {
        if (poiSearchRunning)
            return

        if (mainViewModel.mapManager.tomtomMap.routes.isEmpty()) // no route
            return

        // get route geometry
        val routingManager: RoutingManager = mainViewModel.routingManager
        // Takes the route response at the selected route index, which must be set because !!
        // throws on null; a missing response leaves geometry null, and the request is still sent.
        val currentRouteResponse = routingManager.getCurrentRouteResponse(
            mainViewModel.currentSelectedRouteIndex.value!!
        )
        val geometry = currentRouteResponse?.geometry

        // The three middle arguments are passed as null; this request is defined by its type, the
        // route geometry and the category set.
        val searchRequest =
            PTVSearchRequest(
                SearchRequestType.PoisAlongRoute,
                null,
                null,
                null,
                geometry,
                cats
            )

        // order search
        poiSearchRunning = true
        // The flag is set just before this call, so a callback that completes quickly still sees
        // it set; existing search markers are then removed from the map.
        mainViewModel.searchManager.search(searchRequest, poiSearchCallback)
        mainViewModel.mapManager.removeSearchMarkers()

        // give up the search after a timeout
        mainLooperHandler.postAtTime({
            // clean up
            mainViewModel.searchManager.searchCancellable.cancel()
            // Runs 10000 ms of uptime after sending unless a callback has removed it by token
            // first; clearing the flag here makes a later onSuccess ignore its results.
            poiSearchRunning = false
            // hide wait animation
            mainActivity.showWaitAnimation(false)
            floatFragment.resetPoiAdapter()
            if (_binding != null) {
                requireContext().showToast(R.string.poi_search_failed)
            }
        }, TOKEN_SEARCH_TIMEOUT, SystemClock.uptimeMillis() + 10000)

    }

    //
    // Support for Settings changes
    //
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // A null preferences object is ignored. Language keys apply only once the application
        // reports it is initialized; a value of false returns early.
        prefs?.let {
            if (key == PreferenceKeys.SETTINGS_USE_DEVICE_LANGUAGE.keyName || key == PreferenceKeys.SETTINGS_LANGUAGE.keyName) {
                if (PTVApplication.appInitialized.value == false)
                    return

                // use new app settings to determine the map language
                val currentLanguageFromPreferences =
                    PTVApplication.appInstance().currentLanguageFromPreferences
                mainViewModel.mapManager.setLanguage(currentLanguageFromPreferences)
            } else if (key == PreferenceKeys.SETTINGS_PROFILE.keyName) {
                // update main activity and bottom sheet fab to refresh vehicle
                val currentProfile = mainViewModel.profileManager.currentProfile
                // Sets the vehicle fab icon from the type of currentProfile.first.
                mainViewModel.updateFab(
                    fabId = R.id.fabVehicle,
                    iconId = Profile.vehicleTypeDrawable(currentProfile.first.type)
                )
            } else if (key == PreferenceKeys.MAP_SHOW_TRUCK_RESTRICTIONS.keyName) {
                // Map layers are refreshed only when initialization is reported as true; unlike
                // the language branch, a null value also skips the refresh.
                if (PTVApplication.appInitialized.value == true) {
                    // enable /disable commercial road restrictions
                    mainViewModel.mapManager.updateMapLayers()
                }
            } else if (key == PreferenceKeys.UPDATE_VERSION_ON_SERVER.keyName) {
                // update the settings fab to show an available update
                mainViewModel.updateFab(
                    fabId = R.id.fabSettings,
                    showRedDot = mainViewModel.updateManager.isAppUpdateAvailable()
                )
            }
        }
    }

    //
    // Bottom Sheet
    //

    abstract fun bottomDialogFragment(
        place: PTVPlace, searchResult: SearchResult?, setListenersOnly: Boolean = false
    ): BottomDialogFragment?

    open fun showSearchFragment() {
        // Collapses the sheet and hides the vehicle fab. It then refreshes an existing search view
        // in place or replaces the container with a new one, and finally clears the current place.
        this.bottomSheetBehaviorSearch.state = BottomSheetBehavior.STATE_COLLAPSED
        mainViewModel.updateFab(fabId = R.id.fabVehicle, visibility = View.GONE)

        val bottomSearchFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_search)
        if (bottomSearchFragment is BottomSearchFragment) {
            bottomSearchFragment.update()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_search, BottomSearchFragment.newInstance())
                .commit()
        }

        clearBottomDialogViewModelData()
    }

    open fun showBottomDialog(
        place: PTVPlace,
        searchResult: SearchResult?,
        setListenersOnly: Boolean = false
    ) {
        // The place and raw result are stored before the subclass builds the dialog; if
        // bottomDialogFragment returns null, the container stays unchanged but these fields keep
        // the new values.
        mainViewModel.searchCurrentPlace = place
        mainViewModel.searchCurrentSearchResult = searchResult

        val destinationDialogFragment: BottomDialogFragment? =
            bottomDialogFragment(place, searchResult, setListenersOnly)
        destinationDialogFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_search, it).commit()
        }
    }

    /**
     * Only the current place is cleared; searchCurrentSearchResult keeps its value.
     */
    open fun clearBottomDialogViewModelData() {
        mainViewModel.searchCurrentPlace = null
    }
}
