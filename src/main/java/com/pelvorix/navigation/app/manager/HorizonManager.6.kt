package com.pelvorix.navigation.app.manager

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.pelvorix.navigation.app.HorizonItem
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.adapter.HorizonAdapter
import com.pelvorix.navigation.app.databinding.FragmentNavigationBinding
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Speed
import com.obsatro.sdk.navigation.horizon.elements.safetylocation.SafetyLocationElement
import com.obsatro.sdk.navigation.progress.RouteProgress

// This file shows part 8 of 9 of the HorizonManager class. This part draws the bottom sheet
// for waypoints and safety locations and maintains the safety location list and its adapter items.
// Members used here but declared in other parts:
//   val distanceAlongHorizon: Distance
//   private fun notifyHorizonDataChanged()
//   private fun getSafetyLocationTypeText(safetyLocation: SafetyLocation): String
//   private fun getEtaAndTravelTimeText(timeToDestinationInSeconds: Long?): String
//   class HorizonManagerWayPoint
class HorizonManager(private val context: Context, private val mainViewModel: MainViewModel) {

    private lateinit var horizonAdapter: HorizonAdapter
    private lateinit var navigationBinding: FragmentNavigationBinding
    private var routeProgress: RouteProgress? = null

    private var wayPointList = ArrayList<HorizonManagerWayPoint>()
    private var safetyLocationList = ArrayList<SafetyLocationElement>()

