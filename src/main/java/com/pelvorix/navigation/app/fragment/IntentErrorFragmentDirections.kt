/*
 * Builds NavDirections objects for the actions that leave the intent error screen. The login,
 * legal and intro actions wrap their action IDs in ActionOnlyNavDirections, which carry no
 * arguments. The four global actions hand off to NavGraphDirections, so this one holder covers
 * both kinds of destination.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.NavGraphDirections
import com.pelvorix.navigation.app.R

/**
 * The private constructor means the class is never instantiated, so the companion object is the
 * only way to use it.
 */
class IntentErrorFragmentDirections private constructor() {
    companion object {
        fun actionIntentErrorFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_intentErrorFragment_to_loginFragment)

        fun actionIntentErrorFragmentToLegalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_intentErrorFragment_to_legalFragment)

        fun actionIntentErrorFragmentToIntroFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_intentErrorFragment_to_introFragment)

        fun actionGlobalLoginFragment(): NavDirections =
            NavGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalLicenseErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalLicenseErrorFragment()

        fun actionGlobalIntentErrorFragment(): NavDirections =
            NavGraphDirections.actionGlobalIntentErrorFragment()

        fun actionGlobalIntroFragment(): NavDirections = NavGraphDirections.actionGlobalIntroFragment()
    }
}
