/*
 * Drives the start screen: it shows a map-download progress banner while region installs run,
 * handles back presses, builds the bottom dialog for a searched place, and cancels route
 * calculation through a confirmation dialog. The region listener is added in onResume and removed
 * in onStop, and onStop also hides the banner and releases any interaction lock. Dialog results
 * come back through childFragmentManager under "DIALOG_REQ_KEY" with an "IDENTIFIER" string.
 * Shared state lives in mainViewModel: the banner's close button sets showDownloadBanner to false,
 * and hideDownloadButton sets it back to true.
 */
package com.pelvorix.navigation.app.fragment

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.preference.PreferenceManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.CompositeRegionStateListener
import com.pelvorix.navigation.app.manager.MapManager
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * Main Kotlin fragment to handle search dialogs and navigation
 */
class StartFragment : SearchFragment(), FragmentResultListener
{
    /**
     * Listener for map region update status
     */
    private val downloadListener = object : CompositeRegionStateListener {
        // Acts only when this fragment is the top sub-fragment and neither the settings nor the
        // license page is shown. The banner is hidden when nothing is installing or the banner
        // preference is off. Otherwise it is updated only if the changed region belongs to a
        // running install and the user has not closed the banner.
        override fun onRegionStateChanged(
            regionGraphNodeId: CompositeRegionId,
            state: CompositeRegionState
        ) {
            val currentFragment: Fragment? = floatFragment.getCurrentSubFragment()

            // check if current top fragment is the StartFragment, no settings or license page
            val isSettingVisible = mainActivity.getMainFragment()?.settingVisible == true
            val isLicenseVisible = mainActivity.getLicenseFragment()?.isVisible == true
            if (currentFragment is StartFragment && !isSettingVisible && !isLicenseVisible) {
                val showDownloadBanner = mainViewModel.showDownloadBanner
                val showBanner = PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_SHOW_BANNER)
                if (mainViewModel.ndsStoreManager.currentInstallOperations.isEmpty() || !showBanner) {
                    hideDownloadButton()
                } else if (mainViewModel.ndsStoreManager.currentInstallOperations.map { it.region.id }
                        .contains(regionGraphNodeId)
                ) {
                    if (showDownloadBanner) {
                        updateDownloadButton(state)
                    }
                }
            }
        }
    }

    /**
     * Update the map download state on the banner
     */
    private fun updateDownloadButton(state: CompositeRegionState) {
        // With n running installs the start value is 100 / (n + 1) in integer division, so 3
        // installs give 25. With exactly one install the start value is 50, and it is raised to
        // that operation's overallProgress only when larger: 70 shows 70, but 30 still shows 50.
        val progressList =
            mainViewModel.ndsStoreManager.currentInstallOperations.size

        // Max progress we can show in 1 countries.
        var progress = 100 / (progressList + 1)

        // In case we have only one country updating, show its progress.
        if (mainViewModel.ndsStoreManager.currentInstallOperations.size == 1) {
            val stateProgress = state.currentOperation?.overallProgress
            if (stateProgress != null) {
                if (stateProgress > progress) {
                    progress = stateProgress
                }
            }
        }

        // use the button as view start download animation
        if (floatFragment.binding.buttonDownloadBanner.visibility == View.GONE) {
            // block interaction if needed
            val blockInteraction = PreferenceManager
                .getDefaultSharedPreferences(requireContext())
                .getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_BLOCK_USER_INTERACTION)
            // This block runs only when the banner goes from GONE to visible, so the screen is
            // locked once per appearance and not on every progress update.
            if (blockInteraction) {
                mainActivity.lockScreen(true)
                // show block info text
                floatFragment.binding.blockUserInteractionText.visibility = View.VISIBLE
            }
            floatFragment.binding.buttonDownloadBanner.visibility = View.VISIBLE
        }

        // update progress and text
        floatFragment.binding.buttonDownloadBanner.setBannerText(getString(R.string.mapandsearch_map_download_banner_text))
        floatFragment.binding.buttonDownloadBanner.setProgress(progress)
    }

    /**
     * Hide the download banner
     */
    private fun hideDownloadButton() {
        // enable back the interaction
        val blockInteraction = PreferenceManager
            .getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_BLOCK_USER_INTERACTION)
        // This mirrors the lock taken in updateDownloadButton and is gated by the same preference.
        if (blockInteraction) {
            mainActivity.lockScreen(false)
        }

        floatFragment.binding.buttonDownloadBanner.visibility = View.GONE
        floatFragment.binding.blockUserInteractionText.visibility = View.GONE
        // Resets the user's close choice so that a later round of installs shows the banner again.
        mainViewModel.showDownloadBanner = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       // Binds result delivery to this fragment's lifecycle; results set on childFragmentManager
       // under this key arrive in onFragmentResult.
       childFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)
    }

    override fun onResume() {
        super.onResume()

        // download band section
        mainViewModel.ndsStoreManager.addCompositeRegionStateListener(downloadListener)
        // Closing hides the banner and records the choice in showDownloadBanner, which the
        // listener checks before showing progress again.
        floatFragment.binding.buttonDownloadBanner.setOnClose {
            floatFragment.binding.buttonDownloadBanner.visibility = View.GONE
            mainViewModel.showDownloadBanner = false
        }
        val showBanner = PreferenceManager
            .getDefaultSharedPreferences(requireContext())
            .getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_SHOW_BANNER)
        // Clears a banner left from earlier when nothing is installing or the banner preference is
        // off.
        if (mainViewModel.ndsStoreManager.currentInstallOperations.isEmpty() || !showBanner) {
            hideDownloadButton()
        }
    }

    override fun onStop() {
        super.onStop()

        // Hiding here also resets showDownloadBanner and unlocks the screen if the preference
        // blocked it. The listener is then removed so that no region update brings the banner back
        // while the fragment is stopped.
        hideDownloadButton()
        mainViewModel.ndsStoreManager.removeCompositeRegionStateListener(downloadListener)
    }

    // Always returns true, so the back press is consumed in every branch. With no wait animation,
    // an open search sheet is collapsed first, and only a collapsed sheet leads to the end-app
    // dialog. During the wait animation, cancelling is offered only outside navigation while
    // routing still runs; otherwise nothing happens.
    public override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {

        if (!mainActivity.waitAnimationShowing) {
            if (bottomSheetBehaviorSearch.state != BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehaviorSearch.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                mainActivity.showEndAppDialog()
            }
        } else if(mainViewModel.currentAppState.value != AppState.NAVIGATION && mainViewModel.routingManager.routingCancellable.running) {
            showCancelRoutingDialog()
        }
        return true
    }

    fun showCancelRoutingDialog() {
        mainActivity.hideKeyboard()
        // put the dialog into FragmentManager of this fragment
        if (childFragmentManager.findFragmentByTag("CancelRoutingDialogFragment") == null) {
            val dialog: OkCancelDialog = OkCancelDialog.newInstance(
                R.string.dialog_cancel_routing_title,
                getString(R.string.dialog_cancel_routing_message)
            )
            dialog.show(childFragmentManager, "CancelRoutingDialogFragment")
        }
    }

    override fun initGUI() {
        super.initGUI()

        floatFragment.initSatelliteFab(mainViewModel.satelliteShow)
    }

    override fun bottomDialogFragment(place: PTVPlace, searchResult: SearchResult?, setListenersOnly: Boolean): BottomDialogFragment? {

        var newFragment = childFragmentManager.findFragmentById(R.id.fragment_container_search)
        // The `is` check already excludes null, so this is true exactly when a
        // BottomDialogFragment occupies the search container.
        val isSearching =  newFragment != null && newFragment is BottomDialogFragment

        val isFavourite =  mainViewModel.addressManager.favorites.contains(place)
        val fragmentTitle: String = PTVPlace.getMainName(place, getString(R.string.position_text, place.position.latitude,place.position.longitude), isFavourite)

        val setProfile: String  = mainViewModel.profileManager.currentProfile.first.displayName
        // An unnamed place gets no description, because its title already falls back to the
        // address or the coordinates text from getMainName.
        val setDescription: String  = if(place.name.isEmpty()) "" else place.address

        // There are three cases. listeners-only expects an existing dialog, and the cast throws if
        // there is none; with no dialog a new one is created; an existing dialog is updated in
        // place.
        if(setListenersOnly){
            // keep the existing dialog, only its listeners are set below
            newFragment as BottomDialogFragment
        } else if (!isSearching) {
            newFragment = BottomDialogFragment.newInstance(fragmentTitle, setProfile, setDescription, true)
        } else {
            (newFragment as BottomDialogFragment).updateData(fragmentTitle, setProfile, setDescription, true)
        }
        val bottomDialog = newFragment as BottomDialogFragment

        bottomDialog.setOnButtonClickedListener(object:BottomDialogFragment.MainDialogListener{
            override fun onOkClicked(){
                // Nothing happens without a searched destination. Otherwise the loading state is
                // shown and navigation starts with the origin, stops and route-overview
                // preference, which defaults to true, all taken from the view model.
                val routeDestination = mainViewModel.searchCurrentPlace
                if(routeDestination != null) {
                    waitUntilPlaningRoute(true)
                    val startLocation = mainViewModel.searchWhereFrom
                    val stopList = mainViewModel.searchClearRoute
                    val showRouteOverview = PreferenceManager
                        .getDefaultSharedPreferences(requireContext())
                        .getBooleanPTV(PreferenceKeys.ROUTING_SHOW_ROUTEOVERVIEW, true)
                    // start driving or calculating route

                    mainActivity.startNavigation(startLocation, routeDestination, stopList, showRouteOverview, false)
                }

            }

            // Uses the same condition as onBackPressed: while a route is still being calculated
            // outside navigation, the user must confirm before cancelling.
            override fun onCancelClicked(button: View) {
                // cancel only if its allow by user
                if (mainViewModel.currentAppState.value != AppState.NAVIGATION && mainViewModel.routingManager.routingCancellable.running)
                    showCancelRoutingDialog()
                else {
                    bottomDialogCancelPressed()
                    mainViewModel.zoomAndToggleSearch(MapManager.ZoomModeFreeDriving.CURRENTPOS_CENTER)
                }
            }

            override fun onMessage2Clicked(){
                mainActivity.showVehicleProfilesDialog(false)
            }

        })

        // Returns null whenever a dialog was already in the container, so the caller receives a
        // fragment only when it was newly created and still needs adding.
        return if(isSearching) null else bottomDialog
    }

    private fun getBottomDialogFragment() : MiniInterface {
        // The cast throws if the container is empty or holds something that is not a
        // MiniInterface, so callers need the bottom dialog to be present.
        return childFragmentManager.findFragmentById(R.id.fragment_container_search) as MiniInterface
    }

    fun waitUntilPlaningRoute(enable: Boolean) {
        getBottomDialogFragment().onLoading(enable, R.string.calculating_the_route)

        // While the route is calculating, the sheet uses the general peek height and the FAB bar
        // is hidden; the search peek height and the FABs come back once loading ends.
        if (enable) {
            bottomSheetBehaviorSearch.peekHeight = resources.getDimension(R.dimen.PTV_BottomSheet_general_peekHeight).toInt()
            floatFragment.binding.containerFabBarInner.visibility = View.GONE
        } else {
            bottomSheetBehaviorSearch.peekHeight = resources.getDimension(R.dimen.PTV_BottomSheet_Search_PeekHeight).toInt()
            floatFragment.binding.containerFabBarInner.visibility = View.VISIBLE
        }
    }

    fun clearSearchData() {
        clearViewModelData(false)
        clearBottomDialogViewModelData()
    }

    fun setCurrentTourFromRiToViewModel(start: PTVPlace) {
        val tourManager = mainViewModel.tourManager
        val currentTour = tourManager.currentTour

        // Inserts the start at index 0 of the tour's own waypoint list, so each call adds one more
        // leading stop.
        currentTour.wayPoints.add(0, Stop(start))

        mainViewModel.setTourSearchStopList(currentTour.wayPoints, "")
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if ("DIALOG_REQ_KEY" != requestKey) {
            // It's important to check the request key.  Fragments can receive
            // results from other Fragments you don't expect results from.
            return
        }
        // We use a String here, but any type that can be put in a Bundle is supported.
        val identifier: String? = result.getString("IDENTIFIER")


        // Only a confirmed OK acts. The steps stop the calculation, drop the wait animation,
        // restore the sheet and FABs, allow rotation again, clear search data and then run the
        // normal cancel handling.
        if ("CancelRoutingDialogFragment" == identifier) {
            if (result.getBoolean("OK_BUTTON")) {
                // stop route calculating process
                PTVApplication.appInstance().routingManager.cancelRouting()
                mainActivity.showWaitAnimation(false)
                waitUntilPlaningRoute(false)
                mainActivity.allowRotation()
                clearSearchData()
                bottomDialogCancelPressed()
            }
        }
    }
}
