/*
 * Shows toasts through the application context and keeps at most one at a time: each call cancels
 * the toast stored in currentToast, then shows and stores the new one.
 */
package com.pelvorix.navigation.app

import android.widget.Toast

object ToastUtils {
    private var currentToast: Toast? = null

    fun show(message: String, duration: Int = Toast.LENGTH_SHORT) {
        currentToast?.cancel()

        currentToast = Toast.makeText(PTVApplication.context(), message, duration).apply {
            show()
        }
    }

    fun show(messageResId: Int, duration: Int = Toast.LENGTH_SHORT) {
        currentToast?.cancel()

        currentToast = Toast.makeText(PTVApplication.context(), messageResId, duration).apply {
            show()
        }
    }
}
