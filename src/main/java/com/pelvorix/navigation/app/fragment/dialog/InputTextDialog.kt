/*
 * Asks the user for a line of text. newInstance stores the title, hint, length limit and starting
 * text as arguments, and onCreateDialog builds a custom view from them. The button bar then
 * records the choice in answerBundle, which PtvDialog posts as the fragment result when the dialog
 * is destroyed.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonBar

class InputTextDialog : PtvDialog() {
	companion object {
		
		@JvmStatic
		fun newInstance(
				maxChars: Int = 100,
				@StringRes title: Int = 0,
				@StringRes message: Int = 0,
				initMsg: String? = ""
		): InputTextDialog {
			return InputTextDialog().apply {
				arguments = Bundle().apply {
					putInt(TITLE_SRC, title)
					putInt(MESSAGE, message)
					putInt(MAX_CHARS, maxChars)
					putString(INIT_MSG_RES, initMsg)
				}
			}
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder: AlertDialog.Builder = AlertDialog.Builder(context ?: requireContext())
		val inflater = requireActivity().layoutInflater
		val view = inflater.inflate(R.layout.tour_save_dialog, null)
		val textInput = view.findViewById<EditText>(R.id.editText)
		
		// The elvis defaults apply only when there are no arguments at all; a null initMsg stored
		// by newInstance reads back as null and becomes an empty string.
		val maxChars = arguments?.getInt(MAX_CHARS) ?: 100
		val titleSrc = arguments?.getInt(TITLE_SRC) ?: 0
		val msgSrc = arguments?.getInt(MESSAGE) ?: 0
		val initMsg = arguments?.getString(INIT_MSG_RES) ?: ""
		
		if (msgSrc != 0) textInput.setHint(msgSrc)
		if (initMsg.isNotEmpty()) textInput.setText(initMsg)
		
		
		val bar = view.findViewById<ButtonBar>(R.id.buttonbar)
		// Zero or a negative limit leaves the field unbounded; a limit of 20 stops input at 20
		// characters.
		if (maxChars > 0) textInput.filters = arrayOf(InputFilter.LengthFilter(maxChars))
		
		builder.setView(view)
				.setCancelable(false)
				
		val alert = builder.create()
		bar.setNegativeOnClickListener {
			answerBundle.putBoolean(CANCEL_BUTTON, true)
			alert.dismiss()
		}
		// The text is read at click time, before dismiss, so RESULT_TEXT holds what was typed when
		// OK was pressed.
		bar.setPositiveOnClickListener {
			answerBundle.putBoolean(OK_BUTTON, true)
			answerBundle.putString(RESULT_TEXT, textInput.text.toString())
			alert.dismiss()
		}
		if (titleSrc != 0) {
			view.findViewById<TextView>(R.id.title).text = getString(titleSrc)
		}
		return alert
	}
	
}

private const val MAX_CHARS = "MAX_CHARS"
private const val INIT_MSG_RES = "INIT_MSG_RES"
