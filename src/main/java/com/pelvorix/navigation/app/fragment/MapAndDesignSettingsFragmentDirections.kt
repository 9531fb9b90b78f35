/*
 * Wraps the single navigation action from map and design settings to the FAB buttons settings. The
 * private constructor leaves only the companion factory.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

class MapAndDesignSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionMapAndDesignSettingsFragmentToFabButtonsSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapAndDesignSettingsFragment_to_fabButtonsSettingsFragment)
  }
}
