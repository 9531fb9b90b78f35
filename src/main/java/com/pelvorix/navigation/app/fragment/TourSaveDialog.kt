/*
 * Shows a non-cancelable dialog that asks for a name and saves a copy of the tour manager's
 * current tour under that name in the tour directory. The view model supplies the previously saved
 * name. That name prefills the field and decides whether the positive button reads save or update.
 * After a save, the parent fragment is told the chosen name.
 */
package com.pelvorix.navigation.app.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.ui.ButtonBar
import com.pelvorix.navigation.app.viewmodel.MainViewModel

class TourSaveDialog : DialogFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()

    val maxInputChars: Int = 100

    companion object {
        const val TAG = "TourSaveDialog"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Get the layout inflater
        val layoutInflater = requireActivity().layoutInflater
        val view = layoutInflater.inflate(R.layout.tour_save_dialog, null)
        val editText = view.findViewById<EditText>(R.id.editText)
        val buttonBar = view.findViewById<ButtonBar>(R.id.buttonbar)
        val buttonSave = buttonBar.buttonPositive
        // Filters apply in array order: first the 100-character cap from maxInputChars, then
        // Utils.inputFilterFileSave.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxInputChars), Utils.inputFilterFileSave)
        // listener to switch button label depending on whether the name matches the saved tour name
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs after every edit. Text exactly equal to the saved name shows the update label;
            // any other text, including empty, shows save.
            override fun afterTextChanged(input: Editable?) {
                val inputString = input?.toString()
                inputString?.let { name ->
                    if (name.equals(mainViewModel.routeOverViewSavedName)) {
                        buttonSave.setText(getString((R.string.settings_update)))
                    } else {
                        buttonSave.setText(getString(R.string.save))
                    }
                }

            }

        })
        builder.setView(view)
            .setCancelable(false)

        val dialog = builder.create()

        buttonBar.setNegativeOnClickListener{
            dialog.dismiss()
        }
        buttonBar.setPositiveOnClickListener {
            val name = editText.text.toString();
            // An empty name saves nothing, but the dialog still closes below.
            if (name.length > 0 ) {
                // Renaming a copy leaves the current tour's own name untouched.
                val tour = mainViewModel.tourManager.currentTour.copy()
                tour.name = name
                mainViewModel.tourManager.saveToTourDirectory(tour, true)
                (parentFragment as RouteOverviewFragment).tourSaved(name)
            }
            dialog.dismiss()
        }
        val title = view.findViewById<TextView>(R.id.title)
        title.text = getString(R.string.settings_save_tour_title)
        // The update label is set whenever the tour was already saved, even with no stored name. A
        // stored name also prefills the field; setText fires the watcher above, which picks the
        // same label.
        if (mainViewModel.routeOverViewTourSaved) {
            buttonSave.setText(getString(R.string.settings_update))
        }
        if (mainViewModel.routeOverViewSavedName.isNotEmpty()) {
            editText.setText(mainViewModel.routeOverViewSavedName)
            buttonSave.setText(getString(R.string.settings_update))
        }
        return dialog
    }
}
