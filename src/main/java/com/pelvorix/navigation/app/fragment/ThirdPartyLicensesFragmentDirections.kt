/*
 * Provides the navigation action from the license list to the details screen without arguments;
 * the list fragment instead navigates by action id with its own bundle.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

class ThirdPartyLicensesFragmentDirections private constructor() {
    companion object {
        fun actionThirdPartyLicensesFragmentToThirdPartyLicensesDetailsFragment(): NavDirections = ActionOnlyNavDirections(
                R.id.action_thirdPartyLicensesFragment_to_thirdPartyLicensesDetailsFragment)
    }
}
