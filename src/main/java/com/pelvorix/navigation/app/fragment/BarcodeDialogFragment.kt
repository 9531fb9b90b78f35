/*
 * Shows an error dialog when a QR code can't be read, using the general OK layout with an error
 * title and message. Pressing OK restarts the camera preview of the parent BarcodeFragment and
 * then dismisses the dialog. The dialog must be shown as a child of a BarcodeFragment, because
 * parentFragment is cast to that type directly.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonStandard

/**
 * Error dialog for QR code reading; confirming it restarts the camera preview of the parent
 * [BarcodeFragment].
 */
class BarcodeDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val layoutInflater = requireActivity().layoutInflater
        val inflatedLayout: View = layoutInflater.inflate(R.layout.general_ok_dialog, null)
        val buttonOk: ButtonStandard = inflatedLayout.findViewById(R.id.button_ok)
        builder.setView(inflatedLayout).setCancelable(false)

        val dialog = builder.create()
        // The listener is set after create() so that it can dismiss this exact dialog instance.
        buttonOk.setOnClickListener {
            (parentFragment as BarcodeFragment).bindPreview()
            dialog.dismiss()
        }

        val title: TextView = inflatedLayout.findViewById(R.id.title)
        title.text =
            getString(R.string.qr_code_error_message_title)
        val message: TextView = inflatedLayout.findViewById(R.id.message)
        message.text = getString(R.string.qr_code_error_message)
        return dialog
    }

    companion object {
        const val TAG = "QrCodeDialog"
    }
}
