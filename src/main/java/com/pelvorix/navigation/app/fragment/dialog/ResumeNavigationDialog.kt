/*
 * Builds a non-cancelable AlertDialog from an inflated layout, filling a title, up to three
 * message lines and a button bar from values that newInstance stores in the fragment's arguments.
 * onCreateDialog reads each value back and applies it only when it is nonzero or nonempty, so the
 * layout's own text stays otherwise. Each button records its choice in answerBundle under OK_KEY
 * or CANCEL_KEY and then dismisses the dialog.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ui.ButtonBar

class ResumeNavigationDialog : PtvDialog() {

    /**
     * Assigned only inside onCreateDialog, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonBar: ButtonBar

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.resume_navigation_dialog, null)

        val message = view.findViewById<TextView>(R.id.message)
        val message2 = view.findViewById<TextView>(R.id.message_2)
        val message3 = view.findViewById<TextView>(R.id.message_3)
        val title = view.findViewById<TextView>(R.id.title)
        buttonBar = view.findViewById(R.id.buttonbar)

        // A missing key yields 0 from getInt, and 0 skips the setText call below.
        val titleSrc = arguments?.getInt(TITLE_RES) ?: 0
        // The fallback applies only when there is no arguments Bundle at all; if the Bundle exists
        // but lacks the key, getInt returns 0 and the negative text is left unchanged.
        val cancelButtonTextResource = arguments?.getInt(CANCEL_BUTTON_TEXT_RES) ?: R.string.general_cancel

        val messageText = arguments?.getString(MESSAGE_RES) ?: ""
        val messageText2 = arguments?.getString(MESSAGE_2_RES) ?: ""
        val messageText3 = arguments?.getString(MESSAGE_3_RES) ?: ""
        val cancelIcon = arguments?.getInt(CANCEL_ICON) ?: 0
        // 0 equals View.VISIBLE, so the cancel button shows unless the caller passes another
        // visibility value.
        val cancelVisibility = arguments?.getInt(CANCEL_VISIBILITY) ?: 0
        val okButtonTextResource = arguments?.getInt(OK_BUTTON_TEXT_RES) ?: R.string.general_ok

        if (okButtonTextResource != 0) {
            buttonBar.setTextPositive(getString(okButtonTextResource))
        }
        if (cancelButtonTextResource != 0) {
            buttonBar.setTextNegative(getString(cancelButtonTextResource))
        }

        // An empty string leaves the layout's own text in place.
        if (messageText.isNotEmpty()) {
            message.text = messageText
        }
        if (messageText2.isNotEmpty()) {
            message2.text = messageText2
        }
        if (messageText3.isNotEmpty()) {
            message3.text = messageText3
        }
        if (titleSrc != 0) {
            title.setText(titleSrc)
        }

        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        builder.setView(view).setCancelable(false)
        val alert = builder.create()

        if (cancelIcon != 0) {
            buttonBar.setIconNegative(cancelIcon)
        }
        // Unlike the icon, visibility is applied unconditionally.
        buttonBar.buttonNegative.visibility = cancelVisibility

        buttonBar.setNegativeOnClickListener {
            answerBundle.putBoolean(CANCEL_KEY, true)
            alert.dismiss()
        }

        buttonBar.setPositiveOnClickListener {
            answerBundle.putBoolean(OK_KEY, true)
            alert.dismiss()
        }

        return alert
    }

    companion object {
        @JvmStatic
        fun newInstance(
            titleSrc: Int = 0,
            message: String = "",
            message2: String = "",
            message3: String = "",
            okButtonTextRes: Int = R.string.general_ok,
            cancelButtonTextRes: Int = R.string.general_cancel,
            cancelButtonVisibility: Int = 0,
            cancelButtonIcon: Int = 0
        ) =
            ResumeNavigationDialog().apply {
                // These keys must match the ones read in onCreateDialog. Storing them in arguments
                // keeps them across fragment recreation.
                arguments = Bundle().apply {
                    putInt(TITLE_RES, titleSrc)
                    putString(MESSAGE_RES, message)
                    putString(MESSAGE_2_RES, message2)
                    putString(MESSAGE_3_RES, message3)
                    putInt(OK_BUTTON_TEXT_RES, okButtonTextRes)
                    putInt(CANCEL_BUTTON_TEXT_RES, cancelButtonTextRes)
                    putInt(CANCEL_VISIBILITY, cancelButtonVisibility)
                    putInt(CANCEL_ICON, cancelButtonIcon)
                }
            }
    }
}
