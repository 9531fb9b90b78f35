/*
 * Builds typed NavDirections for leaving the login screen, so callers need not use raw action IDs.
 * Three functions wrap login-specific action IDs in ActionOnlyNavDirections, which carry no
 * arguments. The other four pass through to the global actions defined in NavGraphDirections. The
 * private constructor leaves the companion functions as the only entry points.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToBarcodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_barcodeFragment)

    fun actionLoginFragmentToLicenseErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_licenseErrorFragment)

    fun actionLoginFragmentToDescriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_descriptionFragment)

    /**
     * Global actions are delegated so their IDs come from NavGraphDirections.
     */
    fun actionGlobalLoginFragment(): NavDirections = NavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalLicenseErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalLicenseErrorFragment()

    fun actionGlobalIntentErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalIntentErrorFragment()

    fun actionGlobalIntroFragment(): NavDirections = NavGraphDirections.actionGlobalIntroFragment()
  }
}
