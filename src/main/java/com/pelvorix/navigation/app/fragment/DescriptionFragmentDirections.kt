/*
 * Provides one action specific to this screen, leading to the license error screen, alongside the
 * nav graph's global actions. The global actions forward to NavGraphDirections, so their
 * destinations are defined in one place.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

class DescriptionFragmentDirections private constructor() {
    companion object {
        /**
         * Carries only the action id, so no arguments travel with the navigation.
         */
        fun actionDescriptionFragmentToLicenseErrorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_descriptionFragment_to_licenseErrorFragment)

        fun actionGlobalLoginFragment(): NavDirections = NavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalLicenseErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalLicenseErrorFragment()

        fun actionGlobalIntentErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntentErrorFragment()

        fun actionGlobalIntroFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntroFragment()
    }
}
