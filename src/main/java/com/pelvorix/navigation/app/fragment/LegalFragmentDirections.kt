/*
 * Supplies NavDirections for the actions that leave the legal screen. The privacy statement and
 * intro actions are argument-free ActionOnlyNavDirections built from their IDs. The global login,
 * license error, intent error and intro actions delegate to NavGraphDirections.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

/**
 * With a private constructor the class exists only as a namespace for its companion functions.
 */
class LegalFragmentDirections private constructor() {
    companion object {
        fun actionLegalFragmentToDataPrivacyStatementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_legalFragment_to_dataPrivacyStatementFragment)

        fun actionLegalFragmentToIntroFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_legalFragment_to_introFragment)

        fun actionGlobalLoginFragment(): NavDirections =
            NavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalLicenseErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalLicenseErrorFragment()

        fun actionGlobalIntentErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntentErrorFragment()

        fun actionGlobalIntroFragment(): NavDirections = NavGraphDirections.actionGlobalIntroFragment()
    }
}
