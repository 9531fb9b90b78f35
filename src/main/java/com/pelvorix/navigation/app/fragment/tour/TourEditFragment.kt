package com.pelvorix.navigation.app.fragment.tour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.adapter.TourDetailsAdapter
import com.pelvorix.navigation.app.adapter.TourListAdapter
import com.pelvorix.navigation.app.databinding.FragmentTourEditBinding
import com.pelvorix.navigation.app.fragment.dialog.DIALOG_REQ_KEY
import com.pelvorix.navigation.app.fragment.dialog.IDENTIFIER
import com.pelvorix.navigation.app.fragment.dialog.InputTextDialog
import com.pelvorix.navigation.app.fragment.dialog.OK_BUTTON
import com.pelvorix.navigation.app.fragment.dialog.RESULT_TEXT
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback

/**
 * Settings page of the saved tours (settings graph destination tourEditFragment). It lists the
 * tours in the tour directory, sorted by name, where a tour can be started, renamed or swiped
 * away. A tapped tour, or a new one, shows its stops instead: they can be reordered, deleted,
 * given a status, and extended by a place picked on the map (AppState.ADD_STOP_SEARCH). The save
 * icon in the toolbar writes the tour and returns to the list.
 */
class TourEditFragment : TourBaseFragment<FragmentTourEditBinding>() {

    override val toolbarTitle: String
        get() = getString(R.string.settings_tour_dialog_title)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTourEditBinding
        get() = FragmentTourEditBinding::inflate

    /**
     * True while the stops of mainViewModel.tourEditTour are listed instead of the saved tours.
     */
    private var showingStops = false
    private var tourToRename: Tour? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun initGUI() {
        super.initGUI()
        binding.tourListView.layoutManager = LinearLayoutManager(requireContext())
        binding.fabNewTour.setOnClickListener {
            if (showingStops) {
                addStop()
            } else {
                mainViewModel.tourEditTour = Tour()
                mainViewModel.tourEditChanged = false
                showStops()
            }
        }
        sideFragment.binding.toolbarImage1.setOnClickListener {
            if (showingStops) {
                saveTour()
            } else {
                mainViewModel.tourEditSortDown = !mainViewModel.tourEditSortDown
                showTours()
            }
        }
        if (showingStops) showStops() else showTours()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener(DIALOG_REQ_KEY, viewLifecycleOwner) { _, result ->
            onDialogResult(result)
        }
        // A place picked in ADD_STOP_SEARCH becomes the last stop of the edited tour. It is
        // consumed here, so the route overview does not add it to its own stop list as well.
        mainViewModel.tourSearchPlace.observe(viewLifecycleOwner) { place ->
            val tour = mainViewModel.tourEditTour
            if (place != null && showingStops && tour != null &&
                mainViewModel.currentAppState.value == AppState.ADD_STOP_SEARCH) {
                tour.wayPoints.add(Stop(place))
                mainViewModel.tourEditChanged = true
                binding.tourListView.adapter?.notifyItemInserted(tour.wayPoints.size - 1)
                mainViewModel.tourSearchPlace.value = null
            }
        }
    }

    override fun onDestroyView() {
        // The toolbar belongs to the SideFragment and outlives this page.
        if (sideFragment.view != null) {
            sideFragment.binding.toolbarImage1.setOnClickListener(null)
            sideFragment.removeToolbarImage1()
        }
        super.onDestroyView()
    }

    private fun attachTouchHelper(callback: PTVItemTouchHelperCallback) {
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(callback).also { it.attachToRecyclerView(binding.tourListView) }
    }

