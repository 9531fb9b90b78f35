/*
 * Supplies the navigation action from the profile chooser to the profile editor as argument-free
 * NavDirections; the class cannot be instantiated.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.pelvorix.navigation.app.R

class ChooseEditProfileFragmentDirections private constructor() {
    companion object {
        fun actionChooseEditProfileFragmentToEditProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chooseEditProfileFragment_to_editProfileFragment)
    }
}
