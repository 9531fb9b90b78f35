/*
 * Gives a typed NavDirections object for each navigation action that leaves the route settings
 * screen. The list click handler navigates by raw action IDs, and these wrappers point to the same
 * IDs.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class ProfileSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action ID and an empty argument bundle. None of
         * these targets takes arguments.
         */
        fun actionProfileSettingsFragmentToChooseEditProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_chooseEditProfileFragment)

        fun actionProfileSettingsFragmentToChooseAvoidStrategyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_chooseAvoidStrategyFragment)

        fun actionProfileSettingsFragmentToChooseOptimizationOptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_chooseOptimizationOptionFragment)

        fun actionProfileSettingsFragmentToGuidedNavigationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSettingsFragment_to_guidedNavigationFragment)
    }
}
