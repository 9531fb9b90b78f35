/*
 * Drives the route overview screen: it takes the planned route alternatives from the routing
 * manager and fills up to three selector tabs with time, distance, delay and toll. It mirrors the
 * selected alternative onto the map, the warning and assistant fabs and a two-tab side sheet with
 * traffic incidents and route details. The selected index lives in
 * mainViewModel.currentSelectedRouteIndex; tab clicks and onSuccess write it, and the observer set
 * up in onViewCreated highlights the tab, selects the route on the map and refreshes side sheet
 * and ETA. Toll costs arrive asynchronously through tollListener, are cached per alternative and
 * shown per tab, while a 15-second timer clears spinners that got no answer. For tours the view
 * model's stop list is synced with the legs of the first route and shown in a reorderable list and
 * a leg pager whose page drives leg highlighting, and initGUI must have built the pager adapter
 * and fabs before onViewCreated and initGui use them.
 */
package com.pelvorix.navigation.app.fragment

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.color.MaterialColors
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.sidesheet.SideSheetCallback
import com.google.android.material.tabs.TabLayout
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.SectionSort
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopItem
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.adapter.StopListViewPagerAdapter
import com.pelvorix.navigation.app.adapter.TourAdapter
import com.pelvorix.navigation.app.adapter.TrafficAdapter
import com.pelvorix.navigation.app.databinding.FragmentRouteoverviewBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.AddressManager
import com.pelvorix.navigation.app.manager.LocalizationManager
import com.pelvorix.navigation.app.manager.MapManager
import com.pelvorix.navigation.app.manager.NavigationManager
import com.pelvorix.navigation.app.manager.StringWithUnit
import com.pelvorix.navigation.app.manager.TollReadyListener
import com.pelvorix.navigation.app.manager.TollResponseValues
import com.pelvorix.navigation.app.manager.UnitType
import com.pelvorix.navigation.app.showToast
import com.pelvorix.navigation.app.ui.ButtonFab
import com.pelvorix.navigation.app.ui.ButtonFabWarning
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback
import com.obsatro.quantity.Distance
import com.obsatro.sdk.map.display.camera.CameraOptionsFactory
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.visualization.routing.RoutePlan
import com.obsatro.sdk.routing.RoutePlanningCallback
import com.obsatro.sdk.routing.RoutePlanningResponse
import com.obsatro.sdk.routing.RoutingFailure
import com.obsatro.sdk.routing.route.Route
import com.obsatro.sdk.routing.route.section.Sections
import com.obsatro.sdk.search.model.result.SearchResult
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import java.util.Locale

/**
 * The fragment shows up to three possible routes. Each of them together with distance, time and
 * traffic delay is displayed in a menu bar on the bottom of the screen. It is possible to switch
 * between the different routes by activating them via the bottom menu and it is possible to change
 * the vehicle profile. Additional information for the active route is accessible via the assigned
 * side sheet.
 * Possible actions on the screen are:
 * - Selector bar at the bottom for route alternatives and vehicle types.
 * - Fabs to show a side sheet with traffic incidents and route information.
 * - Starting the navigation on the selected route or switching to the tour search.
 */

