/*
 * Base for tour screens: it shows tour error and start-question dialogs and turns the tour being
 * edited into the active route. startRouting rebuilds the tour manager's current tour from
 * mainViewModel.tourEditTour, optionally putting the current location first. It then copies the
 * route and supporting points, hands the stops to the view model and switches the activity into
 * route overview or navigation. statusUpdated is the hook that StopStatusDialogFragment calls on
 * its parent after a status is confirmed.
 */
package com.pelvorix.navigation.app.fragment.tour

import androidx.viewbinding.ViewBinding
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.fragment.BaseSettingFragment
import com.obsatro.sdk.location.GeoPoint

abstract class TourBaseFragment<VB : ViewBinding> : BaseSettingFragment<VB>() {

    /**
     * Does nothing by default. Subclasses override it to apply the status chosen in
     * StopStatusDialogFragment.
     */
    open fun statusUpdated(status: StopStatus) {
    }

    protected fun showStopsErrorDialog(errorMessageId: Int) {
        // The tag lookup keeps a second copy of the dialog from opening while one is already
        // shown.
        if (childFragmentManager.findFragmentByTag("TourNoStopDialogFragment") == null) {
            val tourStopsErrorDialogFragment = TourStopsErrorDialogFragment()
            tourStopsErrorDialogFragment.setMessage(errorMessageId)
            tourStopsErrorDialogFragment.show(childFragmentManager, "TourNoStopDialogFragment");
        }
    }

    protected fun showQuestionDialog(){
        if (childFragmentManager.findFragmentByTag("TourStartQuestionEditDialogFragment") == null) {
            val tourStartQuestionFragment = TourStartQuestionEditDialogFragment()
            tourStartQuestionFragment.show(
                childFragmentManager,
                "TourStartQuestionEditDialogFragment");
        }
    }

    fun startRouting( useGPSAsStart: Boolean, refreshCurrentLocation: Boolean, showRouteOverview: Boolean) {
        // When no tour is being edited, the whole method does nothing.
        mainViewModel.tourEditTour?.let { tour ->
            mainViewModel.tourManager.currentTour.wayPoints.clear()
            mainViewModel.tourManager.currentTour.useFirstWaypointAsOrigin = true
            // Guided tours keep their own first stop even when a GPS start is requested. Example:
            // stops A, B, C with a GPS start become My location, A, B, C, because the else branch
            // below still appends copies of every stop.
            if (useGPSAsStart && !tour.isGuidedTour) {
                // Start the route at the current location
                val calculateCenterPoint: GeoPoint = this.mainViewModel.locationManager.saveStartCoordinate
                mainViewModel.tourManager.currentTour.wayPoints.add(0,
                    Stop(PTVPlace(getString(R.string.routeoverview_my_location),
                        position = calculateCenterPoint),
                        fromCurrentLocation = true))
            }
            mainViewModel.tourManager.currentTour.name = tour.name
            mainViewModel.tourManager.currentTour.source = tour.source
            // Example: stops A, B, C, where A came from the current location, with refresh on and
            // GPS start off, become a fresh My location followed by B and C, and the stored A is
            // dropped. Without refresh, copies of A, B and C are used unchanged.
            if (refreshCurrentLocation && !useGPSAsStart && tour.wayPoints.isNotEmpty()
                && tour.wayPoints.first().fromCurrentLocation) {
                // Replace the stored first stop with the current location
                val calculateCenterPoint: GeoPoint = this.mainViewModel.locationManager.saveStartCoordinate
                mainViewModel.tourManager.currentTour.wayPoints.add(0,
                    Stop(PTVPlace(getString(R.string.routeoverview_my_location),
                        position = calculateCenterPoint),
                        fromCurrentLocation = true))
                mainViewModel.tourManager.currentTour.wayPoints.addAll(tour.wayPoints.slice(
                    1..tour.wayPoints.lastIndex))
            } else {
                mainViewModel.tourManager.currentTour.wayPoints.addAll(
                    tour.wayPoints.map { it.copy() }.toMutableList())
            }

            if (PreferenceKeys.isGuidedNavigationEnabled()){
                // Only the entry at index 0 of the supporting points is replaced, with a copy of
                // the tour's own supporting points.
                mainViewModel.tourManager.currentTour.supportingPointsWithHeading[0] = tour.getCopiedSupportingPoints()
            }
            mainViewModel.tourManager.currentTour.route = tour.getCopiedRoute()
            // Hands over the rebuilt list, including any inserted My location stop, together with
            // the tour name and the GPS-start flag.
            mainViewModel.setTourSearchStopList(mainViewModel.tourManager.currentTour.wayPoints, tour.name, useGPSAsStart)
            if (showRouteOverview)
                mainActivity.startRouting(AppState.ROUTE_OVERVIEW)
            else
                mainActivity.startRouting(AppState.NAVIGATION)
        }
    }

}
