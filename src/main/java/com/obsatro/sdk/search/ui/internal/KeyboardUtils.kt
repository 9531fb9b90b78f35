/*
 * Hides or shows the soft keyboard through the InputMethodManager; each call does nothing when the
 * view is null or the service is unavailable.
 */
package com.obsatro.sdk.search.ui.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object KeyboardUtils {

    fun hideKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (view != null && imm != null) {
            // Hiding works by window token, so the view has to be attached to a window.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard(context: Context, view: View?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (view != null && imm != null) {
            imm.showSoftInput(view, 0)
        }
    }
}
