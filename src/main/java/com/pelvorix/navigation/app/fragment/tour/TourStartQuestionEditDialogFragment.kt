package com.pelvorix.navigation.app.fragment.tour

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.TourStartDialogBinding
import com.pelvorix.navigation.app.ui.OnCheckChangedListener
import com.pelvorix.navigation.app.ui.Switch

/**
 * Asks whether the tour chosen in the tour settings starts from the current position or from its
 * first stop. OK closes the settings and lets the parent TourBaseFragment route the tour into the
 * route overview.
 */
class TourStartQuestionEditDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = TourStartDialogBinding.inflate(requireActivity().layoutInflater)
        val buttonbar = dialogBinding.buttonbar
        val switchGPS = dialogBinding.switchGPS
        val title = dialogBinding.title

        builder.setView(dialogBinding.root).setCancelable(false)
        val alert = builder.create()

        buttonbar.setNegativeOnClickListener {
            alert.dismiss()
        }
        buttonbar.setPositiveOnClickListener {
            // Shown only by a TourBaseFragment through its childFragmentManager.
            val tourFragment = parentFragment as TourBaseFragment<*>
            // A stored current-location start is refreshed when the tour starts from its stops.
            tourFragment.startRouting(switchGPS.isChecked, refreshCurrentLocation = true, showRouteOverview = true)
            tourFragment.sideFragment.mainFragment.closeSettings()
            alert.dismiss()
        }

        title.text = getString(R.string.tour_list_fab_text)
        switchGPS.text = getString(R.string.tour_start_message1)
        switchGPS.isChecked = true
        switchGPS.setOnCheckChangedListener(object : OnCheckChangedListener {
            override fun onCheckChanged(view: Switch, checked: Boolean) {
                switchGPS.text = getString(if (checked) R.string.tour_start_message1 else R.string.tour_start_message2)
            }
        })
        return alert
    }
}
