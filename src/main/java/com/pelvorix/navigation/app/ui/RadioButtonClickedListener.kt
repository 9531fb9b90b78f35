/*
 * Callback carrying the integer id of a clicked radio button.
 */
package com.pelvorix.navigation.app.ui

interface RadioButtonClickedListener {
    fun onClicked(id: Int)
}
