/*
 * Shows a list dialog of four speech languages and passes the tapped one, as a Locale, to a
 * listener set through setListener before the user picks a row.
 */
package com.pelvorix.navigation.app.speech

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pelvorix.navigation.app.R
import java.util.Locale

class SpeechLanguageDialog : DialogFragment() {
    
    interface SpeechLanguageDialogListener {
        fun onLanguageSelected(locale: Locale)
    }
    
    private var listener: SpeechLanguageDialogListener? = null
    
    fun setListener(listener: SpeechLanguageDialogListener) {
        this.listener = listener
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Row order must match the index mapping in the click handler below, because reordering
        // one without the other reports the wrong locale.
        val languages = arrayOf(
            "English",
            "Deutsch (German)",
            "Français (French)",
            "Italiano (Italian)"
        )
        
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.speech_language_selection)
            .setItems(languages) { _, which ->
                val locale = when (which) {
                    // which is the tapped row's index, e.g. row 1 yields de-DE; an index outside
                    // 0–3 falls back to the device default locale.
                    0 -> Locale.forLanguageTag("en-US") // English
                    1 -> Locale.forLanguageTag("de-DE") // German
                    2 -> Locale.forLanguageTag("fr-FR") // French
                    3 -> Locale.forLanguageTag("it-IT") // Italian
                    else -> Locale.getDefault()
                }
                // With no listener set, the choice is dropped while the dialog still closes.
                listener?.onLanguageSelected(locale)
            }
            .create()
    }
    
    companion object {
        const val TAG = "SpeechLanguageDialog"
    }
}
