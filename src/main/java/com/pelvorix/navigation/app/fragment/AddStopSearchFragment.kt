/*
 * Lets the user search for a place and add it as a stop to the tour. When a place is picked,
 * bottomDialogFragment creates or refreshes a bottom dialog for it. The dialog's OK button stores
 * the place in mainViewModel.tourSearchPlace and then runs the back path, while its cancel button
 * returns to the search list. The exit and back paths both clear the search and bottom-dialog
 * view-model data first. After that, exit resets the side fragment to main, and back opens
 * settings.
 */
package com.pelvorix.navigation.app.fragment

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * Search fragment used to pick a place that is added as a stop to the tour.
 */
class AddStopSearchFragment : SearchFragment() {
    override val toolbarTitle: String
        get() = this.getString(R.string.toursearch_header)
    override val hasToolbar = true

    override fun bottomDialogFragment(
        place: PTVPlace,
        searchResult: SearchResult?,
        setListenersOnly: Boolean,
    ): BottomDialogFragment? {
        // Favorite status is passed to getMainName, which builds the dialog title together with
        // the coordinate text.
        val isFavorite = mainViewModel.addressManager.favorites.contains(place)
        val positionText = getString(
            R.string.position_text,
            place.position.latitude,
            place.position.longitude
        )
        val mainText = PTVPlace.getMainName(place, positionText, isFavorite)
        // A place with an empty name gets an empty details line instead of its address.
        val subText = if (place.name.isEmpty()) "" else place.address
        val isCreated: Boolean
        // The result depends on this lookup: rebind only, create a new dialog, or update the
        // existing one in place.
        var bottomDialog = childFragmentManager.findFragmentById(R.id.fragment_container_search)

        // This branch needs a BottomDialogFragment already present in the container, because the
        // cast has no fallback.
        if (setListenersOnly) {
            bottomDialog = bottomDialog as BottomDialogFragment
            isCreated = false
        } else if (bottomDialog == null || bottomDialog !is BottomDialogFragment) {
            bottomDialog = BottomDialogFragment.newInstance(
                mainText,
                detailsMessage = subText,
                okText = R.string.stop_list_fab_text,
                okIcon = R.drawable.ic_tour_search,
                okTextSize = Utils.getSp2px(16)
            )
            isCreated = true
        } else {
            // An existing dialog is reused with new content, so it is not returned to the caller.
            bottomDialog.updateData(
                mainText, detailsMessage = subText,
                okText = R.string.stop_list_fab_text,
                okIcon = R.drawable.ic_tour_search,
                okTextSize = Utils.getSp2px(16)
            )
            isCreated = false
        }

        // Listeners are set in every branch, so each call binds the buttons to the current place.
        bottomDialog.setOnButtonClickedListener(object : BottomDialogFragment.MainDialogListener {
            override fun onOkClicked() {
                mainViewModel.tourSearchPlace.value = place
                // Passing null runs the shared back path, which clears the data and opens
                // settings.
                onBackPressed(null)
            }

            override fun onCancelClicked(view: View) {
                // The selected marker is removed before the search list is shown again.
                mainViewModel.mapManager.deselectCurrentSearchMarker()
                showSearchFragment()
            }

            override fun onMessage2Clicked() {
            }
        }
        )
        // Only a newly created dialog is handed back to the caller
        return if (isCreated) bottomDialog else null
    }

    override fun onExitClicked(view: View?) {

        clearViewModelData()
        clearBottomDialogViewModelData()

        floatFragment.mainFragment.sideFragment.resetToMain()

        super.onExitClicked(view)
    }

    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {

        clearViewModelData()
        clearBottomDialogViewModelData()
        floatFragment.mainFragment.openSettings()
        return super.onBackPressed(onBackPressed)
    }
}
