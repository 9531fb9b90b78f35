/*
 * Shows a non-cancelable dialog with one checkbox per entry and writes the chosen values to a
 * MultiSelectListPreference only when Save is pressed. newInstance packs the key, title, entries,
 * values and extra text into the arguments. onCreateDialog unpacks them, finds the preference by
 * key through the target fragment and seeds the checkboxes from its current values. Toggles are
 * tracked in a separate set, which Save hands to onDialogClosed.
 */
package com.pelvorix.navigation.app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.DialogPreference
import androidx.preference.MultiSelectListPreference
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import java.util.LinkedHashSet

/**
 * A [DialogFragment] that displays a multi select widget for a [androidx.preference.MultiSelectListPreference].
 */
open class PTVMultiSelectListPreferenceDialogFragment : DialogFragment() {

    /**
     * Cached on first lookup, so onDialogClosed works on the same preference that supplied the
     * initial values.
     */
    var pref: MultiSelectListPreference? = null

    private var prefKey: String = ""
    private var entries: Array<CharSequence> = arrayOf()
    var entryValues: Array<CharSequence> = arrayOf()
    var dialogTitle: String = ""
    var additionalText: String = ""
    var currentValues: MutableSet<String> = linkedSetOf()

    fun getMultiSelectListPreference(): MultiSelectListPreference? {
        if (pref == null) {
            // The target fragment must implement DialogPreference.TargetFragment or this cast
            // throws, and prefKey must already be read from the arguments.
            val fragment = targetFragment as DialogPreference.TargetFragment
            pref = fragment.findPreference<MultiSelectListPreference>(prefKey)

        }
        return pref
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Missing arguments fall back to empty strings and arrays, so a dialog created without
        // them shows no checkboxes.
        arguments?.let { bundle ->
            prefKey = bundle.getString(ARG_KEY) ?: ""
            entries = bundle.getCharSequenceArray(ARG_ENTRIES) ?: arrayOf()
            entryValues = bundle.getCharSequenceArray(ARG_VALUES) ?: arrayOf()
            dialogTitle = bundle.getString(ARG_TITLE) ?: ""
            additionalText = bundle.getString(ARG_ADDITIONAL_TEXT) ?: ""
        }

        val builder = AlertDialog.Builder(requireContext())
        val bindingDialog = requireActivity().layoutInflater
            .inflate(R.layout.ptv_multiselectlistpreference_dialog, null)
        val cancelButton = bindingDialog.findViewById<ButtonStandard>(R.id.button_cancel)
        val saveButton = bindingDialog.findViewById<ButtonStandard>(R.id.button_save)
        // A copy of the preference's values, so the preference itself is not changed while boxes
        // are toggled.
        currentValues = getMultiSelectListPreference()?.values?.toMutableSet() ?: mutableSetOf()
        builder.setView(bindingDialog)
        // Back presses and outside taps do not close the dialog, which leaves Cancel and Save as
        // the only ways out.
        builder.setCancelable(false)
        val dialog = builder.create()

        cancelButton.setOnClickListener { dialog.dismiss() }

        val checkBoxContainer = bindingDialog.findViewById<LinearLayout>(R.id.checkBoxContainer)
        val title = bindingDialog.findViewById<TextView>(R.id.title)
        title.text = dialogTitle
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.getDp2px(48))

        val selectedValues = LinkedHashSet<String>()

        // Starting from the current values keeps every selection the user does not touch, and each
        // toggle then adds or removes one value.
        selectedValues.addAll(currentValues)

        entries.forEachIndexed { index, entry ->
            val checkBox = CheckBox(requireContext())
            checkBox.text = entry.toString()
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // The view id is the entry's index, and entryValues is read at that same index, so the
            // two arrays are expected to line up entry for entry.
            checkBox.id = index
            checkBox.isChecked = currentValues.contains(entryValues[index].toString())

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                val value = entryValues[index].toString()
                if (isChecked) selectedValues.add(value) else selectedValues.remove(value)
            }
            checkBoxContainer.addView(checkBox, layoutParams)
        }

        saveButton.setOnClickListener {
            // Save passes the toggled set on before dismissing, while the Cancel listener only
            // dismisses, so nothing is stored.
            onDialogClosed(selectedValues)
            dialog.dismiss()
        }

        val additional = bindingDialog.findViewById<TextView>(R.id.additionalText)
        additional.text = additionalText

        return dialog
    }

    open fun onDialogClosed(selectedValues: Set<String>) {
        pref?.run {
            // The new set is stored only if the preference's change listener accepts it. The
            // method is open so subclasses can handle the result differently.
            if (callChangeListener(selectedValues)) {
                values = selectedValues
            }
        }
    }

    companion object {
        private const val ARG_KEY = "key"
        private const val ARG_TITLE = "title"
        private const val ARG_ENTRIES = "entries"
        private const val ARG_VALUES = "values"
        private const val ARG_ADDITIONAL_TEXT = "additional"

        const val TAG = "MultiSelectListPreferenceDialog"

        /**
         * A null key, title or additional text is stored as null and read back as an empty string
         * in onCreateDialog.
         */
        fun newInstance(key: String?, title: String?, entries: Array<CharSequence>, entryValues: Array<CharSequence>, additionalText: String? = null): DialogFragment {
            val fragment = PTVMultiSelectListPreferenceDialogFragment()
            val args = Bundle().apply {
                putCharSequenceArray(ARG_ENTRIES, entries)
                putCharSequenceArray(ARG_VALUES, entryValues)
                putString(ARG_KEY, key)
                putString(ARG_TITLE, title)
                putString(ARG_ADDITIONAL_TEXT, additionalText)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
