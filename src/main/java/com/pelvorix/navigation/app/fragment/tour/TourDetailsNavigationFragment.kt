package com.pelvorix.navigation.app.fragment.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.adapter.TourDetailsAdapter
import com.pelvorix.navigation.app.databinding.FragmentTourDetailsBinding
import com.pelvorix.navigation.app.fragment.BaseMapFragment
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback

/**
 * Stop list shown during navigation (AppState.TOUR_DETAILS) for a copy of the current tour in
 * mainViewModel.tourEditTour. Stops ahead can be reordered or deleted; OK replans the navigation
 * with the changed tour, cancel returns to the navigation unchanged. The first stop is the origin
 * and stays in place. Guided tours are shown but cannot be changed.
 */
class TourDetailsNavigationFragment : BaseMapFragment<FragmentTourDetailsBinding>() {
    override val hasToolbar = true

    override val toolbarTitle: String
        get() = getString(R.string.stop_list_fab_text)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTourDetailsBinding
        get() = FragmentTourDetailsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            mainViewModel.tourEditChanged = false
        }
    }

    override fun initGUI() {
        super.initGUI()
        val tour = mainViewModel.tourEditTour ?: return
        val guided = tour.isGuidedTour
        binding.notAllowedText.visibility = if (guided) View.VISIBLE else View.GONE

        val listView = binding.tourDetailsListView
        lateinit var adapter: TourDetailsAdapter
        adapter = TourDetailsAdapter(requireContext(), tour,
            onStopChanged = { mainViewModel.tourEditChanged = true },
            onDelete = { position ->
                val stop = tour.wayPoints[position]
                adapter.removeItem(position)
                PTVItemTouchHelperCallback.showSnackBar(stop, position,
                    getString(R.string.stop_list_text), getString(R.string.snackbar_action_text),
                    binding.constraintLayout, adapter, listView)
            },
            // The status of a stop is set by arriving at it while navigating.
            onStatusClicked = { },
            freezeFirstItem = true
        )
        listView.adapter = adapter
        listView.layoutManager = LinearLayoutManager(requireContext())
        val dragDirs = if (guided) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        ItemTouchHelper(object : PTVItemTouchHelperCallback(adapter, dragDirs, 0) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // No swipe direction is enabled: stops are deleted with their delete icon.
            }
        }).attachToRecyclerView(listView)

        binding.buttonbar.setPositiveOnClickListener {
            applyChanges()
        }
        binding.buttonbar.setNegativeOnClickListener {
            onBackPressed(null)
        }
    }

    /**
     * Makes the edited copy the current tour and plans the navigation again. Without changes it
     * just returns to the navigation; a tour without a stop left to drive to is refused.
     */
    private fun applyChanges() {
        val tour = mainViewModel.tourEditTour
        if (tour == null || !mainViewModel.tourEditChanged) {
            onBackPressed(null)
            return
        }
        if (tour.getDestination() == null) {
            if (childFragmentManager.findFragmentByTag(TourStopsErrorDialogFragment.TAG) == null) {
                TourStopsErrorDialogFragment().show(childFragmentManager, TourStopsErrorDialogFragment.TAG)
            }
            return
        }
        binding.buttonbar.setPositiveEnabled(false)
        mainViewModel.tourManager.currentTour = tour
        mainViewModel.setTourSearchStopList(tour.wayPoints, tour.name)
        mainViewModel.tourSearchTourWasUpdated = true
        mainViewModel.tourEditChanged = false
        mainActivity.startRouting(AppState.NAVIGATION)
    }

    override fun onBackPressed(onBackPressed: OnBackPressedCallback?): Boolean {
        mainViewModel.tourEditChanged = false
        return super.onBackPressed(onBackPressed)
    }
}
