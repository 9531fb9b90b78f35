/*
 * Shows a non-cancelable dialog in which the user picks a stop status from a radio group,
 * preselected from the view model's current stop. Confirming a valid choice reports it to the
 * parent TourBaseFragment through statusUpdated. The dialog therefore has to be shown with that
 * fragment's childFragmentManager.
 */
package com.pelvorix.navigation.app.fragment.tour

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.StopStatus
import com.pelvorix.navigation.app.ui.ButtonBar
import com.pelvorix.navigation.app.ui.PTVRadioGroup
import com.pelvorix.navigation.app.viewmodel.MainViewModel

class StopStatusDialogFragment : DialogFragment() {

    companion object {
        const val TAG: String = "StopStatusDialogFragment"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val viewModel: MainViewModel by activityViewModels()
        val builder = AlertDialog.Builder(requireContext())
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater
        val rootView = inflater.inflate(R.layout.stop_status_dialog, null)

        val buttonBar = rootView.findViewById<ButtonBar>(R.id.buttonbar)
        val radioGroupStatus = rootView.findViewById<PTVRadioGroup>(R.id.radio_group_status)

        // With setCancelable(false), back presses and outside taps do not dismiss the dialog. Only
        // the two buttons close it.
        builder.setView(rootView)
            .setCancelable(false)
        val dialog = builder.create()

        buttonBar.setNegativeOnClickListener {
            dialog.dismiss()
        }

        buttonBar.setPositiveOnClickListener {
            val selectedId = radioGroupStatus.checkedButtonId
            // Only ids 0 to 2 map to a status. Any other id, such as a negative one, closes the
            // dialog without reporting a change.
            if ((selectedId >= 0) && (selectedId < 3)){
                val status = StopStatus.fromInt(selectedId)
                (this.parentFragment as TourBaseFragment<*>).statusUpdated(status)
            }
            dialog.dismiss()
        }
        val txtTitle = rootView.findViewById<TextView>(R.id.title)
        txtTitle.text = getString(R.string.tour_stop_status_title)

        // Set the current stop status
        viewModel.tourEditCurrentStop?.let {
            // The status's int value is used as the button id, which is the same numbering the
            // confirm handler passes to StopStatus.fromInt.
            radioGroupStatus.setChecked(it.status.value)
        }

        return dialog
    }
}
