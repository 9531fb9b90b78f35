/*
 * Shows a dialog for renaming one favorite place, picked by its index in the address manager's
 * favorites list. The factory stores that index in the fragment arguments and onCreateDialog reads
 * it back. The dialog prefills a length-limited field, and on confirm writes the text into the
 * place and hands control to the parent settings fragment to save and redraw the row.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonBar

class FavoritesEditFragment : DialogFragment() {

    /**
     * Upper bound on the name length, set as the only input filter on the text field.
     */
    val maxInputChars = 100

    companion object {
        const val TAG = "EditFavoritesDialog"

        fun newInstance(position: Int): FavoritesEditFragment {
            val fragment = FavoritesEditFragment()
            val args = Bundle()
            // Kept in the arguments so the index survives fragment recreation; onCreateDialog
            // reads it under the same "position" key.
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without arguments the first favorite, index 0, is the one edited.
        var index = 0
        val args = arguments
        if (args != null) {
            index = args.getInt("position")
        }
        val place = PTVApplication.appInstance().addressManager.favorites[index]

        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.favorites_edit_dialog, null)
        val editText = view.findViewById<EditText>(R.id.editText)
        val bar = view.findViewById<ButtonBar>(R.id.buttonbar)

        val inputFilters = arrayOfNulls<InputFilter>(1)
        inputFilters[0] = InputFilter.LengthFilter(maxInputChars)
        editText.filters = inputFilters

        builder.setView(view)
                .setCancelable(false)

        val dialog = builder.create()

        bar.setNegativeOnClickListener {
            dialog.dismiss()
        }

        bar.setPositiveOnClickListener {
            // Whatever the field holds becomes customName, even an empty string; an empty
            // customName makes the next opening prefill place.name instead.
            place.customName = editText.text.toString()
            (parentFragment as FavoritesSettingsFragment).updateList(index)
            dialog.dismiss()
        }

        val title = view.findViewById<TextView>(R.id.title)
        title.text = getString(R.string.settings_edit_favorites_edit_title)

        editText.setText(if (place.customName.isNotEmpty()) place.customName else place.name)

        return dialog
    }
}
