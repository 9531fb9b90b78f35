/*
 * Reuses OkCancelDialog and changes only the button handling. Cancel records CANCEL_KEY, asks
 * MainActivity to show the vehicle profiles dialog and then dismisses. OK just records OK_KEY.
 * newInstance stores a title, a single message and the button settings under the shared argument
 * keys.
 */
package com.pelvorix.navigation.app.fragment.dialog

import android.app.AlertDialog
import android.os.Bundle
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.activity.MainActivity

class RouteCalcErrorDialog : OkCancelDialog() {

    override fun setClickListeners(alert: AlertDialog) {
        // The host activity must be MainActivity, otherwise the cast throws before dismiss runs.
        buttonBar.setNegativeOnClickListener {
            answerBundle.putBoolean(CANCEL_KEY, true)
            (activity as MainActivity).showVehicleProfilesDialog(true)
            alert.dismiss()
        }
        buttonBar.setPositiveOnClickListener {
            answerBundle.putBoolean(OK_KEY, true)
            alert.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            titleSrc: Int = 0,
            message: String = "",
            okButtonTextRes: Int = R.string.general_ok,
            cancelButtonTextRes: Int = R.string.general_cancel,
            cancelButtonVisibility: Int = 0,
            cancelButtonIcon: Int = 0
        ) =
            RouteCalcErrorDialog().apply {
                // Only one message key is written, unlike the three-message variant.
                arguments = Bundle().apply {
                    putInt(TITLE_RES, titleSrc)
                    putString(MESSAGE_RES, message)
                    putInt(OK_BUTTON_TEXT_RES, okButtonTextRes)
                    putInt(CANCEL_BUTTON_TEXT_RES, cancelButtonTextRes)
                    putInt(CANCEL_VISIBILITY, cancelButtonVisibility)
                    putInt(CANCEL_ICON, cancelButtonIcon)
                }
            }
    }
}