class RouteOverviewFragment : BaseMapFragment<FragmentRouteoverviewBinding>(),
    SharedPreferences.OnSharedPreferenceChangeListener, RoutePlanningCallback {

    /**
     * Holds the fixed fragment tag, which callers read through getTAG rather than through the
     * private constant.
     */
    companion object {
        private const val TAG = "ROUTEOVERVIEWFRAGMENT"
        fun getTAG(): String {
            return TAG
        }
    }

    private enum class ZoomMode { ROUTE, DESTINATION }

    /**
     * Info fab, assigned in initGUI from the float fragment; fabClickedListener maps any view
     * other than fabAssistant to side-sheet tab 1, so tapping this fab opens the route information
     * tab.
     */
    private lateinit var fabInfo: ButtonFab
    /**
     * Warning fab for the section category stored in mainViewModel.selectedRouteOverViewSection;
     * checkFabWarningVisibility shows or hides it from route or leg data, and onEyeIconPressed
     * forces it visible for the category just chosen in the side sheet.
     */
    private lateinit var fabWarning: ButtonFabWarning
    /**
     * Leg pager of a tour: page 0 stands for the whole route and page p for the leg ending at stop
     * p, because updateMarkedStops passes the page position on as leg index and highlights legs[p
     * - 1] of the first route.
     */
    lateinit var stopsViewPager: ViewPager2
    /**
     * Created in initStopsViewPager; it receives the first route, the synced stop list and the
     * toll state of alternative 0 through updateViewPager, updateTollElement,
     * autoResetProgressBars and activateTollElements.
     */
    lateinit var stopsViewPagerAdapter: StopListViewPagerAdapter
    /**
     * Behaviour of the bottom motion layout; its slide offset drives the MotionLayout progress,
     * and the side-sheet callback lets it be dragged only while the side sheet is hidden.
     */
    lateinit var tourBottomSheetBehavior: BottomSheetBehavior<MotionLayout>
    /**
     * Side sheet with the traffic and route-info tabs; it is not draggable, so it opens and closes
     * through code, and each hide or expand made by this fragment's handlers is also written to
     * mainViewModel.routeOverViewSideSheetState, which initGui restores.
     */
    lateinit var trafficSideSheetBehavior: SideSheetBehavior<ConstraintLayout>
    /**
     * Reorderable list of tour stops, made visible only in tour mode by checkShowTourList.
     */
    lateinit var tourListView: RecyclerView
    /**
     * Adapter of tourListView; after syncStopListWithRoutingResult it holds a new list with the
     * same StopItem objects, and its callbacks write edits back to the view model and reroute.
     */
    lateinit var tourAdapter: TourAdapter
    /**
     * Recreated on every updateTrafficSideSheet call for the incidents of the chosen route;
     * showSideTabSheet reads its filteredTrafficList to choose between the list and the
     * no-incidents message.
     */
    lateinit var trafficAdapter: TrafficAdapter
    /**
     * Incident list of the side sheet's first tab; its layout manager is set once in
     * initTrafficSideSheet while its adapter is replaced on each update.
     */
    lateinit var trafficListView: RecyclerView
    /**
     * Toll-cost row last built by initRouteInfoView while toll calculation was enabled;
     * publishInSideSheet rewrites its value when a completed toll response for the selected route
     * arrives later. Null until such a row exists.
     */
    private var tollView: ConstraintLayout? = null
    /**
     * Taken from the view model in onViewCreated; it receives the route plan and holds the section
     * counter that several methods here reset to 0.
     */
    private lateinit var navigationManager: NavigationManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRouteoverviewBinding =
        FragmentRouteoverviewBinding::inflate

    /**
     * Formatted toll cost per route alternative, indexed 0 to 2 like the tabs; each entry keeps
     * the placeholder until a completed response for that index arrives, and initRouteInfoView
     * displays the entry of the selected route.
     */
    private var tollStringArray: Array<String> = arrayOf("---", "---", "---")

    /**
     * Current route alternatives, replaced in updateRouteAndGUI from the routing manager's initial
     * response. A position in this list is both the tab index and the selected route index, and
     * tour data (legs, ETAs, pager route) is taken from element 0.
     */
    private var routes = listOf<Route>()

    /**
     * Shared handler of the assistant and info fabs. It first selects tab 0 for the assistant fab
     * or tab 1 for any other view, then toggles the sheet: an open sheet is hidden, while a hidden
     * or dragging one is refreshed for the selected route as a whole (leg 0) and expanded.
     * Example: sheet open on traffic, info fab tapped, so tab 1 is selected and the sheet closes.
     */
    private val fabClickedListener = View.OnClickListener { view ->
        val tabIndex = when (view.id) {
            floatFragment.binding.fabAssistant.id -> 0
            else -> 1
        }
        val tab =
            binding.sideSheetTrafficList.infoTrafficTabLayout.getTabAt(tabIndex)
        tab?.select()
        // A sheet in the dragging state counts as closed, so a tap during a drag expands it
        // instead of hiding it.
        if (trafficSideSheetBehavior.state != SideSheetBehavior.STATE_HIDDEN && trafficSideSheetBehavior.state != SideSheetBehavior.STATE_DRAGGING) {
            trafficSideSheetBehavior.state = SideSheetBehavior.STATE_HIDDEN
            mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        } else {
            // The selected route index must already hold a value here, since it is read with !!.
            val currentIdx = mainViewModel.currentSelectedRouteIndex.value!!
            updateTrafficSideSheet(currentIdx, 0)
            trafficSideSheetBehavior.state = SideSheetBehavior.STATE_EXPANDED
            mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Runs 15 × 1000 = 15000 ms from showTollProgress; after that, any tab still waiting for a
     * toll answer is reset.
     */
    val tollProgressTimerStopInMillis: Long = 1000 * 15
    /**
     * On finish, clears the spinners no toll response has reached; the binding check skips this
     * when no view is bound. It is cancelled when the response for the last route arrives and in
     * onDestroyView.
     */
    private val tollProgressTimer = object : CountDownTimer(tollProgressTimerStopInMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            if (_binding != null) {
                autoResetProgressBars()
            }
        }
    }

    /**
     * Whether the toll spinner of an alternative is still shown, keyed by the 0-based alternative
     * index as written by showTollProgress and the toll handlers; autoResetProgressBars replaces
     * only tabs whose entry is true with the no-toll text.
     */
    var waitAnimationForTollShown: MutableMap<Int, Boolean> = mutableMapOf(
        1 to false,
        2 to false,
        3 to false
    )

    /**
     * Receives toll results from the toll manager and moves their handling to the UI thread, since
     * it touches views. The timer is cancelled only for the response of the last alternative: with
     * three routes, id 2 gives 2 + 1 == 3 and stops it, while ids 0 and 1 leave it running so a
     * missing later answer is still cleaned up.
     */
    private val tollListener = object : TollReadyListener {
        override fun tollReady(tollResponse: TollResponseValues) {
            requireActivity().runOnUiThread {
                if (routes.size == tollResponse.id + 1) {
                    tollProgressTimer.cancel()
                }

                // A response can arrive after the view was destroyed, so the tabs are touched only
                // while a binding exists.
                if (_binding != null) {
                    this@RouteOverviewFragment.updateTollElement(tollResponse)
                }
            }
        }
    }

    /**
     * Registers the toll listener before the view is built; onDestroyView removes it again, so
     * each create and destroy cycle adds and removes it once.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainViewModel.tollManager.addListener(tollListener)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the side-sheet and route-index code below, which calls into it.
        navigationManager = mainViewModel.navigationManager
        // calcToll decides whether the toll columns are shown, while allowTollCalc is handed to
        // checkConnectionAllowed, and only when that check passes are the toll elements set up and
        // the spinners started.
        var calcToll = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL)
        var allowTollCalc =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL)
        // When the check fails, activateTollElements is not called here and neither spinners nor
        // timer are started.
        if (mainViewModel.connectionManager.checkConnectionAllowed(allowTollCalc)) {
            this.activateTollElements(calcToll)
            showTollProgress()
        }

        // Must come before initGui, which assigns trafficSideSheetBehavior.state, and before the
        // index observer, whose updateRoutes call refreshes the side sheet.
        initTrafficSideSheet()

        // Get last toll values, if available.
        mainViewModel.tollManager.getLastResponseValuesByListener()

        // Observe changes in profiles, to refresh GUI
        lifecycleScope.launch {
            // lifecycleScope follows the fragment rather than its view, so the collector can run
            // while no view is bound; the binding check guards the label update.
            mainViewModel.profileManager.currentProfileStateFlow.collect { profile ->
                if (_binding != null) {
                    // The profile flow emits a pair whose first element is the profile whose
                    // display name becomes the vehicle label.
                    binding.bottomSheetRouteOverview.vehicleType.text = profile.first.displayName
                }
            }
        }
        // Either adds a pending tour-search place and starts rerouting, or shows the routes
        // already planned.
        initGui()

        // Observe changes in selected route index and adjust GUI
        mainViewModel.currentSelectedRouteIndex.observe(viewLifecycleOwner) {
            // Ignores indices outside the current routes, e.g. index 0 while routes is still empty
            // before a routing result, or index 2 when only two alternatives exist.
            if (it < routes.size && it >= 0) {
                // Highlights the tab, then selects the route on the map and refreshes fabs and
                // side sheet, then shows that route's arrival time in the bottom sheet.
                highlightButton(it)
                updateRoutes(it, routes[it])
                updateBottomDialog(routes[it].summary.arrivalTimeWithZone)
            }

        }
    }

    /**
     * Returns true in every branch. It does nothing while the activity blocks back presses or
     * routing is running, closes an expanded side sheet, and otherwise leaves for the start state.
     */
    override fun onBackPressed(callback: OnBackPressedCallback?): Boolean {
        if (mainActivity.blockBackPressed || mainViewModel.routingManager.routingCancellable.running) {
            return true
        }

        if (trafficSideSheetBehavior.state == SideSheetBehavior.STATE_EXPANDED) {
            trafficSideSheetBehavior.state = SideSheetBehavior.STATE_HIDDEN
            mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        } else {
            // The callback is switched off only while gotoStartFragment runs and switched on again
            // right after.
            callback?.isEnabled = false
            this@RouteOverviewFragment.gotoStartFragment()
            callback?.isEnabled = true
        }
        return true
    }

    /**
     * Applies one toll response to the tab of its alternative id. A completed response is
     * formatted, cached in tollStringArray, pushed to the side sheet and shown in place of the
     * spinner; a failed one shows the no-toll text and a toast. Example: completed id 1 fills
     * alternative 2's text, hides its spinner and clears its wait flag. Only id 0 also updates the
     * stops pager adapter, since the pager shows the first route.
     */
    private fun updateTollElement(info: TollResponseValues) {
        if (info.completed) {
            val tollValue = mainViewModel.tollManager.formatTollString(info)
            // Cached per id so initRouteInfoView can show the value again whenever the side sheet
            // is rebuilt.
            tollStringArray[info.id] = tollValue
            this.publishInSideSheet(info)
            when (info.id) {
                0 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.text =
                        tollValue
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[0] = false
                    // The pager gets the full response for the first route and is redrawn with its
                    // progress state cleared.
                    stopsViewPagerAdapter.tollInProgress = false
                    stopsViewPagerAdapter.tollInfo = info
                    stopsViewPagerAdapter.notifyDataSetChanged()
                }
                1 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.text =
                        tollValue
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[1] = false
                }
                2 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.text =
                        tollValue
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[2] = false
                }
            }
        } else {
            when (info.id) {
                -1 -> {
                    // Id -1 is handled as a failure for all alternatives: all three tabs get the
                    // no-toll text, all wait flags are cleared and the pager loses its toll info.
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[0] = false
                    waitAnimationForTollShown[1] = false
                    waitAnimationForTollShown[2] = false
                    stopsViewPagerAdapter.tollInProgress = false
                    stopsViewPagerAdapter.tollInfo = null
                    stopsViewPagerAdapter.notifyDataSetChanged()
                }
                // A failure for a single alternative resets just that tab; for id 0 the pager
                // adapter is reset as well.
                0 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[0] = false
                    stopsViewPagerAdapter.tollInProgress = false
                    stopsViewPagerAdapter.tollInfo = null
                    stopsViewPagerAdapter.notifyDataSetChanged()
                }
                1 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[1] = false
                }
                2 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.text =
                        getString(R.string.routeoverview_no_toll)
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.tollProgress.visibility =
                        View.INVISIBLE
                    binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.visibility =
                        View.VISIBLE
                    waitAnimationForTollShown[2] = false
                }
            }
            // The toast is shown for every failed response, including -1.
            showTollErrorToast()
        }
    }

    /**
     * Writes a completed toll cost into the side sheet's toll row, but only when the response
     * belongs to the route currently selected, since that row shows only that route. The row's
     * child at index 1 is cast to TextView, so the section_item layout must keep its value text at
     * that position.
     */
    private fun publishInSideSheet(info: TollResponseValues) {
        if (tollView != null && info.completed) {
            val tollResponseFor = info.id
            mainViewModel.currentSelectedRouteIndex.value?.let { currentIdx ->
                if (tollResponseFor == currentIdx) {
                    val costView = (tollView!!.getChildAt(1) as TextView)
                    costView.text = mainViewModel.tollManager.formatTollString(info)
                }
            }

        }
    }

    /**
     * Skipped when no view is bound.
     */
    private fun showTollErrorToast() {
        if (_binding != null) {
            requireContext().showToast(R.string.routeoverview_toll_not_available)
        }
    }

    /**
     * The map margin depends on whether the tour search holds a tour. The preference listener
     * registered here is removed in onPause and the persistent routing callback in onStop.
     */
    override fun onResume() {
        super.onResume()
        this.adjustMapPaddingAndMargin(mainViewModel.tourSearchIsTour())
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .registerOnSharedPreferenceChangeListener(this)
        mainViewModel.routingManager.addPersistentRoutingCallback(this)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with addPersistentRoutingCallback in onResume.
        mainViewModel.routingManager.removePersistentRoutingCallback(this)
    }

    override fun onDestroyView() {
        // Removes the listener added in onCreateView and stops a pending timer before the base
        // class tears down the view.
        mainViewModel.tollManager.removeListener(tollListener)
        this.tollProgressTimer.cancel()
        super.onDestroyView()
    }

    /**
     * If a place was selected in the tour search, it is added to the current stop list (which is
     * first created from the current location if it is empty) and the tour is recalculated.
     *
     * @return true if new place was added, false otherwise
     */
    private fun checkForPlaceAddAndReroute(): Boolean {
        // Without a pending tour-search place the method returns false, and initGui then shows the
        // existing routes instead.
        val currentSearchResult =
            mainViewModel.tourSearchPlace.value ?: return false

        // May be null; then the place is appended instead of being positioned by its detour
        // offset.
        val searchResult = mainViewModel.tourSearchResult.value
        // Example: with an empty list and a current tour to B, picking C yields [my location, B,
        // C] when C has no detour.
        if (mainViewModel.tourSearchStopList.isEmpty()) {
            // No stop list yet, so start it with the current location
            val startLocation =
                mainViewModel.locationManager.saveStartCoordinate
            // The seed stop uses the saved start coordinate labelled with the my-location string;
            // it is flagged fromCurrentLocation and not stored in the last destinations.
            val dummyPlace =
                PTVPlace(getString(R.string.routeoverview_my_location), position = startLocation)
            this.addPlaceToStopList(
                dummyPlace, null, false, true
            )
            // Add the destination of the current tour, if any
            mainViewModel.tourManager.currentTour.getDestination()?.let {
                // This overload appends the tour destination and records it in the last
                // destinations.
                this.addPlaceToStopList(it)
            }
        }
        // Any change of the stop list marks the tour as unsaved.
        mainViewModel.routeOverViewTourSaved = false
        this.addPlaceToStopList(
            currentSearchResult, searchResult, addToLastDestinations = true, fromCurrentLocation = false
        )
        // The tour receives the new waypoints before routing is started, and tourSearchPlace is
        // cleared afterwards so the next initGui does not add the same place again.
        updateCurrentTour()
        recalcTour()
        mainViewModel.tourSearchPlace.value = null
        return true
    }

    /**
     * Method checks if the current route is a tour and, if necessary, initiates the updates to support the view.
     */
    internal fun checkShowTourList() {
        // Called from routing and adapter callbacks that may run when no view is bound.
        if (_binding == null) {
            return
        }

        // Tour mode shows the stop list and leg pager and hides the alternative tabs; the sheet is
        // collapsed now and once more 2000 ms later through postDelayed.
        if (mainViewModel.tourSearchIsTour()) { // tour
            tourListView.visibility = View.VISIBLE // show tour list
            tourListView.scrollToPosition(0)
            binding.bottomSheetRouteOverview.nested.scrollTo(0,0)
            tourBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.bottomSheetRouteOverview.bottomSheetMotionLayout.postDelayed({
                tourBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }, 2000)

            binding.bottomSheetRouteOverview.viewpager.visibility = View.VISIBLE
            binding.bottomSheetRouteOverview.viewpager.isEnabled = true

            binding.bottomSheetRouteOverview.tabLayout.visibility = View.INVISIBLE
            binding.bottomSheetRouteOverview.tabLayout.isEnabled = false

        } else { // no tour
            // Non-tour mode uses fixed heights, 265 dp for the sheet and its peek height and 102
            // dp for the tabs; 265 dp matches the non-tour portrait margin in
            // adjustMapPaddingAndMargin.
            binding.bottomSheetRouteOverview.bottomSheetMotionLayout.layoutParams.height = Utils.getDp2px(265)
            tourBottomSheetBehavior.peekHeight = Utils.getDp2px(265)
            binding.bottomSheetRouteOverview.tabLayout.layoutParams.height = Utils.getDp2px(102)
            tourBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            tourListView.visibility = View.GONE // hide tour list
            binding.bottomSheetRouteOverview.viewpager.visibility = View.GONE
            binding.bottomSheetRouteOverview.viewpager.isEnabled = false

            binding.bottomSheetRouteOverview.tabLayout.visibility = View.VISIBLE
            binding.bottomSheetRouteOverview.tabLayout.isEnabled = true

            binding.bottomSheetRouteOverview.slider.visibility = View.GONE
            binding.bottomSheetRouteOverview.transparentElement.visibility = View.GONE
        }
    }

    /**
     * Adjusts map margin as well as logo position according to the currently showing pane.
     * @param tourVisible If the tour is visible in the main pane, then margin will be adjusted according to tour, otherwise the pane is smaller.
     */
    private fun adjustMapPaddingAndMargin(tourVisible: Boolean) {
        // Portrait sets only the fourth Margin value, 290 dp with a tour or 265 dp without;
        // landscape sets only the third, 366 dp. Each dp value is converted with Utils.getDp2px
        // before being passed on.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val pixels = if (tourVisible) 290 else 265
            mainViewModel.updateTomTomLogoAndScaleMargin(Margin(0, 0, 0, Utils.getDp2px(pixels)))
        } else {
            mainViewModel.updateTomTomLogoAndScaleMargin(
                Margin(0, 0, Utils.getDp2px(366), 0)
            )
        }
    }

    /**
     * Leg 0 means the whole route and is checked by route index; any other value is passed as leg
     * index without route index, as updateMarkedStops does with the pager page. The fab shows
     * icon, background and text of the selected section category, or is gone when no such section
     * exists.
     */
    private fun checkFabWarningVisibility(selectedRouteIdx: Int, legIdx: Int) {
        val section = mainViewModel.selectedRouteOverViewSection
        val sectionsPresentOnActiveRoute = if (legIdx == 0)
            this.navigationManager.hasSections(selectedRouteIdx, section)
        else
            this.navigationManager.hasSectionsOnLeg(legIdx, section)
        if (sectionsPresentOnActiveRoute) {
            fabWarning.setVisibility(View.VISIBLE)
            fabWarning.setIconImage(section.iconRes)
            fabWarning.setBackground(
                AppCompatResources.getDrawable(
                    requireContext(), section.fabWarningBackground
                )
            )
            fabWarning.setWarningText(section.msg)
        } else {
            fabWarning.setVisibility(View.GONE)
        }
    }

    /**
     * Same leg-0 rule as checkFabWarningVisibility; the assistant fab is tinted with the alert
     * colour when incidents exist and with the primary dark colour otherwise.
     */
    private fun checkForTrafficIncidents(selectedRouteIdx: Int, legIdx: Int) {
        val routeHasTrafficIncidents = if (legIdx == 0)
            this.navigationManager.hasTrafficIncidentsOnRoute(selectedRouteIdx)
        else
            this.navigationManager.hasTrafficIncidentsOnRouteLeg(legIdx)

        val color = if (routeHasTrafficIncidents) {
            ContextCompat.getColor(requireContext(), R.color.alert_error_basic)
        } else {
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        }
        mainViewModel.updateFab(
            fabId = R.id.fabAssistant,
            colorFilter = color
        )
    }

    /**
     * Adds a new place to the current list of [StopItem]s (together with the relevant search result) and updates the dependencies.
     */
    private fun addPlaceToStopList(
        place: PTVPlace,
        searchResult: SearchResult?,
        addToLastDestinations: Boolean,
        fromCurrentLocation: Boolean
    ) {
        // if the last stop has no distance yet, sync the stop list with the routing result first
        val tourStopList = mainViewModel.tourSearchStopList
        // Detour placement compares against distanceToStop, so when the last stop still has zero
        // distance the list is first filled from the routing result.
        if (tourStopList.isNotEmpty() && tourStopList.last().distanceToStop == Distance.ZERO) {
            syncStopListWithRoutingResult()
        }
        val itemPosition: Int
        // The new stop goes before the first stop whose cumulative distance is at least the detour
        // offset. Example: distances [0 km, 12 km, 30 km] and offset 20 km: 20 ≤ 0 no, 20 ≤ 12 no,
        // 20 ≤ 30 yes, so idx 2, between the 12 km and 30 km stops; an offset beyond all stops
        // appends at the end.
        if (searchResult != null && searchResult.detour != null) { // is a detour?
            // add to right position
            val detour = searchResult.detour!!
            val offset = detour.offset
            var idx = 0
            for (item in tourStopList) {
                if (offset <= item.distanceToStop) {
                    break
                }
                idx += 1
            }

            tourStopList.add(idx, StopItem(Stop(place, fromCurrentLocation = fromCurrentLocation)))
            itemPosition = idx
        } else {
            //  or append
            tourStopList.add(StopItem(Stop(place, fromCurrentLocation = fromCurrentLocation)))
            itemPosition = tourStopList.size - 1
        }
        // The adapter may not exist yet, in which case only the list changes.
        tourListView.adapter?.notifyItemInserted(itemPosition)
        // Only when requested; the current-location seed passes false.
        if (addToLastDestinations) {
            mainViewModel.addressManager.addDestination(place, AddressManager.AddressType.LastDestinations)
        }
    }

    /**
     * Adds a new [Stop] to the current list of [StopItem]s and updates the dependencies.
     */
    private fun addPlaceToStopList(
        place: Stop
    ) {
        // Appends, records the place in the last destinations and notifies the list of the new
        // last row.
        mainViewModel.tourSearchStopList.add(StopItem(place))
        mainViewModel.addressManager.addDestination(place.place, AddressManager.AddressType.LastDestinations)
        tourListView.adapter?.notifyItemInserted(mainViewModel.tourSearchStopList.size - 1)

    }

    override fun onPause() {
        super.onPause()

        // Pairs with the registration in onResume, so preference changes reach this fragment only
        // between onResume and onPause.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Recalculates the routes according to the [StopItem]s in the tour search stop list.
     */
    private fun recalcTour() {
        // Logs each stop name, registers this fragment through addRoutingCallback and then asks
        // the activity to start routing.
        for (item in mainViewModel.tourSearchStopList) {
            Timber.e(item.stop.place.name)
        }
        mainViewModel.routingManager.addRoutingCallback(this)
        (this.mainActivity).startRouting()
    }

    /**
     * Clears the current tour of the tour manager.
     */
    private fun clearCurrentTour() {
        // Used when leaving for the start state.
        mainViewModel.tourManager.currentTour.clear()
    }

    /**
     * Update the current tour (in [TourManager] by its waypoints).
     */
    private fun updateCurrentTour() {
        // Replaces the tour's waypoints with the stops in list order and copies the tour name.
        // useFirstWaypointAsOrigin is true from two stops on: a single stop gives false, [my
        // location, B] gives true.
        val currentTour = mainViewModel.tourManager.currentTour
        currentTour.wayPoints.clear()
        currentTour.wayPoints.addAll(mainViewModel.tourSearchStopList.map { it.stop })
        currentTour.name = mainViewModel.tourSearchTourName
        currentTour.useFirstWaypointAsOrigin =
            mainViewModel.tourSearchStopList.size > 1 // true if at least two stops
    }

    /**
     * Synchronize the stop list with the result of routing
     */
    private fun syncStopListWithRoutingResult(): List<StopItem> {
        // Collect some info
        val stopList = mainViewModel.tourSearchStopList
        // Fills ETA and cumulative distance of every stop from the legs of the first route, which
        // must have exactly one leg fewer than there are stops; otherwise an empty list is
        // returned and nothing is changed. Example with 3 stops and legs of 10 km and 5 km: stop 0
        // gets leg 0's departure and 0 km, stop 1 leg 0's arrival and 10 km, stop 2 leg 1's
        // arrival and 15 km. With no stops or no routes the loop is skipped but the adapter is
        // still refreshed.
        var distance = Distance.ZERO
        // Loop the stop list
        if (stopList.isNotEmpty() && routes.isNotEmpty()) {
            val route = routes[0]
            // check if we have as much route legs as stops -1 (minus start)
            if (route.legs.size != stopList.size - 1)
                return listOf()
            // TourSearchStopList has no data for route overview - sync it with real routing data from route
            // First check if condition is met to sync
            if (route.legs.isEmpty()) {
                // no legs, nothing to sync
                return listOf()
            }

            stopList.forEachIndexed { i, item ->
                var hour: Int
                var minute: Int
                // Stop 0 is the origin, so it takes the departure time of the first leg and zero
                // distance.
                if (i == 0) {
                    // collect out of origin
                    hour = route.legs[0].summary.departureTimeWithZone.get(Calendar.HOUR_OF_DAY)
                    minute = route.legs[0].summary.departureTimeWithZone.get(Calendar.MINUTE)
                    distance = Distance.ZERO
                } else {
                    val leg = route.legs[i - 1]
                    hour = leg.summary.arrivalTimeWithZone.get(Calendar.HOUR_OF_DAY)
                    minute = leg.summary.arrivalTimeWithZone.get(Calendar.MINUTE)
                    // Leg lengths accumulate, so each stop holds its distance from the origin.
                    distance += leg.summary.length
                }
                // Update item
                item.eta = mainViewModel.localizationManager.getTimeString(hour, minute)
                item.distanceToStop = distance
            }
        }
        // Now update view
        tourAdapter.tour = stopList.toMutableList()
        // The adapter gets a new list holding the same StopItem objects, so reordering in the
        // adapter does not reorder the view model list until a callback writes it back.
        tourAdapter.notifyDataSetChanged()
        return stopList
    }

    /**
     * Sets up the fab references, the pager and the tour sheet, with restricted sections as the
     * default category. It must have run before onViewCreated's activateTollElements and initGui,
     * which use stopsViewPagerAdapter and fabInfo.
     */
    override fun initGUI() {
        fabWarning = floatFragment.binding.fabWarning
        mainViewModel.selectedRouteOverViewSection =
            SectionSort.RestrictedSection
        fabInfo = floatFragment.binding.fabInfo
        floatFragment.initSatelliteFab(mainViewModel.satelliteShow)
        this.initStopsViewPager()
        this.initTourBottomSheet()
    }

    private fun initStopsViewPager() {
        stopsViewPager = binding.bottomSheetRouteOverview.viewpager
        // The pager adapter starts with the current toll setting and the last toll response of
        // alternative 0, if any.
        val calculateTolls = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL)
        this.stopsViewPagerAdapter = StopListViewPagerAdapter(
            mainViewModel.tollManager,
            requireContext(),
            null, null, calculateTolls, true,
            mainViewModel.tollManager.getLastResponseValues()?.get(0)
        ) { previous ->
            if (previous) {
                // Scroll one page to the previous item. If the current item is 0 scrolling is not possible
                val newIdx = stopsViewPager.currentItem - 1
                // Previous stops at page 0 and next stops at the last page, e.g. with 4 pages,
                // next on page 3 does nothing.
                if (newIdx >= 0) {
                    stopsViewPager.currentItem = newIdx
                }
            } else {
                stopsViewPager.adapter?.let { adapter ->
                    val newIdx = stopsViewPager.currentItem + 1
                    if (newIdx < adapter.itemCount) {
                        stopsViewPager.currentItem = newIdx
                    }
                }
            }
        }
        // Each page change marks the leg's stops, highlights the leg and refreshes fabs and side
        // sheet for it.
        this.stopsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateMarkedStops(position)
            }
        })
        stopsViewPager.adapter = this.stopsViewPagerAdapter
    }

    /**
     * Initializes the tour bottom sheet with its button bar and the tour stop list.
     */
    private fun initTourBottomSheet() {
        // slideOffset runs from 0 when collapsed to 1 when expanded, so the MotionLayout animates
        // along with the drag.
        val tourBottomSheet = binding.bottomSheetRouteOverview.bottomSheetMotionLayout
        tourBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetRouteOverview.bottomSheetMotionLayout)
        tourBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                tourBottomSheet.progress = slideOffset
            }
        })
        binding.bottomSheetRouteOverview.buttonbar.setIconPositive(R.drawable.ic_start_navigation)
        binding.bottomSheetRouteOverview.buttonbar.setTextPositive(getString(R.string.general_start))
        val deleteText = getString(R.string.stop_list_text)
        val undoText = getString(R.string.snackbar_action_text)
        tourListView = binding.bottomSheetRouteOverview.tourListView
        // The first callback, run after the adapter's tour changed, writes the list back to the
        // view model, marks the tour unsaved, refreshes layout and save fab, copies the stops into
        // the tour and reroutes. The second deletes a stop by position only when more than one
        // stop remains and the tour is not guided, and offers undo via a snackbar.
        this.tourAdapter = TourAdapter(
            requireContext(), tour = mainViewModel.tourSearchStopList, mainViewModel.tourManager.currentTour.isGuidedTour, {
                mainViewModel.setTourSearchStopItemList(tourAdapter.tour)
                mainViewModel.routeOverViewTourSaved = false
                checkShowTourList()
                mainViewModel.updateSaveFabButton()
                updateCurrentTour()
                recalcTour()
            }, {
                // delete tour item
                if (tourAdapter.tour.size > 1 && !mainViewModel.tourManager.currentTour.isGuidedTour) {
                    val deletedItem = tourAdapter.tour[it]
                    tourAdapter.removeItem(it)
                    PTVItemTouchHelperCallback.showSnackBar(
                        deletedItem,
                        it,
                        deleteText,
                        undoText,
                        binding.bottomSheetRouteOverview.bottomSheetMotionLayout,
                        tourAdapter,
                        tourListView
                    )
                }
            }
        )

        tourListView.adapter = tourAdapter
        tourListView.layoutManager = LinearLayoutManager(this.getContext())
        // Rows can be dragged up and down and swiped left; a swipe deletes under the same rule as
        // the adapter's delete callback.
        val itemTouchHelper = object : PTVItemTouchHelperCallback(tourAdapter, ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // delete swiped tour item
                val position = viewHolder.bindingAdapterPosition
                // An update is still pending, so rebind everything to bring the swiped-out view back.
                if (position == RecyclerView.NO_POSITION) {
                    tourAdapter.notifyDataSetChanged()
                    return
                }
                if (tourAdapter.tour.size > 1 && !mainViewModel.tourManager.currentTour.isGuidedTour) {
                    val deletedItem = tourAdapter.tour[position]
                    tourAdapter.removeItem(position)
                    PTVItemTouchHelperCallback.showSnackBar(
                        deletedItem,
                        position,
                        deleteText,
                        undoText,
                        binding.bottomSheetRouteOverview.bottomSheetMotionLayout,
                        tourAdapter,
                        tourListView
                    )
                }
            }
        }
        val touchHelper = ItemTouchHelper(itemTouchHelper)
        touchHelper.attachToRecyclerView(tourListView)
    }

    /**
     * Init the side sheet to be shown when the fabs are hit.
     */
    private fun initTrafficSideSheet() {
        // The side sheet is moved only from code, and its callback lets the bottom sheet be
        // dragged only while the side sheet is hidden.
        trafficSideSheetBehavior = SideSheetBehavior.from(binding.sideSheetTrafficList.sideSheetTrafficLayout)
        trafficSideSheetBehavior.isDraggable = false
        trafficSideSheetBehavior.addCallback(object : SideSheetCallback() {
            override fun onStateChanged(sideSheet: View, newState: Int) {
                tourBottomSheetBehavior.isDraggable = (newState == SideSheetBehavior.STATE_HIDDEN)
            }

            override fun onSlide(sideSheet: View, slideOffset: Float) {}
        })
        binding.sideSheetTrafficList.trafficListToolbar.visibility = View.VISIBLE
        binding.sideSheetTrafficList.trafficListToolbar.title = getString(R.string.route_assistant)
        binding.sideSheetTrafficList.trafficListToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.sideSheetTrafficList.trafficListToolbarClose.visibility = View.VISIBLE
        binding.sideSheetTrafficList.trafficListToolbarClose.isEnabled = true
        // Both tab contents start hidden; showSideTabSheet decides which one appears once the
        // first update runs.
        binding.sideSheetTrafficList.trafficListNoIncidents.visibility = View.GONE
        binding.sideSheetTrafficList.trafficListView.visibility = View.GONE
        // Close button and toolbar arrow both hide the sheet and record the hidden state.
        binding.sideSheetTrafficList.trafficListToolbarClose.setOnClickListener {
            trafficSideSheetBehavior.state = SideSheetBehavior.STATE_HIDDEN
            mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        }
        binding.sideSheetTrafficList.trafficListToolbar.setNavigationOnClickListener {
            trafficSideSheetBehavior.state = SideSheetBehavior.STATE_HIDDEN
            mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        }
        // Tab 0 shows incidents, tab 1 the route information.
        binding.sideSheetTrafficList.infoTrafficTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                showSideTabSheet(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        this.trafficListView = binding.sideSheetTrafficList.trafficListView
        trafficListView.layoutManager = LinearLayoutManager(this.getContext())
    }

    /**
     * Updates the route information and the traffic incidents shown in the side sheet for the selected route.
     * @param selectedRouteIdx The index of the currently selected route (since there can be multiple routes)
     * @param legIdx The index of the leg on the selected route.
     */
    private fun updateTrafficSideSheet(selectedRouteIdx: Int, legIdx: Int) {
        // Without a navigation visualization nothing is updated. The route index falls back to 0
        // when it is not below the number of planned routes, e.g. index 2 with two planned routes
        // uses route 0. The info rows are rebuilt, the incidents of that route are loaded into a
        // new adapter, and the current tab's content is made visible.
        val navVisu = mainViewModel.mapManager.navigationVisualization ?: return

        // fall back to the first route if the index is out of range
        val routeIdx: Int =
            if (selectedRouteIdx < navVisu.plannedRoutes.size) selectedRouteIdx else 0
        this.initRouteInfoView(routeIdx)
        val incidents = navVisu.traffic.getTrafficIncidents(navVisu.plannedRoutes[routeIdx])
        // Tapping an incident zooms the map to its geometry and shows a hint; in portrait the
        // sheet is also closed, while in landscape it stays open.
        trafficAdapter = TrafficAdapter(
            requireContext(),
            incidents,
            { trafficIdx ->
                val individualIncident = trafficAdapter.filteredTrafficList[trafficIdx]
                mainViewModel.mapManager.zoomToPoints(individualIncident.sectionLocation.geometry)
                requireContext().showToast(R.string.traffic_zoom_to_incident)
                if (resources.configuration.orientation
                    != Configuration.ORIENTATION_LANDSCAPE
                ) {
                    trafficSideSheetBehavior.state =
                        SideSheetBehavior.STATE_HIDDEN
                    mainViewModel.routeOverViewSideSheetState =
                        SideSheetBehavior.STATE_HIDDEN
                }
            },
            null
        )
        trafficListView.adapter = this.trafficAdapter
        trafficListView.adapter?.notifyDataSetChanged()
        showSideTabSheet(binding.sideSheetTrafficList.infoTrafficTabLayout.selectedTabPosition)
    }

    /**
     * method creates the Info view when the side sheet is open for the route
     *
     * @param selectedRouteIdx - index of selected route
     */
    @SuppressLint("SetTextI18n")
    private fun initRouteInfoView(selectedRouteIdx: Int) {
        // Rebuilds the route info tab for the given alternative, removing every previous row
        // first; with no routes it returns before touching the rows.
        if (routes.isEmpty()) {
            return
        }

        binding.sideSheetTrafficList.routeInfoLayout.removeAllViews()

        // sections from selected route
        val sections: Sections = routes[selectedRouteIdx].sections

        var showDivider = false
        // Filter out countryCodes we have multiple times
        val countrySections = sections.countrySections
            .distinctBy {
                it.countryCode
            }
        // A countries row appears only for routes through more than one distinct country. Each
        // ISO3 code is matched by scanning the ISO country list and comparing isO3Country, e.g.
        // codes [DEU, AUT, DEU] become two distinct entries shown by display name and joined by a
        // vertical bar.
        if (countrySections.size > 1) {
            val builder = StringBuilder()
            for ((index, countryCodeItem) in countrySections.withIndex()) {
                for (countryCode in Locale.getISOCountries()) {
                    val locale = Locale("", countryCode)
                    if (locale.isO3Country == countryCodeItem.countryCode) {
                        builder.append(locale.displayName)
                        if (index != countrySections.lastIndex) {
                            builder.append(" | ")
                        }
                    }
                }
            }
            val countries = builder.toString()
            val countriesView = createSectionView(
                getString(R.string.countries),
                countries,
                null
            )
            binding.sideSheetTrafficList.routeInfoLayout.addView(countriesView)
        }
        // Rows with an eye-icon listener (restricted, unpaved, tunnels, low emission zones, toll
        // roads) highlight their sections on the map; ferries, countries and vignettes get no
        // listener and so no icon. Every added row except the countries row sets showDivider.
        val vehicleRestrictedSection = sections.vehicleRestrictedSections
        if (vehicleRestrictedSection.isNotEmpty()) {
            val restrictedView = createSectionView(
                getString(R.string.no_of_restricted_sections),
                vehicleRestrictedSection.size.toString()
            ) { onEyeIconPressed(sections, SectionSort.RestrictedSection) }

            binding.sideSheetTrafficList.routeInfoLayout.addView(restrictedView)
            showDivider = true
        }
        val unpavedSection = sections.unpavedSections
        if (unpavedSection.isNotEmpty()) {
            val unpavedView = createSectionView(
                getString(R.string.no_of_unpaved_sections),
                unpavedSection.size.toString()
            ) { onEyeIconPressed(sections, SectionSort.UnpavedSection) }

            binding.sideSheetTrafficList.routeInfoLayout.addView(unpavedView)
            showDivider = true
        }
        val tunnelSection = sections.tunnelSections
        if (tunnelSection.isNotEmpty()) {
            val tunnelView = createSectionView(
                getString(R.string.no_of_tunnels),
                tunnelSection.size.toString()
            ) { onEyeIconPressed(sections, SectionSort.Tunnel) }

            binding.sideSheetTrafficList.routeInfoLayout.addView(tunnelView)
            showDivider = true
        }
        val ferrySection = sections.ferrySections
        if (ferrySection.isNotEmpty()) {
            val ferryView = createSectionView(
                getString(R.string.no_of_ferries),
                ferrySection.size.toString()
            )
            binding.sideSheetTrafficList.routeInfoLayout.addView(ferryView)
            showDivider = true
        }
        val lowEmissionZonesSection = sections.lowEmissionZoneSections
        if (lowEmissionZonesSection.isNotEmpty()) {
            val lezView = createSectionView(
                getString(R.string.no_of_low_emission_zones),
                lowEmissionZonesSection.size.toString()
            ) { onEyeIconPressed(sections, SectionSort.LowEmissionZone) }

            binding.sideSheetTrafficList.routeInfoLayout.addView(lezView)
            showDivider = true
        }
        val calculateTolls = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL)
        if (calculateTolls) {
            // Shows the cached toll text of this alternative and keeps the row in tollView so a
            // later response can update it; the cast requires section_item's root to be a
            // ConstraintLayout.
            val tollView = createSectionView(
                getString(R.string.toll_costs), tollStringArray[selectedRouteIdx]
            )
            this.tollView = tollView as ConstraintLayout
            binding.sideSheetTrafficList.routeInfoLayout.addView(tollView)
            showDivider = true
        }
        // Vignette countries are listed once each, by displayCountry.
        val tollVignetteSections = sections.tollVignetteSections
            .distinctBy {
                it.countryCode
            }
        if (tollVignetteSections.isNotEmpty()) {
            val builder = StringBuilder()
            for ((index, tollVignette) in tollVignetteSections.withIndex()) {
                for (countryCode in Locale.getISOCountries()) {
                    val locale = Locale("", countryCode)
                    if (locale.isO3Country == tollVignette.countryCode) {
                        builder.append(locale.displayCountry)
                        if (index != tollVignetteSections.lastIndex) {
                            builder.append(" | ")
                        }
                    }
                }
            }
            val countries = builder.toString()

            val tollVignetteSectionsView = createSectionView(
                getString(R.string.toll_vignette_sections),
                countries,
                null
            )
            binding.sideSheetTrafficList.routeInfoLayout.addView(tollVignetteSectionsView)
            showDivider = true
        }
        val tollSection = sections.tollSections
        if (tollSection.isNotEmpty()) {
            // Toll road length is summed in kilometres and truncated, e.g. 12.7 km + 3.6 km =
            // 16.3, shown as 16 followed by the localized big length unit.
            val tollStreetsView = createSectionView(
                getString(R.string.toll_roads), StringBuilder().append(tollSection.fold(0.0) { acc, next -> acc + next.length.inKilometers() }.toInt())
                    .append(mainViewModel.localizationManager.getLocalizedLengthUnitBig()).toString()
            ) { onEyeIconPressed(sections, SectionSort.TollStreet) }

            binding.sideSheetTrafficList.routeInfoLayout.addView(tollStreetsView)
            showDivider = true
        }
        // add divider line
        if (showDivider) {
            val view: View = layoutInflater.inflate(R.layout.divider, null)
            binding.sideSheetTrafficList.routeInfoLayout.addView(view)
        }

        // show active profile information
        val info = StringBuilder()
        // The profile summary joins each present dimension and restriction with a vertical bar and
        // ends with the toll profile name; absent values are left out entirely.
        val activeProfile = mainViewModel.profileManager.currentProfile.first
        info.append(getString(R.string.route_information_name)).append(" ")
            .append(activeProfile.displayName).append(" | ")
        activeProfile.dimensions?.weightInKg?.let {
            info.append(getString(R.string.route_information_weight)).append(" ")
                .append(
                    mainViewModel.localizationManager.getLocalizedWeightWithUnit(
                        it.toDouble()
                    )
                )
                .append(" | ")
        }
        activeProfile.dimensions?.axleWeightInKg?.let {
            info.append(getString(R.string.route_information_axle_weight)).append(" ")
                .append(
                    mainViewModel.localizationManager.getLocalizedWeightWithUnit(
                        it.toDouble()
                    )
                )
                .append(" | ")
        }
        activeProfile.dimensions?.widthInMeter?.let {
            val distance = mainViewModel.localizationManager.getFormattedDistance(
                it.toDouble(), LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS,
                false
            ).distance
            info.append(getString(R.string.route_information_width))
                .append(
                    StringWithUnit(
                        distance, UnitType.Length
                    ).getFormattedString(localizationManager = mainViewModel.localizationManager)
                ).append(" | ")
        }
        activeProfile.dimensions?.lengthInMeter?.let {
            val distance = mainViewModel.localizationManager.getFormattedDistance(
                it.toDouble(), LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS,
                false
            ).distance
            info.append(getString(R.string.route_information_length))
                .append(
                    StringWithUnit(
                        distance, UnitType.Length
                    ).getFormattedString(localizationManager = mainViewModel.localizationManager)
                ).append(" | ")
        }
        activeProfile.dimensions?.heightInMeter?.let {
            val distance = mainViewModel.localizationManager.getFormattedDistance(
                it.toDouble(), LocalizationManager.UnitClass.SMALL_UNIT_TWO_DIGITS,
                false
            ).distance
            info.append(getString(R.string.route_information_height))
                .append(
                    StringWithUnit(
                        distance, UnitType.Length
                    ).getFormattedString(localizationManager = mainViewModel.localizationManager)
                ).append(" | ")
        }
        // The ADR tunnel code is shown by its enum name.
        activeProfile.restrictions?.adrTunnelRestrictionCode?.let { ptvVehicleRestrictions ->
            info.append(getString(R.string.route_information_tunnel_restrictions))
                .append(" ")
                .append(ptvVehicleRestrictions.name)
                .append(" | ")
        }
        activeProfile.restrictions?.maxSpeedInKph?.let {
            info.append(getString(R.string.route_information_max_speed))
                .append(
                    StringWithUnit(
                        mainViewModel.localizationManager.getLocalizedSpeed(it.toDouble()).toInt().toString(), UnitType.Speed
                    ).getFormattedString(localizationManager = mainViewModel.localizationManager)
                ).append(" | ")
        }
        // The hazardous note appears when the profile has any load type.
        activeProfile.restrictions?.let { restriction ->
            if (restriction.loadType.isNotEmpty()) {
                info.append(getString(R.string.route_information_hazardous)).append("  | ")
            }
        }
        info.append(
            getString(
                R.string.route_information_toll_vehicle_profile,
                activeProfile.tollProfileName
            )
        )

        val profileInfoView =
            createSectionView(getString(R.string.vehicle_profile), info.toString())
        binding.sideSheetTrafficList.routeInfoLayout.addView(profileInfoView)

        // Avoidances get a divider and a row only if any avoid type is set; the hasNext check puts
        // separators only between names, e.g. [A, B] becomes A | B.
        if (mainViewModel.routingManager.getAvoidTypes().isNotEmpty()) {
            val divider: View = layoutInflater.inflate(R.layout.divider, null)
            binding.sideSheetTrafficList.routeInfoLayout.addView(divider)

            // avoidance
            val avoidanceString = StringBuilder()
            val iterator = mainViewModel.routingManager.getAvoidNames().iterator()
            while (iterator.hasNext()) {
                avoidanceString.append(getString(iterator.next().nameRes))
                if (iterator.hasNext()) {
                    avoidanceString.append(" | ")
                }
            }

            val avoidanceInfoView =
                createSectionView(
                    getString(R.string.avoidance),
                    avoidanceString.toString()
                )
            binding.sideSheetTrafficList.routeInfoLayout.addView(avoidanceInfoView)
        }


        // The optimization row is added last in every case, after its own divider.
        val divider: View = layoutInflater.inflate(R.layout.divider, null)
        binding.sideSheetTrafficList.routeInfoLayout.addView(divider)

        // optimization
        val optimizationInfoView =
            createSectionView(
                getString(R.string.optimization),
                getString(mainViewModel.routingManager.getRootOptimization().stringSource)
            )
        binding.sideSheetTrafficList.routeInfoLayout.addView(optimizationInfoView)
    }

    /**
     * Called when the eye icon of a section item in the route info layout of the side sheet is pressed.
     * The side sheet is closed and the sections of the given kind are highlighted.
     */
    private fun onEyeIconPressed(sections: Sections, section: SectionSort) {
        // Reset the section counter
        this.navigationManager.sectionCounter = 0

        // The chosen category is also stored in selectedRouteOverViewSection, which
        // checkFabWarningVisibility reads on later route or leg changes, and the fab's alpha is
        // set to fully opaque before the map highlights and zooms.
        trafficSideSheetBehavior.state = SideSheetBehavior.STATE_HIDDEN
        mainViewModel.routeOverViewSideSheetState = SideSheetBehavior.STATE_HIDDEN
        fabWarning.setVisibility(View.VISIBLE)
        fabWarning.setAlpha(1f)
        mainViewModel.selectedRouteOverViewSection = section
        fabWarning.setBackground(
            AppCompatResources.getDrawable(
                requireContext(), section.fabWarningBackground
            )
        )
        fabWarning.setWarningText(section.msg)

        fabWarning.setIconImage(section.iconRes)
        mainViewModel.mapManager.updateSelectionHighlight(sections, section)
        mainViewModel.zoomToRoutes()
    }

    /**
     * This method creates a section view for a given section title and value.
     *
     * @param sectionTitle - Title
     * @param sectionValue - Section Value
     * @param onClickListener - optional click listener
     * @return a view object with given params
     */
    private fun createSectionView(
        sectionTitle: String,
        sectionValue: String,
        onClickListener: View.OnClickListener? = null
    ): View {
        // Inflated without a parent, so the root's XML layout parameters are ignored and the
        // container's defaults apply when the row is added. The eye icon is visible only when a
        // listener is given, and the listener is set on the whole row.
        val result = layoutInflater.inflate(R.layout.section_item, null)
        val mainLayout = result as ViewGroup?

        mainLayout?.findViewById<TextView>(R.id.section_title)?.text = sectionTitle
        mainLayout?.findViewById<TextView>(R.id.section_value)?.text = sectionValue

        val icon = mainLayout?.findViewById<ImageView>(R.id.show_Item)
        icon?.visibility = View.GONE
        if (onClickListener != null) {
            icon?.visibility = View.VISIBLE
            mainLayout?.setOnClickListener(onClickListener)
        }
        return result
    }

    /**
     * This method called if another Tab in the side sheet is selected. This method shows/hides
     * the correct layout regarding if there are traffic incidents available or the tab was the route info part.
     *
     * @param position - tab position, if 0 --> traffic incident view, if 1 --> route info layout view will be shown
     */
    private fun showSideTabSheet(position: Int?) {
        // Null or 0 selects incidents, showing the list when the filtered list has entries and the
        // no-incidents text otherwise; 1 shows the route info; any other position leaves
        // visibility unchanged.
        if (position == null || position == 0) {
            binding.sideSheetTrafficList.routeInfoLayout.visibility = View.GONE
            if (trafficAdapter.filteredTrafficList.size > 0) {
                binding.sideSheetTrafficList.trafficListNoIncidents.visibility = View.GONE
                binding.sideSheetTrafficList.trafficListView.visibility = View.VISIBLE
            } else {
                binding.sideSheetTrafficList.trafficListNoIncidentsText.setText(R.string.traffic_list_no_incidents)
                binding.sideSheetTrafficList.trafficListNoIncidents.visibility = View.VISIBLE
                binding.sideSheetTrafficList.trafficListView.visibility = View.GONE
            }
        } else if (position == 1) {
            binding.sideSheetTrafficList.routeInfoLayout.visibility = View.VISIBLE
            binding.sideSheetTrafficList.trafficListNoIncidents.visibility = View.GONE
            binding.sideSheetTrafficList.trafficListView.visibility = View.GONE
        }
    }

    /**
     * Method updates UI parts if next leg is selected via navigation fab.
     */
    private fun updateMarkedStops(position: Int) {
        // Marks the two stops bounding this page's leg. Example: page 2 gives start 1 and dest 2,
        // marking stops 1 and 2; page 0 computes start 0 and the last index but then clears every
        // mark, since page 0 is the whole route.
        val start = if (position > 0) position - 1 else 0
        val dest = if (position == 0) tourAdapter.tour.lastIndex else position
        tourAdapter.tour.forEachIndexed { idx, item ->
            item.marked = idx == start || idx == dest
            if (position == 0) {
                item.marked = false
            }
        }

        // An IllegalStateException from the map highlighting is swallowed so the fab and
        // side-sheet updates still run.
        try {
            highlightMarkedRouteSection(
                position,
                start,
                dest
            )
        } catch (exception: IllegalStateException) {
            // failures while highlighting the leg are ignored
        }
        // Legs are taken from alternative 0, matching the pager which shows the first route; the
        // page is passed on as leg index.
        val selectedRouteIdx = 0 // for legIdx calculations fixed route alternative
        this.checkFabWarningVisibility(selectedRouteIdx, position)
        this.checkForTrafficIncidents(selectedRouteIdx, position)
        this.updateTrafficSideSheet(selectedRouteIdx, position)
        tourAdapter.notifyDataSetChanged()
    }

    /**
     * This method highlight the current leg from origin to destination to highlight this segment.
     */
    private fun highlightMarkedRouteSection(position: Int, residual: Int, destination: Int) {
        // Page p greater than 0 highlights the points of leg p - 1 of the first route; page 0
        // removes highlights and zooms to all routes.
        if (position > 0) {
            val from = (routes[0].legs[position - 1]).points
            mainViewModel.mapManager.highlightTourSection(from)
        } else {
            mainViewModel.mapManager.tomtomMap
            mainViewModel.mapManager.removeRouteHighlights()
            mainViewModel.zoomToRoutes()
        }
    }

    /**
     * Initializes the button bar, the fabs and the bottom sheet of the route overview.
     */
    fun initGui() {
        // After wiring buttons, fabs and vehicle label and restoring the side-sheet state, it
        // either handles a pending tour-search place or shows the current routes.
        val buttonBar = binding.bottomSheetRouteOverview.buttonbar
        binding.bottomSheetRouteOverview.bottomSheetMotionLayout.visibility = View.VISIBLE
        buttonBar.setPositiveOnClickListener {
            // The start button is disabled on the first tap so a second tap cannot start
            // navigation twice; the selected index must hold a value.
            buttonBar.buttonPositive.isEnabled = false
            gotoNavigationFragment(mainViewModel.currentSelectedRouteIndex.value!!)
        }
        buttonBar.setNegativeOnClickListener {
            gotoStartFragment()
        }

        if (!PTVApplication.appInstance().tourManager.currentTour.isGuidedTour) {
            // Tour search is offered only outside guided tours: it cancels running routing, hands
            // the current routes to the view model and switches state.
            buttonBar.setSearchOnClickListener {
                mainViewModel.routingManager.routingCancellable.cancel()
                mainViewModel.tourSearchRoutes = routes
                mainViewModel.updateAppState(AppState.TOUR_SEARCH)
            }
        } else {
            buttonBar.buttonSearch.visibility = View.GONE
        }
        fabInfo.setOnClickListener(fabClickedListener)

        floatFragment.binding.fabAssistant.setOnClickListener(fabClickedListener)
        // Restores the side-sheet state last recorded in the view model, which requires
        // initTrafficSideSheet to have run.
        trafficSideSheetBehavior.state = mainViewModel.routeOverViewSideSheetState

        floatFragment.binding.fabSave.setOnClickListener {
            // An already saved tour only gets a toast; otherwise the save dialog opens.
            if (mainViewModel.tourManager.isTourSaved()) {
                requireContext().showToast(R.string.tour_already_saved)
            } else {
                showSaveTourDialog()
            }
        }

        val profileGuided = mainViewModel.profileManager.isGuidedProfileTypeCar()
        // The vehicle label opens the profile dialog unless a guided tour runs with a guided car
        // profile, the same case in which updateBottomDialog labels it Car.
        if (!mainViewModel.tourManager.currentTour.isGuidedTour || (mainViewModel.tourManager.currentTour.isGuidedTour && !profileGuided)) {
            binding.bottomSheetRouteOverview.vehicleType.setOnClickListener {
                mainActivity.showVehicleProfilesDialog(true)
            }
        }

        // A non-empty tour name counts as a saved tour under that name.
        if (mainViewModel.tourSearchTourName.isNotEmpty()) {
            mainViewModel.routeOverViewSavedName = mainViewModel.tourSearchTourName
            mainViewModel.routeOverViewTourSaved = true
        }

        // When no place was added, the tour list state and the routes already planned are shown
        // directly.
        if (!checkForPlaceAddAndReroute()) {
            checkShowTourList()
            updateRouteAndGUI()
        }

    }

    /**
     * Method is linked to FabNavigation buttons and starts getting next routeSegment of different categories
     * @param sort The category like Traffic, Toll, etc. to search for
     */
    fun exploreSection(sort: SectionSort) {
        // Moves the camera to the next section of the given category on the current page's leg of
        // the selected route, at zoom 14 with animation. When getNextRouteSegments returns null, a
        // leg page is re-marked and highlighted, while page 0 calls zoomAndToggle.
        val currentLegIdx = stopsViewPager.currentItem
        val selectedRouteIdx = mainViewModel.currentSelectedRouteIndex.value!!
        val routeGeoPoint = navigationManager.getNextRouteSegments(
            selectedRouteIdx,
            currentLegIdx,
            sort
        )
        // If routeSegment is null, the end of an LEG or ROUTE is reached
        if (routeGeoPoint == null) {
            // we're on a leg - update view and go back to element marking
            if (stopsViewPager.currentItem > 0) {
                updateMarkedStops(stopsViewPager.currentItem)
            } else {
                mainViewModel.zoomAndToggle()
            }
        } else {
            val option =
                CameraOptionsFactory.lookAt(routeGeoPoint, 14.0)

            mainViewModel.mapManager.moveCamera(option, doAnimate = true)
        }
    }

    /**
     * Goes to the bottom sheet known as start screen.
     */
    private fun gotoStartFragment() {
        // Resets routing, toll state, section counter and current tour before switching the app
        // state to START.
        mainViewModel.routingManager.reset()
        mainViewModel.tollManager.reset(true)
        this.navigationManager.sectionCounter = 0
        this.clearCurrentTour()
        mainViewModel.updateAppState(AppState.START)
    }

    /**
     * Shows the dialog to save the current tour.
     */
    private fun showSaveTourDialog() {
        // The tag lookup keeps a second dialog from opening while one is already shown.
        if (this.childFragmentManager.findFragmentByTag("TourSaveDialog") == null) {
            val tourSaveDialog: TourSaveDialog = TourSaveDialog()
            tourSaveDialog.show(this.childFragmentManager, "TourSaveDialog")
        }
    }

    /**
     * Update the buttons on the bottom according to the delivered routes.
     */
    private fun updateButtons() {
        // Fills one tab per alternative with travel time, distance and traffic delay and makes it
        // clickable. Only the first three alternatives get a tab; the else branch returns from the
        // whole method at index 3.
        mainViewModel.tollManager.getLastResponseValuesByListener()

        // fill one tab per route alternative (at most three)
        routes.forEachIndexed { index, route ->
            val duration: String =
                mainViewModel.localizationManager.getTimeSpanInHoursWithUnit(route.summary.travelTime.inWholeSeconds)
            // Distance uses the mixed unit class and then gets the locale's decimal separator.
            val distanceNumberString = mainViewModel.localizationManager.getFormattedDistance(
                route.summary.length.inMeters(),
                LocalizationManager.UnitClass.MIXED_UNIT,
                true
            ).toString()
            val distance = mainViewModel.localizationManager.setCorrectDecimalSeperator(
                distanceNumberString
            )
            val delay: String =
                mainViewModel.localizationManager.getTimeSpanInHoursWithUnit(route.summary.trafficDelay.inWholeSeconds)

            val tabView = when (index) {
                0 -> {
                    binding.bottomSheetRouteOverview.routeOverviewAlternative1
                }
                1 -> binding.bottomSheetRouteOverview.routeOverviewAlternative2
                2 -> binding.bottomSheetRouteOverview.routeOverviewAlternative3
                else -> {
                    return
                }
            }

            tabView.routeoverviewTab.visibility = View.VISIBLE
            tabView.routeOverviewTabTime.text = duration
            tabView.routeOverviewTabDistance.text = distance
            tabView.routeOverviewTabTrafficDelay.text = delay
            // highlight
            if (route.summary.trafficDelay.inWholeMinutes > 0) {
                // Delay counts from one whole minute: 45 s gives inWholeMinutes 0 and stays plain,
                // 90 s gives 1 and turns bold in the alert colour.
                tabView.routeOverviewTabTrafficDelay.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.alert_error_basic
                    )
                )
                tabView.routeOverviewTabTrafficDelay.typeface = Typeface.DEFAULT_BOLD
            }

            // A tab click only sets the selected index in the view model; the observer from
            // onViewCreated does the rest.
            tabView.routeoverviewTab.setOnClickListener {
                mainViewModel.updateCurrentSelectedRouteIndex(index)
            }

        }

    }

    /**
     * Updates the bottom sheet with the vehicle type, the destination and the estimated time of arrival.
     */
    private fun updateBottomDialog(
        arrivalTime: Calendar?
    ) {
        // Destination text uses the last waypoint's address and falls back to its name when the
        // address is empty; with no waypoints the previous text stays.
        val profileGuided = mainViewModel.profileManager.isGuidedProfileTypeCar()
        if (mainViewModel.tourManager.currentTour.isGuidedTour && profileGuided) {
            binding.bottomSheetRouteOverview.vehicleType.text = "Car"
        } else {
            binding.bottomSheetRouteOverview.vehicleType.text =
                mainViewModel.profileManager.currentProfile.first.displayName
        }

        val stops = mainViewModel.tourManager.currentTour.wayPoints
        if (stops.isNotEmpty()) {
            // Normalize destination text
            var destText = stops.last().place.address
            if (destText.isEmpty()) {
                destText = stops.last().place.name
            }
            binding.bottomSheetRouteOverview.message3.text = destText
        }
        // arrivalTime must be non-null, since hour and minute are unwrapped with !! below.
        val hourStr: Int? = arrivalTime?.get(Calendar.HOUR_OF_DAY)
        val minStr: Int? = arrivalTime?.get(Calendar.MINUTE)

        binding.bottomSheetRouteOverview.bottomSheetMotionLayout.visibility = View.VISIBLE

        binding.bottomSheetRouteOverview.message1.text =
            PTVApplication.appInstance().getString(R.string.routeoverview_eta) + " " + mainViewModel.localizationManager.getTimeString(hourStr!!, minStr!!)
    }

    /**
     * Highlights the currently active RouteOverview tab and deactivates the other two.
     */
    private fun highlightButton(button: Int) {
        // Theme colours resolve to 0 when the attribute is missing. The chosen tab gets the
        // highlighted background and the secondary accent for its time; the others get the plain
        // background and the on-primary colour. Values other than 0 to 2 change nothing.
        val secColor =
            MaterialColors.getColor(requireContext(), R.attr.colorOnPrimary, 0)
        val alternativeAccent =
            MaterialColors.getColor(requireContext(), R.attr.colorSecondary, 0)

        val alternative1 = binding.bottomSheetRouteOverview.routeOverviewAlternative1
        val alternative2 = binding.bottomSheetRouteOverview.routeOverviewAlternative2
        val alternative3 = binding.bottomSheetRouteOverview.routeOverviewAlternative3
        when (button) {
            0 -> {
                alternative1.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background_highlighted
                    )
                alternative2.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative3.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative1.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative2.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative3.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative1.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative2.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative3.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative1.routeOverviewTabTime.setTextColor(alternativeAccent)
                alternative2.routeOverviewTabTime.setTextColor(secColor)
                alternative3.routeOverviewTabTime.setTextColor(secColor)
            }
            1 -> {
                alternative1.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative2.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background_highlighted
                    )
                alternative3.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative1.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative2.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative3.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative1.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative2.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative3.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative1.routeOverviewTabTime.setTextColor(secColor)
                alternative2.routeOverviewTabTime.setTextColor(alternativeAccent)
                alternative3.routeOverviewTabTime.setTextColor(secColor)
            }
            2 -> {
                alternative1.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative2.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background
                    )
                alternative3.highlightView.background =
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.routeoverview_tab_background_highlighted
                    )
                alternative1.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative2.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative3.routeOverviewTabTime.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )
                alternative1.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative2.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_distance
                    )
                )
                alternative3.routeOverviewTabDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.routeoverview_tab_text_color_duration
                    )
                )

                alternative1.routeOverviewTabTime.setTextColor(secColor)
                alternative2.routeOverviewTabTime.setTextColor(secColor)
                alternative3.routeOverviewTabTime.setTextColor(alternativeAccent)
            }
        }

    }

    /**
     * Updates the fab buttons, the warning as well as the section and traffic information.
     * @param markedRouteIdx The index of the currently focused route alternative.
     */
    private fun updateRoutes(markedRouteIdx: Int, route: Route? = null) {
        // Reset the section counter
        this.navigationManager.sectionCounter = 0
        // Requires a navigation visualization. If the index exists among the planned routes, that
        // route is selected on the map, zoom mode and flag icon are set for the whole route and
        // fabs and side sheet are refreshed with leg 0; otherwise only an error is logged.
        val navVisualization = mainViewModel.mapManager.navigationVisualization!!
        val size = navVisualization.plannedRoutes.size
        if (size > 0 && size > markedRouteIdx) {
            val route =
                (navVisualization.plannedRoutes[markedRouteIdx])
            navVisualization.selectRoute(route.id)
            mainViewModel.routeOverViewZoomMode = MapManager.ZoomModeRouteOverView.ROUTE
            floatFragment.binding.fabFlag.iconImageId = R.drawable.ic_flag_checkered

            // this is the whole route view so give index 0 for legIdx
            checkFabWarningVisibility(markedRouteIdx, 0)
            checkForTrafficIncidents(markedRouteIdx, 0)
            updateTrafficSideSheet(markedRouteIdx, 0)
        } else {
            Timber.e("No route for index $markedRouteIdx in mapManager.navigationVisualization")
        }
    }

    /**
     * Switches to the [NavigationFragment] via state.
     * @param markedRoute The route to navigate on given by its index.
     */
    private fun gotoNavigationFragment(markedRoute: Int) {
        // Stores the chosen alternative as current route after resetting toll state and section
        // counter, then switches to NAVIGATION.
        mainViewModel.tollManager.reset(true)
        this.navigationManager.sectionCounter = 0
        mainViewModel.routingManager.currentRoute = markedRoute
        mainViewModel.updateAppState(AppState.NAVIGATION)
    }

    /**
     * Takes the routes of the initial routing response, if available, and updates the buttons and,
     * for a tour, the stop view pager.
     */
    fun updateRouteAndGUI() {
        // When the initial response has routes they replace the current ones and, if non-empty,
        // become the navigation manager's route plan; otherwise the tabs are rebuilt from the
        // previous list. For tours the stop list is synced and passed to the pager.
        if (mainViewModel.routingManager.initialRouteResponse?.routes != null) {
            routes = mainViewModel.routingManager.initialRouteResponse!!.routes
            if (routes.isNotEmpty()) {
                val routePlan = RoutePlan(routes)
                navigationManager.setRoutePlan(routePlan)
            }
            mainViewModel.routeOverViewZoomMode = MapManager.ZoomModeRouteOverView.ROUTE
            floatFragment.binding.fabFlag.iconImageId = R.drawable.ic_flag_checkered
        }
        updateButtons()
        if (mainViewModel.tourSearchIsTour()) {
            this.updateViewPager(syncStopListWithRoutingResult())
        }
    }


    /**
     * INVISIBLE keeps the text's space, so the tab layout does not shift while the spinner shows.
     * All three tabs are flagged as waiting and the 15 s timer starts.
     */
    private fun showTollProgress() {
        binding.bottomSheetRouteOverview.routeOverviewAlternative1.tollProgress.visibility =
            View.VISIBLE
        binding.bottomSheetRouteOverview.routeOverviewAlternative2.tollProgress.visibility =
            View.VISIBLE
        binding.bottomSheetRouteOverview.routeOverviewAlternative3.tollProgress.visibility =
            View.VISIBLE
        binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.visibility =
            View.INVISIBLE
        binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.visibility =
            View.INVISIBLE
        binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.visibility =
            View.INVISIBLE
        waitAnimationForTollShown[0] = true
        waitAnimationForTollShown[1] = true
        waitAnimationForTollShown[2] = true
        this.startTollProgressTimer()
    }

    /**
     * If no response was call back in an specific period of time, this method ensures that the UI
     * parts were cleared.
     * Important if just a few routes were calculated, but toll want to be shown!
     */
    private fun autoResetProgressBars() {
        // Unlike a failed response, the timeout shows no toast; only tab 0 also resets the pager
        // adapter.
        if (waitAnimationForTollShown[0] == true) {
            waitAnimationForTollShown[0] = false
            stopsViewPagerAdapter.tollInProgress = false
            stopsViewPagerAdapter.notifyDataSetChanged()
            binding.bottomSheetRouteOverview.routeOverviewAlternative1.tollProgress.visibility =
                View.INVISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.visibility =
                View.VISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabTollText.text =
                getString(R.string.routeoverview_no_toll)
        }

        if (waitAnimationForTollShown[1] == true) {
            waitAnimationForTollShown[1] = false
            binding.bottomSheetRouteOverview.routeOverviewAlternative2.tollProgress.visibility =
                View.INVISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.visibility =
                View.VISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabTollText.text =
                getString(R.string.routeoverview_no_toll)
        }

        if (waitAnimationForTollShown[2] == true) {
            waitAnimationForTollShown[2] = false
            binding.bottomSheetRouteOverview.routeOverviewAlternative3.tollProgress.visibility =
                View.INVISIBLE

            binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.visibility =
                View.VISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabTollText.text =
                getString(R.string.routeoverview_no_toll)
        }

    }

    /**
     * Starts the timer for the toll progress GUI element to ensure that the GUI is cleared
     * always, even if not all routes delivered a toll cost response.
     */
    private fun startTollProgressTimer() {
        // Counts down tollProgressTimerStopInMillis from now.
        this.tollProgressTimer.start()
    }

    /**
     * Updates the viewpager adapter with a new list of [StopItem]s.
     * @param stationList The list of the new items.
     */
    private fun updateViewPager(stationList: List<StopItem>) {
        // routes must be non-empty, since element 0 is read.
        stopsViewPagerAdapter.route = routes[0]
        stopsViewPagerAdapter.stopList = stationList
        stopsViewPagerAdapter.notifyDataSetChanged()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Profile changes refresh map layers once the app is initialized and swap the vehicle fab
        // icon for the new profile type.
        if (key == PreferenceKeys.SETTINGS_PROFILE.keyName) {
            if (PTVApplication.appInitialized.value == true) {
                mainViewModel.mapManager.updateMapLayers()
            }
            val activeProfileProvider = mainViewModel.profileManager.currentProfile
            val activeProfile = activeProfileProvider.first
            mainViewModel.updateFab(R.id.fabVehicle, Profile.vehicleTypeDrawable(activeProfile.type))

        } else if (key == PreferenceKeys.MAP_SHOW_TRUCK_RESTRICTIONS.keyName) {
            // The truck restriction setting affects only the map layers.
            if (PTVApplication.appInitialized.value == true) {
                mainViewModel.mapManager.updateMapLayers()
            }

        } else if (key == PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL.keyName) {
            // Missing preferences count as toll off and mobile toll allowed. The toll columns
            // follow the setting; when it is on and mobile toll is allowed, spinners restart and
            // toll is requested for the current response's routes.
            val calcToll =
                prefs?.getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL) ?: false
            val mobileTollAllowed =
                prefs?.getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL) ?: true
            activateTollElements(calcToll)

            if (calcToll && mobileTollAllowed) {
                showTollProgress()
                mainViewModel.routingManager.currentRouteResponse?.let { routeResponse ->
                    mainViewModel.tollManager.requestTollForRoutes(routeResponse.routes)
                }
            }
        }
    }

    /**
     * Shows or hides the toll elements of the route tabs and the stops view pager.
     * @param activate true to show the toll elements, false to hide them
     */
    fun activateTollElements(activate: Boolean) {
        // The pager adapter flag and the three tabs' toll containers are switched together; GONE
        // removes the containers from layout.
        stopsViewPagerAdapter.tollActive = activate
        stopsViewPagerAdapter.notifyDataSetChanged()
        if (activate) {
            binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabConstraintLayout.visibility =
                View.VISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabConstraintLayout.visibility =
                View.VISIBLE
            binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabConstraintLayout.visibility =
                View.VISIBLE

        } else {
            binding.bottomSheetRouteOverview.routeOverviewAlternative1.routeOverviewTabConstraintLayout.visibility =
                View.GONE
            binding.bottomSheetRouteOverview.routeOverviewAlternative2.routeOverviewTabConstraintLayout.visibility =
                View.GONE
            binding.bottomSheetRouteOverview.routeOverviewAlternative3.routeOverviewTabConstraintLayout.visibility =
                View.GONE
        }
    }

    /**
     * Triggered by dialog to set GUI for tour state! Called from [TourSaveDialog]
     * @param name The Tour name.
     */
    fun tourSaved(name: String) {
        // Marks the tour saved under its name, clears the updated flag and swaps the save fab
        // icon.
        mainViewModel.routeOverViewTourSaved = true
        mainViewModel.routeOverViewSavedName = name
        mainViewModel.tourSearchTourWasUpdated = false
        floatFragment.binding.fabSave.setIconImage(R.drawable.ic_tour_saved)
    }

    override fun onFailure(failure: RoutingFailure) {
        // Hides the wait animation, allows rotation again, logs the failure and shows the error
        // dialog.
        mainActivity.showWaitAnimation(false)
        mainActivity.allowRotation()
        Timber.e("Routing error: ${failure.message}")
        mainActivity.showRouteCalcErrorDialog(failure)
    }

    override fun onRoutePlanned(route: Route) {
    }

    /**
     * Called when routing succeeded; requests the toll costs and updates the GUI.
     */
    override fun onSuccess(result: RoutePlanningResponse) {
        // Toll is requested for all returned routes first, and the spinners start only when the
        // connection check accepts the MOBILE_DATA_ALLOW_TOLL value.
        mainViewModel.tollManager.requestTollForRoutes(result.routes)
        this.checkShowTourList()

        mainViewModel.updateSaveFabButton()

        val calcToll = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_TOLL)

        if (mainViewModel.connectionManager.checkConnectionAllowed(calcToll)) {
            showTollProgress()
        }

        // Must run before index 0 is selected, because the index observer reads routes and ignores
        // indices outside it.
        updateRouteAndGUI()
        mainViewModel.updateCurrentSelectedRouteIndex(0)
    }
}
