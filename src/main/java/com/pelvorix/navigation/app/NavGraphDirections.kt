/*
 * Wraps global navigation action IDs as argument-free NavDirections for the login, license error,
 * intent error and intro destinations.
 */
package com.pelvorix.navigation.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves only the companion factories for building directions.
 */
class NavGraphDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_loginFragment)
        fun actionGlobalLicenseErrorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_licenseErrorFragment)
        fun actionGlobalIntentErrorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_intentErrorFragment)
        fun actionGlobalIntroFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_introFragment)
    }
}
