/*
 * Handles touch on the tour list, allowing vertical dragging and a left swipe that removes a stop.
 * getSwipePermission decides which rows may be swiped. onSwiped checks that permission again and
 * then removes the row. It then refreshes the fragment's list visibility and save button, and
 * passes the removed item and its position to showSnackBar.
 */
package com.pelvorix.navigation.app.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.adapter.TourAdapter
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback

class SwipeTourItemTouchHelperCallback(
    private val fragment: RouteOverviewFragment,
    private val snackBarText: String,
    private val snackBarActionText: String,
    adapter: TourAdapter,
) :
    PTVItemTouchHelperCallback(
        adapter,
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        ItemTouchHelper.LEFT
    ) {

    override fun getSwipePermission(position: Int): SwipePermission {
        val tourAdapter = adapter as TourAdapter
        val guidedTour = fragment.mainViewModel.tourManager.currentTour.isGuidedTour
        // The first stop can never be swiped away, and during a guided tour no stop can be removed
        // at all.
        return if (position == 0 || tourAdapter.tour.isEmpty() || guidedTour) {
            SwipePermission.FORBIDDEN
        } else {
            SwipePermission.ALLOWED
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // An update is still pending, so rebind everything to bring the swiped-out view back.
        if (position == RecyclerView.NO_POSITION) {
            adapter.notifyDataSetChanged()
            return
        }
        // The permission is checked again at swipe time because the tour or guided state may have
        // changed. A refused row is rebound so that it slides back into place.
        if (getSwipePermission(position) != SwipePermission.ALLOWED) {
            adapter.notifyItemChanged(position)
            return
        }
        val tourAdapter = adapter as TourAdapter
        // The item is captured before removeItem runs, so the snackbar still gets the removed stop
        // and its old position.
        val item = tourAdapter.tour[position]
        adapter.removeItem(position)
        fragment.checkShowTourList()
        fragment.mainViewModel.updateSaveFabButton()

        val bottomSheetMotionLayout =
            fragment.binding.bottomSheetRouteOverview.bottomSheetMotionLayout
        showSnackBar(
            item,
            position,
            snackBarText,
            snackBarActionText,
            bottomSheetMotionLayout,
            adapter,
            fragment.tourListView,
        )
    }
}
