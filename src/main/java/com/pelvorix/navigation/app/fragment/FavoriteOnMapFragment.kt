/*
 * Search screen that shows one favorite place in a bottom dialog and turns the dialog's confirm
 * button into routing. When its view is created it opens the dialog for the view model's
 * favoritesCurrentPlace. bottomDialogFragment either reuses the dialog already in the search
 * container or creates a new one, and then attaches the click listener. Confirming either inserts
 * the place as the next stop of a running tour or starts a new navigation. Exit, back and reaching
 * the destination all clear the view model data and pop the child back stack before handing over
 * to the base class.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.search.model.result.SearchResult

class FavoriteOnMapFragment : SearchFragment() {

    private lateinit var bottomDialog: BottomDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so this observer lives from onCreate on,
        // independent of the view; a destination-reached state closes the screen exactly as if
        // exit had been tapped.
        mainViewModel.navigationState.observe(this, {
            if (it.content == MainViewModel.NavigationState.DESTINATIONREACHED) {
                onExitClicked(null)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whenever the view is rebuilt, a favorite still held in the view model is shown again;
        // null leaves the dialog closed.
        mainViewModel.favoritesCurrentPlace?.let { showBottomDialog(it, null) }
    }

    override val toolbarTitle: String get() {
        return getString(R.string.search_view_favorites)
    }

    override val hasToolbar: Boolean get() {
        return true
    }

    /**
     * Returns the dialog only when it was newly created here; a reused dialog or a listener-only
     * call yields null, though the listener is attached in every case.
     */
    override fun bottomDialogFragment(place: PTVPlace,
                                      searchResult: SearchResult?,
                                      setListenersOnly: Boolean): BottomDialogFragment? {
        var showFab = false
        // Whether the place is a stored favorite; getMainName gets this flag together with a
        // position_text formatted from the place's latitude and longitude.
        val locked = mainViewModel.addressManager.favorites.contains(place)
        val mainName = PTVPlace.getMainName(place, getString(R.string.position_text,
                place.position.latitude, place.position.longitude), locked)
        var message = ""
        // The address becomes the message only for named places; an unnamed place gets an empty
        // message.
        if (place.name.isNotEmpty()) {
            message = place.address
        }
        val fragment = childFragmentManager.findFragmentById(
                R.id.fragment_container_search)
        // In this mode the cast throws if the search container is empty or holds another fragment
        // type, so callers must only request listener setup after a dialog exists.
        if (setListenersOnly) {
            //the existing fragment must already be a BottomDialogFragment
            bottomDialog = fragment as BottomDialogFragment
        } else {
            //get the existing bottomDialogFragment or create a new one
            when (fragment) {
                is BottomDialogFragment -> {
                    //update data
                    fragment.updateData(mainName, null, message)
                    bottomDialog = fragment
                }
                else -> {
                    //create new BottomDialogFragment
                    showFab = true
                    // The button label follows the navigation state: stop_list_fab_text while
                    // navigation runs, route otherwise.
                    bottomDialog = BottomDialogFragment.newInstance(
                            mainName, null, message, false,
                            if (mainViewModel.navigationRunning) R.string.stop_list_fab_text else R.string.route
                    )
                }
            }
        }
        // The listener is always attached to the bottomDialog field. That field is assigned in
        // every branch above.
        bottomDialog.setOnButtonClickedListener(object : BottomDialogFragment.MainDialogListener {
            override fun onOkClicked() {
                // The screen state is reset and the view model data cleared before routing starts,
                // so the confirmed place is not shown again afterwards.
                floatFragment.mainFragment.sideFragment.resetToMain()
                clearViewModelData()
                clearBottomDialogViewModelData()

                if (mainViewModel.navigationRunning) {
                    val currentTour = mainViewModel.tourManager.currentTour
                    // Makes sure index 0 is an origin so the place lands as the next stop: a tour
                    // [A, B] without the flag becomes [start, A, B] and then [start, place, A, B];
                    // with the flag already set, [start, A, B] also becomes [start, place, A, B].
                    if (currentTour.useFirstWaypointAsOrigin.not()) {
                        currentTour.useFirstWaypointAsOrigin = true
                        //use the saved start position of the user as origin
                        val startPoint = mainViewModel.locationManager.saveStartCoordinate
                        currentTour.wayPoints.add(0, Stop(
                                PTVPlace(getString(R.string.routeoverview_my_location), position = startPoint)))
                    }

                    currentTour.wayPoints.add(1, Stop(place))
                    // Marks the tour as changed in the view model before routing restarts in the
                    // NAVIGATION state.
                    mainViewModel.tourSearchTourWasUpdated = true
                    mainActivity.startRouting(AppState.NAVIGATION)
                } else {
                    // The route overview is shown by default when the preference has never been
                    // set.
                    val showRouteOverview = PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(
                            PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW, true
                    )
                    // clearTour = true discards any previous tour, so the route leads only to this
                    // place.
                    mainActivity.startNavigation(null, place,
                            clearTour = true, showRouteOverview = showRouteOverview )
                }
            }

            override fun onCancelClicked(button: View) {
                // Cancel runs the same path as back, so it also clears the data and opens
                // settings.
                onBackPressed(null)
            }

            override fun onMessage2Clicked() {
            }
        })
        return if (showFab) {
            bottomDialog
        } else null
    }

    /**
     * Also pops the child back stack so the dialog added there goes away; popBackStack only queues
     * the pop, so the removal happens later.
     */
    override fun clearBottomDialogViewModelData() {
        super.clearBottomDialogViewModelData()
        childFragmentManager.popBackStack()
    }

    override fun onExitClicked(view: View?) {
        clearViewModelData()
        clearBottomDialogViewModelData()
        // Data is cleared before the base exit runs, and the side fragment is reset to main only
        // after it.
        super.onExitClicked(view)
        floatFragment.mainFragment.sideFragment.resetToMain()
    }

    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        clearViewModelData()
        clearBottomDialogViewModelData()
        // Back clears the data and opens settings before delegating, and the base class decides
        // the returned result.
        floatFragment.mainFragment.openSettings()
        return super.onBackPressed(onBackPressed)
    }
}
