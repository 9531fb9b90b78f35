/*
 * Before a tour starts, asks whether routing should begin from the current GPS position. When OK
 * is pressed with the switch on, a Stop built from the location manager's saved start coordinate
 * is inserted at the front of the current tour's waypoints. The waypoints and tour name then go to
 * setTourSearchStopList, and MainActivity starts routing in the ROUTE_OVERVIEW state. Cancel only
 * dismisses. The view model is activity-scoped, so the inserted stop stays in the tour after the
 * dialog closes.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelvorix.navigation.app.AppState
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Stop
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.ui.ButtonBar
import com.pelvorix.navigation.app.ui.OnCheckChangedListener
import com.pelvorix.navigation.app.ui.Switch
import com.pelvorix.navigation.app.viewmodel.MainViewModel

class TourStartDialog : DialogFragment() {
    /**
     * Shared with the host activity and its other fragments instead of being created per dialog.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.tour_start_dialog, null)

        val buttonbar = view.findViewById<ButtonBar>(R.id.buttonbar)
        val switchGPS = view.findViewById<Switch>(R.id.switchGPS)
        val title = view.findViewById<TextView>(R.id.title)

        builder.setView(view).setCancelable(false)
        val alert = builder.create()

        buttonbar.setNegativeOnClickListener {
            alert.dismiss()
        }
        buttonbar.setPositiveOnClickListener {
            if (switchGPS.isChecked) {
                // The place gets the localized label, empty strings for its other text fields and
                // the saved coordinate.
                val coords = mainViewModel.locationManager.saveStartCoordinate
                val myLocationPlace = PTVPlace(
                    getString(R.string.routeoverview_my_location),
                    "",
                    "",
                    "",
                    "",
                    coords
                )
                // Index 0 places the current location ahead of every tour stop.
                // fromCurrentLocation flags that this stop came from the device position.
                mainViewModel.tourManager.currentTour.wayPoints.add(
                    0,
                    Stop(place = myLocationPlace, fromCurrentLocation = true)
                )
            }
            // The insertion must happen before this call, because the same waypoint list is handed
            // over.
            mainViewModel.setTourSearchStopList(
                mainViewModel.tourManager.currentTour.wayPoints,
                mainViewModel.tourManager.currentTour.name
            )
            (requireActivity() as MainActivity).startRouting(AppState.ROUTE_OVERVIEW)
            alert.dismiss()
        }

        title.text = getString(R.string.tour_list_fab_text)
        switchGPS.text = getString(R.string.tour_start_message1)
        switchGPS.isChecked = true
        switchGPS.listener = object : OnCheckChangedListener {
            override fun onCheckChanged(view: Switch, checked: Boolean) {
                if (checked) {
                    switchGPS.text = getString(R.string.tour_start_message1)
                } else {
                    switchGPS.text = getString(R.string.tour_start_message2)
                }
            }
        }
        return alert
    }

    companion object {
        const val TAG = "TourStartQuestionMainDialogFragment"
    }
}
