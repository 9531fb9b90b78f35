/*
 * Passes a back press and its callback to an implementer that returns a Boolean.
 */
package com.pelvorix.navigation.app.fragment

import androidx.activity.OnBackPressedCallback

interface OnBackPressed {
    fun backPressed(onBackPressedCallback: OnBackPressedCallback): Boolean
}