    private fun drawBottomSheetWayPoint(item: HorizonItem) {
        // An additionalIndex of 0 marks the destination; any other value is the waypoint number
        // shown in the icon and title.
        val destination = (item.additionalIndex == 0)
        // listIndex must lie within wayPointList, which is a separate list from the tour's
        // wayPoints matched below.
        val wayPoint = wayPointList[item.listIndex]
        // Process ETA / Travel time
        var etaAndTime = ""
        val stopsProgress = routeProgress?.remainingRouteStopsProgress
        val wayPoints = mainViewModel.tourManager.currentTour.wayPoints
        if (null != stopsProgress) {
            // An additionalIndex beyond the tour's waypoints falls back to the last waypoint, as
            // the destination does.
            val wayPointToMatch = if (destination)
                wayPoints.last()
            else if (item.additionalIndex < wayPoints.size)
                wayPoints[item.additionalIndex]
            else
                wayPoints.last()
            // When no stop progress matches the waypoint id, etaAndTime stays empty and the title
            // is shown without ETA or travel time.
            val stopProgress = stopsProgress.firstOrNull { stopProgress ->
                stopProgress.routeStopId == wayPointToMatch.id
            }
            stopProgress?.let {
                etaAndTime = getEtaAndTravelTimeText(it.remainingTime.inWholeSeconds)
            }

        }
        if (destination) {
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_destination)
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_white)
            )
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.text = PTVApplication.context().getString(R.string.navigation_assistant_destination) + etaAndTime
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_waypoint_pin)
            navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.neutral_white)
            )
            navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailIconText.text = item.additionalIndex.toString()
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.assistant_horizon_detail_background
                )
            )
            // The detail views are shared by waypoint and safety location items, so every draw
            // sets each field again; a zero radius with a transparent color clears any shadow.
            navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(
                0.0F,
                0.0F,
                0.0F,
                Color.TRANSPARENT
            )
            navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
            navigationBinding.horizonBottomSheet.horizonDetailTitle.text = PTVApplication.context().getString(R.string.navigation_assistant_waypoint) + " " + item.additionalIndex.toString() + etaAndTime
        }

        var detailText = ""
        if (wayPoint.stop.place.name.isNotEmpty()) {
            // The name is shown only for POI places, and the address goes on its own line, e.g.
            // name "  Cafe" and address "Main St 1" give "Cafe\nMain St 1".
            if (wayPoint.stop.place.type === PlaceType.POI) {
                detailText += wayPoint.stop.place.name.trimStart()
            }
        }
        if (wayPoint.stop.place.address.isNotEmpty()) {
            if (detailText.isNotEmpty()) {
                detailText += "\n"
            }
            detailText += wayPoint.stop.place.address.trimStart()
        }
        // With no name or address the text view is hidden, so no empty line is left in the sheet.
        if (detailText.isNotEmpty()) {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = detailText
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = ""
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.GONE
        }
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }

    fun setSafetyLocations(updateSideSheetData: Boolean) {
        // The list and the adapter's safety location items are rebuilt together, so each item's
        // listIndex points into the new list.
        safetyLocationList.clear()
        horizonAdapter.removeItems(HorizonItem.Type.SafetyLocation)
        safetyLocationList.addAll(
            mainViewModel.safetyWarnerManager.getNumElementsOnPath(
                5
            )
        )
        // The index i is the position in safetyLocationList, not in the adapter; elements whose
        // endOffset is already behind distanceAlongHorizon are skipped but keep their position.
        for ((i, element) in safetyLocationList.withIndex()) {
            if (element.endOffset >= distanceAlongHorizon) {
                horizonAdapter.addItem(
                    HorizonItem(
                        type = HorizonItem.Type.SafetyLocation,
                        start = element.startOffset,
                        end = element.endOffset,
                        i
                    )
                )
            }
        }
        // Callers that refresh the side sheet themselves can pass false to skip the extra
        // notification.
        if (updateSideSheetData) {
            notifyHorizonDataChanged()
        }
    }

    /**
     * The count includes elements that were skipped from the adapter because they were already
     * passed.
     */
    fun getSafetyLocationCount(): Int {
        return safetyLocationList.size
    }

    /**
     * Returns null when the item's listIndex is outside the current list, e.g. after a rebuild
     * with fewer elements.
     */
    fun getSafetyLocation(horizonItem: HorizonItem): SafetyLocationElement? {
        if (safetyLocationList.size > horizonItem.listIndex) {
            return safetyLocationList[horizonItem.listIndex]
        }
        return null
    }

    private fun drawBottomSheetSafetyLocation(item: HorizonItem) {
        val safetyLocationElement = safetyLocationList[item.listIndex]
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setImageResource(R.drawable.ic_camera_security)
        navigationBinding.horizonBottomSheet.horizonDetailIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.neutral_white)
        )
        navigationBinding.horizonBottomSheet.horizonDetailIconText.visibility = View.GONE
        navigationBinding.horizonBottomSheet.horizonDetailIconText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.assistant_horizon_detail_background
            )
        )
        navigationBinding.horizonBottomSheet.horizonDetailIconText.setShadowLayer(
            0.0F,
            0.0F,
            0.0F,
            Color.TRANSPARENT
        )
        navigationBinding.horizonBottomSheet.horizonDetailTitle.visibility = View.VISIBLE
        navigationBinding.horizonBottomSheet.horizonDetailTitle.text =
            getSafetyLocationTypeText(safetyLocationElement.safetyLocation)
        var detailText = ""
        val safetyLocationSpeedLimit = safetyLocationElement.safetyLocation.speedLimit
        // A missing or zero speed limit leaves the detail text empty, which hides the view below.
        if (null != safetyLocationSpeedLimit && safetyLocationSpeedLimit != Speed.ZERO) {
            val speed = safetyLocationSpeedLimit.inKilometersPerHour()
            // The km/h value is converted to the local unit and truncated by toInt, e.g. 50.9 is
            // shown as 50.
            detailText =
                PTVApplication.context().getString(R.string.safety_warner_speed_limit) + ": " + mainViewModel.localizationManager.getLocalizedSpeed(
                    speed
                ).toInt() + " " + mainViewModel.localizationManager.localizedSpeedUnit
        }
        if (detailText.isNotEmpty()) {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = detailText
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.VISIBLE
        } else {
            navigationBinding.horizonBottomSheet.horizonDetailText.text = ""
            navigationBinding.horizonBottomSheet.horizonDetailText.visibility = View.GONE
        }
        navigationBinding.horizonBottomSheet.horizonDetailList.text = ""
        navigationBinding.horizonBottomSheet.horizonDetailList.visibility = View.GONE

        navigationBinding.horizonBottomSheet.horizonDetailButton.visibility = View.GONE
    }

}
