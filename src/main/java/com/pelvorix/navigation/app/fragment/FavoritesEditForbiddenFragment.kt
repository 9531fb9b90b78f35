/*
 * Dialog that tells the user favorites may not be edited. It uses the general OK layout and fills
 * the title and message from string resources. The builder is marked non-cancelable, and the OK
 * button dismisses the dialog. TAG gives the dialog a fixed name.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonStandard

class FavoritesEditForbiddenFragment : DialogFragment() {

    companion object {
        const val TAG = "EditFavoritesForbiddenDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.general_ok_dialog, null)
        val okButton = view.findViewById<ButtonStandard>(R.id.button_ok)
        builder.setView(view).setCancelable(false)
        val alertDialog = builder.create()
        // The listener needs the dialog object, so it is attached after create() and then
        // dismisses that same instance.
        okButton.setOnClickListener {
            alertDialog.dismiss()
        }

        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.settings_edit_favorites_forbidden_title)
        view.findViewById<TextView>(R.id.message).text =
            getString(R.string.settings_edit_favorites_forbidden_text)

        return alertDialog
    }
}
