/*
 * Supplies the NavDirections for the three actions that leave the system settings screen; each is
 * an ActionOnlyNavDirections that carries only its action id and no arguments.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.pelvorix.navigation.app.R

/**
 * The private constructor leaves only the companion functions; each call builds a new directions
 * object to pass to navigation.
 */
public class SystemSettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionSystemSettingsFragmentToThirdPartyLicensesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettingsFragment_to_thirdPartyLicensesFragment)

    public fun actionSystemSettingsFragmentToQuickstartGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettingsFragment_to_quickstartGuideFragment)

    public fun actionSystemSettingsFragmentToVersionHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_systemSettingsFragment_to_versionHistoryFragment)
  }
}
