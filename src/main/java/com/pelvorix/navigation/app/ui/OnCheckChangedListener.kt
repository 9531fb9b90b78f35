package com.pelvorix.navigation.app.ui

/**
 * Called when a checked change has occurred.
 */
interface OnCheckChangedListener {
    /**
     * Called when a check has changed.
     * @param view The view which was checked.
     * @param checked The new state of the check.
     */
    fun onCheckChanged(view: Switch, checked: Boolean)
}