    private fun showTours() {
        showingStops = false
        sideFragment.binding.toolbar.title = toolbarTitle
        sideFragment.binding.toolbarImage1.setImageResource(R.drawable.ic_sort_alpha_down)
        sideFragment.binding.toolbarImage1.visibility = View.VISIBLE
        binding.fabNewTour.text = getString(R.string.settings_tour_new)
        binding.fabNewTour.visibility = View.VISIBLE

        val byName = mainViewModel.tourManager.loadTours().sortedBy { it.name.lowercase() }
        val tours = if (mainViewModel.tourEditSortDown) byName else byName.reversed()
        val adapter = TourListAdapter(tours.toMutableList(),
            onClick = { tour ->
                mainViewModel.tourEditTour = tour
                mainViewModel.tourEditChanged = false
                showStops()
            },
            onEdit = { tour -> showNameDialog(RENAME_DIALOG, tour) },
            onStart = { tour -> startTour(tour) },
            onDelete = { tour -> mainViewModel.tourManager.deleteFromTourDirectory(tour.name) }
        )
        binding.tourListView.adapter = adapter
        attachTouchHelper(object : PTVItemTouchHelperCallback(adapter, 0, ItemTouchHelper.LEFT) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // An update is still pending, so rebind everything to bring the swiped-out view back.
                if (position == RecyclerView.NO_POSITION) {
                    adapter.notifyDataSetChanged()
                    return
                }
                val tour = adapter.tours[position]
                adapter.removeItem(position)
                showSnackBar(tour, position, getString(R.string.tour_deleted),
                    getString(R.string.snackbar_action_text), binding.constraintLayout, adapter,
                    binding.tourListView)
            }
        })
    }

    private fun showStops() {
        val tour = mainViewModel.tourEditTour ?: return showTours()
        showingStops = true
        sideFragment.binding.toolbar.title = tour.name.ifEmpty { toolbarTitle }
        sideFragment.binding.toolbarImage1.setImageResource(R.drawable.ic_tour_save)
        sideFragment.binding.toolbarImage1.visibility = View.VISIBLE
        binding.fabNewTour.text = getString(R.string.settings_tour_add_stop)
        // Guided tours follow a given track and cannot get more stops.
        binding.fabNewTour.visibility = if (tour.isGuidedTour) View.GONE else View.VISIBLE

        lateinit var adapter: TourDetailsAdapter
        adapter = TourDetailsAdapter(requireContext(), tour,
            onStopChanged = { mainViewModel.tourEditChanged = true },
            onDelete = { position ->
                val stop = tour.wayPoints[position]
                adapter.removeItem(position)
                PTVItemTouchHelperCallback.showSnackBar(stop, position,
                    getString(R.string.stop_list_text), getString(R.string.snackbar_action_text),
                    binding.constraintLayout, adapter, binding.tourListView)
            },
            onStatusClicked = { position -> showStatusDialog(position) }
        )
        binding.tourListView.adapter = adapter
        val dragDirs = if (tour.isGuidedTour) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN
        attachTouchHelper(object : PTVItemTouchHelperCallback(adapter, dragDirs, 0) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // No swipe direction is enabled: stops are deleted with their delete icon.
            }
        })
    }

    /**
     * Closes the settings and lets the user pick a place on the map; the observer in
     * onViewCreated adds it when the search hands it back.
     */
    private fun addStop() {
        sideFragment.mainFragment.closeSettings(null, false)
        mainViewModel.deselectSearchResult()
        mainViewModel.updateAppState(AppState.ADD_STOP_SEARCH)
    }

    private fun showStatusDialog(position: Int) {
        val tour = mainViewModel.tourEditTour ?: return
        mainViewModel.tourEditCurrentStopId = position
        mainViewModel.tourEditCurrentStop = tour.wayPoints[position]
        if (childFragmentManager.findFragmentByTag(StopStatusDialogFragment.TAG) == null) {
            StopStatusDialogFragment().show(childFragmentManager, StopStatusDialogFragment.TAG)
        }
    }

    override fun statusUpdated(status: StopStatus) {
        mainViewModel.tourEditCurrentStop?.status = status
        mainViewModel.tourEditChanged = true
        binding.tourListView.adapter?.notifyItemChanged(mainViewModel.tourEditCurrentStopId)
    }

    /**
     * Writes the edited tour to the tour directory and shows the list again. A new tour is first
     * given a name; a tour without stops is not written.
     */
    private fun saveTour() {
        val tour = mainViewModel.tourEditTour ?: return showTours()
        if (tour.name.isEmpty()) {
            showNameDialog(NAME_DIALOG, tour)
            return
        }
        if (tour.wayPoints.isNotEmpty()) {
            mainViewModel.tourManager.saveToTourDirectory(tour, true)
        }
        mainViewModel.tourEditChanged = false
        showTours()
    }

    private fun startTour(tour: Tour) {
        mainViewModel.tourEditTour = tour
        tour.useFirstWaypointAsOrigin = true
        if (tour.getDestination() == null) {
            showStopsErrorDialog(R.string.tour_no_stops)
        } else if (tour.isGuidedTour) {
            // A guided tour starts where its track starts.
            startRouting(useGPSAsStart = false, refreshCurrentLocation = false, showRouteOverview = true)
            sideFragment.mainFragment.closeSettings()
        } else {
            showQuestionDialog()
        }
    }

    private fun showNameDialog(tag: String, tour: Tour) {
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        tourToRename = tour
        InputTextDialog.newInstance(title = R.string.settings_save_tour_title, initMsg = tour.name)
            .show(childFragmentManager, tag)
    }

    private fun onDialogResult(result: Bundle) {
        if (!result.getBoolean(OK_BUTTON)) return
        val name = result.getString(RESULT_TEXT).orEmpty().trim()
        val tour = tourToRename ?: return
        if (name.isEmpty()) return
        when (result.getString(IDENTIFIER)) {
            RENAME_DIALOG -> {
                mainViewModel.tourManager.rename(name, tour)
                showTours()
            }
            NAME_DIALOG -> {
                tour.name = name
                saveTour()
            }
        }
    }

    companion object {
        private const val RENAME_DIALOG = "RenameTourDialog"
        private const val NAME_DIALOG = "NameTourDialog"
    }
}
