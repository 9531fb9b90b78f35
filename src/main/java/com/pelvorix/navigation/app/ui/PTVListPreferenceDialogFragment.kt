/*
 * Shows a ListPreference as a custom dialog of radio buttons and writes the chosen entry value
 * back to the preference. newInstance packs the key, title, entries and flags into the arguments
 * bundle, which onCreateDialog unpacks before building the view. The current selection comes from
 * the default SharedPreferences, and the ListPreference itself is found by key through the target
 * fragment. A pick commits at once, or only on Save when the save-button flag is set; in both
 * cases onDialogClosed applies the value only after the preference's change listener agrees.
 */
package com.pelvorix.navigation.app.ui

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils

open class PTVListPreferenceDialogFragment : DialogFragment() {
    private var prefKey: String = ""
    private var entries: Array<CharSequence> = emptyArray()
    var entryValues: Array<CharSequence> = emptyArray()
    var dialogTitle: String = ""
    var additionalText: String = ""
    var currentValueIndex: Int = -1

    fun getListPreference(): ListPreference? {
        // The preference is looked up once and cached in pref. This needs prefKey to be set and a
        // target fragment implementing DialogPreference.TargetFragment; otherwise the !! or the
        // cast throws.
        if (pref == null) {
            val preferenceFragment = targetFragment as DialogPreference.TargetFragment?
            pref = preferenceFragment!!.findPreference<Preference>(prefKey) as ListPreference
        }
        return pref
    }

    var pref: ListPreference? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let {
            prefKey = it.getString(ARG_KEY) ?: ""
            entries = it.getCharSequenceArray(ARG_ENTRIES) ?: emptyArray()
            entryValues = it.getCharSequenceArray(ARG_VALUES) ?: emptyArray()
            dialogTitle = it.getString(ARG_TITLE) ?: ""
            additionalText = it.getString(ARG_ADDITIONAL_TEXT) ?: ""
        }

        val builder = AlertDialog.Builder(requireContext())
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.ptv_listpreference_dialog, null)
        val btnCancel = dialogView.findViewById<ButtonStandard>(R.id.button_cancel)
        val btnSave = dialogView.findViewById<ButtonStandard>(R.id.button_save)

        val currentValue: String = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(prefKey,"") ?: ""
        // This is -1 when the stored value is missing or not among entryValues, and then no button
        // starts checked.
        currentValueIndex = entryValues.indexOf(currentValue)

        pref = getListPreference()

        // The dialog is not cancelable, so back presses and outside taps do nothing; only Cancel,
        // Save or a pick closes it.
        builder.setView(dialogView).setCancelable(false)
        val dialog = builder.create()
        // Cancel closes without calling onDialogClosed, so nothing is written.
        btnCancel.setOnClickListener { dialog.dismiss() }

        val listMain = dialogView.findViewById<RadioGroup>(R.id.radioGroup)

        // Setup header
        dialogView.findViewById<TextView>(R.id.title).setText(dialogTitle)

        // Holds an index into entryValues. It starts at the stored index, so pressing Save without
        // a change rewrites the current value.
        var selectedValue = currentValueIndex

        val childParam = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT)
        childParam.height = Utils.getDp2px(48)

        entries.forEachIndexed { i, cv ->
            val childRb = RadioButton(requireContext())
            childRb.text = cv.toString()
            childRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // Each button's id equals its index, so the checkedId reported by the RadioGroup is
            // used directly as an entryValues index.
            childRb.id = i
            if(i == currentValueIndex) {
                childRb.isChecked = true
            }
            listMain.addView(childRb, childParam)
        }

        val useSaveButton = arguments?.getBoolean(ARG_USE_SAVE_BUTTON, false) ?: false
        if(useSaveButton) {
            btnSave.visibility = View.VISIBLE
            // Listeners are attached only after the buttons are added, so the initial checked
            // state does not trigger a save or a close.
            listMain.setOnCheckedChangeListener { _, checkedId ->
                selectedValue = checkedId
            }
            btnSave.setOnClickListener {
                onDialogClosed(selectedValue)
                dialog.dismiss()
            }
        } else {
            btnSave.visibility = View.GONE
            // Without a Save button, each pick closes the dialog and commits immediately.
            listMain.setOnCheckedChangeListener { _, checkedId ->
                selectedValue = checkedId
                dialog.dismiss()
                onDialogClosed(selectedValue)
            }
        }

        dialogView.findViewById<TextView>(R.id.additionalText).setText(additionalText)

        return dialog
    }

    open fun onDialogClosed(selectedValue : Int) {
        // A value of -1 means nothing was chosen, for example Save pressed with no stored value
        // and no pick, and nothing is written. With entryValues ["km","mi"], a pick of id 1 stores
        // "mi" if the change listener returns true.
        if(selectedValue > -1) {
            val value: CharSequence = entryValues[selectedValue]
            val preference = pref
            if (preference != null && preference.callChangeListener(value)) {
                preference.value = value.toString()
            }
        }
    }

    companion object {

        private const val ARG_KEY = "key"
        private const val ARG_ENTRIES = "entries"
        private const val ARG_VALUES = "values"
        private const val ARG_TITLE = "title"
        private const val ARG_ADDITIONAL_TEXT = "additional"
        private const val ARG_USE_SAVE_BUTTON = "use_save_button"
        const val TAG = "ListPreferenceDialog"

        /**
         * A null key, title or additionalText is stored as null and read back as an empty string
         * in onCreateDialog. useSaveButton defaults to false, which gives the pick-to-close
         * behaviour.
         */
        fun newInstance(
                key: String?,
                title: String?,
                entries: Array<CharSequence>,
                entryValues: Array<CharSequence>,
                additionalText: String? = null,
                useSaveButton : Boolean = false): DialogFragment {

            val fragment = PTVListPreferenceDialogFragment()
            val args = Bundle()
            args.putCharSequenceArray(ARG_ENTRIES,entries)
            args.putCharSequenceArray(ARG_VALUES,entryValues)
            args.putString(ARG_KEY, key)
            args.putString(ARG_TITLE, title)
            args.putString(ARG_ADDITIONAL_TEXT, additionalText)
            args.putBoolean(ARG_USE_SAVE_BUTTON, useSaveButton)
            fragment.arguments = args
            return fragment
        }
    }
}
