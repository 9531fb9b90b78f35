/*
 * Builds a two-button confirmation dialog from arguments set by newInstance: title, message,
 * button labels, and the cancel button's visibility and icon. onCreateDialog fills the inflated
 * layout, then passes the created dialog to setClickListeners. Subclasses can override that method
 * to change what each button writes into answerBundle before closing. Callers get the answer
 * through the fragment result PtvDialog posts on destroy.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonBar

open class OkCancelDialog : PtvDialog() {
	
	/**
	 * Assigned in onCreateDialog before setClickListeners runs, so overrides can use it there;
	 * reading it earlier throws.
	 */
	lateinit var buttonBar: ButtonBar
	
	companion object {
		@JvmStatic
		fun newInstance(
				@StringRes titleSrc: Int = 0,
				message: String = "",
				@StringRes okButtonTextRes: Int = R.string.general_ok,
				@StringRes cancelButtonTextRes: Int = R.string.general_cancel,
				cancelButtonVisibility: Int = View.VISIBLE,
				@DrawableRes cancelButtonIcon: Int = 0
		): OkCancelDialog {
			return OkCancelDialog().apply {
				arguments = Bundle().apply {
					putInt(TITLE_SRC, titleSrc)
					putString(MESSAGE, message)
					putInt(OK_BUTTON_TEXT_RES, okButtonTextRes)
					putInt(CANCEL_BUTTON_TEXT_RES, cancelButtonTextRes)
					putInt(CANCEL_VISIBILITY, cancelButtonVisibility)
					putInt(CANCEL_ICON, cancelButtonIcon)
				}
			}
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder: AlertDialog.Builder = AlertDialog.Builder(context ?: requireContext())
		val inflater = requireActivity().layoutInflater
		val view = inflater.inflate(R.layout.general_ok_cancel_dialog, null)
		val msg = view.findViewById<TextView>(R.id.message)
		val title = view.findViewById<TextView>(R.id.title)
		buttonBar = view.findViewById(R.id.buttonbar)
		
		val titleSrc = arguments?.getInt(TITLE_SRC) ?: 0
		// getInt yields 0 for a missing key, so these fallback resources are used only when
		// arguments is null; a 0 label keeps the layout's default text.
		val cancelTxtRes = arguments?.getInt(CANCEL_BUTTON_TEXT_RES)
				?: R.string.general_cancel
		val messageString = arguments?.getString(MESSAGE) ?: ""
		@DrawableRes val cancelIconRes = arguments?.getInt(CANCEL_ICON) ?: 0
		val cancelVisibility = arguments?.getInt(CANCEL_VISIBILITY) ?: View.VISIBLE
		
		val okTxtRes = arguments?.getInt(OK_BUTTON_TEXT_RES) ?: R.string.general_ok
		if (okTxtRes != 0) buttonBar.setTextPositive(getString(okTxtRes))
		if (cancelTxtRes != 0) buttonBar.setTextNegative(getString(cancelTxtRes))
		if (messageString.isNotEmpty()) msg.text = messageString
		if (titleSrc != 0) title.setText(titleSrc)
		// Takes a View visibility constant, so View.GONE gives a single-button dialog.
		buttonBar.buttonNegative.visibility = cancelVisibility
		if (cancelIconRes != 0) buttonBar.setIconNegative(cancelIconRes)
		
		builder.setView(view)
				.setCancelable(false)
		
		val alert: AlertDialog = builder.create()
		
		setClickListeners(alert)
		
		return alert
	}
	
	/**
	 * Each button sets only its own boolean key, OK_BUTTON or CANCEL_BUTTON, and then dismisses,
	 * which leads to the result being posted on destroy.
	 */
	open fun setClickListeners(alert: AlertDialog) {
		buttonBar.setNegativeOnClickListener {
			answerBundle.putBoolean(CANCEL_BUTTON, true)
			alert.dismiss()
		}
		buttonBar.setPositiveOnClickListener {
			answerBundle.putBoolean(OK_BUTTON, true)
			alert.dismiss()
		}
	}
}
