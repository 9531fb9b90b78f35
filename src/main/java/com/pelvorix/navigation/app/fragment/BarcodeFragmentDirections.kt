/*
 * Offers four global navigation actions under this fragment's name, each delegating directly to
 * the function of the same name in NavGraphDirections; the private constructor leaves the
 * companion as the only way in.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections

class BarcodeFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections =
        NavGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalLicenseErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalLicenseErrorFragment()

    fun actionGlobalIntentErrorFragment(): NavDirections =
        NavGraphDirections.actionGlobalIntentErrorFragment()

    fun actionGlobalIntroFragment(): NavDirections =
        NavGraphDirections.actionGlobalIntroFragment()
  }
}
