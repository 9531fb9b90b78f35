package com.pelvorix.navigation.app.fragment.tour

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils.Companion.sp2px
import com.pelvorix.navigation.app.fragment.BottomDialogFragment
import com.pelvorix.navigation.app.fragment.SearchFragment
import com.obsatro.sdk.search.model.result.SearchResult

/**
 * Search opened from the route overview (AppState.TOUR_SEARCH) to pick one more stop for the
 * tour. The chosen place is handed back through tourSearchPlace and tourSearchResult; the route
 * overview then adds it to the stop list and plans the tour again.
 */
class TourSearchFragment : SearchFragment() {
    override val hasToolbar = true

    override val toolbarTitle: String
        get() = getString(R.string.toursearch_header)

    override fun bottomDialogFragment(
        place: PTVPlace,
        searchResult: SearchResult?,
        setListenersOnly: Boolean
    ): BottomDialogFragment? {
        val isFavorite = mainViewModel.addressManager.favorites.contains(place)
        val mainText = PTVPlace.getMainName(place,
            getString(R.string.position_text, place.position.latitude, place.position.longitude),
            isFavorite)
        // The address is the second line only for named places.
        val subText = if (place.name.isEmpty()) "" else place.address
        val existing = childFragmentManager.findFragmentById(R.id.fragment_container_search)

        var created = false
        val dialog: BottomDialogFragment = when {
            setListenersOnly && existing is BottomDialogFragment -> existing
            existing is BottomDialogFragment -> {
                existing.updateData(mainText, detailsMessage = subText, okText = R.string.toursearch_header,
                    okIcon = R.drawable.ic_tour_search, okTextSize = 16.sp2px)
                existing
            }
            else -> {
                created = true
                BottomDialogFragment.newInstance(mainText, detailsMessage = subText,
                    okText = R.string.toursearch_header, okIcon = R.drawable.ic_tour_search,
                    okTextSize = 16.sp2px)
            }
        }

        dialog.setOnButtonClickedListener(object : BottomDialogFragment.MainDialogListener {
            override fun onOkClicked() {
                // Read by the route overview when it is shown again.
                mainViewModel.tourSearchResult.value = searchResult
                mainViewModel.tourSearchPlace.value = place
                onBackPressed(null)
            }

            override fun onCancelClicked(button: View) {
                bottomDialogCancelPressed()
            }

            override fun onMessage2Clicked() {
            }
        })
        // Only a new dialog is returned for the caller to show; a reused one is already attached.
        return if (created) dialog else null
    }

    /**
     * Clears the search and returns to the route overview.
     */
    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        clearViewModelData()
        clearBottomDialogViewModelData()
        return super.onBackPressed(onBackPressed)
    }
}
