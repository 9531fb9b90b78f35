/*
 * Builds the NavDirections that lead away from the license error screen, where only the login
 * action is local and the others forward to the global actions in NavGraphDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

class LicenseErrorFragmentDirections private constructor() {
  companion object {
    fun actionLicenseErrorFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_licenseErrorFragment_to_loginFragment)

    fun actionGlobalLoginFragment(): NavDirections = NavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalLicenseErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalLicenseErrorFragment()

    fun actionGlobalIntentErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalIntentErrorFragment()

    fun actionGlobalIntroFragment(): NavDirections = NavGraphDirections.actionGlobalIntroFragment()
  }
}
