/*
 * Callback receiving the PTVRadioButton whose checked state changed.
 */
package com.pelvorix.navigation.app.ui

interface RadioGroupCheckChangedListener {
    fun onCheckChanged(id: PTVRadioButton)
}
