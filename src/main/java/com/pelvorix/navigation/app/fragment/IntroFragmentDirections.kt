/*
 * Provides NavDirections factories for actions that start at the intro screen. The legal and login
 * actions wrap their IDs in ActionOnlyNavDirections, which take no arguments. The global actions
 * are forwarded to NavGraphDirections unchanged.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

/**
 * The constructor is private, so only the companion functions are used.
 */
class IntroFragmentDirections private constructor() {
    companion object {
        fun actionIntroFragmentToLegalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_legalFragment)

        fun actionIntroFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_loginFragment)

        fun actionGlobalLoginFragment(): NavDirections =
            NavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalLicenseErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalLicenseErrorFragment()

        fun actionGlobalIntentErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntentErrorFragment()

        fun actionGlobalIntroFragment(): NavDirections = NavGraphDirections.actionGlobalIntroFragment()
    }
}
