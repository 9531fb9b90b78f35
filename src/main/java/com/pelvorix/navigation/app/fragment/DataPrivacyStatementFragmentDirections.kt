/*
 * Gives this screen access to the nav graph's global actions, each forwarding to the
 * NavGraphDirections method of the same name.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections

/**
 * With a private constructor, the companion functions are the only way in.
 */
class DataPrivacyStatementFragmentDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(): NavDirections = NavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalLicenseErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalLicenseErrorFragment()

        fun actionGlobalIntentErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntentErrorFragment()

        fun actionGlobalIntroFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntroFragment()
    }
}
