package com.pelvorix.navigation.app.fragment.tour

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.GeneralOkDialogBinding

/**
 * Tells the user that a tour cannot be started because it has no stops left to drive to. The
 * message can be replaced with setMessage before the dialog is shown.
 */
class TourStopsErrorDialogFragment : DialogFragment() {

    /**
     * Sets the message shown instead of the default one. Kept in the arguments, so it survives a
     * recreation of the dialog.
     */
    fun setMessage(errorMessageId: Int) {
        arguments = (arguments ?: Bundle()).apply { putInt(MESSAGE_ID, errorMessageId) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val dialogBinding = GeneralOkDialogBinding.inflate(requireActivity().layoutInflater)
        builder.setView(dialogBinding.root).setCancelable(false)
        val dialog = builder.create()
        dialogBinding.buttonOk.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.title.text = getString(R.string.settings_tour_dialog_title)
        val messageId = arguments?.getInt(MESSAGE_ID, R.string.tour_no_stops) ?: R.string.tour_no_stops
        dialogBinding.message.text = getString(messageId)
        return dialog
    }

    companion object {
        const val TAG = "TourNoStopDialogFragment"
        private const val MESSAGE_ID = "MESSAGE_ID"
    }
}
